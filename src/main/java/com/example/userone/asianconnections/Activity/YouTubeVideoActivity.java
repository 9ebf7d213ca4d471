/*
 * Plays one YouTube video with the YouTube player library. onCreate starts initialising the player
 * view with the key from Config and registers this activity as the callback. The library later
 * answers with success or failure. The class extends YouTubeBaseActivity because the player view
 * needs a host of that kind.
 */
package com.example.userone.asianconnections.Activity;

import android.os.Bundle;
import android.widget.Toast;

import com.example.userone.asianconnections.Config;
import com.example.userone.asianconnections.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the YouTube video whose id comes in the "videoLink" extra (set by AllVideoAdapter).
 */
public class YouTubeVideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_video);
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtubePlayerView);
        youTubePlayerView.initialize(Config.YOUTUBE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player resumes its earlier video, so a new load happens only on a fresh
        // start.
        if (!wasRestored) {
            // loadVideo takes the id carried in the extra, not a full link; a missing extra gives
            // null here.
            player.loadVideo(getIntent().getStringExtra("videoLink"));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // The result's text names the failure reason; there is no retry.
        Toast.makeText(this, "Could not play the video: " + result, Toast.LENGTH_LONG).show();
    }
}
