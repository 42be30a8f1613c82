// Stand-in for the AppLovin MAX SDK (an ad service, not served here), only what the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd implements MaxAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    // An empty ad unit fails; any other loads and is ready.
    public void loadAd() {
        ready = !adUnitId.isEmpty();
        if (ready) {
            listener.onAdLoaded(this);
        } else {
            listener.onAdLoadFailed(adUnitId, new MaxError() {
            });
        }
    }

    public boolean isReady() {
        return ready;
    }

    // Stands for the full-screen ad: logs it, then reports it displayed and hidden.
    public void showAd() {
        ready = false;
        Log.i("MaxInterstitialAd", "shown " + adUnitId);
        listener.onAdDisplayed(this);
        listener.onAdHidden(this);
    }
}
