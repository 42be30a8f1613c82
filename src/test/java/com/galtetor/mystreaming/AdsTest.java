/*
 * Checks under Robolectric how Utils loads and shows ads from the two networks as the constant
 * switches change. Results are read from shared state: Config.interstitialAd, the log line each
 * interstitial show writes under its network's tag, the main looper's schedule, and the
 * containers' children and visibility. Idling the main looper delivers loads that complete later.
 */
package com.galtetor.mystreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.galtetor.mystreaming.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /**
     * The constant fields are static, so each one a test changes is reset here; a leftover value
     * would send later tests to the other network or a failing ad unit.
     */
    @After
    public void restoreConstants() {
        constant.isFb_Ads = false;
        constant.isBackInter = true;
        constant.ApplovinInterID = "applovin_interstitial";
        constant.Fb_Banner = "fb_banner";
    }

    @Test
    public void facebookInterstitialOnOpenAndOnBackOnlyWithBackInter() {
        constant.isFb_Ads = true;
        Utils.loadInter(activity);
        looper.idle();
        InterstitialAd loaded = Config.interstitialAd;
        constant.isBackInter = false;
        Utils.showInterAdOnBack(activity);
        // With isBackInter false the back call keeps the same ad, so nothing was shown or
        // reloaded.
        assertSame(loaded, Config.interstitialAd);

        constant.isBackInter = true;
        Utils.showInterAdOnBack(activity);
        // Now the back call shows the ad and replaces it with a new one, which the next idle
        // loads.
        assertNotSame(loaded, Config.interstitialAd);
        looper.idle();
        loaded = Config.interstitialAd;
        Utils.showInterAdOnOpen(activity);
        assertNotSame(loaded, Config.interstitialAd);
        // Two shows in all, back then open, both on Facebook.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(ShadowLog.getLogsForTag("MaxInterstitialAd").isEmpty());
    }

    @Test
    public void appLovinInterstitialShownWhenLoaded() {
        Utils.loadApplovinInterstitialAds(activity);
        Utils.showInterAdOnOpen(activity);
        Utils.showInterAdOnBack(activity);
        // One load covers both calls: the two expected shows mean each show leaves a ready ad
        // behind without idling.
        assertEquals(2, ShadowLog.getLogsForTag("MaxInterstitialAd").size());
    }

    @Test
    public void appLovinLoadFailureRetriesWithGrowingDelay() {
        constant.ApplovinInterID = "";
        long start = SystemClock.uptimeMillis();
        Utils.loadApplovinInterstitialAds(activity);
        // The empty ID fails, scheduling a retry 2000 ms out; that retry fails too and waits 4000
        // ms more.
        assertEquals(start + 2000, looper.getNextScheduledTaskTime().toMillis());
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(start + 2000 + 4000, looper.getNextScheduledTaskTime().toMillis());
        constant.ApplovinInterID = "applovin_interstitial";
        // A successful load resets the delay: the clock is at start + 2000, so the next failure
        // lands at start + 4000, ahead of the pending retry at start + 6000.
        Utils.loadApplovinInterstitialAds(activity);
        constant.ApplovinInterID = "";
        Utils.loadApplovinInterstitialAds(activity);
        assertEquals(start + 2000 + 2000, looper.getNextScheduledTaskTime().toMillis());
    }

    @Test
    public void facebookBannerHiddenUntilLoadedAndSkippedWithoutPlacement() {
        constant.isFb_Ads = true;
        RelativeLayout layout = new RelativeLayout(activity);
        Utils.MixBannerAdsCall(activity, layout);
        // The banner view is added at once, but the container stays GONE until the idled load
        // callback makes it visible.
        assertEquals(View.GONE, layout.getVisibility());
        assertTrue(layout.getChildAt(0) instanceof AdView);
        looper.idle();
        assertEquals(View.VISIBLE, layout.getVisibility());

        // Both an empty placement and the text "null" count as none, so no view is added.
        for (String placement : new String[]{"", "null"}) {
            constant.Fb_Banner = placement;
            RelativeLayout skipped = new RelativeLayout(activity);
            Utils.MixBannerAdsCall(activity, skipped);
            assertEquals(0, skipped.getChildCount());
        }
    }

    @Test
    public void nativeAdFromFacebookOrAppLovin() {
        RelativeLayout facebook = new RelativeLayout(activity);
        FrameLayout appLovin = new FrameLayout(activity);
        facebook.setVisibility(View.GONE);
        appLovin.setVisibility(View.GONE);
        constant.isFb_Ads = true;
        Utils.MixNativeAdsCall(activity, facebook, appLovin);
        looper.idle();
        // With Facebook on, the native ad fills the RelativeLayout, while the FrameLayout stays
        // hidden.
        assertEquals(View.VISIBLE, facebook.getVisibility());
        assertEquals(1, facebook.getChildCount());
        assertEquals(View.GONE, appLovin.getVisibility());

        constant.isFb_Ads = false;
        Utils.MixNativeAdsCall(activity, facebook, appLovin);
        // With AppLovin the native view appears without idling, and the earlier Facebook child is
        // left in place.
        assertEquals(View.VISIBLE, appLovin.getVisibility());
        assertTrue(appLovin.getChildAt(0) instanceof MaxNativeAdView);
        assertEquals(1, facebook.getChildCount());
    }
}
