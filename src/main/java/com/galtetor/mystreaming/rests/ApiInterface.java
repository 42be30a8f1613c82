/*
 * Retrofit endpoint that fetches api/settings relative to Config.BASE_URL and parses the reply
 * into CallbackSettings.
 */
package com.galtetor.mystreaming.rests;

import com.galtetor.mystreaming.callbacks.CallbackSettings;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {

    @GET("api/settings")
    Call<CallbackSettings> getSettings();
}
