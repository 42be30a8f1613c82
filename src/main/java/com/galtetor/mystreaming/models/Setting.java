/*
 * Server setting flags as integers, stored as JSON by SessionManager for the grid and login
 * checks.
 */
package com.galtetor.mystreaming.models;

public class Setting {

    public int app_channel_grid;
    public int app_mandatory_login;

    public int getApp_channel_grid() {
        return app_channel_grid;
    }

    public int getApp_mandatory_login() {
        return app_mandatory_login;
    }
}
