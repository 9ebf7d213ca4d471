/*
 * An Application subclass used as a holder for global statics: YouTube constants, plus the video
 * id array and list size that the video adapter writes.
 */
package com.example.userone.asianconnections;

import android.app.Application;

public class Config extends Application {
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    public static  String [] video_url_array=null;
    public static  String [] img=null;
    public static  int videodatasize=0;

    public static final String YOUTUBE_VIDEO_CODE = "_oEA18Y8gM0";
}
