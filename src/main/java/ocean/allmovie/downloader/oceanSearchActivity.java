/*
 * Offers search suggestions as the user types and passes the chosen search text to the result
 * screen. Every change to the field that leaves at most 3 characters starts a fresh suggestion
 * list and sends a Volley request to Google's suggestion service. The reply's list of phrases is
 * bound to the auto-complete field through a new adapter. A new request cancels any still-pending
 * one through a shared tag, and the queue is stopped in onDestroy. The field and the instance are
 * also kept in static fields, so other screens can read the typed text after this one was created.
 */
package ocean.allmovie.downloader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;

import org.json.JSONArray;

public class oceanSearchActivity extends AppCompatActivity {
    public static String SUGGEST_URL = "http://suggestqueries.google.com/complete/search?client=firefox&q=";


    private String url;
    private ArrayList<String> names;
    private ArrayAdapter<String> adapter;
    /**
     * Static, so other screens can read the current text (the second result screen does). It holds
     * this screen's view after the screen is gone, until a new instance replaces it.
     */
    public static AutoCompleteTextView etSearch;
    public static oceanSearchActivity searchActivity;
    public static String content;
    private TextView tvError;
    ImageView button;
    private ImageView image_back;
    // One queue for the screen's suggestion requests, stopped when the screen is destroyed.
    private RequestQueue requestQueue;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchm);

        button = findViewById(R.id.button);


        LinearLayout adView= findViewById(R.id.fb_banner1);
        adView.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 11);
        oceanADHelper.showFaceBookNative(oceanSearchActivity.this,adView);

        image_back=findViewById(R.id.image_back);

        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        searchActivity = this;
        etSearch = findViewById(R.id.etSearch);
        // AutoCompleteTextView treats a threshold of 0 or less as 1, so one typed character is
        // enough to show the list.
        etSearch.setThreshold(0);
        names = new ArrayList<>();


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Suggestions are fetched only while the text is short. Typing "a", "av", "ave",
                // "aven" sends three requests, and "aven" keeps the list that came for "ave".
                if (charSequence.toString().length() <= 3) {
                    // A new list per request keeps phrases for the old text out of the new ones.
                    // The reply adds to whichever list this field holds when it arrives. The
                    // previous adapter keeps its own list until a reply replaces it.
                    names = new ArrayList<>();
                    updateList(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        tvError = findViewById(R.id.tvError);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String query = etSearch.getText().toString();
                // An empty field shows an error on the field and starts nothing.
                if (TextUtils.isEmpty(query)) {
                    etSearch.setError("Please Enter Search");
                }else {
                    Intent intent = new Intent(oceanSearchActivity.this, oceanSearchResultActivity.class);
                    // The result screen reads this "name" extra as the title it searches for.
                    intent.putExtra("name", query);
                    startActivity(intent);
                }
            }
        });

    }

    public void updateList(String query) {

        String encoded = "";
        try {
            // If encoding fails, encoded stays "" and the bare suggestion URL is requested.
            encoded = URLEncoder.encode(query, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = SUGGEST_URL + encoded;

        JsonArrayRequest jsArrRequest = new JsonArrayRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            // With client=firefox the service replies [query, [phrase, ...]], so
                            // the phrases are the element at index 1.
                            JSONArray jsonArray = response.getJSONArray(1);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String name = jsonArray.getString(i);
                                names.add(name);
                            }
                            // A new adapter over the current list replaces the old one on each
                            // reply. getView forces black row text instead of the colour the
                            // application context's theme would give.
                            adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, names) {
                                @Override
                                public View getView(int position, View convertView, ViewGroup parent) {
                                    View v = super.getView(position, convertView, parent);
                                    TextView tv = v.findViewById(android.R.id.text1);
                                    tv.setTextColor(Color.BLACK);
                                    return v;
                                }
                            };
                            etSearch.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        } catch (Exception e) {

                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        // Only the latest text's suggestions are shown: earlier requests still pending are dropped.
        requestQueue.cancelAll(this);
        jsArrRequest.setTag(this);
        requestQueue.add(jsArrRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue keeps replies from reaching views of a destroyed screen.
        if (requestQueue != null) requestQueue.stop();
    }


}
