/*
 * Shows full-screen Facebook and AdMob ads before starting a target activity. Load methods create
 * a fresh ad in a static field and raise a per-network counter. Show methods display a loaded ad
 * and, once it closes, load another while the counter is below its cap. Facebook passes control to
 * AdMob when its ad is not ready or reports an error. AdMob goes straight to the target when it
 * has no ad.
 */
package ocean.allmovie.downloader.oceanadaptersads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class oceanAdsIndertial {

    /**
     * Dismissed, if it is showing, just before the target activity starts.
     */
    public static Dialog progressDialog;
    /**
     * Replaced on each loadAdMobInterstitial call and null before the first one. If it is null,
     * showing throws inside the try, and the target still opens without an ad.
     */
    public static InterstitialAd adMobInterstitial;
    public static com.facebook.ads.InterstitialAd fbInterstitial;
    public static boolean canLoadInterstitial = true;

    /**
     * Builds a new AdMob interstitial for the configured unit and requests it unless the unit id
     * is "NA". Each real request counts toward oceanADHelper.adinter.
     */
    public static void loadAdMobInterstitial(final Activity activity) {
        final AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        adMobInterstitial = new InterstitialAd(activity);
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        adMobInterstitial.setAdUnitId(oceanADHelper.AMInterstitial);
        Log.e("----->", "loadAdMobInterstitial: " + oceanADHelper.AMInterstitial);
        // "NA" marks a disabled ad unit
        if (!adMobInterstitial.getAdUnitId().equals("NA")) {
            // The counter rises for each load request, not for each ad shown. With g_interCount of
            // 3, the show paths reload only while adinter is 0, 1 or 2.
            oceanADHelper.adinter++;
            adMobInterstitial.loadAd(adRequestInterstitial);
        }
    }

    /**
     * Shows the AdMob ad if it has loaded and opens the target after the ad closes. Otherwise it
     * opens the target at once.
     */
    public static void showAdMobInterstitial(final Intent intent, final Activity activity) {
        Log.e("---->", "showAdMobInterstitial: ");
        try {
            Log.e("---->2", "showAdMobInterstitial: ");
            if (adMobInterstitial.isLoaded()) {
                Log.e("---->3", "showAdMobInterstitial: ");
                adMobInterstitial.show();
                Log.e("---->4", "showAdMobInterstitial: ");
                // Attached after show() and replaces the load listener, so closing this ad
                // triggers the reload and the navigation.
                adMobInterstitial.setAdListener(new AdListener() {

                    public void onAdClosed() {
                        if (oceanADHelper.adinter < oceanADHelper.g_interCount) {
                            Log.e("----->3", "onAdClosed: ");
                            // Reloads before navigating so that a fresh ad may be ready for the
                            // next show call.
                            loadAdMobInterstitial(activity);
                        }
                        intentAfterInterstitial(intent, activity);
                        Log.e("----->", "onAdClosed1");
                    }

                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.e("---->", "onAdFailedToLoad2: ");
                        intentAfterInterstitial(intent, activity);
                        super.onAdFailedToLoad(error);

                    }
                });
            } else {
                Log.e("---->2", "showAdMobInterstitial: ");
                // No ad is ready, so this may start a new load and then proceed without waiting
                // for it.
                if (oceanADHelper.adinter < oceanADHelper.g_interCount) {
                    Log.e("----->4", "onAdClosed: ");
                    loadAdMobInterstitial(activity);
                }
                intentAfterInterstitial(intent, activity);
            }
        } catch (Exception e) {
            // Any failure here, such as a null ad field, still moves on to the target screen.
            Log.e("---->", "onAdFailedToLoad4: ");
            intentAfterInterstitial(intent, activity);
            e.printStackTrace();
        }
    }

    /**
     * Shared exit for the show paths: clears the progress dialog and starts the intent with
     * request code 31, so the result comes back to the calling activity's onActivityResult.
     */
    public static void intentAfterInterstitial(Intent intent, Activity activity) {
        Log.e("---->", "onAdFailedToLoad5: ");
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        activity.startActivityForResult(intent, 31);
    }

    /**
     * Facebook counterpart of the AdMob loader. A placement of "NA" skips both the request and the
     * fbinter count.
     */
    public static void loadFacebookInterstitial(final Activity activity) {
        Log.e("---->", "loadFacebookInterstitial: " + oceanADHelper.FBInterstitial);
        fbInterstitial = new com.facebook.ads.InterstitialAd(activity, oceanADHelper.FBInterstitial);
        // "NA" marks a disabled placement
        if (!fbInterstitial.getPlacementId().equals("NA")) {
            oceanADHelper.fbinter++;
            fbInterstitial.loadAd();
            fbInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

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


            });
        }
    }

    /**
     * Tries Facebook first. If its ad is not loaded, control passes to showAdMobInterstitial,
     * which ends by starting the target activity.
     */
    public static void showFacebookInterstitial(final Intent intent, final Activity activity) {
        try {
            Log.e("---->", "showFacebookInterstitial1: ");
            if (fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
                fbInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (oceanADHelper.fbinter < oceanADHelper.fb_interCount) {
                            loadFacebookInterstitial(activity);
                            Log.e("---->", "onAdFailedToLoad6: ");
                        }
                        intentAfterInterstitial(intent, activity);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // An error passes to AdMob rather than navigating directly, so the user
                        // may still see one ad.
                        showAdMobInterstitial(intent, activity);
                        Log.e("---->", "onAdFailedToLoad7: ");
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
                });
            } else {
                Log.e("----->out", "showFacebookInterstitial: ");
                if(oceanADHelper.fbinter<oceanADHelper.fb_interCount) {
                    loadFacebookInterstitial(activity);
                    Log.e("---->", "onAdFailedToLoad6: ");
                }
                // No Facebook ad is ready, so AdMob gets the chance to show before the target
                // opens.
                showAdMobInterstitial(intent, activity);
            }
        } catch (Exception e) {
            Log.e("---->", "onAdFailedToLoad9: ");
            // An exception here skips the AdMob step and navigates directly.
            intentAfterInterstitial(intent, activity);
            e.printStackTrace();
        }
    }
}
