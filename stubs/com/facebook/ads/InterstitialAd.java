// Stand-in for the Facebook Audience Network SDK (an ad service, not served here), only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private LoadAdConfig<InterstitialAdListener> config;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        this.config = config;
        config.load(this, placementId, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    // Stands for the full-screen ad: logs it, then reports it displayed and dismissed.
    public void show() {
        loaded = false;
        Log.i("InterstitialAd", "shown " + placementId);
        config.listener.onInterstitialDisplayed(this);
        config.listener.onInterstitialDismissed(this);
    }
}
