// Stand-in for the iOSDialog library, which no registry here serves: builds an iOSDialog on
// Android's AlertDialog, with only the members the app calls.
package com.gdacciaro.iOSDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;

public class iOSDialogBuilder {

    private final AlertDialog.Builder builder;
    private final iOSDialog dialog = new iOSDialog();
    private boolean boldPositive;
    private String positiveLabel;
    private iOSDialog.Listener positiveListener;

    public iOSDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public iOSDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public iOSDialogBuilder setSubtitle(String subtitle) {
        builder.setMessage(subtitle);
        return this;
    }

    public iOSDialogBuilder setBoldPositiveLabel(boolean bold) {
        boldPositive = bold;
        return this;
    }

    public iOSDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public iOSDialogBuilder setPositiveListener(String label, iOSDialog.Listener listener) {
        positiveLabel = label;
        positiveListener = listener;
        return this;
    }

    public iOSDialogBuilder setNegativeListener(String label, iOSDialog.Listener listener) {
        builder.setNegativeButton(label, (d, which) -> listener.onClick(dialog));
        return this;
    }

    public iOSDialog build() {
        builder.setPositiveButton(boldPositive ? Html.fromHtml("<b>" + positiveLabel + "</b>") : positiveLabel,
                (d, which) -> positiveListener.onClick(dialog));
        dialog.dialog = builder.create();
        return dialog;
    }
}
