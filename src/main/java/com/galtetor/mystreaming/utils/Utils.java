/*
 * Collects static helpers shared across the app's screens: value checks, connectivity and package
 * queries, intents that open the store, the share sheet or an external player, and view setup for
 * the bottom bar, the description web view and channel thumbnails. requestSettingApi fetches
 * remote settings through RestAdapter, stores them in SessionManager and reports 1 or 2 to an
 * optional Handler, and isEnabledChannelGrid and isEnabledMandatoryLogin later read those stored
 * settings. The ad helpers choose between the Facebook and AppLovin networks by constant.isFb_Ads.
 * Interstitials live in static fields (interstitialAd here and Config.interstitialAd), so a load
 * method must run before the matching show method can display anything, and each interstitial
 * reloads itself after it is dismissed.
 */
package com.galtetor.mystreaming.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.galtetor.mystreaming.Config;
import com.galtetor.mystreaming.R;
import com.galtetor.mystreaming.callbacks.CallbackSettings;
import com.galtetor.mystreaming.constant;
import com.galtetor.mystreaming.models.Channel;
import com.galtetor.mystreaming.rests.RestAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.gdacciaro.iOSDialog.iOSDialog;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utils {

    /**
     * Treats null, whitespace-only strings, empty maps, empty lists and zero-length object arrays
     * as empty; every other value, including an empty Set or a primitive array, counts as
     * non-empty. For example, "  " gives true and "a" gives false.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if ((object instanceof String) && (((String) object).trim().length() == 0)) {
            return true;
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object instanceof List) {
            return ((List<?>) object).isEmpty();
        }
        if (object instanceof Object[]) {
            return (((Object[]) object).length == 0);
        }
        return false;
    }


    /**
     * Turns the whole stack trace into one string and passes it to sout with a fixed prefix, so
     * callers can report a caught exception in a single call.
     */
    public static void getErrors(Exception e) {
        Utils.sout("Jordan ::" + Log.getStackTraceString(e));
    }

    public static void sout(String s) {
    }

    /**
     * Returns a constant string; unlike getAppVersionCode, it does not ask the package manager.
     */
    public static String getAppVersionName() {
        return "8.0";
    }


    public static void RTLSupport(Window window) {
        try {
            // Forces right-to-left layout on the window's root view, which mirrors the whole
            // activity regardless of the device locale.
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } catch (Exception ex) {
            getErrors(ex);
        }
    }


    public static boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        // From API 23 the active network's capabilities are used, and only a Wi-Fi or cellular
        // transport counts as online, so a network with only another transport gives false; older
        // versions fall back to the deprecated NetworkInfo check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connMgr != null) {
                NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(connMgr.getActiveNetwork());
                // A null capabilities object means there is no active network, so the result stays
                // false.
                if (networkCapabilities != null) {
                    isConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
        } else {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null) {
                isConnected = networkInfo.isConnectedOrConnecting();
            }
        }
        return isConnected;
    }

    public static String[] getBottomTitles(Context context) {
        return context.getResources().getStringArray(R.array.arrTitle);
    }

    /**
     * Builds the bottom bar from three parallel resource arrays (titles, icons and colors),
     * matched by index, then selects the first tab.
     */
    public static void getBottomMenuInfoSimple(Context context, BottomNavigationBar bottomNavigationBar) {
        String[] titles = getBottomTitles(context);

        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.arrIcons);

        // Titles and icons must have the same length; the TypedArray is recycled before throwing
        // so it is not left open, and the error is shown as a toast as well as thrown.
        if (titles.length != typedArray.length()) {
            typedArray.recycle();
            String msg = context.getString(R.string.error_tab_size);
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            throw new IllegalArgumentException(msg);
        }

        int[] colors = context.getResources().getIntArray(R.array.arrColors);

        for (int index = 0; index < titles.length; index++) {
            // A missing icon entry gives the resource id -1 rather than throwing.
            BottomNavigationItem item = new BottomNavigationItem(typedArray.getResourceId(index, -1), titles[index]).setActiveColor(colors[index]);
            bottomNavigationBar.addItem(item);
        }
        typedArray.recycle();

        // initialise must run after every item has been added, because the items are only laid out
        // at that point.
        bottomNavigationBar.setFirstSelectedPosition(0).initialise();
    }


    //for url image
    public static Bitmap getBitmapFromURL(String src) {
        // Downloads and decodes an image on the calling thread; an IOException yields null, and a
        // response that is not a decodable image also yields null from decodeStream.
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The try-with-resources closes the stream, and the finally block then disconnects,
            // whether or not decoding succeeded.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void requestSettingApi(Context context) {
        // Same request with no Handler, so the settings are stored but no one is told about the
        // result.
        requestSettingApi(context, null);
    }

    public static void requestSettingApi(Context context, Handler handler) {
        try {
            // The call is enqueued, so this method returns at once and the callbacks below run
            // later.
            Call<CallbackSettings> callback = RestAdapter.createAPI().getSettings();
            callback.enqueue(new Callback<CallbackSettings>() {
                @Override
                public void onResponse(Call<CallbackSettings> call, Response<CallbackSettings> response) {
                    CallbackSettings callbackSettings = response.body();
                    Message message = Message.obtain();
                    // A status of "0" is treated as success: only then are the settings saved and
                    // the message code set to 1. A null body or any other status gives 2 and
                    // leaves the stored settings unchanged.
                    if (callbackSettings != null && callbackSettings.status.equals("0")) {
                        SessionManager sessionManager = new SessionManager(context);
                        sessionManager.setSettingModel(callbackSettings.data);
                        message.what = 1;
                    } else {
                        message.what = 2;
                    }

                    //1 = done, 2 = failed
                    if (handler != null) {
                        message.setTarget(handler);
                        message.sendToTarget();
                    }

                }

                // A network or parsing failure reports code 2 to the Handler, the same as a
                // rejected response, so the receiver cannot tell the two apart.
                @Override
                public void onFailure(Call<CallbackSettings> call, Throwable t) {
                    Utils.sout(t.getMessage());

                    if (handler != null) {
                        Message msg = Message.obtain();
                        msg.setTarget(handler);
                        msg.what = 2;
                        msg.sendToTarget();
                    }
                }
            });
        } catch (Exception e) {
            getErrors(e);
        }
    }


    /**
     * Gives false until settings have been stored (getSettingModel is null); after that, only a
     * flag value of exactly 1 enables the grid.
     */
    public static boolean isEnabledChannelGrid(Context context) {
        SessionManager sessionManager = new SessionManager(context);
        boolean isEnabled = false;
        if (sessionManager.getSettingModel() != null && sessionManager.getSettingModel().getApp_channel_grid() == 1) {
            isEnabled = true;
        }
        return isEnabled;
    }

    /**
     * Same rule as the grid flag: no stored settings, or any value other than 1, means login is
     * optional.
     */
    public static boolean isEnabledMandatoryLogin(Context context) {
        SessionManager sessionManager = new SessionManager(context);
        boolean isEnabled = false;
        if (sessionManager.getSettingModel() != null && sessionManager.getSettingModel().getApp_mandatory_login() == 1) {
            isEnabled = true;
        }
        return isEnabled;
    }

    /**
     * Shortens a count using k, m, b and t suffixes. The digit count is rounded down to a multiple
     * of three, and the value is scaled and rounded to two decimals. For example, 1500 gives log10
     * of about 3.18, so len is 3 and the result is "1.5k"; 45000 gives len 4, which drops to 3 and
     * gives "45.0k"; 999 has len 2 and is returned as "999".
     */
    public static String Format(Integer product) {
        String[] series = {"k", "m", "b", "t"};
        // Zero skips the logarithm, which would be negative infinity. A negative input gives NaN,
        // which casts to 0, so it is returned unchanged. A null Integer throws when it is unboxed
        // here.
        int len = product != 0 ? (int) Math.log10(product) : 0;
        if (len >= 3) {
            while (len % 3 != 0) {
                len--;
            }
        }
        double power = Math.pow(10, len);
        // The series index is len/3 - 1, so len 3 maps to "k" and len 12 to "t"; values of 10^15
        // and above would index past the end of the array.
        return (len >= 3) ? (Math.round((product / power) * 100) / 100.0d) + series[(len / 3) - 1] : product + "";
    }

    public static int getAppVersionCode(Context context) {
        // Falls back to 1 when the app's own package cannot be looked up.
        int versionCode = 1;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            getErrors(e);
        }

        return versionCode;
    }

    public static void openStore(Context context, String url, boolean finish) {
        // Opens any URL with the matching app or the browser. FLAG_ACTIVITY_NEW_TASK lets the call
        // start from a non-activity context.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // finish requires the context to be an Activity, since the cast is unguarded here.
        if (finish) {
            ((Activity) context).finish();
        }

        // The fade transition is wrapped in a try, so a non-activity context simply skips it.
        try {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
        }
    }

    public static void openAppStore(Context context, String packageName) {
        Intent intent;
        try {
            // Tries the store app's market scheme first; when no app handles it, the catch falls
            // back to the store's web page for the same package.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }

        try {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
        }
    }

    /**
     * Launches an external video player for a channel's stream. link 2 selects the second stream
     * URL, and any other value selects the first.
     */
    public static void openMXPlayer(Context context, Channel channel, int link) {
        String MX_PACKAGE_PRO = "com.mxtech.videoplayer.pro";

        String MX_PACKAGE_FREE = "com.mxtech.videoplayer.ad";

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            Uri movieURL = Uri.parse(channel.getChannel_url());
            if (link == 2) {
                movieURL = Uri.parse(channel.getChannel_url_two());
            }

            // A user agent is passed as a flat name/value array in the "headers" extra, and only
            // when the channel defines one.
            if (!Utils.isEmpty(channel.getChannel_user_agent())) {
                String[] headers = new String[]{
                        "User-Agent", channel.getChannel_user_agent()
                };
                intent.putExtra("headers", headers);
            }

            intent.putExtra("secure_uri", true);
            intent.putExtra("title", channel.getChannel_name());
            intent.setData(movieURL);

            // The pro package is preferred, and the free package is used only when the pro package
            // is not installed. If neither is present, startActivity throws and the catch ends the
            // call with nothing opened.
            intent.setPackage(MX_PACKAGE_PRO);

            if (!isPackageAvailable(context, MX_PACKAGE_PRO)) {
                intent.setPackage(MX_PACKAGE_FREE);
            }

            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
        }
    }

    public static void openMxPlayerInstallPopup(final Context context) {
        // Shows a modal confirm dialog that cannot be dismissed by tapping outside; "yes" closes
        // it and opens the store page for the free player package, and "no" just closes it.
        new iOSDialogBuilder(context)
                .setTitle(context.getString(R.string.strInstallTitle))
                .setSubtitle(context.getString(R.string.strMxMessage))
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener(context.getString(R.string.yes), dialog -> {
                    dialog.dismiss();
                    Utils.openAppStore(context, "com.mxtech.videoplayer.ad");
                })
                .setNegativeListener(context.getString(R.string.no), iOSDialog::dismiss)
                .build().show();
    }

    /**
     * getPackageInfo throws when the package is not installed; any exception is mapped to false,
     * so the result means "installed and visible to this app".
     */
    public static boolean isPackageAvailable(Context ctx, String pkgName) {
        try {
            ctx.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isMXPlayerInstalled(Context ctx) {
        // True when either the free or the pro player package is installed, matching the two
        // packages openMXPlayer can target.
        if (isPackageAvailable(ctx, "com.mxtech.videoplayer.ad") || isPackageAvailable(ctx, "com.mxtech.videoplayer.pro")) {
            return true;
        }
        return false;
    }

    public static boolean isPIPModeEnable(Context context) {
        boolean pip = false;
        // Picture-in-picture needs API 24, so older devices always return false, even if the
        // feature flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pip = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        }
        return pip;
    }


    /**
     * Renders the given HTML fragment inside a fixed page template with a white background, a
     * theme text color and a bundled font, and the view cannot take focus.
     */
    public static void setDescriptionWebView(Context context, String text, WebView webView) {
        try {
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            webView.setFocusableInTouchMode(false);
            webView.setFocusable(false);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.getSettings().setDefaultFontSize(context.getResources().getInteger(R.integer.font_size));

            String mimeType = "text/html; charset=UTF-8";
            String encoding = "utf-8";

            SessionManager sessionManager = new SessionManager(context);
            String direction = "";

            // When the session has RTL turned on, the body gets dir="rtl" so the text flows right
            // to left; otherwise no direction attribute is written.
            if (sessionManager.isRTLOn()) {
                direction = "dir=\"rtl\"";
            }

            String htmlData = "<html><head>"
                    + "<style type=\"text/css\">"
                    + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Roboto-Light.ttf\")}"
                    + "body{font-family: MyFont;"
                    + "color: #525252;"
                    + "}"
                    + "</style></head>"
                    + "<body " + direction + ">"
                    + text
                    + "</body></html>";

            // A null base URL loads the page from the string with no origin; the text is inserted
            // as raw HTML, so any markup in it is rendered.
            webView.loadDataWithBaseURL(null, htmlData, mimeType, encoding, null);
        } catch (Exception e) {
            getErrors(e);
        }
    }

    public static void setImmersionBar(Activity activity) {
        // Makes the status and navigation bars transparent, switches their icon colors with dark
        // mode and keeps content out from under the system bars.
        ImmersionBar.with(activity).autoDarkModeEnable(true)
                .autoNavigationBarDarkModeEnable(true)
                .applySystemFits(true)
                .transparentBar().init();
    }

    /**
     * Holds the last AppLovin native ad so it can be destroyed when a newer one replaces it.
     */
    public static MaxAd nativeAd;
    /**
     * Shared AppLovin interstitial; it stays null until loadApplovinInterstitialAds runs.
     */
    private static MaxInterstitialAd interstitialAd;
    /**
     * Count of failed loads in a row, used for the retry delay and reset to 0 on a successful
     * load.
     */
    private static int retry;

    //applovin interstitial
    public static void loadApplovinInterstitialAds(Activity activity) {
        // Each call replaces the shared interstitial with a new instance for the current activity
        // and starts loading it.
        interstitialAd = new MaxInterstitialAd(constant.ApplovinInterID, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true
                retry = 0;
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Retry with exponentially growing delay, capped at 2^6 seconds
                retry++;
                // The delay doubles with each failure and is capped at 2^6 seconds: the first
                // retry waits 2 s, the second 4 s, and the sixth and later retries wait 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retry)));
                // The no-argument Handler posts to the looper of the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                // Reloads as soon as the shown ad closes, so the next show call can find a ready
                // ad.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }
        });
        interstitialAd.loadAd();
    }

    public static void showApplovinIntAds(Activity activity) {
        try {
            // Shows nothing when no ad has finished loading. If load was never called the field is
            // null, and the resulting exception is caught and reported.
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
        } catch (Exception e) {
            getErrors(e);
        }

    }

    /**
     * Shows an interstitial on back navigation only when constant.isBackInter is set, taking it
     * from the network chosen by constant.isFb_Ads.
     */
    public static void showInterAdOnBack(Activity activity) {
        try {
            if (constant.isBackInter) {
                if (constant.isFb_Ads) {
                    showInter(activity);
                } else {
                    showApplovinIntAds(activity);
                }
            }
        } catch (Exception e) {
            getErrors(e);
        }
    }

    /**
     * Same network choice as on back, with no isBackInter check, so it applies every time it is
     * called.
     */
    public static void showInterAdOnOpen(Activity activity) {
        try {
            if (constant.isFb_Ads) {
                showInter(activity);
            } else {
                showApplovinIntAds(activity);
            }
        } catch (Exception e) {
            getErrors(e);
        }
    }

    //applovin banner
    private static void MAXBanner(Context activity, RelativeLayout AdLayout) {
        // Creates a MAX banner, sizes it to the full width and the banner_height dimension,
        // anchors it at the bottom and adds it to the container before loading.
        MaxAdView adView = new MaxAdView(constant.ApplovinBannerID, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }
        });
        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM));
        AdLayout.addView(adView);
        adView.loadAd();
    }

    //fb banner
    public static void FbBanner(Context activity, RelativeLayout AdLayout) {
        // Runs only when the Facebook banner id is present, non-empty and not the literal text
        // "null"; otherwise the container is left as it was.
        if (constant.Fb_Banner != null && !constant.Fb_Banner.isEmpty() && !constant.Fb_Banner.equals("null")) {
            // The container stays hidden until onAdLoaded, so a failed load leaves no empty space.
            AdLayout.setVisibility(View.GONE);
            AdView adView = new AdView(activity, constant.Fb_Banner, AdSize.BANNER_HEIGHT_50);
            AdLayout.addView(adView);
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AdLayout.setVisibility(View.VISIBLE);
                    // Ad loaded callback
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            // Loading starts after the view is attached and the listener is set, so the load
            // callback can reveal the container.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    /**
     * Picks the Facebook or AppLovin banner by constant.isFb_Ads; any exception while setting it
     * up is caught and printed.
     */
    public static void MixBannerAdsCall(Activity activity, RelativeLayout banner_layout) {
        try {
            if (constant.isFb_Ads) {
                FbBanner(activity, banner_layout);
            } else {
                MAXBanner(activity, banner_layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void NativeAdsMAX(Context activity, RelativeLayout FB_native_layout, FrameLayout MAX_native_layout) {
        // The FB layout is passed in but not used here; only the MAX layout is shown and filled.
        MAX_native_layout.setVisibility(View.VISIBLE);
        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(constant.ApplovinNativeID, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    // Destroying the previous ad before storing the new one keeps at most one
                    // loaded native ad alive at a time.
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                MAX_native_layout.removeAllViews();
                MAX_native_layout.addView(maxNativeAdView);


            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });

        nativeAdLoader.loadAd();
    }

    public static void NativeAdsFB(Context context, RelativeLayout FB_native_layout) {
        // Checks constant.isFb_Ads again, so a direct call does nothing when AppLovin is selected.
        if (constant.isFb_Ads) {
            FB_native_layout.setVisibility(View.VISIBLE);
            NativeAd nativeAd = new NativeAd(context, constant.Fb_Native);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    NativeStart();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                    FB_native_layout.addView(adView);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression

                }

                private void NativeStart() {

                }
            };
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }


    }

    /**
     * Picks the Facebook or AppLovin native ad by constant.isFb_Ads; setup exceptions are caught
     * and printed.
     */
    public static void MixNativeAdsCall(Activity activity, RelativeLayout FB_native_layout, FrameLayout MAX_native_layout) {
        try {
            if (constant.isFb_Ads) {
                NativeAdsFB(activity, FB_native_layout);
            } else {
                NativeAdsMAX(activity, FB_native_layout, MAX_native_layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareApp(Activity activity, String shareTitle) {
        // Html.fromHtml turns the markup in the title and content into plain text before sharing.
        shareTitle = Html.fromHtml(shareTitle).toString();
        String shareContent = Html.fromHtml(activity.getResources().getString(R.string.strShareContent)).toString();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the title, a blank line, the content, a blank line and the store page
        // link for this app's package.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n\n" + shareContent + "\n\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        shareIntent.setType("text/plain");
        activity.startActivity(shareIntent);
    }

    /**
     * Uses the default share title from resources.
     */
    public static void shareApp(Activity activity) {
        String shareTitle = activity.getResources().getString(R.string.strShareTitle);
        shareApp(activity, shareTitle);
    }

    /**
     * YouTube channels use a thumbnail URL, and all other channels load their image name appended
     * to a fixed upload base URL; the placeholder shows while loading or on failure.
     */
    public static void setChannelImageView(Channel channel, ImageView mainImage) {
        try {
            if (channel.channel_type.equalsIgnoreCase("YouTube")) {
                String youtube_image = channel.getYoutube_image();
                String youtube_image_prefix = "https://img.youtube.com/vi/";
                // A stored image that is not already a YouTube thumbnail URL is replaced by one
                // built from the video id.
                if (!youtube_image.startsWith(youtube_image_prefix)) {
                    youtube_image = youtube_image_prefix + channel.channel_video_id + "/mqdefault.jpg";
//                    Use mqdefault if you want small thumb size and hqdefault for HD Thumb
                }
                Picasso.get().load(youtube_image).placeholder(R.drawable.ic_thumbnail).into(mainImage);
            } else {
                Picasso.get().load("https://streaming.example/upload/" + channel.getChannel_image()).placeholder(R.drawable.ic_thumbnail).into(mainImage);
            }
        } catch (Exception e) {
            // A null channel type or image name throws and is reported here, leaving the view
            // unchanged.
            Utils.getErrors(e);
        }
    }

    /**
     * Loads a Facebook interstitial into Config.interstitialAd, and only when Facebook ads are
     * selected.
     */
    public static void loadInter(Activity context) {
        if (constant.isFb_Ads) {
            Config.interstitialAd = new InterstitialAd(context, constant.Fb_Inter);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Clearing the field and loading again after dismissal means each displayed ad
                    // is replaced by a fresh one.
                    Config.interstitialAd = null;

                    loadInter(context);
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            Config.interstitialAd.loadAd(Config.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
    }


    /**
     * Shows the Facebook interstitial only when it exists, has loaded and has not been
     * invalidated; otherwise the call does nothing.
     */
    public static void showInter(Activity activity) {
        try {
            if (Config.interstitialAd != null && Config.interstitialAd.isAdLoaded()) {
                if (Config.interstitialAd.isAdInvalidated()) {
                } else {
                    Config.interstitialAd.show();
                }
            }
        } catch (Exception e) {
            getErrors(e);
        }
    }
}
