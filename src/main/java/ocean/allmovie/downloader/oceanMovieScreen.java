/*
 * Shows a home screen of four horizontal rows, either movies or TV shows, chosen by the "isMovie"
 * extra (default true). init binds four title, row and "more" views by index and builds one
 * adapter per row. The matching fetch method then requests page 1 of each list type. Each response
 * sets its slot in flags and calls stopLoader, which closes the progress dialog only once all four
 * have answered. startLoader and init must run before fetching, because the callbacks read
 * pDialog, types and the adapters. The options menu offers rating, sharing, settings and search.
 */
package ocean.allmovie.downloader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanadapters.OnMovieClickListener;
import ocean.allmovie.downloader.oceanadapters.OnTVShowClickListener;
import ocean.allmovie.downloader.oceanadapters.SimilarMovieAdapter;
import ocean.allmovie.downloader.oceanadapters.SimilarTVAdapter;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;
import ocean.allmovie.downloader.oceanadaptersads.oceanAdsIndertial;
import ocean.allmovie.downloader.oceanmodel.Movie;
import ocean.allmovie.downloader.oceanmodel.TVShow;
import ocean.allmovie.downloader.oceansettings.SettingsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class oceanMovieScreen extends AppCompatActivity{

    /**
     * These lists are parallel. Index i of recyclerViews, tvMore, tvTitle, types and the filled
     * adapter list all describe the same row, from 0 (first row) to 3.
     */
    ArrayList<RecyclerView> recyclerViews;
    ArrayList<SimilarMovieAdapter> moviesAdapter;
    /**
     * Only one of moviesAdapter and tvShowAdapter is filled, depending on isMovie; the other stays
     * empty.
     */
    ArrayList<SimilarTVAdapter> tvShowAdapter;
    ArrayList<ImageView> tvMore;
    public ArrayList<String> types;
    ArrayList<TextView> tvTitle;
    boolean isMovie=true;
    /**
     * One slot per row, set to true when that row's response arrives, whether or not it parses.
     */
    boolean flags[]={false,false ,false ,false};
    SweetAlertDialog pDialog;
    /**
     * Builds the rows. It must run after setContentView, since it looks up the views, and before
     * any fetch, which indexes types and the adapters.
     */
    private void init(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        isMovie=getIntent().getBooleanExtra("isMovie",true);
        recyclerViews=new ArrayList<>();
        moviesAdapter=new ArrayList<>();
        tvShowAdapter=new ArrayList<>();
        tvMore=new ArrayList<>();
        types=new ArrayList<>();
        tvTitle=new ArrayList<>();
        // The order of these adds fixes each row's index: the Popular views are index 0 and the
        // Top Rated views index 3. The types added below must follow the same order.
        tvTitle.add(findViewById(R.id.tvTitle1));
        tvTitle.add(findViewById(R.id.tvTitle2));
        tvTitle.add(findViewById(R.id.tvTitle3));
        tvTitle.add(findViewById(R.id.tvTitle4));
        recyclerViews.add(findViewById(R.id.rvPopular));
        recyclerViews.add(findViewById(R.id.rvNowPlaying));
        recyclerViews.add(findViewById(R.id.rvUpcoming));
        recyclerViews.add(findViewById(R.id.rvTopRated));
        tvMore.add(findViewById(R.id.tvMorePopular));
        tvMore.add(findViewById(R.id.tvMoreNowPlaying));
        tvMore.add(findViewById(R.id.tvMoreUpcoming));
        tvMore.add(findViewById(R.id.tvMoreTopRated));
        // The types strings go to getMovieList or getTVShowsList as the list kind, and to
        // oceanMovieActivity as "type" when "more" is tapped.
        if(isMovie){
            toolbar.setTitle("Movies");
            types.add("popular");
            types.add("now_playing");
            types.add("upcoming");
            types.add("top_rated");
            tvTitle.get(0).setText("Popular");
            tvTitle.get(1).setText("Now Playing");
            tvTitle.get(2).setText("Upcoming");
            tvTitle.get(3).setText("Top Rated");
            for(int i=0 ;i<types.size();i++){
                // The copy is needed because the anonymous listeners can capture only effectively
                // final locals, and the loop counter changes.
                final int finalI = i;
                tvMore.get(finalI).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(oceanMovieScreen.this, oceanMovieActivity.class);
                        intent.putExtra("isMovie", isMovie);
                        intent.putExtra("type", types.get(finalI));
                        // Passes the row's displayed title, so the full list screen shows the same
                        // heading as this row.
                        intent.putExtra("title", tvTitle.get(finalI).getText());
                        oceanAdsIndertial.showFacebookInterstitial(intent,oceanMovieScreen.this);
                    }
                });
                moviesAdapter.add(new SimilarMovieAdapter(new OnMovieClickListener() {
                    @Override
                    public void onMovieClick(Movie movie) {
                        Gson gson=new Gson();
                        Intent intent=new Intent(oceanMovieScreen.this, oceanMovieDetailActivity.class);
                        // The movie is serialized to JSON under "movie", which
                        // oceanMovieDetailActivity parses back with Gson.
                        intent.putExtra("movie",gson.toJson(movie));
                        oceanAdsIndertial.showFacebookInterstitial(intent,oceanMovieScreen.this);
                    }
                }));
                recyclerViews.get(i).setLayoutManager(new LinearLayoutManager(oceanMovieScreen.this,LinearLayoutManager.HORIZONTAL,false));
                recyclerViews.get(i).setAdapter(moviesAdapter.get(i));
            }
        } else {
            toolbar.setTitle("Tv Shows");
            types.add("popular");
            types.add("on_the_air");
            types.add("airing_today");
            types.add("top_rated");
            tvTitle.get(0).setText("Popular");
            tvTitle.get(1).setText("On the Air");
            tvTitle.get(2).setText("Airing Today");
            tvTitle.get(3).setText("Top Rated");
            for(int i=0 ;i<types.size();i++){
                final int finalI = i;
                tvMore.get(finalI).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(oceanMovieScreen.this, oceanMovieActivity.class);
                        intent.putExtra("isMovie", isMovie);
                        intent.putExtra("type", types.get(finalI));
                        intent.putExtra("title", tvTitle.get(finalI).getText());
                        oceanAdsIndertial.showFacebookInterstitial(intent,oceanMovieScreen.this);

                    }
                });
                tvShowAdapter.add(new SimilarTVAdapter(new OnTVShowClickListener() {
                    @Override
                    public void onTVShowClick(TVShow tvShow) {
                        Gson gson = new Gson();
                        Intent intent = new Intent(oceanMovieScreen.this, oceanTVShowDetailActivity.class);
                        // Same pattern as movies: the show goes as JSON in the "tvShow" extra to
                        // oceanTVShowDetailActivity.
                        intent.putExtra("tvShow", gson.toJson(tvShow));
                        oceanAdsIndertial.showFacebookInterstitial(intent,oceanMovieScreen.this);
                    }
                }));
                recyclerViews.get(finalI).setLayoutManager(new LinearLayoutManager(oceanMovieScreen.this, LinearLayoutManager.HORIZONTAL, false));
                recyclerViews.get(finalI).setAdapter(tvShowAdapter.get(finalI));
            }
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_screen);
        LinearLayout adView=findViewById(R.id.adView);
        final float screenHeight = getResources().getDisplayMetrics().heightPixels;
        adView.setMinimumHeight((int) (screenHeight/11));
        oceanADHelper.showFaceBookNative(this,adView);
        // The dialog is created before the fetch starts, so pDialog is set by the time any
        // callback reaches stopLoader.
        startLoader();
        init();
        if(oceanADHelper.adinter<oceanADHelper.g_interCount)
        oceanAdsIndertial.loadAdMobInterstitial(this);
        if(oceanADHelper.fbinter<oceanADHelper.fb_interCount)
            oceanAdsIndertial.loadFacebookInterstitial(this);
        if (isMovie)
            fetchAndSetMoviesData();
        else
            fetchAndSetTvShowsData();

    }
    /**
     * Starts all four requests in one loop without waiting. Responses can arrive in any order, and
     * each writes only to its own index. Any Exception while parsing is caught here, while the
     * movie version catches only JSONException.
     */
    private void fetchAndSetTvShowsData(){
        for(int i=0; i<types.size(); i++){
            final int finalI = i;
            oceanApiCall.getTVShowsList(types.get(i), 1, new oceanApiCall.ICallback() {
                @Override
                public void onResponse(String response) {
                    // The flag is set before parsing so that a bad response still counts toward
                    // closing the dialog.
                    flags[finalI] =true;
                    try{
                        JSONObject jsonObject=new JSONObject(response);
                        Gson gson=new Gson();
                        Type tvShowListType=new TypeToken<List<TVShow>>(){}.getType();
                        ArrayList<TVShow> popularTVShows=gson.fromJson(jsonObject.getJSONArray("results").toString(),tvShowListType);
                        tvShowAdapter.get(finalI).updateItems(popularTVShows);
                        // Called after updateItems so the row redraws with the new list.
                        tvShowAdapter.get(finalI).notifyDataSetChanged();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    stopLoader();
                }
            });
        }
    }

    private void fetchAndSetMoviesData(){
        for(int i=0; i<types.size(); i++){
            final int finalI = i;
            oceanApiCall.getMovieList(types.get(i), 1, new oceanApiCall.ICallback() {
                @Override
                public void onResponse(String response) {
                    // As with TV shows, the flag is set first, so a JSONException in this row
                    // still lets the dialog close once the other three arrive.
                    flags[finalI]=true;
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        JSONArray popularMovies=responseObject.getJSONArray("results");
                        Gson gson=new Gson();
                        Type movieListType=new TypeToken<List<Movie>>(){}.getType();
                        ArrayList<Movie> popularMovieArrayList=gson.fromJson(popularMovies.toString(),movieListType);
                        moviesAdapter.get(finalI).updateItems(popularMovieArrayList);
                        moviesAdapter.get(finalI).notifyDataSetChanged();
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    stopLoader();
                }
            });
        }
    }
    void startLoader(){
        // The dialog cannot be cancelled, so it stays until stopLoader dismisses it after all four
        // responses.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();

    }
    void stopLoader(){
        // Dismisses only when all four flags are true. After three responses nothing happens, and
        // the fourth closes the dialog. If a callback never comes, the dialog stays.
        if(flags[0]&& flags[1]&& flags[2]&& flags[3]){
            pDialog.dismissWithAnimation();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every branch ends by returning true, so each item counts as handled, including ids not
        // listed here.
        switch (item.getItemId()) {

            case R.id.Rate:
                try{
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }catch (ActivityNotFoundException e){
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case R.id.share:
                // Writes the banner drawable into the external cache under a millisecond-timestamp
                // name, so each share creates a new file. An IOException is only printed, and the
                // share continues with that file.
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.obanner);
                File cacheDir = getExternalCacheDir();
                String imageFileName = Calendar.getInstance().getTimeInMillis() + ".jpg";
                File imageFile = new File(cacheDir, imageFileName);
                try {
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The manifest registers the FileProvider under "<package>.provider"
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Shares both the image stream and a text line naming the app, with its store link
                // built from the package name.
                shareIntent.setType("image/*");

                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(com.wang.avi.R.string.app_name) + ", Here! I found best Movie Downloader Torrent you can download this application:-\n\nhttps://play.google.com/store/apps/details?id="
                        + getPackageName());
                try {
                    startActivity(Intent.createChooser(shareIntent, "Share photo"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returns straight from the share case; the other cases break and reach the shared
                // return true below.
                return true;
            case R.id.settings_menu:
                startActivity(new Intent(this, SettingsActivity.class));
                break;

            case R.id.search:
                // Opens search for the same kind of content this screen shows, by passing isMovie
                // through.
                Intent intent = new Intent(oceanMovieScreen.this, oceanSearchableActivity.class);
                intent.putExtra("isMovie", isMovie);
                oceanAdsIndertial.showFacebookInterstitial(intent,oceanMovieScreen.this);
                break;

            case android.R.id.home:
                // The toolbar's up arrow, enabled in init, acts like the back button.
                onBackPressed();
                break;

        }
        return true;
    }

}
