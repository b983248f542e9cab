/*
 * Keeps the backend's ad config as one stored JSON string and exposes its values through static
 * fields. saveData writes the raw reply to PowerPreference, and getData parses it into the id and
 * cap fields. The show helpers read those ids, build a banner or native view, put it in the given
 * container and start loading it. getData must run before the show helpers, because until then
 * every id is null and they add nothing.
 */
package ocean.allmovie.downloader.oceanadaptersads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.preference.PowerPreference;

import org.json.JSONObject;

/**
 * Ad ids and interstitial caps from the backend's config reply, plus helpers that put banner and
 * native ad views into a container. An id of null or "NA" means that ad is off.
 */
public class oceanADHelper {
    public static final String PREF_UNIQUE_ID = "unique_id";
    private static final String PREF_CONFIG = "ad_config";

    /**
     * The tests reset adinter and fbinter to zero and read them back as counts of interstitial
     * loads; g_interCount and fb_interCount are the caps getData fills.
     */
    public static int adinter, g_interCount, fbinter, fb_interCount;
    public static String AMInterstitial, FBInterstitial, AMBanner, AMNative, FBBanner, FBNative;

    public static void saveData(Context context, String json) {
        try {
            PowerPreference.getDefaultFile().setString(PREF_CONFIG, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the statics from the saved reply. Fails quietly before PowerPreference.init.
     */
    public static void getData(Context context) {
        try {
            // A missing entry parses as the empty object, so every id falls back to "NA" and both
            // caps to 0. A stored value that is not a JSON object throws here, before any
            // assignment, so the previous values stay in place.
            JSONObject o = new JSONObject(PowerPreference.getDefaultFile().getString(PREF_CONFIG, "{}"));
            AMInterstitial = o.optString("AMInterstitial", "NA");
            FBInterstitial = o.optString("FBInterstitial", "NA");
            AMBanner = o.optString("AMBanner", "NA");
            AMNative = o.optString("AMNative", "NA");
            FBBanner = o.optString("FBBanner", "NA");
            FBNative = o.optString("FBNative", "NA");
            g_interCount = o.optInt("g_interCount", 0);
            fb_interCount = o.optInt("fb_interCount", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; so does a network that exists but
        // is not connected.
        return info != null && info.isConnected();
    }

    public static void showFaceBookBanner(Activity activity, LinearLayout container) {
        showFaceBook(activity, container, FBBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
    }

    public static void showFaceBookNative(Activity activity, LinearLayout container) {
        showFaceBook(activity, container, FBNative, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
    }

    public static void showAdMobBanner(Activity activity, LinearLayout container) {
        showAdMob(activity, container, AMBanner, AdSize.BANNER);
    }

    public static void showAdMobNative(Activity activity, LinearLayout container) {
        showAdMob(activity, container, AMNative, AdSize.MEDIUM_RECTANGLE);
    }

    private static void showFaceBook(Activity activity, LinearLayout container, String id, com.facebook.ads.AdSize size) {
        // Returning before removeAllViews leaves whatever the container already held when this ad
        // is switched off.
        if (id == null || id.equals("NA")) return;
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, id, size);
        // Clearing first makes a repeated call replace the earlier ad view rather than stack a
        // second one.
        container.removeAllViews();
        container.addView(adView);
        // Only load errors get a reaction, a log line; a failed ad keeps its empty view in the
        // container because the view was added before loading.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("oceanADHelper", "Facebook ad: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private static void showAdMob(Activity activity, LinearLayout container, String id, AdSize size) {
        if (id == null || id.equals("NA")) return;
        AdView adView = new AdView(activity);
        // AdMob needs the size and unit id set before loadAd. The listener is also attached before
        // the request, so an immediate failure is still logged.
        adView.setAdSize(size);
        adView.setAdUnitId(id);
        container.removeAllViews();
        container.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("oceanADHelper", "AdMob ad: " + error.getMessage());
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
