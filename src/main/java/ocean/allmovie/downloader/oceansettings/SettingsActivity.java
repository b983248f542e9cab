/*
 * Sets up its toolbar as the action bar with an up arrow, and wires two rows to start the privacy
 * policy screen and the more-apps screen.
 */
package ocean.allmovie.downloader.oceansettings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanPrivacyPolicy;
import ocean.allmovie.downloader.oceanadaptersads.oMoreAppActivity;

/**
 * Settings screen with two entries: the privacy policy and the more-apps screen. Nothing is stored.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar above, so these calls
        // rely on that order.
        getSupportActionBar().setTitle(getString(R.string.settings_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The arrow only finishes this activity, returning to whichever screen started it.
        toolbar.setNavigationOnClickListener(v -> finish());

        findViewById(R.id.tvPrivacyPolicy).setOnClickListener(v -> startActivity(new Intent(this, oceanPrivacyPolicy.class)));
        findViewById(R.id.tvMoreApps).setOnClickListener(v -> startActivity(new Intent(this, oMoreAppActivity.class)));
    }
}
