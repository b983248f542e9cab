/*
 * Shows a paged list of TV shows of one type in a RecyclerView and appends each page fetched from
 * oceanApiCall to tvShowList. onCreateView reads the type from the arguments, sets up the adapter,
 * divider and endless-scroll listener, and loads interstitial ads while their counters are below
 * their limits. getData requests the page held in pageCounter, parses the "results" array with
 * Gson and updates the adapter. Tapping a show turns it into JSON under "tvShow" and passes it, in
 * an intent for the TV detail activity, to the interstitial helper.
 */
package ocean.allmovie.downloader.oceanfragments;

import android.content.Intent;
import android.os.Bundle;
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
import ocean.all.movie.downloader.databinding.TvShowFragmentBinding;
import ocean.allmovie.downloader.oceanApiCall;
import ocean.allmovie.downloader.oceanTVShowDetailActivity;
import ocean.allmovie.downloader.oceanadapters.OnTVShowClickListener;
import ocean.allmovie.downloader.oceanadapters.TvShowAdapter;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;
import ocean.allmovie.downloader.oceanadaptersads.oceanAdsIndertial;
import ocean.allmovie.downloader.oceancore.utils.EndlessScrollRecyclListener;
import ocean.allmovie.downloader.oceanmodel.TVShow;

import org.json.JSONObject;

public class TvShowFragment extends Fragment implements OnTVShowClickListener {
    TvShowFragmentBinding binding;
    TvShowAdapter adapter;
    /**
     * Page that getData asks for. It starts at 1 and is overwritten by the page number the scroll
     * listener reports.
     */
    int pageCounter = 1;
    String type;
    /**
     * Accumulates every page received for as long as the fragment instance lives, so a re-created
     * view can reuse it without another request.
     */
    ArrayList<TVShow> tvShowList = new ArrayList<>();

    private Boolean isStarted = false, isVisible = false;

    public TvShowFragment() {

    }

    public TvShowFragment(String type) {
        this.type = type;
        tvShowList = new ArrayList<>();
    }

    public static TvShowFragment newInstance(String type) {
        TvShowFragment fragment = new TvShowFragment(type);
        Bundle args = new Bundle();
        // Type is put in the arguments too, where a fragment that the system re-creates through
        // the no-argument constructor finds it.
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private EndlessScrollRecyclListener scroll = new EndlessScrollRecyclListener() {
        @Override
        public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            // pageCounter changes only for events from upcommingMovieList, but getData runs for
            // every event. For example, page 4 from that list sets pageCounter to 4 before the
            // request.
            if (view == binding.upcommingMovieList)
                pageCounter = page;
            getData();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tv_show_fragment, container, false);
        // Arguments must be present, as newInstance ensures. This value replaces the type set by
        // the constructor.
        type = getArguments().getString("type");
        adapter = new TvShowAdapter(this, getLifecycleActivity());
        DividerItemDecoration itemDecor = new DividerItemDecoration(getLifecycleActivity(), DividerItemDecoration.VERTICAL);

        // AdMob and Facebook interstitials are each loaded only while their shown-counts stay
        // below their own limits.
        if (oceanADHelper.adinter < oceanADHelper.g_interCount)
            oceanAdsIndertial.loadAdMobInterstitial(getLifecycleActivity());

        if (oceanADHelper.fbinter < oceanADHelper.fb_interCount)
            oceanAdsIndertial.loadFacebookInterstitial(getLifecycleActivity());

        itemDecor.setDrawable(getResources().getDrawable(R.drawable.divider));
        binding.upcommingMovieList.addItemDecoration(itemDecor);
        binding.upcommingMovieList.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        binding.upcommingMovieList.setAdapter(adapter);
        binding.upcommingMovieList.addOnScrollListener(scroll);
        // The first page is fetched once the list is wired up, because binding must already be set
        // when getData touches it. A view made again for a kept list shows that list instead.
        if (tvShowList.isEmpty()) getData();
        else adapter.updateItems(tvShowList);
        return binding.getRoot();
    }

    private void getData() {
        // The spinner is shown before the request and hidden at the start of onResponse, so it
        // disappears even when parsing then fails.
        binding.pbMovies.setVisibility(View.VISIBLE);
        oceanApiCall.getTVShowsList(type, pageCounter, new oceanApiCall.ICallback() {
            @Override
            public void onResponse(String response) {
                try {
                    binding.pbMovies.setVisibility(View.GONE);
                    // Expects a JSON object with a "results" array. Any error is caught and
                    // printed, and tvShowList stays as it was.
                    JSONObject object = new JSONObject(response);

                    Gson gson = new Gson();
                    // The anonymous TypeToken keeps the List<TVShow> element type, so Gson builds
                    // TVShow objects.
                    Type listType = new TypeToken<List<TVShow>>() {
                    }.getType();
                    ArrayList<TVShow> tvShows = gson.fromJson(object.getJSONArray("results").toString(), listType);
                    // The adapter gets the whole accumulated list, not just this page.
                    tvShowList.addAll(tvShows);
                    adapter.updateItems(tvShowList);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onTVShowClick(TVShow tvShow) {
        Gson gson = new Gson();
        Intent intent = new Intent(getLifecycleActivity(), oceanTVShowDetailActivity.class);
        // The show travels as JSON under the key "tvShow", which the detail activity has to read
        // under the same key.
        intent.putExtra("tvShow", gson.toJson(tvShow));
        // The intent is not started here. It goes, with the activity, to showFacebookInterstitial.
        oceanAdsIndertial.showFacebookInterstitial(intent, getLifecycleActivity());
    }
}
