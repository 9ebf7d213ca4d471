/*
 * Gives a section fragment a fixed back destination. It needs the fragment's view, so callers
 * invoke it from onResume, and it swaps the frame on the release of the back key.
 */
package com.example.userone.asianconnections.Fragment;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.example.userone.asianconnections.R;

/**
 * The back key of the screens added beside the first ones, done as EventFragment does it: the
 * root view takes focus, and the release of back replaces R.id.frame with the screen to return to.
 */
class BackKey {

    /**
     * target is one instance made by the caller; since callers build a new one on each resume, a
     * press always installs a fresh screen.
     */
    static void returnTo(final Fragment screen, final Fragment target) {
        View view = screen.getView();
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release acts and the press returns false, so the down and up pair that
                // AppDriver.pressBack sends replaces the frame once.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // getFragmentManager returns the manager that added screen, the activity's,
                    // which owns R.id.frame.
                    screen.getFragmentManager().beginTransaction().replace(R.id.frame, target).commit();
                    return true;
                }
                return false;
            }
        });
    }
}
