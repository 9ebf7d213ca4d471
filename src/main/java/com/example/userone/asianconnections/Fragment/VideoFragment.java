/*
 * Plays a network video stream inside the fragment on request and hands off to a full-screen
 * activity. Tapping play shows a cancelable buffering dialog. PlayVideo then pauses the player
 * held by MediaPlayer and wires a MediaController and the stream URI into the static VideoView.
 * The dialog closes once the view reports it is prepared. Rotation swaps the view between its
 * saved layout and a centered match-parent layout, and the static videoView and progressDialog are
 * shared by all these callbacks.
 */
package com.example.userone.asianconnections.Fragment;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.example.userone.asianconnections.Activity.FullScreen;
import com.example.userone.asianconnections.Activity.MediaPlayer;
import com.example.userone.asianconnections.R;

public class VideoFragment extends Fragment{
    public static VideoView videoView;
    public static final String videourl = "http://203.0.113.1:8080/stream.mp4";
    ImageView playvideo, fullScreen;
    /**
     * Static and set on each play tap; PlayVideo's prepared listener and its error path dismiss
     * whichever dialog was shown last.
     */
    private static ProgressDialog progressDialog;
    /**
     * Layout the view had before the last turn to landscape; null until such a turn happens.
     */
    private RelativeLayout.LayoutParams paramsNotFullscreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View v= inflater.inflate(R.layout.video_streaming, container, false);
        videoView = (VideoView) v.findViewById(R.id.video);
        playvideo = (ImageView) v.findViewById(R.id.playvideo);
        fullScreen = (ImageView) v.findViewById(R.id.fullscreen);
        playvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog = ProgressDialog.show(getActivity(), "", "Buffering  video...", true);
                progressDialog.setCancelable(true);
                // The dialog is created before PlayVideo because both its success and failure
                // paths dismiss it.
                PlayVideo();
                playvideo.setVisibility(View.GONE);
            }
        });
        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback here is stopped, not paused, before the full-screen activity opens.
                videoView.stopPlayback();
                Intent intent = new Intent(getActivity(), FullScreen.class);
                startActivity(intent);
            }
        });

        return v;
    }

    private void PlayVideo() {
        // The other player is paused only when it is running, so it does not play alongside the
        // video.
        if (MediaPlayer.mMediaPlayer.isPlaying()) {
            MediaPlayer.mMediaPlayer.pause();
        }

        try {
            MediaController mediaController = new MediaController(getActivity());
            mediaController.setAnchorView(videoView);
            mediaController.setMediaPlayer(videoView);
            Uri video = Uri.parse(videourl);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(video);
            videoView.requestFocus();
            // setVideoURI prepares the stream asynchronously, so start waits for this callback
            // instead of being called right away.
            videoView.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {

                // Close the progress bar and play the video
                public void onPrepared(android.media.MediaPlayer mp) {
                    progressDialog.dismiss();
                    videoView.start();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            System.out.println("Video Play Error :"+e.toString());
            playvideo.setVisibility(View.GONE);
        }
    }
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onConfigurationChanged(Configuration newConfig) {
        // Checks the orientation of the screen
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The current params are kept and only a copy is changed, so the saved object still
            // holds the portrait size and margins for the restore branch.
            paramsNotFullscreen = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(paramsNotFullscreen);
            params.setMargins(0, 0, 0, 0);
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(params);
            videoView.start();

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && paramsNotFullscreen != null) {
            // Nothing was saved when no landscape turn came first, e.g. after starting in
            // landscape; the view then keeps its params.
            videoView.setLayoutParams(paramsNotFullscreen);
        }

    }
    @Override
    public void onPause() {
        super.onPause();
       videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
       // Pausing again on resume means a returning user restarts playback with the controller, and
       // it does not resume by itself.
       videoView.pause();
    }

}
