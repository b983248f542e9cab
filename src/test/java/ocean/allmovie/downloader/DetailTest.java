/*
 * Drives the movie and TV detail screens under Robolectric and checks what they show, what they
 * start and which replies they ignore. Each test builds an activity from a JSON extra and polls
 * with StandInHost.waitFor until adapters and bitmaps have loaded, then asserts on the activity's
 * view binding. Within a test the clicks run in a set order: video row, play button, the more
 * toggle, a similar row, then download. The similar-row click reloads the same activity, so checks
 * after it see the new title and a collapsed description. Later tests overwrite the static
 * oceanApiCall.BASE_URL or API_KEY to shape what the screens receive.
 */
package ocean.allmovie.downloader;

import static ocean.allmovie.downloader.MovieScreenTest.row;
import static ocean.allmovie.downloader.MovieScreenTest.started;
import static ocean.allmovie.downloader.MovieScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import ocean.all.movie.downloader.R;
import ocean.all.movie.downloader.databinding.ActivityMovieDetailsBinding;
import ocean.all.movie.downloader.databinding.ActivityTvDetailsBinding;
import ocean.allmovie.downloader.oceanmodel.Movie;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Before
    public void setUp() {
        // Runs MovieScreenTest's setup before every test, so both test classes start from the same
        // conditions.
        new MovieScreenTest().setUp();
    }

    /**
     * Sends a bare movie with only an id and a title of "T" plus the id, so 1001 gives
     * {"id":1001,"title":"T1001"}. setup() takes the activity through create, start and resume, so
     * its loading begins at once. The shown title later becomes the loaded one, which proves the
     * detail reply replaced it.
     */
    static oceanMovieDetailActivity movie(int id) {
        return Robolectric.buildActivity(oceanMovieDetailActivity.class,
                new Intent().putExtra("movie", "{\"id\":" + id + ",\"title\":\"T" + id + "\"}")).setup().get();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /**
     * Returns 0 while the view holds no bitmap yet, so the waitFor conditions can read a width
     * above 0 as "image arrived".
     */
    static int width(ImageView v) {
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() : 0;
    }

    /**
     * Treats the first child of the row at position i as its thumbnail, and casts the row to
     * ViewGroup for that.
     */
    static ImageView thumb(RecyclerView rv, int i) {
        return (ImageView) ((ViewGroup) row(rv, i)).getChildAt(0);
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    @Test
    public void movieDetailBindsPlaysExpandsReloadsAndDownloads() {
        oceanMovieDetailActivity a = movie(1001);
        ActivityMovieDetailsBinding b = a.binding;
        // Waits on every asynchronous part: 10 similar titles, 3 cast rows, both poster bitmaps
        // and the second video's thumbnail. Without this the asserts below would race the loads.
        StandInHost.waitFor(() -> count(b.similarList) == 10 && count(b.castList) == 3 && width(b.moviePoster) > 0
                && width(b.imageHeader) > 0 && width(thumb(b.videosList, 1)) > 0);
        // Joins ten fields with "|" so that one comparison covers them all. The trailing ", "
        // after genres, country and companies is how the list formatters end each item.
        assertEquals("The Copper Lantern|Drama, Mystery, |\"Some lights are meant to be followed.\"|7.8/10|1840|"
                        + "May 24,2024|1 hr 58 mins|Released|United States of America, |Northwind Pictures, Lanternfish Media, ",
                String.join("|", text(b.movieNm), text(b.moviegen), text(b.movietag), text(b.moviestar), text(b.movievote),
                        text(b.movieRdateTxt), text(b.movieTimeTxt), text(b.movieStatusTxt), text(b.movieCountryTxt), text(b.movieProdTxt)));
        assertTrue(text(b.moviedes).startsWith("A night-shift lighthouse keeper"));
        assertEquals("The Copper Lantern", b.toolbar.getTitle());
        assertEquals(185, width(b.moviePoster));
        assertEquals(780, width(b.imageHeader));
        assertEquals(View.GONE, b.pbPoster.getVisibility());
        assertEquals(View.GONE, b.pbBackdrop.getVisibility());
        assertTrue(shown(b.scroll) && shown(b.videosList) && shown(b.castTitle) && shown(b.similarList));
        assertEquals(2, count(b.videosList));
        assertEquals(480, width(thumb(b.videosList, 1)));
        assertEquals("Tobias Reyne|June Calder|", texts(row(b.castList, 0)));

        // A click on the row itself opens the YouTube app scheme, vnd.youtube, followed by the
        // video key.
        row(b.videosList, 1).performClick();
        assertEquals(Uri.parse("vnd.youtube:31IeL2HPcHy"), shadowOf(a).getNextStartedActivity().getData());
        // Registers a browser for the web watch URL and turns on activity checking. The play
        // button's web intent must then resolve to a registered activity before Robolectric lets
        // it start.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=31IeL2HPcHy"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(b.videosList, 1).findViewById(R.id.btnPlay).performClick();
        assertEquals(web.getData(), shadowOf(a).getNextStartedActivity().getData());

        // Keeps the collapsed height so the test can show that the reload after a similar-row
        // click restores it.
        int collapsed = b.moviedes.getLayoutParams().height;
        b.more.performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, b.moviedes.getLayoutParams().height);
        assertTrue(!shown(b.more) && shown(b.expandedGroup) && shown(b.movieProdTxt));
        // Clicking a similar title reloads this activity with that movie. The reload collapses the
        // description and hides the expanded group again.
        row(b.similarList, 0).performClick();
        assertEquals(collapsed, b.moviedes.getLayoutParams().height);
        assertTrue(shown(b.more) && !shown(b.movieProdTxt));
        // The title changes only when the new detail reply arrives. Waiting on both the title and
        // the similar count keeps the asserts off the previous movie.
        StandInHost.waitFor(() -> text(b.movieNm).equals("Midnight at Willowmere") && count(b.similarList) > 0);
        // Download starts oceanSearchResultActivity with the title now shown as "name", not the
        // title from the launch intent.
        b.btnDown.performClick();
        Intent down = started(a);
        assertEquals(oceanSearchResultActivity.class.getName(), down.getComponent().getClassName());
        assertEquals("Midnight at Willowmere", down.getStringExtra("name"));
    }

    @Test
    public void tvDetailBindsPlaysExpandsReloadsAndDownloads() {
        // Runs the same flow for TV with a "tvShow" extra. This show's one video is at row 0, and
        // no browser is registered here.
        oceanTVShowDetailActivity a = Robolectric.buildActivity(oceanTVShowDetailActivity.class,
                new Intent().putExtra("tvShow", "{\"id\":2003,\"name\":\"Kitchen Tides\"}")).setup().get();
        ActivityTvDetailsBinding b = a.binding;
        StandInHost.waitFor(() -> count(b.similarList) == 1 && count(b.castList) == 3 && width(b.moviePoster) > 0
                && width(b.imageHeader) > 0 && width(thumb(b.videosList, 0)) > 0);
        assertEquals("Kitchen Tides|Reality, |6.8/10|Apr 01,2021|30 mins|Returning Series|CA, |Northstar Streaming, ",
                String.join("|", text(b.movieNm), text(b.moviegen), text(b.moviestar), text(b.movieRdateTxt),
                        text(b.movieTimeTxt), text(b.movieStatusTxt), text(b.movieCountryTxt), text(b.movieProdTxt)));
        assertTrue(text(b.moviedes).startsWith("Home cooks compete"));
        assertEquals("Kitchen Tides", b.toolbar.getTitle());
        assertEquals(View.GONE, b.pbPoster.getVisibility());
        assertEquals(View.GONE, b.pbBackdrop.getVisibility());
        assertTrue(shown(b.scroll) && shown(b.videosList) && shown(b.castList) && shown(b.similarTitle));
        row(b.videosList, 0).performClick();
        assertEquals(Uri.parse("vnd.youtube:DFRuNw5GCf_"), shadowOf(a).getNextStartedActivity().getData());

        int collapsed = b.moviedes.getLayoutParams().height;
        b.more.performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, b.moviedes.getLayoutParams().height);
        assertTrue(!shown(b.more) && shown(b.expandedGroup) && shown(b.movieTimeTxt));
        assertTrue(texts(row(b.similarList, 0)).contains("Echo Valley Rescue"));
        row(b.similarList, 0).performClick();
        assertEquals(collapsed, b.moviedes.getLayoutParams().height);
        assertTrue(shown(b.more) && !shown(b.movieTimeTxt));
        StandInHost.waitFor(() -> text(b.movieNm).equals("Echo Valley Rescue") && count(b.castList) > 0);
        b.btnDown.performClick();
        Intent down = started(a);
        assertEquals(oceanSearchResultActivity.class.getName(), down.getComponent().getClassName());
        assertEquals("Echo Valley Rescue", down.getStringExtra("name"));
    }

    @Test
    public void rowsHideOnEmptyListsAndDetailWithoutVideosKeyStillShows() {
        oceanMovieDetailActivity a = movie(1001);
        ActivityMovieDetailsBinding b = a.binding;
        StandInHost.waitFor(() -> count(b.similarList) == 10 && shown(b.videosList));
        // Row 8 is a title whose detail has no videos. After the switch, the videos list and its
        // heading hide while the similar list still shows.
        assertTrue(texts(row(b.similarList, 8)).contains("Saltwater Letters"));
        row(b.similarList, 8).performClick();
        StandInHost.waitFor(() -> text(b.movieNm).equals("Saltwater Letters") && count(b.similarList) > 0);
        assertTrue(!shown(b.videosList) && !shown(b.videosTitle) && shown(b.similarList));
        // Calls onMovieClick directly to switch movies. Id 1018 brings one video and no similar
        // titles; the similar row hides in a separate wait because it may settle after the videos.
        a.onMovieClick(new Gson().fromJson("{\"id\":1018}", Movie.class));
        StandInHost.waitFor(() -> text(b.movieNm).equals("Quiet Engines") && count(b.videosList) == 1);
        StandInHost.waitFor(() -> !shown(b.similarList));
        assertTrue(!shown(b.similarTitle) && shown(b.castList));

        // What follows '#' is not sent: the detail request goes without append_to_response=videos.
        oceanApiCall.API_KEY = "stand-in-key#";
        ActivityMovieDetailsBinding n = movie(1001).binding;
        StandInHost.waitFor(() -> count(n.similarList) == 10 && count(n.castList) == 3);
        assertEquals("The Copper Lantern", text(n.movieNm));
        assertTrue(shown(n.scroll) && !shown(n.videosList));
    }

    @Test
    public void repliesWithoutTheirListsLeaveTheRowsHidden() throws Exception {
        AtomicInteger replies = new AtomicInteger();
        // Every request gets the same body holding only an id, so each screen receives replies
        // that lack their lists.
        oceanApiCall.BASE_URL = StandInHost.serve(ex -> {
            byte[] body = "{\"id\":1}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
            replies.incrementAndGet();
        }) + "/3/";
        ActivityMovieDetailsBinding m = movie(1001).binding;
        ActivityTvDetailsBinding t = Robolectric.buildActivity(oceanTVShowDetailActivity.class,
                new Intent().putExtra("tvShow", "{\"id\":2003}")).setup().get().binding;
        oceanMovieScreen home = Robolectric.buildActivity(oceanMovieScreen.class, MovieScreenTest.screen(true)).setup().get();
        // Waits for ten replies across the movie, TV and home screens and for the home progress
        // dialog to close. The 300 ms idle then lets posted UI work run before the visibility
        // checks.
        StandInHost.waitFor(() -> replies.get() == 10 && !home.pDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shown(m.scroll) && !shown(m.castList) && !shown(m.similarList));
        assertTrue(shown(t.scroll) && !shown(t.castList) && !shown(t.similarList));
        // The home list stays empty because the reply has no list for it.
        assertEquals(0, count(home.findViewById(R.id.rvPopular)));
    }

    @Test
    public void repliesForTheMovieShownBeforeAreDropped() throws Exception {
        AtomicInteger late = new AtomicInteger();
        // Requests for /movie/1001 go through StandInHost.slow with 1000, and late counts them.
        // The test switches to 1018 before then and waits until one late reply has come back.
        oceanApiCall.BASE_URL = StandInHost.slow("/movie/1001", 1000, late) + "/3/";
        oceanMovieDetailActivity a = movie(1001);
        ActivityMovieDetailsBinding b = a.binding;
        a.onMovieClick(new Gson().fromJson("{\"id\":1018}", Movie.class));
        StandInHost.waitFor(() -> text(b.movieNm).equals("Quiet Engines") && count(b.castList) > 0 && late.get() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Both the text and the toolbar must still show the newer movie, so the late 1001 reply
        // was not bound.
        assertEquals("Quiet Engines", text(b.movieNm));
        assertEquals("Quiet Engines", b.toolbar.getTitle());
        // Sleeps past the delay and drains the main looper so any further 1001 reply would have
        // arrived, then checks the count is still one.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, late.get());
    }
}
