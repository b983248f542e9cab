package ocean.allmovie.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import ocean.all.movie.downloader.R;

@RunWith(RobolectricTestRunner.class)
public class TorrentSearchTest {
    static final String KEY = "Qm7tVx2Lp9Rk";
    Application app;
    ClipboardManager clip;

    @Before
    public void setUp() {
        StandInHost.start();
        // Clearing the cached key makes every test fetch the script again, and emptying the shared
        // list keeps one test's rows out of the next.
        oceanSearchResultActivity.apiKey = null;
        oceanHelper.searchResultModelsList.clear();
        app = RuntimeEnvironment.getApplication();
        clip = app.getSystemService(ClipboardManager.class);
    }

    oceanSearchActivity search(String text) {
        oceanSearchActivity a = Robolectric.buildActivity(oceanSearchActivity.class).setup().get();
        // etSearch is a static field the activity sets on creation, so it must be built first;
        // setting text triggers the suggestion requests.
        oceanSearchActivity.etSearch.setText(text);
        return a;
    }

    oceanSearchResultActivity results(String name) {
        Intent i = new Intent(app, oceanSearchResultActivity.class).putExtra("name", name);
        return Robolectric.buildActivity(oceanSearchResultActivity.class, i).setup().get();
    }

    /**
     * Results are added as child views of rcResult, and the wait fails after its timeout if the
     * count never reaches n.
     */
    static ViewGroup rows(Activity a, int n) {
        ViewGroup rc = a.findViewById(R.id.rcResult);
        StandInHost.waitFor(() -> rc.getChildCount() == n);
        return rc;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Starts can follow network replies, so the wait keeps pumping until one is recorded.
     */
    static Intent next(Activity a) {
        Intent[] i = new Intent[1];
        StandInHost.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    /**
     * Throws a NullPointerException if nothing has been copied yet.
     */
    String clipText() {
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void searchScreenSuggestsAndOpensResults() {
        oceanSearchActivity a = search("the");
        AutoCompleteTextView et = oceanSearchActivity.etSearch;
        // "the" yields 10 suggestions, and all of them must begin with the typed text.
        StandInHost.waitFor(() -> et.getAdapter() != null && et.getAdapter().getCount() == 10);
        ListAdapter ad = et.getAdapter();
        for (int i = 0; i < 10; i++) assertTrue(ad.getItem(i).toString().startsWith("the"));
        // Appending makes "the c", which narrows the list to 4 entries on the same adapter object.
        et.append(" c");
        StandInHost.waitFor(() -> ad.getCount() == 4);
        assertEquals("the copper lantern 2024", ad.getItem(1));
        a.findViewById(R.id.button).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(oceanSearchResultActivity.class.getName(), i.getComponent().getClassName());
        // The button sends the current field text, not a chosen suggestion, as "name".
        assertEquals("the c", i.getStringExtra("name"));
    }

    static long networkThreads() {
        // Counts live Volley network dispatcher threads; each request queue runs its own.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    @Test
    public void suggestionsShareOneQueueReleasedWithTheScreen() {
        long before = networkThreads();
        ActivityController<oceanSearchActivity> c = Robolectric.buildActivity(oceanSearchActivity.class).setup();
        oceanSearchActivity.etSearch.setText("th");
        oceanSearchActivity.etSearch.setText("pap");
        // Volley's default queue starts 4 dispatchers, so at most 4 new threads after two text
        // changes means both share one queue.
        assertTrue(networkThreads() - before <= 4);
        c.pause().stop().destroy();
        // Destroying the screen must stop that queue, so the thread count drops back to its
        // starting level.
        StandInHost.waitFor(() -> networkThreads() <= before);
    }

    @Test
    public void emptySearchSetsErrorAndStartsNothing() {
        oceanSearchActivity a = search("");
        a.findViewById(R.id.button).performClick();
        assertEquals("Please Enter Search", oceanSearchActivity.etSearch.getError().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void resultsListEngineRowsBySeeds() {
        oceanSearchResultActivity a = results("copper lantern");
        // 4 engine rows, sorted with the most seeds first: 1520 in the first row, 45 in the last.
        ViewGroup rc = rows(a, 4);
        assertEquals(KEY, oceanSearchResultActivity.apiKey);
        View row = rc.getChildAt(0);
        assertEquals("The Copper Lantern 2024 1080p WEBRip x264", text(row, R.id.tvTitle));
        assertEquals("1520", text(row, R.id.tvSeeds));
        assertEquals("210", text(row, R.id.tvLeeches));
        assertEquals("2.1 GB", text(row, R.id.tvSize));
        assertEquals("45", text(rc.getChildAt(3), R.id.tvSeeds));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void slowKeyScriptDoesNotHoldTheScreen() throws Exception {
        AtomicInteger keys = new AtomicInteger();
        // Every request for the key script is held for 1.5 seconds by the slow proxy, and the
        // requests answered are counted in keys.
        oceanSearchResultActivity.URL1 = StandInHost.slow("b.min.js", 1500, keys) + "/";
        long t0 = System.currentTimeMillis();
        oceanSearchResultActivity a = results("copper lantern");
        // Building the screen takes under a second, so the key fetch does not block the main
        // thread, and the dialog shows in the meantime.
        assertTrue(System.currentTimeMillis() - t0 < 1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        rows(a, 4);
        // Exactly one key script request was answered.
        assertEquals(1, keys.get());
    }

    @Test
    public void choosingResultCopiesMagnetAndOpensMain() {
        oceanSearchResultActivity a = results("copper lantern");
        rows(a, 4).getChildAt(0).performClick();
        Intent i = next(a);
        assertEquals(oceanMainActivity.class.getName(), i.getComponent().getClassName());
        // The first row carries its magnet directly; the same link is sent to the main screen and
        // copied to the clipboard.
        assertTrue(i.getStringExtra("url").startsWith("magnet:?xt=urn:btih:75296DDF200A860C8026BC3A6A7EBF0AA3AF40AE&dn="));
        assertEquals(i.getStringExtra("url"), clipText());
    }

    @Test
    public void resultsWithoutMagnetAreResolvedThroughLookup() {
        oceanSearchResultActivity a = results("copper lantern");
        ViewGroup rc = rows(a, 4);
        // Row 3 has no magnet of its own, so its site is rewritten to a lookup address under URL1
        // + KEY; the tap waits until that has happened.
        StandInHost.waitFor(() -> a.lists.get(3).getSite().startsWith(oceanSearchResultActivity.URL1 + KEY + "/torrentmill/"));
        rc.getChildAt(3).performClick();
        String url = next(a).getStringExtra("url");
        assertTrue(url, url.startsWith("magnet:?xt=urn:btih:1E5F2D8B340A39903C7C9B17823A2A3135226163&dn="));
        assertEquals(url, clipText());
        rc.getChildAt(1).performClick();
        // Row 1 is also resolved through the lookup.
        assertTrue(next(a).getStringExtra("url").startsWith("magnet:?xt=urn:btih:496669B33D3CEF6179A77DCCC94865D2C3EB59A0&"));
    }

    @Test
    public void resultsFallBackOnEmptyListAndFailure() throws Exception {
        // A search with no hits shows tvNoData and dismisses the dialog instead of leaving a blank
        // list.
        oceanSearchResultActivity a = results("zzz");
        StandInHost.waitFor(() -> a.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        int port;
        // The socket reserves a free port and is closed at once, so connections to that port are
        // refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String closed = "http://127.0.0.1:" + port + "/";
        String error = StandInHost.serve(ex -> {
            // Replies 503 with -1 as the length, which means no body.
            ex.sendResponseHeaders(503, -1);
            ex.close();
        }) + "/";
        // No key script, then no search reply, then an error status for the search.
        for (String url : new String[]{closed, closed, error}) {
            oceanSearchResultActivity.URL1 = url;
            oceanSearchResultActivity b = results("velvet circuit");
            Intent web = next(b);
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertTrue(web.getData().toString().endsWith(" velvet%20circuit"));
            assertTrue(b.isFinishing());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            oceanSearchResultActivity.apiKey = KEY;
        }
    }

    @Test
    public void extKeyCutsKeyOutOfScript() {
        // In this script the key is the quoted string; the other assignments around it must be
        // ignored.
        assertEquals("k3Y9", oceanSearchResultActivity.extKey("!function(){var t=1,isMobile=!1,aB=\"k3Y9\",isOnion=!1,n=0}"));
    }

    @Test
    public void secondListCopiesHashMagnetAndClosesBothScreens() {
        oceanSearchActivity s = search("paper");
        // The arguments are read by the asserts below as name, seeds 730, leeches 52, a size of
        // 1.5 GiB in bytes, and a hash.
        oceanHelper.searchResultModelsList.add(new oceanSearchResultModel("Paper Kingdoms", 730, 52, 1610612736L, "ABC123"));
        oceanSecondApiActivity a = Robolectric.buildActivity(oceanSecondApiActivity.class).setup().get();
        View row = rows(a, 1).getChildAt(0);
        assertEquals("Paper Kingdoms", text(row, R.id.tvTitle));
        assertEquals("730", text(row, R.id.tvSeeds));
        assertEquals("52", text(row, R.id.tvLeeches));
        row.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(oceanMainActivity.class.getName(), i.getComponent().getClassName());
        // The magnet is built from the hash alone.
        assertEquals("magnet:?xt=urn:btih:ABC123", i.getStringExtra("url"));
        assertEquals("magnet:?xt=urn:btih:ABC123", clipText());
        // Choosing a row also finishes the search screen that was opened first.
        assertTrue(a.isFinishing() && s.isFinishing());
    }

    @Test
    public void secondListEmptyOpensWebSearch() {
        search("paper");
        oceanSecondApiActivity a = Robolectric.buildActivity(oceanSecondApiActivity.class).setup().get();
        // With an empty shared list the screen opens a web search for the text in the static
        // search field right away.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getData().toString().endsWith(" paper"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void secondListRoundsSizeToTwoDecimalGB() {
        search("x");
        // Expected sizes: 1610612736 / 2^30 = 1.5 becomes "1.5 GB". 2.3456 GiB becomes "2.35 GB".
        // 2 GiB keeps one decimal as "2.0 GB". 300 MiB is 300/1024 = 0.293, so "0.29 GB".
        long gib = 1L << 30;
        oceanHelper.searchResultModelsList.add(new oceanSearchResultModel("a", 1, 1, 1610612736L, "A"));
        oceanHelper.searchResultModelsList.add(new oceanSearchResultModel("b", 1, 1, (long) (2.3456 * gib), "B"));
        oceanHelper.searchResultModelsList.add(new oceanSearchResultModel("c", 1, 1, 2 * gib, "C"));
        oceanHelper.searchResultModelsList.add(new oceanSearchResultModel("d", 1, 1, 300L << 20, "D"));
        Locale locale = Locale.getDefault();
        // German uses a decimal comma, so passing under both locales shows the size is always
        // written with a point.
        for (Locale l : new Locale[]{locale, Locale.GERMANY}) {
            Locale.setDefault(l);
            try {
                ViewGroup rc = rows(Robolectric.buildActivity(oceanSecondApiActivity.class).setup().get(), 4);
                String[] want = {"1.5 GB", "2.35 GB", "2.0 GB", "0.29 GB"};
                for (int i = 0; i < 4; i++) assertEquals(want[i], text(rc.getChildAt(i), R.id.tvSize));
            } finally {
                // The default locale is process-wide, so it is restored even when an assertion
                // fails.
                Locale.setDefault(locale);
            }
        }
    }

    @Test
    public void mainHandsMagnetToTorrentAppOrToasts() {
        String m = "magnet:?xt=urn:btih:ABC123";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(m));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "torrent.app";
        ri.activityInfo.name = "torrent.app.Open";
        // Registers an app that handles a magnet view intent, so the launch can resolve.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, ri);
        Intent in = new Intent(app, oceanMainActivity.class).putExtra("url", m);
        // With checking on, starting an activity that no app handles fails as it would on a
        // device, which leads to the toast case below.
        shadowOf(app).checkActivities(true);
        Activity a = Robolectric.buildActivity(oceanMainActivity.class, in).setup().get();
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(m, out.getDataString());
        assertTrue(a.isFinishing());
        // Without the handler the screen must show the no_magnet_app toast and still finish.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(view, "torrent.app");
        Activity b = Robolectric.buildActivity(oceanMainActivity.class, in).setup().get();
        assertEquals(app.getString(R.string.no_magnet_app), ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());
    }

    @Test
    public void sharedTextGoesToClipboard() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "magnet:?xt=1");
        Activity a = Robolectric.buildActivity(oceanSendTextToClipboard.class, send).setup().get();
        assertEquals("magnet:?xt=1", clipText());
        assertEquals("text/plain", clip.getPrimaryClip().getDescription().getLabel());
        assertEquals(app.getString(R.string.text_copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Clears the earlier toast, so the null check really shows that no toast was made for a
        // send without text.
        ShadowToast.reset();
        Activity b = Robolectric.buildActivity(oceanSendTextToClipboard.class, new Intent(Intent.ACTION_SEND)).setup().get();
        assertNull(ShadowToast.getTextOfLatestToast());
        // A send without text leaves the earlier clip untouched and still finishes.
        assertEquals("magnet:?xt=1", clipText());
        assertTrue(b.isFinishing());
    }
}
