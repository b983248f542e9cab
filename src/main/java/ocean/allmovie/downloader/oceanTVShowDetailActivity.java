/*
 * Shows a TV show's details, videos, cast and similar shows, loaded through oceanApiCall for a
 * show passed in as Gson JSON under "tvShow". setData resets the screen, creates new adapters for
 * one show and requests its info. The info callback fills the binding and video list and chains
 * the cast and similar-show requests. Tapping a similar show collapses the description again and
 * runs setData for that show, with the shown field deciding which replies still apply. Video taps
 * open YouTube, and the download button sends the show name to the search results screen through
 * the interstitial helper.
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
import androidx.recyclerview.widget.RecyclerView;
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
import ocean.all.movie.downloader.databinding.ActivityTvDetailsBinding;
import ocean.allmovie.downloader.oceanadapters.CastAdapter;
import ocean.allmovie.downloader.oceanadapters.OnTVShowClickListener;
import ocean.allmovie.downloader.oceanadapters.SimilarTVAdapter;
import ocean.allmovie.downloader.oceanadapters.VideoAdapter;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;
import ocean.allmovie.downloader.oceanadaptersads.oceanAdsIndertial;
import ocean.allmovie.downloader.oceanmodel.Cast;
import ocean.allmovie.downloader.oceanmodel.TVShow;
import ocean.allmovie.downloader.oceanmodel.TvShowDetail;
import ocean.allmovie.downloader.oceanmodel.VideoModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class oceanTVShowDetailActivity extends AppCompatActivity implements VideoAdapter.OnVideoClickListener, OnTVShowClickListener {

    private static final String TAG = "MovieDetailActivity";

    ActivityTvDetailsBinding binding;
    /**
     * Holds the description height that the more click saves before switching to WRAP_CONTENT;
     * onTVShowClick puts it back.
     */
    private int height;
    // The show whose replies the screen takes; replies for an earlier one are dropped.
    private TVShow shown;
    /**
     * These are replaced with new instances for each show in setData, so lists from an earlier
     * show never carry over.
     */
    VideoAdapter videoAdapter;
    SimilarTVAdapter similarTVAdapter;
    CastAdapter castAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tv_details);
        LinearLayout layout = findViewById(R.id.adView);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        layout.setMinimumHeight(screenHeight / 11);
        oceanADHelper.showFaceBookNative(this, layout);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (oceanADHelper.adinter < oceanADHelper.g_interCount)
            oceanAdsIndertial.loadAdMobInterstitial(this);
        if (oceanADHelper.fbinter < oceanADHelper.fb_interCount)
            oceanAdsIndertial.loadFacebookInterstitial(this);

        // The toolbar was just set as the support action bar, so the up arrow appears on it and
        // its navigation tap finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // An empty detail gives the layout's bindings an object to read until the info response
        // binds the real one.
        binding.setTvShowDetail(new TvShowDetail());

        String tvShowString = getIntent().getStringExtra("tvShow");
        final TVShow tvShow = new Gson().fromJson(tvShowString, TVShow.class);


        // Layout managers are set once here; only the adapters change between shows.
        binding.videosList.setLayoutManager(new LinearLayoutManager(oceanTVShowDetailActivity.this, RecyclerView.HORIZONTAL, false));
        binding.castList.setLayoutManager(new LinearLayoutManager(oceanTVShowDetailActivity.this, RecyclerView.HORIZONTAL, false));
        binding.similarList.setLayoutManager(new LinearLayoutManager(oceanTVShowDetailActivity.this, RecyclerView.HORIZONTAL, false));
        setData(tvShow);

        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.more.setVisibility(View.GONE);
                ChangeBounds changeBounds = new ChangeBounds();
                Explode explode = new Explode();
                TransitionSet set = new TransitionSet()
                        .addTransition(changeBounds)
                        .addTransition(explode);
                set.setDuration(300);

                // The transition starts before the layout params change, so the height change and
                // the expanded group's appearance are animated over 300 ms.
                TransitionManager.beginDelayedTransition(binding.cmMovie, set);


                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.moviedes.getLayoutParams();
                // The current height is saved for onTVShowClick, then the params object is edited
                // in place to wrap the full text.
                height = lp.height;
                lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                binding.expandedGroup.setVisibility(View.VISIBLE);

            }
        });
    }

    private void setData(final TVShow tvShow) {
        shown = tvShow;
        // The scroll content stays hidden until the info response makes it visible. It is reset to
        // the top, with the app bar expanded and the poster cleared, so the previous show is not
        // seen while the new one loads.
        binding.scroll.setVisibility(View.GONE);
        binding.scroll.fullScroll(View.FOCUS_UP);
        binding.scroll.scrollTo(0, 0);
        binding.appbar.setExpanded(true);
        binding.moviePoster.setImageResource(0);

        videoAdapter = new VideoAdapter(this);
        similarTVAdapter = new SimilarTVAdapter(this);
        castAdapter = new CastAdapter();

        binding.videosList.setAdapter(videoAdapter);
        binding.castList.setAdapter(castAdapter);
        binding.similarList.setAdapter(similarTVAdapter);

        // Cast and similar shows are requested only after the info response arrives. They are
        // requested even when parsing it throws, since those calls come after the catch. Replies
        // that come once another show is shown do nothing.
        oceanApiCall.getTvShowInfo(tvShow.getId(), new oceanApiCall.ICallback() {
            @Override
            public void onResponse(String response) {
                // The check compares references, not ids, so only the object last passed to
                // setData counts. A reply for an older object returns early even when it is for
                // the same show.
                if (tvShow != shown) return;
                try {
                    // The reply is read twice: Gson maps it onto TvShowDetail for the binding, and
                    // the JSONObject is used to reach the nested videos array.
                    JSONObject object = new JSONObject(response);
                    Gson gson = new Gson();
                    TvShowDetail tvShowDetail = gson.fromJson(response, TvShowDetail.class);
                    binding.setTvShowDetail(tvShowDetail);

                    binding.collapsingToolbar.setTitle(tvShowDetail.getName());
                    binding.scroll.setVisibility(View.VISIBLE);

                    // A reply without a videos object makes getJSONObject throw, and the catch
                    // then skips the rest of this block, including setting the download button's
                    // listener.
                    JSONArray videos = object.getJSONObject("videos").getJSONArray("results");
                    // An empty results array hides the whole video group instead of showing an
                    // empty row.
                    if (videos.length() > 0) {
                        binding.videoGroup.setVisibility(View.VISIBLE);
                        Type type = new TypeToken<List<VideoModel>>() {
                        }.getType();
                        ArrayList<VideoModel> videoModels = gson.fromJson(videos.toString(), type);
                        videoAdapter.updateItems(videoModels);
                    } else binding.videoGroup.setVisibility(View.GONE);

                    // The listener takes the name from the passed-in show, not from the detail
                    // reply, and hands the intent to the interstitial helper instead of starting
                    // it.
                    binding.btnDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(oceanTVShowDetailActivity.this, oceanSearchResultActivity.class);
                            intent.putExtra("name", tvShow.getName());
                            oceanAdsIndertial.showFacebookInterstitial(intent, oceanTVShowDetailActivity.this);

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                oceanApiCall.getTVCastList(tvShow.getId(), new oceanApiCall.ICallback() {
                    @Override
                    public void onResponse(String response) {
                        if (tvShow != shown) return;
                        try {
                            // optJSONArray gives null when cast is missing or not an array, so
                            // such a reply hides the group; only unparsable text reaches the
                            // catch.
                            JSONArray cast = new JSONObject(response).optJSONArray("cast");
                            if (cast != null && cast.length() > 0) {

                                Gson gson = new Gson();
                                Type type = new TypeToken<List<Cast>>() {
                                }.getType();
                                binding.castGroup.setVisibility(View.VISIBLE);
                                ArrayList<Cast> casts = gson.fromJson(cast.toString(), type);
                                castAdapter.updateItems(casts);
                            } else binding.castGroup.setVisibility(View.GONE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                oceanApiCall.getSimilarTVShow(tvShow.getId(), new oceanApiCall.ICallback() {
                    @Override
                    public void onResponse(String response) {
                        if (tvShow != shown) return;
                        try {
                            // Handled like the cast reply, with results holding the similar shows.
                            JSONArray array = new JSONObject(response).optJSONArray("results");

                            if (array != null && array.length() > 0) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<TVShow>>() {
                                }.getType();
                                binding.similarGroup.setVisibility(View.VISIBLE);
                                ArrayList<TVShow> tvShows = gson.fromJson(array.toString(), type);
                                similarTVAdapter.updateItems(tvShows);

                            } else binding.similarGroup.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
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
    public void onTVShowClick(TVShow tvShow) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.moviedes.getLayoutParams();
        // Restores the collapsed description height saved by the more click and shows the more
        // button again before loading the tapped show.
        params.height = height;
        binding.more.setVisibility(View.VISIBLE);
        binding.expandedGroup.setVisibility(View.GONE);
        setData(tvShow);
    }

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
