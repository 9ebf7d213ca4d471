/*
 * Robolectric tests of the home screen, each building its own MainActivity through AppDriver:
 * launch shows a pager with two pages, Radio and TV, each menu item swaps in its section fragment
 * and back brings the pager fragment again, and a failed server request is reported by toast.
 */
package com.example.userone.asianconnections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.example.userone.asianconnections.Activity.MainActivity;
import com.example.userone.asianconnections.Fragment.AboutTeamFragment;
import com.example.userone.asianconnections.Fragment.AlbumFragment;
import com.example.userone.asianconnections.Fragment.AllVideoFragment;
import com.example.userone.asianconnections.Fragment.EventFragment;
import com.example.userone.asianconnections.Fragment.ScheduleFragment;
import com.example.userone.asianconnections.Fragment.ViewPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startShowsRadioAndTvPages() throws Exception {
        Activity activity = AppDriver.start().get();
        assertTrue(activity instanceof MainActivity);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals("Radio", pager.getAdapter().getPageTitle(0));
        assertEquals("TV", pager.getAdapter().getPageTitle(1));
        // Both page fragments exist at once because a ViewPager by default keeps one page built on
        // each side of the shown one, so the TV page is made while Radio shows.
        assertEquals(2, AppDriver.shown(activity).getChildFragmentManager().getFragments().size());
    }

    @Test
    public void menuOpensEachSectionAndBackReturnsHome() throws Exception {
        Activity activity = AppDriver.start().get();
        // The two arrays are paired by index, menu label to expected fragment class, so a new
        // section must be added to both at the same position.
        String[] items = {"Schedule", "Events", "Albums", "Videos", "About team"};
        Class<?>[] sections = {ScheduleFragment.class, EventFragment.class, AlbumFragment.class, AllVideoFragment.class, AboutTeamFragment.class};
        for (int i = 0; i < items.length; i++) {
            AppDriver.openSection(activity, items[i]);
            assertEquals(sections[i], AppDriver.shown(activity).getClass());
            // Checking for the pager fragment after every back makes each pass open its section
            // from home, not from the previous section.
            AppDriver.pressBack(activity);
            assertTrue(AppDriver.shown(activity) instanceof ViewPagerFragment);
        }
    }

    /** No rest.php stand-in runs in this class: the request fails and the user is told. */
    @Test
    public void unreachableServerShowsToast() throws Exception {
        Activity activity = AppDriver.start().get();
        AppDriver.openSection(activity, "Events");
        // The toast comes only after the request has failed, so the test waits on this condition
        // instead of asserting at once.
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
