package ocean.allmovie.downloader;

import static ocean.allmovie.downloader.MovieScreenTest.row;
import static ocean.allmovie.downloader.MovieScreenTest.screen;
import static ocean.allmovie.downloader.MovieScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ocean.all.movie.downloader.databinding.SearchMovieBinding;

@RunWith(RobolectricTestRunner.class)
public class SearchableTest {
    @Before
    public void setUp() {
        StandInHost.start();
    }

    /**
     * The isMovie extra chooses whether the screen searches movies or TV shows.
     */
    static oceanSearchableActivity search(boolean isMovie) {
        return Robolectric.buildActivity(oceanSearchableActivity.class, screen(isMovie)).setup().get();
    }

    static int count(SearchMovieBinding b) {
        return b.searchRecyclerView.getAdapter().getItemCount();
    }

    @Test
    public void typingListsMatchesAndATapOpensTheDetail() {
        oceanSearchableActivity a = search(true);
        // The query is set without submitting, so the search runs on the text change. The mixed
        // case "lanTERN" must still match exactly one movie.
        a.binding.searchView.setQuery("lanTERN", false);
        StandInHost.waitFor(() -> count(a.binding) > 0);
        assertEquals(1, count(a.binding));
        RecyclerView rv = a.binding.searchRecyclerView;
        assertTrue(texts(row(rv, 0)).contains("The Copper Lantern"));
        row(rv, 0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(oceanMovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("movie").contains("\"id\":1001"));
        // Opening a result also finishes the search screen.
        assertTrue(a.isFinishing());

        oceanSearchableActivity tv = search(false);
        tv.binding.searchView.setQuery("maple", false);
        StandInHost.waitFor(() -> count(tv.binding) > 0);
        assertTrue(texts(row(tv.binding.searchRecyclerView, 0)).contains("Maple & Main"));
        row(tv.binding.searchRecyclerView, 0).performClick();
        assertTrue(shadowOf(tv).getNextStartedActivity().getStringExtra("tvShow").contains("\"id\":2011"));
        assertTrue(tv.isFinishing());

        oceanSearchableActivity closing = search(false);
        // The close button belongs to the platform SearchView, so it is found by its id in the
        // "android" package.
        View close = closing.binding.searchView.findViewById(closing.getResources().getIdentifier("search_close_btn", "id", "android"));
        close.performClick();
        assertTrue(closing.isFinishing());
    }

    @Test
    public void fewerThanTwoCharactersDoNotSearch() {
        oceanSearchableActivity a = search(true);
        a.binding.searchView.setQuery("e", false);
        // One character starts no request, so one idle pass is enough to see that the list stays
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(a.binding));
        a.binding.searchView.setQuery("ne", false);
        StandInHost.waitFor(() -> count(a.binding) > 1);
        int two = count(a.binding);
        // Going back to one character leaves the previous results in place instead of clearing
        // them.
        a.binding.searchView.setQuery("n", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(two, count(a.binding));
        assertFalse(a.isFinishing());
    }
}
