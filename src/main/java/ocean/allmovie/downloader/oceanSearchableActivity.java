/*
 * Filters movies or TV shows as the user types and opens the detail screen for the one picked. The
 * "isMovie" extra, true when absent, chooses which of the two adapters fills the list and gets the
 * filter text. Text of 2 or more characters is passed to that adapter's filter. The adapters call
 * back through the click interfaces, and each click passes the item as a Gson JSON string to its
 * detail screen and closes the search. Closing the search view also closes the screen.
 */
package ocean.allmovie.downloader;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import ocean.all.movie.downloader.R;
import ocean.all.movie.downloader.databinding.SearchMovieBinding;
import ocean.allmovie.downloader.oceanadapters.OnMovieClickListener;
import ocean.allmovie.downloader.oceanadapters.OnTVShowClickListener;
import ocean.allmovie.downloader.oceanadapters.SearchMovieAdapter;
import ocean.allmovie.downloader.oceanadapters.SearchTvAdapter;
import ocean.allmovie.downloader.oceanmodel.Movie;
import ocean.allmovie.downloader.oceanmodel.TVShow;

public class oceanSearchableActivity extends AppCompatActivity implements OnMovieClickListener,
        OnTVShowClickListener {

    private static final String TAG = "SearchableActivity";
    SearchMovieBinding binding;
    private SearchMovieAdapter mAdapter;
    private SearchTvAdapter mTvAdapter;
    boolean isMovie;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.search_movie);
        // Defaults to movies when the caller sets no extra.
        isMovie = getIntent().getBooleanExtra("isMovie",true);

        setupActionBar();
        setupSearchView();

        mAdapter = new SearchMovieAdapter(this);
        mTvAdapter = new SearchTvAdapter(this);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(getResources().getDrawable(R.drawable.divider));
        binding.searchRecyclerView.addItemDecoration(itemDecorator);
        binding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only the chosen adapter is attached; the other is created but never filtered.
        binding.searchRecyclerView.setAdapter(isMovie?mAdapter:mTvAdapter);
    }

    /**
     * This method is responsible for setting up layouts in action bar.
     */
    private void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setTitle("Search ");
    }

    /**
     * This method is responsible for setting up {@link SearchView} with specific parameters.
     */
    private void setupSearchView() {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Uses the searchable configuration registered for this activity's component.
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Opens the search view already expanded, so the field is ready for typing.
        binding.searchView.setIconified(false);
        binding.searchView.setQueryHint("Search");
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text shorter than 2 characters returns false and leaves the list as last
                // filtered.
                if (newText.length() >= 2) {
                    if (isMovie){
                        mAdapter.getFilter().filter(newText);
                    }else {
                        mTvAdapter.getFilter().filter(newText);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The list is already filtered as the user types, so a submit only takes focus off
                // the field.
                binding.searchView.clearFocus();
                return true;
            }
        });
        binding.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view leaves the screen.
                finish();
                return true;
            }
        });
    }

    @Override
    public void onMovieClick(Movie movie) {
        Gson gson = new Gson();
        Intent intent = new Intent(this, oceanMovieDetailActivity.class);
        // The movie travels as a JSON string under the "movie" key; the detail screen must read
        // the same key.
        intent.putExtra("movie", gson.toJson(movie));
        startActivity(intent);
        // Finishing this screen makes Back from the detail screen skip the search.
        finish();
    }

    @Override
    public void onTVShowClick(TVShow tvShow) {
        Gson gson = new Gson();
        Intent intent = new Intent(this, oceanTVShowDetailActivity.class);
        intent.putExtra("tvShow", gson.toJson(tvShow));
        startActivity(intent);
        finish();
    }
}
