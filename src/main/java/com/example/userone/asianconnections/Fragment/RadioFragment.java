/*
 * Controls an internet radio stream through the shared static player MediaPlayer.mMediaPlayer.
 * Checking the toggle buffers with prepareAsync behind a progress dialog, then starts playback.
 * Unchecking stops and resets the player and sets the stream source again. The seek bar maps to a
 * logarithmic volume and shows buffering as secondary progress. onPause, while playing, stores a
 * preference flag and posts a notification that reopens MainActivity. onResume makes BACK ask
 * before finishing the activity.
 */
package com.example.userone.asianconnections.Fragment;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.example.userone.asianconnections.Activity.MainActivity;
import com.example.userone.asianconnections.Activity.MediaPlayer;
import com.example.userone.asianconnections.R;

import java.io.IOException;

public class  RadioFragment extends Fragment {
     /**
      * Static, so it refers to the button of the most recently created view; it is reassigned in
      * each onViewCreated.
      */
     public  static ToggleButton playPauseButton;
    private SeekBar playSeekBar;
    ProgressDialog prd;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned first, so a restore acts on this view's button, not on a stale one or on null
        // in a new process. "buttonstate" is saved every time, so any restored state enters
        // here; "Name" defaults to true.
        playPauseButton= (ToggleButton)view.findViewById(R.id.playPauseButton);
        if(savedInstanceState!=null){
            if(savedInstanceState.getSerializable("buttonstate")!=null){
               SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getContext());
                boolean btnEnabled=sharedPreferences.getBoolean("Name",true);
                // The preference is written only in onPause while playing, and it defaults to
                // true. onViewStateRestored runs after this method and sets the button enabled and
                // unchecked again.
                if(btnEnabled){
                   playPauseButton.setEnabled(false);
               }
            }
        }
        initializeUIElements();
        // Sets the stream data source, which must be in place before startPlaying calls
        // prepareAsync.
        initializeMediaPlayer();
        playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
             public void onClick(View view) {
                // isChecked already reflects the new state when onClick runs. Checked starts the
                // stream and pauses the static VideoFragment.videoView; unchecked stops it.
                if(playPauseButton.isChecked()){
                    startPlaying();
                    VideoFragment.videoView.pause();
                }else{

                    stopPlaying();
                }
            }
        });
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("buttonstate","123");
    }

    private void initializeUIElements() {

        // Looked up in the activity's view hierarchy rather than this fragment's view.
        playSeekBar = (SeekBar)getActivity().findViewById(R.id.progressBar1);
        AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        playSeekBar.setMax(100);
        // Integer math: music volume 7 of a maximum 15 gives 7*100/15 = 46.
        playSeekBar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)*100/mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Logarithmic curve: progress 0 gives 0, 90 gives 1 - log 10 / log 100 = 0.5, 99
                // and 100 give 1.
                final float volume = (float) (1 - (Math.log(Math.max(1, 100 - progress)) / Math.log(100)));
                // The same value goes to the left and right channels of the shared player.
                MediaPlayer.mMediaPlayer.setVolume(volume, volume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.radio_streaming ,container,false);
        return  v;
    }

    private void startPlaying() {
        playSeekBar.setVisibility(View.VISIBLE);
        // Stays clickable during buffering; only the non-cancelable dialog blocks input.
        playPauseButton.setClickable(true);
        MediaPlayer.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        prd = ProgressDialog.show(getContext(), "Buffering..Please Wait", "Loading..");

        prd.setCancelable(false);
        // Returns at once. start is called in the prepared callback, which also closes the dialog.
        MediaPlayer.mMediaPlayer.prepareAsync();
        MediaPlayer.mMediaPlayer.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer player) {
                prd.dismiss();
                MediaPlayer.mMediaPlayer.start();
                playPauseButton.setClickable(true);
            }
        });

    }
    public void stopPlaying() {
        // Does nothing unless the player is playing, for example while it is still preparing.
        if (MediaPlayer.mMediaPlayer.isPlaying()) {
            MediaPlayer.mMediaPlayer.stop();
            // reset returns the player to its idle state with no source, so initializeMediaPlayer
            // must set the source again before the next prepareAsync.
            MediaPlayer.mMediaPlayer.reset();
            initializeMediaPlayer();
        }
     }
    private void initializeMediaPlayer() {
        // setDataSource is valid only in the idle state. If the shared player already has a
        // source, the IllegalStateException is printed and the existing source stays.
        try {
            MediaPlayer.mMediaPlayer.setDataSource("http://203.0.113.10:8000/stream");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        MediaPlayer.mMediaPlayer.setOnBufferingUpdateListener(new android.media.MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
                // Buffering percent runs 0 to 100, matching the seek bar maximum set in
                // initializeUIElements.
                playSeekBar.setSecondaryProgress(percent);
                Log.i("Buffering", "" + percent);
            }
        });
    }
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onViewCreated, undoing the disable applied there. onResume later re-checks
        // the button if the stream is playing.
        playPauseButton.setEnabled(true);
        playPauseButton.setChecked(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only while the stream plays: sets the flag read by onViewCreated and posts the "playing"
        // notification.
        if(MediaPlayer.mMediaPlayer.isPlaying()){
            playPauseButton.setChecked(true);
            SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("Name", true);
            // commit writes synchronously, so the flag is stored before the fragment goes further
            // into the background.
            editor.commit();
            int NotificationID = 0;

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext());
            mBuilder.setSmallIcon(R.drawable.ac_logo);
            mBuilder.setContentTitle("Sample Radio");
            mBuilder.setContentText("Radio is playing...");
            mBuilder.setAutoCancel(true);

            Intent resultIntent =  new Intent(String.valueOf(getContext()));
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());
            stackBuilder.addParentStack((Activity)getContext());
            stackBuilder.addNextIntent(resultIntent);
            // Tapping the notification opens MainActivity with the "menuFragment" extra. CLEAR_TOP
            // with SINGLE_TOP reuses an existing instance instead of stacking a new one.
            Intent notificationIntent = new Intent(getContext(), MainActivity.class);
            notificationIntent.putExtra("menuFragment","favoritesMenuItem");
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_UPDATE_CURRENT replaces the extras of any existing PendingIntent with request
            // code 0.
            PendingIntent pending= PendingIntent.getActivity(
                    getContext(), 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pending);
            NotificationManager  mNotifyMgr =
                    (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

            // Cancels, then reposts under the fixed id 0, so at most one such notification is
            // shown.
            mNotifyMgr.cancel(NotificationID);
            mNotifyMgr.notify(NotificationID, mBuilder.build());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is enabled in both branches; only a playing stream also checks it.
        if(MediaPlayer.mMediaPlayer.isPlaying()){
            playPauseButton.setChecked(true);
            playPauseButton.setEnabled(true);
        }else{
            playPauseButton.setEnabled(true);
        }
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // On the BACK release, opens a non-cancelable confirm dialog and returns true.
                // "Yes" finishes the activity, and "No" only closes the dialog.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    getActivity().finish();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:

                                    break;
                            }
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                            .setMessage("Are you sure?").setPositiveButton("Yes", dialogClickListener)
                            .setNegativeButton("No", dialogClickListener).setCancelable(false).setTitle("Exit");
                    builder.show();

                    return true;
                }
                return false;

            }
        } );

    }
}
