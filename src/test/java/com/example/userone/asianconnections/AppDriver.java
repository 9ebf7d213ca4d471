/*
 * Test helper that starts the app as the launcher would and drives it as a user does.
 * Robolectric's main looper is advanced by hand, so every step that posts work is followed by
 * idle() or waitFor. start must run first; the other methods act on the activity it returns.
 */
package com.example.userone.asianconnections;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as the launcher does and drives it as a user would. */
final class AppDriver {
    /**
     * Only this source is registered with ShadowMediaPlayer in start; any other source the app
     * sets has no media info there.
     */
    static final String RADIO_STREAM = "http://203.0.113.10:8000/stream";

    private AppDriver() {
    }

    /** Robolectric's player stands in for the device's: it knows the radio stream, nothing else. */
    static ActivityController<Activity> start() throws ClassNotFoundException {
        // Registered before the activity is built, so a player prepared during its creation
        // already finds it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RADIO_STREAM), new ShadowMediaPlayer.MediaInfo(600000, 100));
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is read from the manifest rather than named. getLaunchIntentForPackage
        // returns null if no launcher activity is declared.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        // setup takes the activity through create, start, postCreate, resume and visible, leaving
        // it on screen.
        ActivityController<Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        idle();
        return controller;
    }

    static void idle() {
        // Runs main-looper tasks due within the next 100 ms of simulated time, such as fragment
        // commits and posted callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets background work (AsyncTask, Picasso) and the main looper run until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms real sleep plus an idle, about five seconds. The condition
        // is checked before each round, so one already met returns at once.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Checked once more after the loop, so the work done in the last round still counts.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static Fragment shown(Activity activity) {
        // The fragment now filling R.id.frame, the container MainActivity swaps.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Picks the item of that title from the menu that the activity's onCreateOptionsMenu fills. */
    static void openSection(Activity activity, String title) {
        // PopupMenu serves only as a source of an empty Menu; it is never shown, so its null
        // anchor is not used.
        Menu menu = new PopupMenu(activity, null).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        MenuItem picked = null;
        for (int i = 0; i < menu.size(); i++) {
            // Matches on title text. If two items share a title the last one wins, and if none
            // matches, picked stays null.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                picked = menu.getItem(i);
            }
        }
        // The activity must report the selection as handled, which MainActivity does only for its
        // five section ids.
        assertTrue(activity.onOptionsItemSelected(picked));
        idle();
    }

    static void pressBack(Activity activity) {
        // Both a press and a release are sent because BackKey acts only on the release.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
