/*
 * Lists results that another part of the program put in oceanHelper.searchResultModelsList. When
 * that list is empty, the screen opens a Google search for the search screen's text and closes. It
 * reads the static field oceanSearchActivity.etSearch, so that screen must have been created
 * first.
 */
package ocean.allmovie.downloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ocean.all.movie.downloader.R;

public class oceanSecondApiActivity extends AppCompatActivity {
    RecyclerView rcResult;
    TextView tvNoData;
    public static oceanSecondApiActivity resultActivity;
    oceanSecondApiAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);


        // Static field of the search screen; it is null if that screen was never created in this
        // process.
        String query = oceanSearchActivity.etSearch.getText().toString();

        tvNoData=findViewById(R.id.tvNoData);
        resultActivity=this;
        bindView();
        // An empty list sends the user to a browser web search and closes this screen without
        // showing a list.
        if (oceanHelper.searchResultModelsList.size() == 0) {
            Uri uri = Uri.parse("https://www.google.com/search?q=\"torrent\"  \"Magnet\" " + Uri.encode(query));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            Toast.makeText(resultActivity, "There is no data found on torrent search engine" +
                    " so you can find magnet button on your browser and after that click that button or else try again", Toast.LENGTH_LONG).show();
            finish();
        }else{
            setUpAdapter();
        }
    }

    private void bindView() {

        rcResult = findViewById(R.id.rcResult);
    }
    private void setUpAdapter() {
        // The adapter gets the shared list itself, not a copy.
        adapter = new oceanSecondApiAdapter(this, oceanHelper.searchResultModelsList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcResult.setLayoutManager(mLayoutManager);
        rcResult.setAdapter(adapter);
    }
}
