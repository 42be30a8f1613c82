/*
 * One channel entry: a name, two stream URLs that the player helper picks between by index 1 or 2,
 * an optional user agent, and images chosen by channel_type.
 */
package com.galtetor.mystreaming.models;

public class Channel {

    public String channel_name;
    public String channel_url;
    public String channel_url_two;
    public String channel_user_agent;
    public String channel_image;
    public String youtube_image;
    public String channel_type;
    public String channel_video_id;

    public String getChannel_name() {
        return channel_name;
    }

    public String getChannel_url() {
        return channel_url;
    }

    public String getChannel_url_two() {
        return channel_url_two;
    }

    public String getChannel_user_agent() {
        return channel_user_agent;
    }

    public String getChannel_image() {
        return channel_image;
    }

    public String getYoutube_image() {
        return youtube_image;
    }
}
