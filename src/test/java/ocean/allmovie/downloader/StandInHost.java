package ocean.allmovie.downloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import ocean.allmovie.downloader.oceanadaptersads.oMoreAppActivity;
import standin.StandInServer;

/**
 * The host's part for the tests and the start command: the stand-in server from stubs/, the app's
 * address settings pointed at it, and a wait that runs the main looper until replies arrive.
 */
public final class StandInHost {
    static {
        // A device's VM is Dalvik: Retrofit then delivers its callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Shared by every test in the JVM and never stopped, so the server and its port are reused.
     */
    private static StandInServer server;

    /**
     * Safe to call repeatedly: only the server is created once. The providers and all URL fields
     * are set again on each call, which undoes a test's earlier override of any of them.
     */
    public static String start() {
        try {
            if (server == null) server = StandInServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        createProviders();
        return point(server.url());
    }

    /** A device creates the manifest's content providers (Picasso's among them) at start; Robolectric on first use. */
    private static void createProviders() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Acquiring a client makes the resolver create the provider; the client is closed at
            // once because only the creation matters.
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                app.getContentResolver().acquireContentProviderClient(p.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The package being tested must always be found, so a missing package is treated as a
            // test failure.
            throw new AssertionError(e);
        }
    }

    /**
     * Overwrites the app's static endpoint fields with paths under url and returns url unchanged,
     * so start can pass it on.
     */
    public static String point(String url) {
        oceansplashscreen.CONFIG_URL = url + "/photo_editor/api/getTikoID";
        oMoreAppActivity.APP_LIST_URL = url + "/photo_editor/api/getAppList";
        oceanSearchActivity.SUGGEST_URL = url + "/complete/search?client=firefox&q=";
        oceanSearchResultActivity.URL1 = url + "/";
        BindingAdapterUtil.IMAGE_URL = url + "/t/p/";
        BindingAdapterUtil.VIDEO_URL = url + "/vi/";
        oceanApiCall.BASE_URL = url + "/3/";
        oceanApiCall.API_KEY = "stand-in-key";
        return url;
    }

    /**
     * Launches the launcher activity, answers its permission request as a user who allows, and
     * follows the app to the screen it opens next. Returns the splash and that screen.
     */
    public static Activity[] launch() {
        start();
        Activity splash = Robolectric.buildActivity(oceansplashscreen.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The permission request is recorded as a started activity; it is taken off here so the
        // later look-up sees the app's own next screen.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // is reported as allowed.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // Runs main-thread work posted within the next 500 ms, such as a splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent[] next = new Intent[1];
        // The start may follow network replies, so the wait keeps pumping until an intent appears
        // and stores it through the array.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            // The next screen is built from the recorded intent, so it receives the same extras
            // the app sent.
            return new Activity[]{splash, Robolectric.buildActivity(screen, next[0]).setup().get()};
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a server on 127.0.0.1 that answers each request on its own thread; returns its address. */
    public static String serve(HttpHandler handler) throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the address.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool gives each request its own thread, so a request held by slow() does not
        // delay the others.
        s.setExecutor(Executors.newCachedThreadPool());
        s.createContext("/", handler);
        s.start();
        return "http://127.0.0.1:" + s.getAddress().getPort();
    }

    /**
     * The stand-in server behind one that holds each request whose address contains part for ms
     * before passing it on, and counts those answered; returns its address.
     */
    public static String slow(String part, long ms, AtomicInteger answered) throws IOException {
        String target = start();
        return serve(ex -> {
            String path = ex.getRequestURI().toString();
            try {
                if (path.contains(part)) Thread.sleep(ms);
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so an interrupt is wrapped in one.
                throw new IOException(e);
            }
            HttpURLConnection c = (HttpURLConnection) new URL(target + path).openConnection();
            // HttpURLConnection's getInputStream throws on an error status, so error bodies are
            // read from the error stream.
            byte[] body = (c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
            ex.sendResponseHeaders(c.getResponseCode(), body.length);
            ex.getResponseBody().write(body);
            ex.close();
            // Counted only after the reply has been written and closed, so the count shows held
            // requests that were actually answered.
            if (path.contains(part)) answered.incrementAndGet();
        });
    }

    /**
     * Pumps the main looper, then tests the condition, so queued callbacks always run before each
     * check. It fails after 15 seconds. The 20 ms sleeps give network threads time to deliver
     * replies.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
