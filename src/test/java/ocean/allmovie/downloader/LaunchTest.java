package ocean.allmovie.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashFetchesConfigAndOpensStartScreen() {
        Activity[] screens = StandInHost.launch();
        assertTrue(screens[0].isFinishing());
        assertEquals(oceanStartActivity.class, screens[1].getClass());
        assertTrue(screens[1].findViewById(R.id.ivStart).isShown());
        // g_interCount is static, so this checks the value the config step wrote during this
        // launch.
        assertEquals(3, oceanADHelper.g_interCount);
    }
}
