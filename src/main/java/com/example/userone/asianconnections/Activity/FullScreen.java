/*
 * Full-screen player for the TV stream. It inflates a layout holding a VideoView and attaches the
 * standard playback controls, anchored to that view. It then points the view at whatever the
 * static VideoFragment.videourl field holds when onCreate runs.
 */
package com.example.userone.asianconnections.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.example.userone.asianconnections.Fragment.VideoFragment;
import com.example.userone.asianconnections.R;

/**
 * Plays the TV stream of VideoFragment in a VideoView that fills the screen.
 */
public class FullScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        VideoView videoView = (VideoView) findViewById(R.id.fullScreenVideo);
        MediaController mediaController = new MediaController(this);
        // Anchoring places the controller's bar over the video view; setMediaController then lets
        // a tap on the video show it.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(VideoFragment.videourl));
        // Focus on the video view lets key events reach it and its controls.
        videoView.requestFocus();
        // VideoView starts once the stream is prepared.
        videoView.start();
    }
}
