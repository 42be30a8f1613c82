// Stand-in for the iOSDialog library, which no registry here serves: a dialog built on Android's
// AlertDialog, with only the members the app calls.
package com.gdacciaro.iOSDialog;

import android.app.AlertDialog;

public class iOSDialog {

    public interface Listener {
        void onClick(iOSDialog dialog);
    }

    AlertDialog dialog;

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
