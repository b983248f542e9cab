/*
 * Searches a torrent engine for the title passed in the "name" extra and lists the results. A
 * worker thread first gets the access key: it downloads the engine's script and cuts a quoted
 * value out of it, and the key is kept in a static field for later instances. It then sends the
 * search through Retrofit with the key, the title and a random id. The results go to setAdapter,
 * which binds them to a ResultAdapter and starts LongOperation to build links for entries that
 * have no magnet. Any failure ends in noData, which opens a web search for the title in the
 * browser and closes the screen.
 */
package ocean.allmovie.downloader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cazaea.sweetalert.SweetAlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanadapters.ResultAdapter;
import ocean.allmovie.downloader.oceanjpa.Torrent;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class oceanSearchResultActivity extends AppCompatActivity {
    RecyclerView rcResult;
    TextView tvNoData;
    /**
     * Set to the newest instance; noData uses it as the Toast context.
     */
    public static oceanSearchResultActivity resultActivity;
    private String host = "snowfl.com";
    public static String URL1 = "https://snowfl.com/";
    private String userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.1 Safari/605.1.15";
    ResultAdapter adapter = null;
    List<oceanAModel> lists;
    SweetAlertDialog pDialog;
    private String title;
    /**
     * Static, so one successful key download serves every later search in the process; null until
     * then.
     */
    public static String apiKey;
    private int count = 0;
    public static String separator = "DCDC@@DCDC@DC";
    Context context;
    ArrayList<Torrent> torrents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        tvNoData=findViewById(R.id.tvNoData);
        resultActivity=this;
        bindView();

        // Not cancelable: it stays up until setAdapter or noData dismisses it.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Wait");
        pDialog.setContentText("Please Wait While Fetching Data");
        pDialog.setCancelable(false);
        pDialog.show();
        title = getIntent().getStringExtra("name");

        // Lets this thread do disk and network work without StrictMode flagging it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The key script is read, and the search sent, off the main thread.
        new Thread(() -> {
            // The script is downloaded only when no key is cached yet.
            if (apiKey == null) {
                apiKey = getKey();
            }
            // The key script could not be read: the same fallback as a failed search.
            if (apiKey == null) {
                noData();
                return;
            }

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .build();
            Retrofit r = new Retrofit.Builder()
                    .baseUrl(URL1)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            JsonHolder api = r.create(JsonHolder.class);

            // The id length is 8 to 15: Math.random()*8 lies in [0,8), its int part is 0..7, plus
            // 8.
            Call<List<oceanAModel>> data = api.getData(
                    userAgent, host,
                    apiKey, title,
                    randomQueryId((int)(Math.random() * 8) + 8));
            randomQueryId((int)(Math.random() * 8) + 8);
            // Retrofit on Android delivers these callbacks on the main thread, so setAdapter may
            // touch the views directly.
            data.enqueue(new Callback<List<oceanAModel>>() {
                @Override
                public void onResponse(Call<List<oceanAModel>> call, Response<List<oceanAModel>> response) {
                    // An error status brings no list: the same fallback as a failed search.
                    if (response.body() == null) {
                        noData();
                        return;
                    }
                    pDialog.dismissWithAnimation();
                    pDialog.show();
                    setAdapter(response.body());
                }
                @Override
                public void onFailure(Call<List<oceanAModel>> call, Throwable t) { noData(); }
            });
        }).start();
    }

    private void bindView() {

        rcResult = findViewById(R.id.rcResult);
    }

    /**
     * LongOperation is started before the adapter is built. Its onPostExecute runs on the main
     * thread only after this method returns, so the adapter is set by then. It is null only if the
     * list is empty. The adapter's list is a new ArrayList holding the same element objects, so
     * sites rewritten in the background show after notifyDataSetChanged.
     */
    public void setAdapter(List<oceanAModel> list) {
        lists = list;
        new LongOperation().execute();
        pDialog.dismissWithAnimation();
        // An empty result shows the no-data text and builds no adapter.
        if (lists.isEmpty()) {
            rcResult.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);

        } else {
            adapter = new ResultAdapter(this, new ArrayList<oceanAModel>(lists));
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rcResult.setLayoutManager(mLayoutManager);
            rcResult.setAdapter(adapter);
        }
    }

    /**
     * Builds n characters, each picked at a random index in [0, length) of the alphabet string.
     */
    static String randomQueryId(int n) {
        String alphaNumericString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                + "0123456789"
                + "abcdefghijklmnopqrstuvxyz";
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            int index = (int)(alphaNumericString.length() * Math.random());
            sb.append(alphaNumericString.charAt(index));
        }
        return sb.toString();
    }

    /**
     * Reads the script line by line into one string without line breaks, then extracts the key
     * from it. An I/O failure returns null, which makes the caller use noData.
     */
    public String getKey() {
        StringBuilder key = new StringBuilder();
        String url = URL1 + "b.min.js";
        URL keyUrl = null;
        try {
            keyUrl = new URL(url);
            // The same time limits as the search's client, so a stalled engine fails instead of
            // leaving the wait dialog up.
            URLConnection connection = keyUrl.openConnection();
            connection.setConnectTimeout(100000);
            connection.setReadTimeout(100000);
            // Closed also when a read fails partway.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String str;
                while ((str = reader.readLine()) != null) {
                    key.append(str);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("DataData", "I/O Error: " + e.getMessage());
            return null;
        }
        return extKey(key.toString());
    }

    /**
     * Takes the text from 12 characters past "isMobile=!1," (the marker's length) up to 2
     * characters before "isOnion=!1,". It splits that text on =" and returns the second piece. For
     * isMobile=!1,k="ABC",isOnion=!1, the slice is k="ABC, the split gives ["k", "ABC"], and ABC
     * is returned.
     */
    static String extKey(String script) {
        int start = script.indexOf("isMobile=!1,");
        int end = script.indexOf("isOnion=!1,") - 2;
        String[] parts = script.substring(start + 12, end).split("=\"");
        return parts[1];
    }

    /**
     * Only entries without a magnet are changed. Each gets site = URL1 + key + "/" + old site +
     * "/" + the entry's URL in Base64. getKey downloads the script again for every such entry.
     */
    class LongOperation extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {

            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getMagnet() == null) {
                    String site = lists.get(i).getSite();
                    site = URL1 + getKey() + "/" + site + "/" + Base64.encodeToString(lists.get(i).getUrl().getBytes(), Base64.DEFAULT);
                    // Base64.DEFAULT breaks its output into lines and ends it with a newline;
                    // removing them keeps the link on one line.
                    site = site.replace("\n", "");
                    lists.get(i).setSite(site);
                }
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Null when the result list was empty.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }


    /**
     * Called from the worker thread and from the Retrofit callbacks, so the work is posted to the
     * UI thread. It opens a Google search for the title with the words torrent and Magnet,
     * explains this in a toast, and closes the screen.
     */
    public void noData() {
        
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pDialog.dismissWithAnimation();
                // The title is URI-encoded so that spaces and symbols in it survive inside the
                // query.
                Uri uri = Uri.parse("https://www.google.com/search?q=\"torrent\"  \"Magnet\" " + Uri.encode(title));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                Toast.makeText(resultActivity, "There is no data found on torrent search engine" +
                        " so you can find magnet button on your browser and after that click that button or else try again", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

}
