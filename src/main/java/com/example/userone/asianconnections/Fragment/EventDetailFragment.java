/*
 * Shows a single event from the fragment arguments: title and post text, an image loaded by
 * Picasso with the launcher icon on error, and an optional video. An empty "video" argument hides
 * the VideoView. Any other value gets ".mp4" appended and is played through PlayVideo once the
 * media is prepared. A BACK release returns to EventFragment.
 */
package com.example.userone.asianconnections.Fragment;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.userone.asianconnections.R;
import com.squareup.picasso.Picasso;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class EventDetailFragment extends Fragment {
    TextView title,post;
    ImageView imageView;
    VideoView videoView;
    String path;
    ProgressDialog pDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.fragment_event_detail, container, false);
        return v;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The caller must supply arguments, and "video" must be a non-null string, because equals
        // is called on it.
        Bundle args = getArguments();
        String title_event = args.getString("title");
        String image_event = args.getString("image");
        String post_event = args.getString("post");
        String video=args.getString("video");

        title = (TextView)view.findViewById(R.id.EventTitleId);
        imageView= (ImageView)view.findViewById(R.id.EventImageId);
        post=(TextView)view.findViewById(R.id.postId);
        videoView=(VideoView)view.findViewById(R.id.video_event_View);

        title.setText(title_event);
        Picasso.with(getContext()).load(image_event).error(R.mipmap.ic_launcher).into(imageView);
        post.setText(post_event);
        if(video.equals("")){
            videoView.setVisibility(View.GONE);
        }else {
            videoView.setVisibility(View.VISIBLE);
            // For example, "clips/launch" becomes the URI "clips/launch.mp4".
            path = video+".mp4";
            PlayVideo();
        }
    }
    /**
     * Attaches a MediaController anchored to the VideoView and sets the URI. Playback starts only
     * in the onPrepared callback, once the media is ready.
     */
    private void PlayVideo() {
        try {
            MediaController mediaController = new MediaController(getActivity());
            mediaController.setAnchorView(videoView);
            Uri video = Uri.parse(path);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(video);
            videoView.requestFocus();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (pDialog != null) {
                        pDialog.dismiss();
                    }
                    videoView.start();
                }
            });
        } catch (Exception e) {
            // Any exception is printed to standard output; the VideoView stays visible without
            // playing.
            if (pDialog != null) {
                pDialog.dismiss();
            }

            System.out.println("Video Play Error :" + e.toString());
        }
    }
    public void onResume() {
        super.onResume();
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same BACK-release handling as the list fragments, but it puts EventFragment into
                // R.id.frame and returns true to consume the event.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
                    fm.beginTransaction().replace(R.id.frame, new EventFragment()).commit();
                    return true;
                }
                return false;
            }
        });
    }
}
