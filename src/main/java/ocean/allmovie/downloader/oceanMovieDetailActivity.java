/*
 * Shows one movie's details, where the movie arrives as Gson JSON in the "movie" intent extra.
 * onCreate sets up the ad container, toolbar, three horizontal lists and the "more" button, then
 * hands the movie to setData. setData resets the screen, creates fresh adapters and chains API
 * requests: the detail request runs first, and the cast and similar-movie requests start from its
 * callback. Tapping a similar movie goes through onMovieClick back into setData, so the same
 * activity is reused rather than a new one started. The "more" button stores the description's
 * height in the height field, and onMovieClick restores it.
 */
package ocean.allmovie.downloader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.ChangeBounds;
import androidx.transition.Explode;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ocean.all.movie.downloader.R;
import ocean.all.movie.downloader.databinding.ActivityMovieDetailsBinding;
import ocean.allmovie.downloader.oceanadapters.CastAdapter;
import ocean.allmovie.downloader.oceanadapters.OnMovieClickListener;
import ocean.allmovie.downloader.oceanadapters.SimilarMovieAdapter;
import ocean.allmovie.downloader.oceanadapters.VideoAdapter;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;
import ocean.allmovie.downloader.oceanadaptersads.oceanAdsIndertial;
import ocean.allmovie.downloader.oceanmodel.Cast;
import ocean.allmovie.downloader.oceanmodel.Movie;
import ocean.allmovie.downloader.oceanmodel.MovieDetail;
import ocean.allmovie.downloader.oceanmodel.VideoModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both click listeners so that setData can pass this activity to VideoAdapter and
 * SimilarMovieAdapter, routing their taps to onVideoClick and onMovieClick.
 */
public class oceanMovieDetailActivity extends AppCompatActivity implements VideoAdapter.OnVideoClickListener, OnMovieClickListener {

