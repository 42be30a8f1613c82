// Stand-in for the AppLovin MAX SDK (an ad service, not served here), only what the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    // An empty ad unit fails; any other loads a plain view.
    public void loadAd() {
        if (adUnitId.isEmpty()) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
            });
        } else {
            listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
            });
        }
    }

    public void destroy(MaxAd ad) {
    }
}
