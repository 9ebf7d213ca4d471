/*
 * Robolectric tests that walk through the menu sections of the running app against a local HTTP
 * server started once for the class. Each test starts the launcher through AppDriver, opens a
 * section by its menu title and waits for background loading to fill the list. It then checks
 * texts, images, detail screens and the back key. The expected counts and texts are those of the
 * server's responses.
 */
package com.example.userone.asianconnections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.userone.asianconnections.Activity.YouTubeVideoActivity;
import com.example.userone.asianconnections.Adapter.AllVideoAdapter;
import com.example.userone.asianconnections.Fragment.AlbumDetailFragment;
import com.example.userone.asianconnections.Fragment.AlbumFragment;
import com.example.userone.asianconnections.Fragment.EventDetailFragment;
import com.example.userone.asianconnections.Fragment.EventFragment;
import com.example.userone.asianconnections.GetterSetter.VideoUrl;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import restphp.RestServer;

/** The content screens, reached from the menu, against the rest.php stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * Static because JUnit's class-level hooks are static; every test talks to the same server.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any activity exists, so the first request of each test finds it
        // listening.
        server = RestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static String text(View view, int id) {
        // Casts to TextView, so an id of a view that is not text fails with ClassCastException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the section and waits for its list to hold the stand-in's two items. */
    private static RecyclerView openList(Activity activity, String section, int listId) throws Exception {
        AppDriver.openSection(activity, section);
        return loadedList(activity, listId);
    }

    private static RecyclerView loadedList(Activity activity, int listId) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Three conditions must hold: the listener has set an adapter, the adapter holds two
        // items, and layout has attached two child views. The last one lets item find a holder for
        // both positions.
        AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        return list;
    }

    private static View item(RecyclerView list, int position) {
        // Works only for a position that is laid out; any other gives a null holder and a
        // NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void scheduleShowsTheProgrammesWithTheirTimes() throws Exception {
        Activity activity = AppDriver.start().get();
        AppDriver.openSection(activity, "Schedule");
        // The id is looked up in the whole activity because the schedule fragment now fills the
        // frame.
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        // ScheduleAdapter counts its names, so 13 is the length of the schedule's name array.
        assertEquals(13, grid.getAdapter().getCount());
        // getView is called directly with no recycled view, so it inflates a fresh cell for
        // position 1.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("Gurbani", text(cell, R.id.scheduleName));
        assertEquals("04:00 am - 10:00 am", text(cell, R.id.scheduleTime));
    }

    @Test
    public void eventsShowCardsAndAnImageThatFailsShowsTheLauncherIcon() throws Exception {
        RecyclerView list = openList(AppDriver.start().get(), "Events", R.id.eventRecyclerId);
        View first = item(list, 0);
        assertEquals("Diwali Mela", text(first, R.id.EventTitleId));
        assertEquals("Music, food and fireworks on the fair ground.", text(first, R.id.postId));
        final ImageView image = (ImageView) first.findViewById(R.id.EventImageId);
        // Picasso loads off the main thread and posts the result, so the test waits until a
        // drawable is set.
        AppDriver.waitFor(() -> image.getDrawable() != null);
        // The drawable comes from R.mipmap.ic_launcher, the error image, so this image's download
        // failed and the fallback was used.
        assertEquals(R.mipmap.ic_launcher, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eventDetailShowsTheEventPlaysItsVideoAndBackReturnsToEvents() throws Exception {
        Activity activity = AppDriver.start().get();
        RecyclerView list = openList(activity, "Events", R.id.eventRecyclerId);
        // Clicking the first card's title opens its detail; later the second card's image is
        // clicked to show that it opens the detail too.
        item(list, 0).findViewById(R.id.EventTitleId).performClick();
        // The click only commits a transaction; idling lets it run before the checks.
        AppDriver.idle();
        assertTrue(AppDriver.shown(activity) instanceof EventDetailFragment);
        // Searched under R.id.frame so the detail's title is read, not a card view with the same
        // id.
        assertEquals("Diwali Mela", text(activity.findViewById(R.id.frame), R.id.EventTitleId));
        VideoView video = (VideoView) activity.findViewById(R.id.video_event_View);
        assertEquals(View.VISIBLE, video.getVisibility());
        // The shadow records the URI passed to setVideoURI, so the event's video can be checked
        // without playing it.
        assertEquals("http://content.example/videos/diwali.mp4", shadowOf(video).getVideoURIString());
        // Back installs a new EventFragment, whose list must load again before it is used.
        AppDriver.pressBack(activity);
        assertTrue(AppDriver.shown(activity) instanceof EventFragment);

        // The earlier list belonged to the replaced fragment, so the new one is found and awaited.
        list = loadedList(activity, R.id.eventRecyclerId);
        item(list, 1).findViewById(R.id.EventImageId).performClick();
        AppDriver.idle();
        assertEquals("Cricket Cup Final", text(activity.findViewById(R.id.frame), R.id.EventTitleId));
        // The second event's detail hides its video view completely rather than leaving an empty
        // space.
        assertEquals(View.GONE, activity.findViewById(R.id.video_event_View).getVisibility());
    }

    @Test
    public void albumsShowTitleAndAWordToOpenThem() throws Exception {
        RecyclerView list = openList(AppDriver.start().get(), "Albums", R.id.albumRecyclerId);
        View first = item(list, 0);
        // The album card shows the title parsed from the server's first album.
        assertEquals("Vaisakhi 2016", text(first, R.id.alubmTextId));
        assertEquals("View album", text(first, R.id.titleNew));
        assertEquals(View.VISIBLE, first.findViewById(R.id.titleNew).getVisibility());
    }

    @Test
    public void albumDetailShowsNameAndEachGivenImageAndBackReturnsToAlbums() throws Exception {
        Activity activity = AppDriver.start().get();
        RecyclerView list = openList(activity, "Albums", R.id.albumRecyclerId);
        // The "View album" text is the clickable part of an album card checked here.
        item(list, 0).findViewById(R.id.titleNew).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.shown(activity) instanceof AlbumDetailFragment);
        assertEquals("Vaisakhi 2016", text(activity.findViewById(R.id.frame), R.id.albumName));
        // the name, then one image for each of image1 and image2; the empty ones add none
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.albumImages)).getChildCount());
        // Back from the detail must return to the album list, not to the home pager.
        AppDriver.pressBack(activity);
        assertTrue(AppDriver.shown(activity) instanceof AlbumFragment);
    }

    @Test
    public void tappingAVideoPlaysItsYouTubeId() throws Exception {
        Activity activity = AppDriver.start().get();
        RecyclerView list = openList(activity, "Videos", R.id.recyclerView);
        // The whole second row is clicked. The activity it asks to start is recorded by the shadow
        // instead of being launched.
        item(list, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubeVideoActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the bare id taken from the second video's link, not the link itself.
        assertEquals("Xyz987Uvw65", next.getStringExtra("videoLink"));
        // The player activity is built from the recorded intent because Robolectric does not
        // launch started activities on its own.
        Activity player = Robolectric.buildActivity(YouTubeVideoActivity.class, next).setup().get();
        // The player view's text is expected to name the id from the intent, which ties the extra
        // to the video that was loaded.
        assertEquals("YouTube video Xyz987Uvw65", text(player.getWindow().getDecorView(), R.id.youtubePlayerView));
    }

    @Test
    public void videoThumbnailComesFromTheLinksVideoId() {
        // An empty list is enough, since only the URL helper is called.
        AllVideoAdapter adapter = new AllVideoAdapter(RuntimeEnvironment.getApplication(), new ArrayList<VideoUrl>());
        // The id that follows v= in the watch link is placed into the thumbnail URL pattern.
        assertEquals("http://img.youtube.com/vi/Abc123Def45/0.jpg",
                adapter.getImageUrlQuietly("https://www.youtube.com/watch?v=Abc123Def45"));
        // A null link yields null instead of an exception.
        assertNull(adapter.getImageUrlQuietly(null));
    }

    @Test
    public void aboutTeamShowsNamesAndDesignations() throws Exception {
        RecyclerView list = openList(AppDriver.start().get(), "About team", R.id.recyclerView);
        // Position 1 is the second member, so this also shows the list keeps the order of the
        // server's array.
        assertEquals("Anita Sharma", text(item(list, 1), R.id.aboutTeamPerason1Id));
        assertEquals("Producer", text(item(list, 1), R.id.hostId));
    }
}
