/*
 * Persists session data in the private "session" preferences: the settings model as Gson JSON, and
 * an RTL flag read with a false default.
 */
package com.galtetor.mystreaming.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtetor.mystreaming.models.Setting;
import com.google.gson.Gson;

public class SessionManager {

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public void setSettingModel(Setting setting) {
        pref.edit().putString("setting", new Gson().toJson(setting)).apply();
    }

    public Setting getSettingModel() {
        // Null until a Setting is stored: the default is null and Gson maps null input to null.
        return new Gson().fromJson(pref.getString("setting", null), Setting.class);
    }

    public boolean isRTLOn() {
        return pref.getBoolean("rtl", false);
    }
}
