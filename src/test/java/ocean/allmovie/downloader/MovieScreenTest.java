package ocean.allmovie.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;
import ocean.allmovie.downloader.oceanadaptersads.oceanAdsIndertial;
import ocean.allmovie.downloader.oceansettings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class MovieScreenTest {
    /**
     * The four home rows in the order the counts are asserted in
     * homeRowsFillAndOpenListsAndDetails.
     */
    static final int[] ROWS = {R.id.rvPopular, R.id.rvNowPlaying, R.id.rvUpcoming, R.id.rvTopRated};

    /**
     * The ad counters and interstitials are static, so each test starts them empty instead of
     * inheriting a previous test's state.
     */
    @Before
    public void setUp() {
        StandInHost.start();
        oceanADHelper.g_interCount = oceanADHelper.fb_interCount = 0;
        oceanAdsIndertial.fbInterstitial = null;
        oceanAdsIndertial.adMobInterstitial = null;
    }

    static Intent screen(boolean isMovie) {
        return new Intent().putExtra("isMovie", isMovie);
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Only positions that have been laid out have a view holder; for any other position this
     * throws a NullPointerException.
     */
    static View row(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** All texts shown in a view's tree, joined by '|'. */
    static String texts(View v) {
        // A TextView, buttons included, contributes its own text and is not searched further. A
        // view that is neither a TextView nor a group contributes nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) s.append(texts(g.getChildAt(i)));
        }
        return s.toString();
    }

    static Intent started(Activity a) {
        // Each call takes the next recorded start, so consecutive calls return successive intents.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    @Test
    public void homeRowsFillAndOpenListsAndDetails() {
        oceanMovieScreen movies = Robolectric.buildActivity(oceanMovieScreen.class, screen(true)).setup().get();
        // The progress dialog is the latest dialog while loading, and waiting until it is
        // dismissed means all four rows have their replies.
        assertEquals(movies.pDialog, ShadowDialog.getLatestDialog());
        StandInHost.waitFor(() -> !movies.pDialog.isShowing());
        int[] counts = new int[4];
        for (int i = 0; i < 4; i++) counts[i] = list(movies, ROWS[i]).getAdapter().getItemCount();
        assertEquals("[20, 5, 4, 20]", java.util.Arrays.toString(counts));
        assertEquals("Upcoming", ((TextView) movies.findViewById(R.id.tvTitle3)).getText());
        assertTrue(texts(row(list(movies, R.id.rvPopular), 0)).contains("The Copper Lantern"));
        assertTrue(texts(row(list(movies, R.id.rvTopRated), 0)).contains("The Long Quiet"));

        // A "more" link opens the paged list screen with the row's kind as "type" and its heading
        // as "title".
        movies.findViewById(R.id.tvMoreNowPlaying).performClick();
        Intent more = started(movies);
        assertEquals(oceanMovieActivity.class.getName(), more.getComponent().getClassName());
        assertTrue(more.getBooleanExtra("isMovie", false));
        assertEquals("now_playing", more.getStringExtra("type"));
        assertEquals("Now Playing", more.getCharSequenceExtra("title").toString());
        row(list(movies, R.id.rvPopular), 0).performClick();
        Intent detail = started(movies);
        assertEquals(oceanMovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped movie serialized as JSON in the "movie" extra.
        assertTrue(detail.getStringExtra("movie").contains("\"id\":1001"));

        // With isMovie false, the third row shows airing-today shows (2 of them) and carries the
        // "airing_today" type.
        oceanMovieScreen tv = Robolectric.buildActivity(oceanMovieScreen.class, screen(false)).setup().get();
        StandInHost.waitFor(() -> !tv.pDialog.isShowing());
        RecyclerView today = list(tv, R.id.rvUpcoming);
        assertEquals(2, today.getAdapter().getItemCount());
        assertEquals("Airing Today", ((TextView) tv.findViewById(R.id.tvTitle3)).getText());
        assertTrue(texts(row(today, 0)).contains("Ravenhill Station"));
        tv.findViewById(R.id.tvMoreUpcoming).performClick();
        more = started(tv);
        assertFalse(more.getBooleanExtra("isMovie", true));
        assertEquals("airing_today", more.getStringExtra("type"));
        row(today, 1).performClick();
        detail = started(tv);
        assertEquals(oceanTVShowDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("tvShow").contains("\"id\":2003"));

        // A PopupMenu supplies a real Menu into which the screen can inflate its options, so menu
        // items can be selected directly.
        Menu menu = new PopupMenu(tv, tv.findViewById(R.id.toolbar)).getMenu();
        tv.onCreateOptionsMenu(menu);
        tv.onOptionsItemSelected(menu.findItem(R.id.Rate));
        // Rate opens the store page of the app's own package.
        assertEquals(Uri.parse("market://details?id=ocean.all.movie.downloader"), shadowOf(tv).getNextStartedActivity().getData());
        tv.onOptionsItemSelected(menu.findItem(R.id.share));
        // Share starts a chooser, and the actual share intent is inside it as EXTRA_INTENT.
        Intent share = shadowOf(tv).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the provider path up to the last slash is fixed by the test, so the file name is
        // cut off before comparing.
        assertEquals("content://ocean.all.movie.downloader.provider/shared/", uri.toString().replaceAll("[^/]+$", ""));
        // The shared image must exist as a non-empty file in the external cache under the URI's
        // last segment.
        assertTrue(new File(tv.getExternalCacheDir(), uri.getLastPathSegment()).length() > 0);
        tv.onOptionsItemSelected(menu.findItem(R.id.settings_menu));
        assertEquals(SettingsActivity.class.getName(), shadowOf(tv).getNextStartedActivity().getComponent().getClassName());
        tv.onOptionsItemSelected(menu.findItem(R.id.search));
        Intent search = started(tv);
        assertEquals(oceanSearchableActivity.class.getName(), search.getComponent().getClassName());
        assertFalse(search.getBooleanExtra("isMovie", true));
    }

    static oceanMovieActivity pagedList(boolean isMovie, String type, String title) {
        return Robolectric.buildActivity(oceanMovieActivity.class,
                screen(isMovie).putExtra("type", type).putExtra("title", title)).setup().get();
    }

    /**
     * 20 movies plus an ad row at every position divisible by 5 (0, 5, 10, 15, 20) makes 25 rows,
     * and row 1 holds the first movie.
     */
    @Test
    public void pagedListsShowAdRowsGrowAndOpenDetails() {
        oceanMovieActivity a = pagedList(true, "popular", "Popular");
        assertEquals("Popular", a.getActionBar().getTitle());
        RecyclerView rv = list(a, R.id.rvMovieList);
        StandInHost.waitFor(() -> rv.getAdapter().getItemCount() == 25);
        for (int i = 0; i < 25; i++) assertEquals(i % 5 == 0, row(rv, i).getId() == R.id.adView);
        assertTrue(texts(row(rv, 1)).contains("The Copper Lantern"));
        // A small scroll must not start loading a page, so the progress bar stays hidden.
        rv.scrollBy(0, 10);
        assertEquals(View.GONE, a.findViewById(R.id.pbMovies).getVisibility());
        // Scrolling to the end loads the next page, which adds 8 rows with an ad row at 25.
        rv.scrollBy(0, 100000);
        StandInHost.waitFor(() -> rv.getAdapter().getItemCount() == 33);
        assertEquals(R.id.adView, row(rv, 25).getId());
        View pb = a.findViewById(R.id.pbMovies);
        // At the end again the bar shows while a request is made; when it hides, the count is
        // still 33 because the server has no further movies.
        rv.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, pb.getVisibility());
        StandInHost.waitFor(() -> pb.getVisibility() == View.GONE);
        // Scrolling up and back down after the last page must neither show the bar nor add rows.
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 50);
        assertEquals(View.GONE, pb.getVisibility());
        assertEquals(33, rv.getAdapter().getItemCount());
        // Row 0 is an ad, so row 2 is the second movie, id 1002.
        row(rv, 2).performClick();
        assertTrue(started(a).getStringExtra("movie").contains("\"id\":1002"));

        // The TV list uses a different RecyclerView id; its 9 rows have an ad at 5 and shows at 1
        // and 8.
        oceanMovieActivity tv = pagedList(false, "on_the_air", "On the Air");
        RecyclerView shows = list(tv, R.id.upcommingMovieList);
        StandInHost.waitFor(() -> shows.getAdapter().getItemCount() == 9);
        assertEquals(R.id.adView, row(shows, 5).getId());
        assertTrue(texts(row(shows, 1)).contains("Ravenhill Station"));
        assertTrue(texts(row(shows, 8)).contains("Maple & Main"));
        row(shows, 2).performClick();
        Intent detail = started(tv);
        assertEquals(oceanTVShowDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("tvShow").contains("\"id\":2002"));
    }

    @Test
    public void pagedListsComeBackWithTheScreenAndTheirView() {
        int[][] lists = {{R.id.rvMovieList, 25}, {R.id.upcommingMovieList, 9}};
        for (int k = 0; k < 2; k++) {
            int id = lists[k][0], n = lists[k][1];
            // Builds the movie list on the first pass and the TV list on the second, each with the
            // row count it should reach.
            ActivityController<oceanMovieActivity> c = Robolectric.buildActivity(oceanMovieActivity.class,
                    screen(k == 0).putExtra("type", k == 0 ? "popular" : "on_the_air").putExtra("title", "T")).setup();
            StandInHost.waitFor(() -> list(c.get(), id).getAdapter().getItemCount() == n);
            // After recreation the list must fill again to the same count.
            c.recreate();
            StandInHost.waitFor(() -> list(c.get(), id).getAdapter().getItemCount() == n);
            FragmentManager fm = c.get().getFragmentManager();
            Fragment f = fm.findFragmentById(R.id.container);
            // Detaching and re-attaching the fragment rebuilds its view. The count is asserted at
            // once, without waiting, so the rows must come from data the fragment kept rather than
            // from a new request.
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
            assertEquals(n, list(c.get(), id).getAdapter().getItemCount());
        }
    }
}
