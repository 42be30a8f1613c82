/*
 * Builds the main screen: once the layout is set, onCreate applies the bar styling, fills the
 * bottom navigation, adds a banner ad and requests the settings.
 */
package com.galtetor.mystreaming;

import android.app.Activity;
import android.os.Bundle;

import com.galtetor.mystreaming.utils.Utils;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Utils.setImmersionBar(this);
        Utils.getBottomMenuInfoSimple(this, findViewById(R.id.bottom_navigation));
        Utils.MixBannerAdsCall(this, findViewById(R.id.banner_layout));
        Utils.requestSettingApi(this);
    }
}
