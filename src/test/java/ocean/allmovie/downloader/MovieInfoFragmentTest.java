/*
 * Checks that MovieInfoFragment keeps the id it is created with in its arguments under "movie_id"
 * and inflates an empty full-height FrameLayout. It also checks that both survive the activity
 * being recreated, when the fragment manager builds a new instance from those saved arguments.
 */
package ocean.allmovie.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ocean.allmovie.downloader.oceanfragments.MovieInfoFragment;

@RunWith(RobolectricTestRunner.class)
public class MovieInfoFragmentTest {
    @Test
    public void keepsIdAndInflatesLayout() {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        MovieInfoFragment f = MovieInfoFragment.newInstance("550");
        // commitNow adds the fragment synchronously, so its view exists and is attached to the
        // content frame on the next line.
        c.get().getFragmentManager().beginTransaction().add(android.R.id.content, f, "info").commitNow();
        View v = f.getView();
        assertTrue(v instanceof FrameLayout);
        assertEquals(0, ((ViewGroup) v).getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, v.getLayoutParams().height);
        assertEquals(c.get().findViewById(android.R.id.content), v.getParent());
        // Recreation destroys the fragment, so the one found again by its tag must be a different
        // object that kept the same arguments.
        c.recreate();
        MovieInfoFragment again = (MovieInfoFragment) c.get().getFragmentManager().findFragmentByTag("info");
        assertNotSame(f, again);
        assertEquals("550", again.getArguments().getString("movie_id"));
        assertTrue(again.getView() instanceof FrameLayout);
    }
}
