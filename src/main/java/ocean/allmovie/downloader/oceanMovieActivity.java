/*
 * Sets up the toolbar from the intent extras. On a fresh start it then places a movie or TV-show
 * list fragment for the requested type into the container.
 */
package ocean.allmovie.downloader;

import android.app.Fragment;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanfragments.MovieFragment;
import ocean.allmovie.downloader.oceanfragments.TvShowFragment;

/**
 * Full list of one category ("type", e.g. popular), of movies or TV shows by "isMovie", under a
 * toolbar titled with the row's "title".
 */
public class oceanMovieActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        // Without the extra, the screen shows movies.
        boolean isMovie = getIntent().getBooleanExtra("isMovie", true);
        String type = getIntent().getStringExtra("type");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getCharSequenceExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow closes the screen instead of navigating up to a parent.
        toolbar.setNavigationOnClickListener(v -> finish());

        // A re-created screen gets its fragment back from the system.
        if (savedInstanceState != null) return;
        // type is passed as it is, so a missing extra gives the fragment null.
        Fragment fragment = isMovie ? MovieFragment.newInstance(type) : TvShowFragment.newInstance(type);
        // Uses the platform fragment manager, since these are android.app fragments.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
