/*
 * Robolectric tests of the radio and TV pages of MainActivity and of FullScreen, covering radio
 * playback and volume, the pause notification, restore after the process is gone, exit
 * confirmation, the inline stream across orientation changes and the hand-off to full screen.
 * State is read through the app's static fields and Robolectric shadows, and after each tap
 * AppDriver.idle() runs queued work so callbacks such as a finished prepare have happened before
 * anything is checked.
 */
package com.example.userone.asianconnections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.userone.asianconnections.Activity.FullScreen;
import com.example.userone.asianconnections.Activity.MainActivity;
import com.example.userone.asianconnections.Activity.MediaPlayer;
import com.example.userone.asianconnections.Fragment.RadioFragment;
import com.example.userone.asianconnections.Fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RadioTvTest {

    /**
     * Idles after the click so the work the tap queues, such as the player's prepare completing,
     * has run before the caller asserts.
     */
    private static void toggleRadio(Activity activity) {
        activity.findViewById(R.id.playPauseButton).performClick();
        AppDriver.idle();
    }

    @Test
    public void radioToggleBuffersThenPlaysAndStopsReadyToPlayAgain() throws Exception {
        Activity activity = AppDriver.start().get();
        // Clicked without idling so the buffering dialog and the PREPARING state are seen before
        // the asynchronous prepare finishes.
        activity.findViewById(R.id.playPauseButton).performClick();
        Dialog buffering = ShadowDialog.getLatestDialog();
        assertTrue(buffering.isShowing());
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(MediaPlayer.mMediaPlayer).getState());
        // Running the queued work lets the shadow player finish preparing; the app answers by
        // starting playback, closing the dialog and showing the volume bar, while the inline TV
        // video stays paused.
        AppDriver.idle();
        assertTrue(MediaPlayer.mMediaPlayer.isPlaying());
        assertFalse(buffering.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(ShadowVideoView.PAUSE, shadowOf(VideoFragment.videoView).getCurrentVideoState());

        toggleRadio(activity);
        assertFalse(MediaPlayer.mMediaPlayer.isPlaying());
        // INITIALIZED means a data source is set and no prepare has run yet, which is what lets
        // the next toggle prepare and play again.
        assertEquals(ShadowMediaPlayer.State.INITIALIZED, shadowOf(MediaPlayer.mMediaPlayer).getState());
        toggleRadio(activity);
        assertTrue(MediaPlayer.mMediaPlayer.isPlaying());
    }

    @Test
    public void volumeBarFollowsItsCurveAndShowsBuffering() throws Exception {
        Activity activity = AppDriver.start().get();
        toggleRadio(activity);
        SeekBar bar = (SeekBar) activity.findViewById(R.id.progressBar1);
        // Two points of the app's map from bar progress to player volume: 90 gives 0.5 and 0 gives
        // silence; one channel is checked at each point, within 1e-6.
        bar.setProgress(90);
        assertEquals(0.5f, shadowOf(MediaPlayer.mMediaPlayer).getLeftVolume(), 1e-6f);
        bar.setProgress(0);
        assertEquals(0f, shadowOf(MediaPlayer.mMediaPlayer).getRightVolume(), 1e-6f);
        // The framework MediaPlayer keeps this listener in a private field with no getter, so the
        // test reads it by reflection and calls it itself to imitate 40 percent of the stream
        // buffered, which must land unchanged in the bar's secondary progress.
        android.media.MediaPlayer.OnBufferingUpdateListener buffering =
                ReflectionHelpers.getField(MediaPlayer.mMediaPlayer, "mOnBufferingUpdateListener");
        buffering.onBufferingUpdate(MediaPlayer.mMediaPlayer, 40);
        assertEquals(40, bar.getSecondaryProgress());
    }

    @Test
    public void pauseWhilePlayingNotifiesAndTheNotificationReopensTheApp() throws Exception {
        ActivityController<Activity> controller = AppDriver.start();
        Activity activity = controller.get();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
        // A pause with the radio stopped must leave no notification under id 0.
        controller.pause();
        assertNull(shadowOf(notifications).getNotification(0));
        controller.resume();

        toggleRadio(activity);
        controller.pause();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("Name", false));
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("Radio is playing...", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ac_logo, notification.getSmallIcon().getResId());
        // The shadow of the PendingIntent gives back the Intent it wraps, which must target
        // MainActivity so a tap on the notification brings the app back.
        Intent reopen = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
    }

    @Test
    public void radioTogglePlaysAfterTheAppIsRestoredInANewProcess() throws Exception {
        Bundle saved = new Bundle();
        // Runs the lifecycle to destruction through saveInstanceState, so the bundle holds what
        // the system would keep when the process is killed.
        AppDriver.start().pause().saveInstanceState(saved).stop().destroy();
        // Only this static is cleared; MediaPlayer.mMediaPlayer and the other statics keep their
        // values from the first activity.
        RadioFragment.playPauseButton = null; // a new process starts with its statics unset
        // setup(saved) creates the activity from the bundle, so its fragments are restored from
        // saved state rather than added anew, and the toggle must still reach the new button.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        AppDriver.idle();
        toggleRadio(activity);
        assertTrue(MediaPlayer.mMediaPlayer.isPlaying());
    }

    @Test
    public void backOnRadioPageAsksBeforeExit() throws Exception {
        Activity activity = AppDriver.start().get();
        AppDriver.pressBack(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button must dismiss without finishing; the positive one below must finish
        // the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertFalse(activity.isFinishing());

        AppDriver.pressBack(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tvPlaysTheStreamPausesTheRadioAndFillsTheScreenInLandscape() throws Exception {
        ActivityController<Activity> controller = AppDriver.start();
        Activity activity = controller.get();
        toggleRadio(activity);
        // Tapping play on the TV page must show a loading dialog and pause the radio before the
        // video is prepared.
        activity.findViewById(R.id.playvideo).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(MediaPlayer.mMediaPlayer.isPlaying());
        VideoView video = (VideoView) activity.findViewById(R.id.video);
        assertEquals(VideoFragment.videourl, shadowOf(video).getVideoURIString());
        // The shadow VideoView never prepares by itself, so the test fires the app's prepared
        // listener; it passes null, so that listener must cope without a MediaPlayer.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        int portraitHeight = video.getLayoutParams().height;
        // Copies the current configuration and changes only the orientation; the same VideoView is
        // read afterwards, so this passes only if the activity handles the change itself instead
        // of being recreated.
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
        // A fresh copy leaves the configuration already handed to the activity untouched.
        turned = new Configuration(turned);
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(turned);
        assertEquals(portraitHeight, video.getLayoutParams().height);
    }

    @Test
    @Config(qualifiers = "land")
    public void tvStartedInLandscapeKeepsItsLayoutWhenTurnedToPortrait() throws Exception {
        ActivityController<Activity> controller = AppDriver.start();
        VideoView video = (VideoView) controller.get().findViewById(R.id.video);
        ViewGroup.LayoutParams params = video.getLayoutParams();
        Configuration turned = new Configuration(controller.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(turned);
        // ViewGroup.LayoutParams does not override equals, so this checks that the very same
        // params object is still set on the view after the turn.
        assertEquals(params, video.getLayoutParams());
    }

    @Test
    public void fullScreenImageStopsInlinePlaybackAndOpensTheStreamFullScreen() throws Exception {
        Activity activity = AppDriver.start().get();
        // Tapping the full-screen image must stop the inline video and start FullScreen.
        activity.findViewById(R.id.fullscreen).performClick();
        assertEquals(ShadowVideoView.STOP, shadowOf((VideoView) activity.findViewById(R.id.video)).getCurrentVideoState());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreen.class.getName(), next.getComponent().getClassName());
        // Building FullScreen from the captured intent hands it whatever extras MainActivity put
        // there.
        Activity fullScreen = Robolectric.buildActivity(FullScreen.class, next).setup().get();
        VideoView video = (VideoView) fullScreen.findViewById(R.id.fullScreenVideo);
        assertEquals(VideoFragment.videourl, shadowOf(video).getVideoURIString());
        // START means playback begins on create with no further tap.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
    }
}
