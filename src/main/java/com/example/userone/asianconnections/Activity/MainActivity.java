/*
 * Launcher activity that owns the R.id.frame container and switches what fills it. On first
 * creation it puts the Radio/TV pager into the frame. Each item of the menu_main options menu maps
 * by id to a fresh section fragment, which replaces whatever the frame holds. None of these
 * transactions is added to a back stack, so returning from a section is left to the fragment being
 * shown.
 */
package com.example.userone.asianconnections.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.example.userone.asianconnections.Fragment.AboutTeamFragment;
import com.example.userone.asianconnections.Fragment.AlbumFragment;
import com.example.userone.asianconnections.Fragment.AllVideoFragment;
import com.example.userone.asianconnections.Fragment.EventFragment;
import com.example.userone.asianconnections.Fragment.ScheduleFragment;
import com.example.userone.asianconnections.Fragment.ViewPagerFragment;
import com.example.userone.asianconnections.R;

/**
 * Launcher: hosts the Radio/TV pager in R.id.frame and opens the other sections from the options
 * menu by replacing it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared player must exist before RadioFragment and VideoFragment use it.
        new MediaPlayer();
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the fragment already in the frame; adding
        // the pager again would replace it and lose the open section.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ViewPagerFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        // Every case builds a new fragment, so reopening a section starts it from scratch rather
        // than reusing the earlier instance.
        switch (item.getItemId()) {
            case R.id.menu_schedule:
                fragment = new ScheduleFragment();
                break;
            case R.id.menu_events:
                fragment = new EventFragment();
                break;
            case R.id.menu_albums:
                fragment = new AlbumFragment();
                break;
            case R.id.menu_videos:
                fragment = new AllVideoFragment();
                break;
            case R.id.menu_about_team:
                fragment = new AboutTeamFragment();
                break;
            default:
                // Ids not listed here go to the default handling, and no transaction is made.
                return super.onOptionsItemSelected(item);
        }
        // commit is asynchronous, so the swap only happens when the main looper next runs. This is
        // why AppDriver.openSection idles after selecting.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        // Returning true marks the item as consumed.
        return true;
    }
}