    ActivityMovieDetailsBinding binding;
    VideoAdapter videoAdapter;
    CastAdapter castAdapter;
    SimilarMovieAdapter similarMovieAdapter;
    private static final String TAG = "MovieDetailActivity";
    boolean isMovie=true;
    /**
     * The description's layout height from before the "more" button switched it to WRAP_CONTENT;
     * onMovieClick writes it back to collapse the text again.
     */
    int height;
    // The movie whose replies the screen takes; replies for an earlier one are dropped.
    Movie shown;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_details);

        LinearLayout adView=findViewById(R.id.adView);
        // The ad container's minimum height is one eleventh of the screen height in pixels: a 2200
        // px tall screen gives 200 px.
        final float screenHeight = getResources().getDisplayMetrics().heightPixels;
        adView.setMinimumHeight((int) (screenHeight/11));
        oceanADHelper.showFaceBookNative(this,adView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Binds an empty MovieDetail so the layout has an object to read until the detail response
        // replaces it inside setData.
        binding.setMovieDetail(new MovieDetail());
        // Interstitials are requested only while oceanADHelper.adinter is below g_interCount, and
        // fbinter below fb_interCount.
        if(oceanADHelper.adinter<oceanADHelper.g_interCount)
        oceanAdsIndertial.loadAdMobInterstitial(this);
        if(oceanADHelper.fbinter<oceanADHelper.fb_interCount)
        oceanAdsIndertial.loadFacebookInterstitial(this);
        String movieString=getIntent().getStringExtra("movie");
        // The extra is JSON written with Gson.toJson, as oceanMovieScreen does when a movie row is
        // tapped.
        Movie movie=new Gson().fromJson(movieString,Movie.class);
        // The layout managers are set once here; each setData call swaps in new adapters but keeps
        // these managers.
        binding.videosList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.castList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.similarList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        setData(movie);
        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the button and animates cmMovie over 300 ms with bounds and explode
                // transitions. beginDelayedTransition is called before the layout changes so that
                // those changes are the ones animated. The description then loses its fixed height
                // and the expanded group is shown.
                binding.more.setVisibility(View.GONE);
                ChangeBounds changeBounds = new ChangeBounds();
                Explode explode = new Explode();
                TransitionSet transitionSet = new TransitionSet().addTransition(changeBounds).addTransition(explode);
                transitionSet.setDuration(300);
                TransitionManager.beginDelayedTransition(binding.cmMovie, transitionSet);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.moviedes.getLayoutParams();
                // Saved before being overwritten so that onMovieClick can collapse the description
                // back to this height.
                height=layoutParams.height;
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                binding.expandedGroup.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Resets the screen for a new movie and starts its requests. The scroll view stays hidden
     * until the detail response shows it, which keeps the previous movie's content out of view.
     * Scrolling to the top and expanding the app bar make each movie start at the top.
     */
    private void setData(Movie movie) {
        shown = movie;
        binding.scroll.setVisibility(View.GONE);
        binding.scroll.fullScroll(View.FOCUS_UP);
        binding.scroll.scrollTo(0, 0);
        binding.appbar.setExpanded(true);
        // Clears the previous poster so it does not linger while the new detail loads.
        binding.moviePoster.setImageResource(0);
        // New adapters on every call drop the previous movie's videos, cast and similar items. The
        // callbacks below reach these adapters through the fields, so they fill the current ones.
        videoAdapter = new VideoAdapter(this);
        similarMovieAdapter = new SimilarMovieAdapter(this);
        castAdapter = new CastAdapter();
        binding.videosList.setAdapter(videoAdapter);
        binding.castList.setAdapter(castAdapter);
        binding.similarList.setAdapter(similarMovieAdapter);
        // Cast and similar movies are requested only after this detail response arrives. Every
        // callback captures this call's movie, and does nothing once another movie is shown.
        oceanApiCall.getMovieInfo(movie.getId(), new oceanApiCall.ICallback() {
            @Override
            public void onResponse(String response) {
                if (movie != shown) return;
                try {
                    // The same response is read twice: Gson maps it into MovieDetail for binding,
                    // and the JSONObject reaches the nested videos.results array. If "videos" or
                    // "results" is missing, getJSONObject or getJSONArray throws. The catch then
                    // skips the video row and the download button listener.
                    JSONObject jsonObject = new JSONObject(response);
                    Gson gson = new Gson();
                    MovieDetail movieDetail = gson.fromJson(response, MovieDetail.class);
                    binding.setMovieDetail(movieDetail);
                    binding.collapsingToolbar.setTitle(movieDetail.getTitle());
                    binding.scroll.setVisibility(View.VISIBLE);
                    JSONArray videoListArray = jsonObject.getJSONObject("videos").getJSONArray("results");
                    if (videoListArray.length() > 0) {
                        binding.videoGroup.setVisibility(View.VISIBLE);
                        Type listType = new TypeToken<List<VideoModel>>() {
                        }.getType();
                        ArrayList<VideoModel> videoModelArrayList = gson.fromJson(videoListArray.toString(), listType);
                        videoAdapter.updateItems(videoModelArrayList);
                    } else {
                        binding.videoGroup.setVisibility(View.GONE);
                    }
                    // The download button passes the movie title as "name" to
                    // oceanSearchResultActivity, going through showFacebookInterstitial with the
                    // intent.
                    binding.btnDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(oceanMovieDetailActivity.this, oceanSearchResultActivity.class);
                            intent.putExtra("name", movie.getTitle());
                            oceanAdsIndertial.showFacebookInterstitial(intent,oceanMovieDetailActivity.this);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These requests sit after the try/catch, so they still start when the detail JSON
                // fails to parse. The cast and similar requests run independently of each other.
                oceanApiCall.getCastList(movie.getId(), new oceanApiCall.ICallback() {
                    @Override
                    public void onResponse(String response) {
                        if (movie != shown) return;
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            JSONArray castListArray = responseObject.optJSONArray("cast");
                            // An empty or missing cast array hides the whole cast group instead of
                            // showing an empty row.
                            if (castListArray != null && castListArray.length() > 0) {
                                Gson gson = new Gson();
                                Type castType = new TypeToken<List<Cast>>() {
                                }.getType();
                                binding.castGroup.setVisibility(View.VISIBLE);
                                ArrayList<Cast> castArrayList = gson.fromJson(castListArray.toString(), castType);
                                castAdapter.updateItems(castArrayList);
                            } else {
                                binding.castGroup.setVisibility(View.GONE);
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                });
                oceanApiCall.getSimilarMovie(movie.getId(), new oceanApiCall.ICallback() {
                    @Override
                    public void onResponse(String response) {
                        if (movie != shown) return;
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            JSONArray similarListArray = responseObject.optJSONArray("results");
                            // Same rule as the cast row: a missing or empty "results" array hides
                            // the similar group.
                            if (similarListArray != null && similarListArray.length() > 0) {
                                Gson gson = new Gson();
                                Type castType = new TypeToken<List<Movie>>() {
                                }.getType();
                                binding.similarGroup.setVisibility(View.VISIBLE);
                                ArrayList<Movie> similarArrayList = gson.fromJson(similarListArray.toString(), castType);
                                similarMovieAdapter.updateItems(similarArrayList);
                            } else {
                                binding.similarGroup.setVisibility(View.GONE);
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onVideoClick(String key) {
        watchYoutubeVideo(this, key);
    }

    @Override
    public void onMovieClick(Movie movie) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.moviedes.getLayoutParams();
        layoutParams.height = height;
        binding.more.setVisibility(View.VISIBLE);
        binding.expandedGroup.setVisibility(View.GONE);
        setData(movie);
    }

    /**
     * First tries the vnd.youtube scheme for the YouTube app. If no activity handles it,
     * startActivity throws ActivityNotFoundException and the web watch URL is opened instead. Only
     * that first failure is caught.
     */
    public static void watchYoutubeVideo(Context context, String id) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }
}
