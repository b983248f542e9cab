/*
 * Shows the privacy text from its layout under a toolbar titled from a string resource. The back
 * arrow closes the screen.
 */
package ocean.allmovie.downloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ocean.all.movie.downloader.R;

/**
 * Plain text screen saying what the app sends and to whom.
 */
public class oceanPrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.privacy_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Uses finish() rather than up navigation, so the user returns to whatever screen opened
        // this one.
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
