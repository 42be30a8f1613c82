/*
 * Runs the settings flow against local HTTP servers: each test points Config.BASE_URL at a
 * server's port, the request completes on OkHttp's thread, and await idles the main looper so
 * results posted there get delivered. Settings are judged through the stored session, the Utils
 * flag checks and Handler message codes.
 */
package com.galtetor.mystreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.galtetor.mystreaming.utils.SessionManager;
import com.galtetor.mystreaming.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import server.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // Waits for what arrives from OkHttp's thread, delivering the main looper's messages meanwhile.
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds, before the final assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static HttpServer serve(String path, byte[] body) throws IOException {
        // Port 0 lets the system pick a free port, which callers read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            // Giving the body length sends a fixed-length response; a length of 0 would mean
            // chunked.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    // The start as README runs it: the settings server, the base URL on it, MainActivity launched.
    @Test
    public void start() throws Exception {
        HttpServer server = SettingsServer.start(Path.of("stubs/server/settings.json"));
        Config.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            // The grid check starts false, so a true result later can only come from the request.
            assertFalse(Utils.isEnabledChannelGrid(context));
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);

            BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation);
            ViewGroup tabs = bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
            // Three tabs with the first selected, and an AppLovin banner since isFb_Ads is false
            // by default.
            assertEquals(3, tabs.getChildCount());
            assertEquals(0, bar.getCurrentSelectedPosition());
            assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
            RelativeLayout banner = activity.findViewById(R.id.banner_layout);
            assertTrue(banner.getChildAt(0) instanceof MaxAdView);

            // Settings arrive from OkHttp's thread; waiting for a stored Setting shows the request
            // finished.
            await(() -> new SessionManager(context).getSettingModel() != null);
            assertTrue(Utils.isEnabledChannelGrid(context));
            assertFalse(Utils.isEnabledMandatoryLogin(context));
        } finally {
            server.stop(0);
        }
    }

    // Status "1", then no server: what 2 and nothing stored; then the settings server: what 1.
    @Test
    public void settingsReportToHandler() throws Exception {
        HttpServer failing = serve("/api/settings", "{\"status\":\"1\",\"data\":{\"app_channel_grid\":1}}".getBytes());
        HttpServer server = SettingsServer.start(Path.of("stubs/server/settings.json"));
        int[] ports = {failing.getAddress().getPort(), 1, server.getAddress().getPort()};
        for (int i = 0; i < ports.length; i++) {
            Config.BASE_URL = "http://127.0.0.1:" + ports[i] + "/";
            // A one-element array lets the lambda store the result, as captured locals must be
            // effectively final.
            int[] what = {0};
            // The callback records message.what and reports the message handled when the code is
            // positive.
            Utils.requestSettingApi(context, new Handler(Looper.getMainLooper(), message -> (what[0] = message.what) > 0));
            await(() -> what[0] != 0);
            // Codes: 2 when the reply has status "1" and when the connection fails, 1 only from
            // the settings server. For i = 0 the reply even carries app_channel_grid 1, yet the
            // grid check stays false, so settings are stored only with code 1.
            assertEquals(i < 2 ? 2 : 1, what[0]);
            assertEquals(i == 2, Utils.isEnabledChannelGrid(context));
        }
        failing.stop(0);
        server.stop(0);
    }

    @Test
    public void tabSizeMismatchToastsAndThrows() {
        Resources res = context.getResources();
        Context oneTitle = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String[] getStringArray(int id) {
                        // Every string array lookup yields one title, which the test expects not
                        // to match the tab count.
                        return new String[]{"Home"};
                    }
                };
            }
        };
        // The bar is null, so the size check must toast error_tab_size and throw before the bar is
        // used.
        assertThrows(IllegalArgumentException.class, () -> Utils.getBottomMenuInfoSimple(oneTitle, null));
        assertEquals(context.getString(R.string.error_tab_size), ShadowToast.getTextOfLatestToast());
    }
}
