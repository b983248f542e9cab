/*
 * Runs the home screen: it preloads interstitial ads, shows a banner and wires four image buttons.
 * Start and privacy each hand an Intent for their screen to
 * oceanAdsIndertial.showFacebookInterstitial instead of starting it directly, so the ad helper
 * stands between the tap and the next screen. Rate opens the store listing. Share sends a promo
 * text plus a banner image saved to the cache. Back opens oMoreAppActivity instead of leaving.
 */
package ocean.allmovie.downloader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanadaptersads.oMoreAppActivity;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;
import ocean.allmovie.downloader.oceanadaptersads.oceanAdsIndertial;

public class oceanStartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Each ad network loads only while its counter in oceanADHelper is below its count there,
        // so these static values decide whether anything is preloaded.
        if (oceanADHelper.adinter < oceanADHelper.g_interCount)
            oceanAdsIndertial.loadAdMobInterstitial(this);
        if (oceanADHelper.fbinter < oceanADHelper.fb_interCount)
            oceanAdsIndertial.loadFacebookInterstitial(this);


        LinearLayout layout = findViewById(R.id.adView);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The banner area gets at least one eleventh of the screen height, 200 px on a display
        // 2200 px tall, and keeps the ad at the bottom centre.
        layout.setMinimumHeight(screenHeight / 11);
        layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        oceanADHelper.showFaceBookBanner(this, layout);
        ImageView ivStart = findViewById(R.id.ivStart);
        Log.e("===>ads", "onCreateg: " + oceanADHelper.g_interCount);
        Log.e("===>ads", "onCreatef: " + oceanADHelper.fb_interCount);

        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oceanAdsIndertial.showFacebookInterstitial(new Intent(oceanStartActivity.this, oceanExplorerActivity.class), oceanStartActivity.this);

            }
        });

        ImageView ivRate = findViewById(R.id.ivRate);
        ivRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The market scheme opens the store app. Where no activity handles it, the
                    // catch falls back to the store's web page for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        ImageView ivShare = findViewById(R.id.ivShare);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bitmap icon = BitmapFactory.decodeResource(getResources(),
                        R.drawable.obanner);


                // The image is written under a millisecond timestamp name, so each share makes a
                // new file in the external cache.
                File exportDir = oceanStartActivity.this.getExternalCacheDir();
                File file = new File(exportDir, Calendar.getInstance().getTimeInMillis() + ".jpg");
                try {


                    FileOutputStream out = new FileOutputStream(file);
                    // JPEG at quality 100, the highest the encoder accepts.
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A content URI of the manifest's FileProvider, which the read grant lets the
                // receiving app open.
                Uri uri = FileProvider.getUriForFile(oceanStartActivity.this, getPackageName() + ".provider", file);
                Intent share = new Intent(Intent.ACTION_SEND);

                // The second setType replaces this one, so the intent goes out as image/jpeg and
                // carries both the text and the image stream.
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.app_name) + ", Here! I found best Movie Downloader Torrent you can download this application:-\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/jpeg");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // If no app can take the share, the error is only logged.
                    startActivity(share);
                } catch (ActivityNotFoundException e) {
                    Log.e("---->", "onClick: " + e.getMessage());
                }
            }
        });


        ImageView ivPrivacy = findViewById(R.id.ivPrivacy);
        ivPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oceanAdsIndertial.showFacebookInterstitial(new Intent(oceanStartActivity.this, oceanPrivacyPolicy.class), oceanStartActivity.this);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes this screen; each press opens the more-apps
        // screen on top of it.
        startActivity(new Intent(oceanStartActivity.this, oMoreAppActivity.class));
    }
}
