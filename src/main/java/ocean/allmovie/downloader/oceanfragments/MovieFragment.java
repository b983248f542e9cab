/*
 * Shows a paged list of movies of one type in a RecyclerView and appends each page fetched from
 * oceanApiCall to a list the fragment keeps. onCreateView reads the type from the arguments, wires
 * up the adapter, divider and endless-scroll listener, and loads interstitial ads while their
 * counters are below their limits. getData requests the page held in pageCounter, parses the
 * "results" array with Gson and hands the whole accumulated list to the adapter. A click turns the
 * movie into JSON and passes it, in an intent for the detail activity, to the interstitial helper.
 */
package ocean.allmovie.downloader.oceanfragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ocean.all.movie.downloader.R;
import ocean.all.movie.downloader.databinding.MovieFragmentBinding;
import ocean.allmovie.downloader.oceanApiCall;
import ocean.allmovie.downloader.oceanMovieDetailActivity;
import ocean.allmovie.downloader.oceanadapters.MovieAdapter;
import ocean.allmovie.downloader.oceanadapters.OnMovieClickListener;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;
import ocean.allmovie.downloader.oceanadaptersads.oceanAdsIndertial;
import ocean.allmovie.downloader.oceancore.utils.EndlessScrollRecyclListener;
import ocean.allmovie.downloader.oceanmodel.Movie;

import org.json.JSONObject;

public class MovieFragment extends Fragment implements OnMovieClickListener {
    private static final String TAG = "MOVIE_FRAGMENT";
    MovieFragmentBinding binding;
    MovieAdapter adapter;
    String type;
    /**
     * Page number that getData requests. It starts at 1, and the scroll listener overwrites it
     * with the page it reports.
     */
    int pageCounter = 1;
    /**
     * Holds every page received so far. It lives as long as the fragment instance, so a new view
     * can show it without fetching again.
     */
    ArrayList<Movie> movieList = new ArrayList<>();

    public MovieFragment() {

    }

    /**
     * newInstance also puts type in the arguments, where a fragment that the system re-creates
     * through the no-argument constructor finds it.
     */
    public MovieFragment(String type) {
        this.type = type;
        this.movieList = new ArrayList<>();
    }

    public static MovieFragment newInstance(String type) {
        MovieFragment fragment = new MovieFragment(type);
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets pageCounter only when the event comes from rvMovieList, but calls getData in every
     * case. For example, onLoadMore(3, …, rvMovieList) sets pageCounter to 3 and then requests
     * page 3.
     */
    private EndlessScrollRecyclListener scroll = new EndlessScrollRecyclListener() {
        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            if (view == binding.rvMovieList)
                pageCounter = page;
            getData();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.movie_fragment, container, false);
        // Needs non-null arguments, which newInstance supplies. The value read here replaces
        // whatever the constructor stored.
        type = getArguments().getString("type");
        adapter = new MovieAdapter(this, getLifecycleActivity());
        DividerItemDecoration itemDecor = new DividerItemDecoration(getLifecycleActivity(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(getResources().getDrawable(R.drawable.divider));

        // Each interstitial is loaded only while its shown-count stays below its limit, for
        // example adinter below g_interCount for AdMob.
        if (oceanADHelper.adinter < oceanADHelper.g_interCount)
            oceanAdsIndertial.loadAdMobInterstitial(getLifecycleActivity());

        if (oceanADHelper.fbinter < oceanADHelper.fb_interCount)
            oceanAdsIndertial.loadFacebookInterstitial(getLifecycleActivity());

        binding.rvMovieList.addItemDecoration(itemDecor);
        binding.rvMovieList.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        binding.rvMovieList.setAdapter(adapter);
        binding.rvMovieList.addOnScrollListener(scroll);
        // The first page is fetched once the list is wired up, because binding must already be set
        // when getData touches it. A view made again for a kept list shows that list instead.
        if (movieList.isEmpty()) getData();
        else adapter.updateItems(movieList);
        return binding.getRoot();
    }

    private void getData() {
        // The progress bar is hidden only inside onResponse, so it stays visible until a response
        // arrives.
        binding.pbMovies.setVisibility(View.VISIBLE);
        oceanApiCall.getMovieList(type, pageCounter, new oceanApiCall.ICallback() {
            @Override
            public void onResponse(String response) {
                try {
                    binding.pbMovies.setVisibility(View.GONE);
                    // The response must be a JSON object with a "results" array. Any parse error
                    // is caught and printed, and the list is left unchanged.
                    JSONObject object = new JSONObject(response);

                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the List<Movie> element type, so Gson
                    // builds Movie objects instead of generic maps.
                    Type listType = new TypeToken<List<Movie>>() {
                    }.getType();
                    ArrayList<Movie> tempList = gson.fromJson(object.getJSONArray("results").toString(), listType);
                    // New items are appended rather than replacing the list: page 2's movies
                    // follow page 1's, and the adapter receives all of them.
                    movieList.addAll(tempList);
                    adapter.updateItems(movieList);
                    adapter.notifyDataSetChanged();
                    Log.e(TAG, "onResponse: " + tempList.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onMovieClick(Movie movie) {
        Gson gson = new Gson();
        Intent intent = new Intent(getLifecycleActivity(), oceanMovieDetailActivity.class);
        // The movie goes as a JSON string under the key "movie", and the detail activity has to
        // read the same key.
        intent.putExtra("movie", gson.toJson(movie));
        // The fragment does not start the activity itself. It hands the intent and the activity to
        // showFacebookInterstitial.
        oceanAdsIndertial.showFacebookInterstitial(intent, getLifecycleActivity());
    }
}
