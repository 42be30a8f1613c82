// Stand-in for the Facebook Audience Network SDK (an ad service, not served here), only what the app calls.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

// What buildLoadAdConfig() gives: the listener, and the load itself, answered on the main thread.
public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    // An empty placement fails; any other loads.
    void load(Ad ad, String placementId, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                listener.onError(ad, new AdError());
            } else {
                onLoaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }
}
