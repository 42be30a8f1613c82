/*
 * Exercises the Utils helpers under Robolectric, using shadows to fake network capabilities,
 * installed packages, resolvable intents, system features and started activities. Each test sets
 * up that fake state, calls a helper, and reads back its effect: a returned value, the next
 * started Intent, the latest dialog, WebView data or requested image URIs. HTTP helpers are fed by
 * MainActivityTest.serve.
 */
package com.galtetor.mystreaming;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.galtetor.mystreaming.models.Channel;
import com.galtetor.mystreaming.utils.Utils;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final PackageManager packageManager = context.getPackageManager();

    /**
     * Registers the package with the shadow PackageManager so lookups by package name find it.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(packageManager).installPackage(info);
    }

    @Test
    public void isOnlineOnlyOnWifiOrCellular() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // transports[i] pairs with online[i]: Wi-Fi and cellular count as online, Ethernet does
        // not.
        int[][] transports = {{NetworkCapabilities.TRANSPORT_WIFI}, {NetworkCapabilities.TRANSPORT_CELLULAR}, {NetworkCapabilities.TRANSPORT_ETHERNET}};
        boolean[] online = {true, true, false};
        for (int i = 0; i < transports.length; i++) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(transports[i][0]);
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
            assertEquals(online[i], Utils.isOnline(context));
        }
        // Removing the default network and its info covers the case with no network at all, which
        // must read as offline.
        shadowOf(manager).setDefaultNetworkActive(false);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Utils.isOnline(context));
    }

    @Test
    public void formatShortensThousandsAndMillions() {
        assertEquals("0", Utils.Format(0));
        assertEquals("999", Utils.Format(999));
        // Worked values: 1500 gives 1.5k with trailing zeros dropped, and 12345678 gives 12.345678
        // rounded to two decimals, "12.35m"; 0 and 999 stay plain.
        assertEquals("1.5k", Utils.Format(1500));
        assertEquals("12.35m", Utils.Format(12345678));
    }

    @Test
    public void isEmptyOnBlankStringsAndCollections() {
        // null, blank strings and empty lists, maps and arrays count as empty; a list holding one
        // blank string does not, and neither does an empty Set.
        assertTrue(Utils.isEmpty(null));
        assertTrue(Utils.isEmpty("  "));
        assertFalse(Utils.isEmpty("a"));
        assertTrue(Utils.isEmpty(List.of()));
        assertFalse(Utils.isEmpty(List.of("")));
        assertTrue(Utils.isEmpty(Map.of()));
        assertTrue(Utils.isEmpty(new Object[0]));
        assertFalse(Utils.isEmpty(Set.of()));
    }

    @Test
    public void appVersionMatchesManifest() {
        // Both values must match the manifest; the version name is read without a Context.
        assertEquals("8.0", Utils.getAppVersionName());
        assertEquals(8, Utils.getAppVersionCode(context));
    }

    @Test
    public void rtlSupportTurnsLayoutRightToLeft() {
        Utils.RTLSupport(activity.getWindow());
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        // A null window must be accepted without throwing.
        Utils.RTLSupport(null);
    }

    @Test
    public void bitmapFromUrlOrNull() throws Exception {
        HttpServer server = MainActivityTest.serve("/thumb.png", Files.readAllBytes(Path.of("src/main/res/drawable/ic_thumbnail.png")));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The decoded bitmap keeps the drawable file's 48-pixel width.
        assertEquals(48, Utils.getBitmapFromURL(base + "/thumb.png").getWidth());
        // HttpServer answers 404 for a path no context matches, and the helper returns null
        // instead of throwing.
        assertNull(Utils.getBitmapFromURL(base + "/missing.png"));
        server.stop(0);
    }

    @Test
    public void openStoreStartsLinkAndFinishes() {
        Utils.openStore(activity, "https://streaming.example/", true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://streaming.example/", intent.getDataString());
        // With true the activity finishes after starting the link.
        assertTrue(activity.isFinishing());
        Utils.openStore(context, "https://streaming.example/", false);
        // From an application context the intent needs FLAG_ACTIVITY_NEW_TASK, because there is no
        // calling activity task to join.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(context).getNextStartedActivity().getFlags());
    }

    @Test
    public void openAppStoreFallsBackToWebLink() {
        Utils.openAppStore(activity, "com.example.player");
        // Without activity checks the market link starts even though nothing handles it.
        assertEquals("market://details?id=com.example.player", shadowOf(activity).getNextStartedActivity().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.player"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(packageManager).addResolveInfoForIntent(web, browser);
        // With checks on, starting an intent nothing resolves throws; only the web link has a
        // handler, so the market attempt fails and the helper falls back to the web link.
        shadowOf(context).checkActivities(true);
        Utils.openAppStore(activity, "com.example.player");
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void mxPlayerProOrFreeWithLinkAndUserAgent() {
        Channel channel = new Channel();
        channel.channel_name = "News";
        channel.channel_url = "https://streaming.example/one.m3u8";
        channel.channel_url_two = "https://streaming.example/two.m3u8";
        assertFalse(Utils.isMXPlayerInstalled(activity));
        install("com.mxtech.videoplayer.pro");
        // The pro package alone is enough for the player to count as installed.
        assertTrue(Utils.isMXPlayerInstalled(activity));

        Utils.openMXPlayer(activity, channel, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.pro", intent.getPackage());
        assertEquals(channel.channel_url, intent.getDataString());
        assertEquals("News", intent.getStringExtra("title"));
        // Index 1 plays channel_url in the pro package with the channel name as title, and without
        // a user agent no headers extra is set.
        assertNull(intent.getStringArrayExtra("headers"));

        shadowOf(packageManager).deletePackage("com.mxtech.videoplayer.pro");
        assertFalse(Utils.isPackageAvailable(activity, "com.mxtech.videoplayer.pro"));
        channel.channel_user_agent = "Player/1.0";
        Utils.openMXPlayer(activity, channel, 2);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad", intent.getPackage());
        assertEquals(channel.channel_url_two, intent.getDataString());
        // With pro gone, index 2 plays channel_url_two in com.mxtech.videoplayer.ad and sends the
        // user agent as a User-Agent header pair.
        assertArrayEquals(new String[]{"User-Agent", "Player/1.0"}, intent.getStringArrayExtra("headers"));
    }

    @Test
    public void installPopupYesOpensStoreNoDismisses() {
        Utils.openMxPlayerInstallPopup(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.strInstallTitle), shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dialog button handling passes through the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Utils.openMxPlayerInstallPopup(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Positive opens the market page of com.mxtech.videoplayer.ad.
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void pipModeFollowsSystemFeature() {
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        // The result follows the picture-in-picture system feature both ways.
        assertTrue(Utils.isPIPModeEnable(context));
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false);
        assertFalse(Utils.isPIPModeEnable(context));
    }

    @Test
    public void descriptionWebViewRightToLeftWhenSessionSays() {
        WebView webView = new WebView(activity);
        Utils.setDescriptionWebView(activity, "<p>Live</p>", webView);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<body ><p>Live</p></body>"));
        // Without RTL the body tag has no dir attribute, and the default font size is set to 14.
        assertEquals(14, webView.getSettings().getDefaultFontSize());

        // The flag goes into the same "session" preferences that SessionManager.isRTLOn reads,
        // under key "rtl".
        context.getSharedPreferences("session", 0).edit().putBoolean("rtl", true).commit();
        Utils.setDescriptionWebView(activity, "<p>Live</p>", webView);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<body dir=\"rtl\"><p>Live</p>"));
    }

    @Test
    public void shareAppWithOrWithoutTitle() {
        String link = "https://play.google.com/store/apps/details?id=com.galtetor.mystreaming";
        Utils.shareApp(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // Without a title the text joins share title, content and this package's Play Store link
        // with blank lines.
        assertEquals(activity.getString(R.string.strShareTitle) + "\n\n" + activity.getString(R.string.strShareContent) + "\n\n" + link,
                intent.getStringExtra(Intent.EXTRA_TEXT));
        Utils.shareApp(activity, "<b>New</b> channels");
        // A given title has its HTML tags stripped and leads the text.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("New channels\n\n"));
    }

    @Test
    public void channelImageFromYoutubeOrUploadAfterPlaceholder() {
        List<Uri> requested = new ArrayList<>();
        // The request transformer records each URI Picasso is asked to load, in order.
        Picasso.setSingletonInstance(new Picasso.Builder(context).requestTransformer(request -> {
            requested.add(request.uri);
            return request;
        }).build());
        ImageView imageView = new ImageView(context);
        Channel channel = new Channel();
        channel.channel_type = "youtube";
        channel.channel_video_id = "abc";
        channel.youtube_image = "abc.jpg";
        Utils.setChannelImageView(channel, imageView);
        // The placeholder is set before any download, as this check right after the call shows.
        assertEquals(R.drawable.ic_thumbnail, shadowOf(imageView.getDrawable()).getCreatedFromResId());
        channel.youtube_image = "https://img.youtube.com/vi/xyz/hqdefault.jpg";
        Utils.setChannelImageView(channel, imageView);
        channel.channel_type = "url";
        channel.channel_image = "logo.png";
        Utils.setChannelImageView(channel, imageView);
        // Expected order: with youtube_image "abc.jpg" the request is the mqdefault thumbnail
        // built from channel_video_id, a full youtube_image URL is used as is, and the url type
        // loads channel_image under the base URL's upload path.
        assertEquals(List.of(Uri.parse("https://img.youtube.com/vi/abc/mqdefault.jpg"), Uri.parse(channel.youtube_image),
                Uri.parse("https://streaming.example/upload/logo.png")), requested);
    }
}
