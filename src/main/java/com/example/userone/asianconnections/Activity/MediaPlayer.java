/*
 * Holds one shared static Android media player, and each construction of this class replaces it
 * with a new one.
 */
package com.example.userone.asianconnections.Activity;

public class MediaPlayer {


   public static android.media.MediaPlayer mMediaPlayer;
    MediaPlayer(){


        mMediaPlayer = new android.media.MediaPlayer();
}
}
