/*
 * Creates the Retrofit client for the settings API.
 */
package com.galtetor.mystreaming.rests;

import com.galtetor.mystreaming.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    /**
     * Built anew per call, so a changed Config.BASE_URL applies to the next request; Retrofit
     * requires the base URL to end in a slash.
     */
    public static ApiInterface createAPI() {
        return new Retrofit.Builder()
                .baseUrl(Config.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
