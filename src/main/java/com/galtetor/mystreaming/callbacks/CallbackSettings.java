/*
 * Gson target for the settings reply, holding its status string and the Setting found under data.
 */
package com.galtetor.mystreaming.callbacks;

import com.galtetor.mystreaming.models.Setting;

public class CallbackSettings {

    public String status = "";
    public Setting data = null;
}
