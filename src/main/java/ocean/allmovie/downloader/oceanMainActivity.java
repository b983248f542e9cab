/*
 * Hands a link on to the system and leaves, so the user ends up in whichever app handles it.
 */
package ocean.allmovie.downloader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ocean.all.movie.downloader.R;

/**
 * Screen with no layout. It hands the magnet link in the "url" extra to an app that opens magnet
 * links, shows a toast when there is none, and closes right away.
 */
public class oceanMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // ACTION_VIEW on the parsed link lets the system pick any installed handler for that
            // scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("url"))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), R.string.no_magnet_app, Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the launch worked, so this screen never stays on top.
        finish();
    }
}
