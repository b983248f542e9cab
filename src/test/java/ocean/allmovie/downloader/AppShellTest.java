/*
 * Drives the app's screens under Robolectric against local HTTP servers and checks what each
 * screen opens, shows or stores. serve, raw and silent each start a server shaped for one case and
 * point the app at it through StandInHost, registering a stop in stops. tearDown runs those stops
 * and points the app back at the default server. Screens are reached in order through splash, next
 * and toStart. Assertions read started intents, dialogs, toasts and the static fields of
 * oceanADHelper, which setUp resets first.
 */
package ocean.allmovie.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanadaptersads.oMoreAppActivity;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;
import ocean.allmovie.downloader.oceanadaptersads.oceanAdsIndertial;
import ocean.allmovie.downloader.oceansettings.SettingsActivity;
import standin.StandInServer;

/** The app shell: splash and config, ads, start screen, explorer, more apps, rate dialog, privacy and settings. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    private static final String PKG = "ocean.all.movie.downloader";
    /**
     * Closes the servers and sockets a test opened; serve, raw and silent add to it, and tearDown
     * runs it.
     */
    private final List<Runnable> stops = new ArrayList<>();

    @Before
    public void setUp() {
        // Static ad state is set to a known start, so the counter and id assertions below do not
        // depend on an earlier test.
        oceanADHelper.adinter = oceanADHelper.fbinter = 0;
        oceanAdsIndertial.fbInterstitial = null;
        oceanAdsIndertial.adMobInterstitial = null;
        // Every test begins pointed at the default served data; the helpers below repoint the app
        // when a test needs other replies.
        StandInHost.start();
    }

    @After
    public void tearDown() {
        // Stops this test's servers first, then points the app back at the default server for the
        // next test.
        stops.forEach(Runnable::run);
        StandInHost.start();
    }

    /** Points the app at a stand-in server on a copy of stubs/standin with backend.json changed by edit. */
    private JsonObject serve(Consumer<JsonObject> edit) throws IOException {
        // Only the .json files of stubs/standin are copied, into a fresh temp directory, so
        // editing backend.json never changes the shared data.
        File dir = Files.createTempDirectory("standin").toFile();
        for (File f : new File("stubs/standin").listFiles((d, n) -> n.endsWith(".json"))) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
        }
        File file = new File(dir, "backend.json");
        JsonObject backend = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        // The edit is written before the server starts, so its first reply already carries the
        // change.
        edit.accept(backend);
        Files.writeString(file.toPath(), backend.toString());
        StandInServer server = StandInServer.start(dir);
        stops.add(server::stop);
        StandInHost.point(server.url());
        // Returns the edited object so a test can take expected values from the same data it
        // served.
        return backend;
    }

    private static JsonObject own(JsonObject backend) {
        // The packages array may hold entries for other apps; only the one whose package_name is
        // PKG configures this app.
        for (JsonElement p : backend.getAsJsonArray("packages")) {
            if (p.getAsJsonObject().get("package_name").getAsString().equals(PKG)) return p.getAsJsonObject();
        }
        // Fails the test outright when the served data has no entry for this app.
        throw new AssertionError("no entry for " + PKG);
    }

    /** Points the app at a server that answers every request with 200 and body; returns its request count. */
    private AtomicInteger raw(String body) throws IOException {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free port, which getAddress reads back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            ex.getRequestBody().readAllBytes();
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            // The length passed here is the UTF-8 byte count, which can differ from the string's
            // character count.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        stops.add(() -> server.stop(0));
        StandInHost.point("http://127.0.0.1:" + server.getAddress().getPort());
        return hits;
    }

    /** Points the app at a server that takes connections and never answers. */
    private void silent() throws IOException {
        // The socket never accepts, but connections still complete into its backlog of 50, so the
        // app connects and then waits for a reply that never comes.
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        stops.add(() -> {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        });
        StandInHost.point("http://127.0.0.1:" + socket.getLocalPort());
    }

    /** Starts the launcher and answers its permission request (if any is left) as a user who allows or denies. */
    private static oceansplashscreen splash(boolean allow) {
        oceansplashscreen splash = Robolectric.buildActivity(oceansplashscreen.class).setup().get();
        // r is null when the splash asked for nothing, and the splash is returned as it is.
        var r = shadowOf(splash).getLastRequestedPermission();
        if (r == null) return splash;
        // Drops any start recorded before the answer, so next() only sees what the splash opens
        // after it.
        shadowOf(splash).getNextStartedActivity();
        // A new int array is all zeros, which is PERMISSION_GRANTED, so allowing needs only the
        // shadow grant; denying fills every slot with PERMISSION_DENIED.
        int[] results = new int[r.requestedPermissions.length];
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        return splash;
    }

    /** The next screen the activity opens after the splash's delay and any reply. */
    private static Intent next(Activity a) {
        // 500 ms of looper time passes the splash's delay. waitFor then allows for a reply
        // arriving on another thread, and the one-slot array carries the intent out of the lambda.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent[] next = new Intent[1];
        StandInHost.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void assertStart(Intent next) {
        assertEquals(oceanStartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isStart", false));
    }

    private static oceanStartActivity toStart() {
        // Always grants the permissions, so the start screen is reached by the normal path.
        return Robolectric.buildActivity(oceanStartActivity.class, next(splash(true))).setup().get();
    }

    /** Splash, start screen, then Back opens more apps; waits for its app list reply. */
    private static oMoreAppActivity moreApps() {
        oceanStartActivity start = toStart();
        // Back on the start screen is what opens more apps, so the screen is built from the intent
        // that Back started.
        start.onBackPressed();
        oMoreAppActivity more = Robolectric.buildActivity(oMoreAppActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        // Passes when no dialog was shown or the loading dialog has closed, however the list
        // request ended.
        StandInHost.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return more;
    }

    /** Serves count other apps (the data's, cycled under new packages); returns their names and links. */
    private String[][] others(int count) throws Exception {
        String[][] out = new String[count][];
        serve(b -> {
            JsonArray apps = new JsonArray(), all = b.getAsJsonArray("apps");
            // The app's own entry is kept first. The data must hold at least one app with another
            // package, or the loop below never ends for a positive count.
            for (JsonElement a : all) if (a.getAsJsonObject().get("package").getAsString().equals(PKG)) apps.add(a);
            for (int i = 0, n = 0; n < count; i++) {
                JsonObject a = all.get(i % all.size()).getAsJsonObject().deepCopy();
                if (a.get("package").getAsString().equals(PKG)) continue;
                // Appending the loop index keeps packages unique while names and links repeat.
                // With all = [A, own, B] and count 3, the added packages are A0, B2 and A3.
                a.addProperty("package", a.get("package").getAsString() + i);
                apps.add(a);
                out[n++] = new String[]{a.get("app_name").getAsString(), a.get("app_link").getAsString()};
            }
            b.add("apps", apps);
        });
        return out;
    }

    private static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, oceanADHelper.isNetworkAvailable reports false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Lets an app (a store, a browser) open this link. */
    private static void resolve(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = info.activityInfo.name = "store";
        // With checkActivities(true), Robolectric throws on startActivity for an intent nothing
        // resolves, so a test registers a handler before a link can open.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Clicks the view and returns what it opened for result 31, checking the target class. */
    private static Intent opened(Activity a, int id, Class<?> target) {
        a.findViewById(id).performClick();
        // Robolectric records a start for result in two queues; comparing them checks that both
        // hold the same intent and consumes both, so the next check starts clean.
        var r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(r.intent, shadowOf(a).getNextStartedActivity());
        assertEquals(31, r.requestCode);
        assertEquals(target.getName(), r.intent.getComponent().getClassName());
        return r.intent;
    }

    private static void started(Activity a, Class<?> target) {
        assertEquals(target.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static void up(Activity a) {
        ViewGroup bar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The toolbar's navigation button is an ImageButton, so clicking each one found
            // presses it without needing its id.
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(a.isFinishing());
    }

    private static void titlesAndCards(Activity a, int visibility) {
        for (int id : new int[]{R.id.txtRecommendedApps, R.id.txtPopularApps, R.id.linearLayout}) {
            assertEquals(visibility, a.findViewById(id).getVisibility());
        }
    }

    private static String row(RecyclerView grid, int i) {
        return text(grid.getChildAt(i).findViewById(R.id.txtAppName));
    }

    // ---- 1. splash (its success path is LaunchTest's) ----

    @Test
    public void updateShowsDialogWhoseButtonOpensTheStoreLink() throws Exception {
        // Raising min_version by one over the served value is what brings up the update dialog
        // here.
        JsonObject own = own(serve(b -> own(b).addProperty("min_version", own(b).get("min_version").getAsInt() + 1)));
        oceansplashscreen splash = splash(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StandInHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please update the app", text(dialog.findViewById(R.id.txtTitle)));
        // The splash opens nothing while the dialog is up; only its button starts the store link,
        // and the splash stays open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.findViewById(R.id.btnExit).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(own.get("store_link").getAsString(), store.getDataString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void otherStatusBadJsonErrorAndNoNetworkOpenStartScreen() throws Exception {
        // Renaming the only entry for PKG leaves the app without an entry of its own, so getData
        // keeps its fallbacks.
        serve(b -> own(b).addProperty("package_name", "other." + PKG));
        oceansplashscreen splash = splash(true);
        assertStart(next(splash));
        assertTrue(splash.isFinishing());
        assertEquals(0, oceanADHelper.g_interCount);
        assertEquals("NA", oceanADHelper.AMInterstitial);

        // An HTML body must still lead to the start screen after exactly one request, with no
        // retry.
        AtomicInteger hits = raw("<html>Service unavailable</html>");
        assertStart(next(splash(true)));
        assertEquals(1, hits.get());

        // Port 1 on loopback refuses connections, while silent() accepts and never answers, so
        // both a refused and a stalled request are covered.
        StandInHost.point("http://127.0.0.1:1");
        assertStart(next(splash(true)));
        silent();
        assertStart(next(splash(true)));

        AtomicInteger none = raw("{\"status\":\"success\"}");
        offline();
        // Offline with permissions denied: nothing may start before the delay, then the start
        // screen opens, and no request reaches the server.
        long t0 = SystemClock.uptimeMillis();
        splash = splash(false);
        // The duration is whatever remains until t0 + 499, so total looper time since the splash
        // started is 499 ms, however long setup took.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t0 + 499 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertStart(next(splash));
        assertEquals(0, none.get());
    }

    @Test
    public void deniedGoesOnButPermanentDenialOpensAppSettings() {
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        String[] asked = {Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Every permission may still be asked again, so the denial is not final and the app goes
        // on, taking its cap of 3 from the served config.
        for (String p : asked) pm.setShouldShowRequestPermissionRationale(p, true);
        assertStart(next(splash(false)));
        assertEquals(3, oceanADHelper.g_interCount);

        // Once one permission can no longer be asked, denial is final: a toast, the splash
        // finishing and the app's settings page opening.
        pm.setShouldShowRequestPermissionRationale(asked[2], false);
        oceansplashscreen splash = splash(false);
        assertEquals("We can not work * Permission!", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + PKG, settings.getDataString());
        // A second of looper time passes the splash delay, and nothing else starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    // ---- 2. config into ads, 3. interstitial flow ----

    @Test
    public void configFillsAdIdsCapsAndStartScreenBanner() throws Exception {
        JsonObject ads = own(serve(b -> {
            // Removing FBInterstitial tests the "NA" fallback; a non-NA FBBanner puts a Facebook
            // AdView in the start screen's banner slot.
            JsonObject a = own(b).getAsJsonObject("ads");
            a.remove("FBInterstitial");
            a.addProperty("FBBanner", a.get("AMBanner").getAsString() + "-fb");
        })).getAsJsonObject("ads");
        oceanStartActivity start = toStart();
        assertEquals("NA", oceanADHelper.FBInterstitial);
        assertEquals(ads.get("AMInterstitial").getAsString(), oceanADHelper.AMInterstitial);
        assertEquals(ads.get("fb_interCount").getAsInt(), oceanADHelper.fb_interCount);
        assertTrue(((ViewGroup) start.findViewById(R.id.adView)).getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void interstitialLoadsStopAtTheCapsNeverForNaAndAlwaysGoOn() throws Exception {
        // Without config every cap is 0, yet the click must still open the explorer.
        serve(b -> own(b).addProperty("package_name", "other." + PKG));
        oceanStartActivity start = toStart();
        assertEquals(0, oceanADHelper.fb_interCount);
        opened(start, R.id.ivStart, oceanExplorerActivity.class);

        StandInHost.start();
        start = toStart();
        // With the default data, three clicks leave adinter at 3 and fbinter at 0.
        for (int i = 0; i < 3; i++) opened(start, R.id.ivStart, oceanExplorerActivity.class);
        assertEquals(3, oceanADHelper.adinter);
        assertEquals(0, oceanADHelper.fbinter);

        oceanADHelper.adinter = 0;
        JsonObject ads = own(serve(b -> {
            JsonObject a = own(b).getAsJsonObject("ads");
            // Copies a non-NA FBInterstitial id from any package entry into this app's ads, the
            // last one if there are several. It also turns AdMob off and sets a Facebook cap of 1.
            for (JsonElement p : b.getAsJsonArray("packages")) {
                String id = p.getAsJsonObject().getAsJsonObject("ads").get("FBInterstitial").getAsString();
                if (!id.equals("NA")) a.addProperty("FBInterstitial", id);
            }
            a.addProperty("AMInterstitial", "NA");
            a.addProperty("fb_interCount", 1);
        })).getAsJsonObject("ads");
        start = toStart();
        assertEquals(ads.get("FBInterstitial").getAsString(), oceanADHelper.FBInterstitial);
        // With a cap of 1, two clicks count one Facebook load and none for the "NA" AdMob id,
        // while both clicks still open the privacy screen.
        for (int i = 0; i < 2; i++) opened(start, R.id.ivPrivacy, oceanPrivacyPolicy.class);
        assertEquals(0, oceanADHelper.adinter);
        assertEquals(1, oceanADHelper.fbinter);
    }

    // ---- 4. start screen, 5. explorer, 8. privacy and settings ----

    @Test
    public void startScreenOpensScreensStoreShareAndMoreApps() throws Exception {
        oceanStartActivity start = toStart();
        opened(start, R.id.ivStart, oceanExplorerActivity.class);
        opened(start, R.id.ivPrivacy, oceanPrivacyPolicy.class);

        // Share sends a JPEG through the app's content provider, with a text made of the app name
        // and its store link.
        start.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(start.getString(R.string.app_name)) && text.endsWith("/store/apps/details?id=" + PKG));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The regex strips the last path segment, the file name, leaving the provider's shared
        // folder.
        assertEquals("content://" + PKG + ".provider/shared/", stream.toString().replaceAll("[^/]+$", ""));
        byte[] bytes = start.getContentResolver().openInputStream(stream).readAllBytes();
        // Joins the first two bytes into one number; a JPEG file begins with 0xFF then 0xD8.
        assertEquals(0xFFD8, (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF);

        start.onBackPressed();
        started(start, oMoreAppActivity.class);
        assertFalse(start.isFinishing());

        // Rate is first tried with only the web link resolvable and opens it; once the market link
        // resolves too, the next click opens that instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        resolve("http://play.google.com/store/apps/details?id=" + PKG);
        start.findViewById(R.id.ivRate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + PKG, shadowOf(start).getNextStartedActivity().getDataString());
        resolve("market://details?id=" + PKG);
        start.findViewById(R.id.ivRate).performClick();
        assertEquals("market://details?id=" + PKG, shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void explorerOpensMoviesTvShowsAndTorrentSearch() {
        Activity explorer = Robolectric.buildActivity(oceanExplorerActivity.class,
                opened(toStart(), R.id.ivStart, oceanExplorerActivity.class)).setup().get();
        // Both buttons open the same screen, so only the isMovie extra tells movies from TV shows;
        // each is read with the opposite default, so a missing extra fails.
        assertTrue(opened(explorer, R.id.btnMovies, oceanMovieScreen.class).getBooleanExtra("isMovie", false));
        assertFalse(opened(explorer, R.id.btnTvShows, oceanMovieScreen.class).getBooleanExtra("isMovie", true));
        opened(explorer, R.id.btnTorrentSearch, oceanSearchActivity.class);
    }

    @Test
    public void privacyPolicyAndSettings() {
        Activity privacy = Robolectric.buildActivity(oceanPrivacyPolicy.class,
                opened(toStart(), R.id.ivPrivacy, oceanPrivacyPolicy.class)).setup().get();
        assertEquals(privacy.getString(R.string.privacy_title), privacy.getActionBar().getTitle());
        up(privacy);

        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(settings.getString(R.string.settings_title), settings.getActionBar().getTitle());
        settings.findViewById(R.id.tvPrivacyPolicy).performClick();
        started(settings, oceanPrivacyPolicy.class);
        settings.findViewById(R.id.tvMoreApps).performClick();
        started(settings, oMoreAppActivity.class);
        up(settings);
    }

    // ---- 6. more apps, 7. rate dialog ----

    @Test
    public void moreAppsFillsCardsAndGridFromTheAppList() throws Exception {
        // The cards show the first three apps, and the grid shows all six after its leading row.
        String[][] apps = others(6);
        oMoreAppActivity more = moreApps();
        titlesAndCards(more, View.VISIBLE);
        int[] names = {R.id.txtAppName1, R.id.txtAppName2, R.id.txtAppName3};
        for (int i = 0; i < 3; i++) assertEquals(apps[i][0], text(more.findViewById(names[i])));
        more.findViewById(R.id.cardView2).performClick();
        assertEquals(apps[1][1], shadowOf(more).getNextStartedActivity().getDataString());
        ImageView icon3 = more.findViewById(R.id.imageViewIcon3);
        // Each try idles 200 ms of looper time so Picasso's result can be delivered; the check
        // passes once the icon holds Picasso's drawable.
        StandInHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return icon3.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });

        RecyclerView grid = more.findViewById(R.id.recycler_view);
        assertEquals(apps.length + 1, grid.getChildCount());
        // Position 0 is a full-width row of type 2, so app i sits at position i + 1. The other
        // rows each take a third of the width, margins included, within 1 pixel.
        assertEquals(2, grid.getAdapter().getItemViewType(0));
        assertEquals(grid.getWidth(), grid.getChildAt(0).getWidth());
        for (int i = 1; i <= apps.length; i++) {
            assertEquals(0, grid.getAdapter().getItemViewType(i));
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) grid.getChildAt(i).getLayoutParams();
            assertEquals(grid.getWidth() / 3, grid.getChildAt(i).getWidth() + lp.leftMargin + lp.rightMargin, 1);
            assertEquals(apps[i - 1][0], row(grid, i));
        }
        // Child 4 is app index 3 because of the leading row.
        grid.getChildAt(4).performClick();
        assertEquals(apps[3][1], shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void threeAppsFillTheCardsAndTheGrid() throws Exception {
        String[][] apps = others(3);
        oMoreAppActivity more = moreApps();
        titlesAndCards(more, View.VISIBLE);
        assertEquals(apps[2][0], text(more.findViewById(R.id.txtAppName3)));
        more.findViewById(R.id.cardView3).performClick();
        assertEquals(apps[2][1], shadowOf(more).getNextStartedActivity().getDataString());
        RecyclerView grid = more.findViewById(R.id.recycler_view);
        // Three apps plus the leading row give four children.
        assertEquals(4, grid.getChildCount());
        assertEquals(apps[2][0], row(grid, 3));
    }

    @Test
    public void everySevenHundredthGridRowIsAFullWidthBanner() throws Exception {
        String[][] apps = others(700);
        RecyclerView grid = moreApps().findViewById(R.id.recycler_view);
        // There are two extra rows: the leading one, and a full-width AdMob banner at position 700
        // that pushes app 699 to position 701.
        assertEquals(apps.length + 2, grid.getChildCount());
        assertEquals(1, grid.getAdapter().getItemViewType(700));
        ViewGroup banner = (ViewGroup) grid.getChildAt(700);
        assertEquals(grid.getWidth(), banner.getWidth());
        assertTrue(((ViewGroup) banner.findViewById(R.id.adViewLayout)).getChildAt(0) instanceof AdView);
        assertEquals(apps[699][0], row(grid, 701));
    }

    @Test
    public void noAppsOtherStatusBadJsonErrorAndNoNetworkShowOnlyAnAd() throws Exception {
        others(0);
        // Each pass sets up a different failure: no other apps, an error status, a non-JSON body,
        // a refused port, then no network.
        for (int i = 0; i < 5; i++) {
            if (i == 1) raw("{\"status\":\"error\"}");
            if (i == 2) raw("<html>Service unavailable</html>");
            if (i == 3) StandInHost.point("http://127.0.0.1:1");
            if (i == 4) offline();
            oMoreAppActivity more = moreApps();
            titlesAndCards(more, View.GONE);
            assertTrue(((ViewGroup) more.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
            // No adapter is set at all in these cases, not just an empty one.
            assertNull(((RecyclerView) more.findViewById(R.id.recycler_view)).getAdapter());
        }
    }

    @Test
    public void stalledAppListGoesWithItsScreenOrGivesUp() throws Exception {
        silent();
        ActivityController<oMoreAppActivity> closed = Robolectric.buildActivity(oMoreAppActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Destroying the screen while the request hangs must close its loading dialog.
        closed.pause().stop().destroy();
        assertFalse(loading.isShowing());
        oMoreAppActivity more = Robolectric.buildActivity(oMoreAppActivity.class).setup().get();
        // The second screen stays alive, so this waits for the request to give up and the dialog
        // to close.
        StandInHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        titlesAndCards(more, View.GONE);
    }

    @Test
    public void rateDialogOpensStoreOrClosesTheTask() {
        oMoreAppActivity more = moreApps();
        more.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Back on more apps shows a rate dialog carrying an AdMob banner instead of leaving.
        assertTrue(((ViewGroup) rate.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        ViewGroup smiles = rate.findViewById(R.id.smile_rating);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The first face only shows a toast while no store app resolves; after the market link is
        // registered, the fifth face opens it.
        smiles.getChildAt(0).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        resolve("market://details?id=" + PKG);
        smiles.getChildAt(4).performClick();
        assertEquals("market://details?id=" + PKG, shadowOf(more).getNextStartedActivity().getDataString());

        // btn_no returns to the start screen and finishes this one; btn_yes on a fresh screen
        // closes the dialog and finishes without starting anything.
        rate.findViewById(R.id.btn_no).performClick();
        started(more, oceanStartActivity.class);
        assertTrue(more.isFinishing());

        Activity again = Robolectric.buildActivity(oMoreAppActivity.class).setup().get();
        again.onBackPressed();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btn_yes).performClick();
        assertFalse(rate.isShowing());
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
