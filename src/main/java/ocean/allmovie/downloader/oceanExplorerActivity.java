/*
 * Start menu of the browse section. Each of the three buttons builds an intent and passes it,
 * along with this activity, to the interstitial helper instead of starting it directly.
 */
package ocean.allmovie.downloader;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanadaptersads.oceanAdsIndertial;

/**
 * Opened from the start screen. Its buttons open the movie list, the TV-show list and the torrent
 * search, each through the interstitial helper.
 */
public class oceanExplorerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explorer);

        // Movies and TV shows open the same screen; only the isMovie extra tells them apart.
        findViewById(R.id.btnMovies).setOnClickListener(v -> oceanAdsIndertial.showFacebookInterstitial(
                new Intent(this, oceanMovieScreen.class).putExtra("isMovie", true), this));
        findViewById(R.id.btnTvShows).setOnClickListener(v -> oceanAdsIndertial.showFacebookInterstitial(
                new Intent(this, oceanMovieScreen.class).putExtra("isMovie", false), this));
        // The torrent search needs no extra.
        findViewById(R.id.btnTorrentSearch).setOnClickListener(v -> oceanAdsIndertial.showFacebookInterstitial(
                new Intent(this, oceanSearchActivity.class), this));
    }
}
