package com.galtetor.mystreaming;

import com.facebook.ads.InterstitialAd;

public class Config {

    // The settings server; a run on another machine points this at its own server.
    public static String BASE_URL = "https://streaming.example/";

    public static InterstitialAd interstitialAd;
}
