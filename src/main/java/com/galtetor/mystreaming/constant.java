/*
 * Global, mutable ad switches and unit IDs: isFb_Ads chooses Facebook over AppLovin for
 * interstitial, banner and native ads, and isBackInter allows an interstitial on back navigation.
 */
package com.galtetor.mystreaming;

public class constant {

    public static boolean isFb_Ads = false;
    public static boolean isBackInter = true;

    public static String ApplovinInterID = "applovin_interstitial";
    public static String ApplovinBannerID = "applovin_banner";
    public static String ApplovinNativeID = "applovin_native";

    public static String Fb_Inter = "fb_interstitial";
    public static String Fb_Banner = "fb_banner";
    public static String Fb_Native = "fb_native";
}
