/*
 * Shows torrent results from a list it shares with the activity and reacts to taps. A result with
 * a magnet is opened at once. Otherwise resolve splits the stored lookup address, asks the engine
 * for the magnet through Retrofit, and opens the first one returned. Opening copies the link to
 * the clipboard and starts oceanMainActivity with it. Any failure along the way ends in the
 * activity's noData.
 */
package ocean.allmovie.downloader.oceanadapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.JsonHolder;
import ocean.allmovie.downloader.oceanAModel;
import ocean.allmovie.downloader.oceanMainActivity;
import ocean.allmovie.downloader.oceanSearchResultActivity;
import ocean.allmovie.downloader.oceanUrls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Torrent search results. A tap copies the result's magnet link and opens oceanMainActivity with
 * it; a result without a magnet asks the engine for it first (its site then holds the lookup
 * address written by oceanSearchResultActivity).
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

    oceanSearchResultActivity activity;
    /**
     * The activity's list is held by reference, so changes to it show up after a notify call.
     */
    ArrayList<oceanAModel> list;

    public ResultAdapter(oceanSearchResultActivity activity, ArrayList<oceanAModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        oceanAModel model = list.get(position);
        holder.tvTitle.setText(model.getName());
        // Prepending "" turns the int into text; an int passed to setText would be read as a
        // string resource id.
        holder.tvSeeds.setText("" + model.getSeeder());
        holder.tvLeeches.setText("" + model.getLeecher());
        holder.tvSize.setText(model.getSize());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is made on every tap, so each tap on a result without a magnet sends
                // a new lookup.
                if (model.getMagnet() != null) {
                    open(model.getMagnet());
                } else {
                    resolve(model.getSite());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void open(String magnet) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link stays on the clipboard even if no app can open it.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, magnet));
        Intent intent = new Intent(activity, oceanMainActivity.class);
        intent.putExtra("url", magnet);
        activity.startActivity(intent);
    }

    /**
     * site is URL1 + key + "/" + site name + "/" + Base64 of the result's url.
     */
    private void resolve(String site) {
        // The limit of 3 keeps any '/' that Base64 puts in the last part. For example,
        // "key/siteA/ab/c=" gives ["key", "siteA", "ab/c="].
        String[] parts = site.replace(oceanSearchResultActivity.URL1, "").split("/", 3);
        // A site not in that form gives fewer parts and is reported as no data.
        if (parts.length < 3) {
            activity.noData();
            return;
        }
        // A new Retrofit client is built for each lookup.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(oceanSearchResultActivity.URL1)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(JsonHolder.class).getMagnets(parts[0], parts[1], parts[2]).enqueue(new Callback<List<oceanUrls>>() {
            @Override
            public void onResponse(Call<List<oceanUrls>> call, Response<List<oceanUrls>> response) {
                // body() is null for a non-success HTTP status, and that case falls through to
                // noData.
                List<oceanUrls> urls = response.body();
                if (urls != null && !urls.isEmpty() && urls.get(0).getMagnet() != null) {
                    open(urls.get(0).getMagnet());
                } else {
                    activity.noData();
                }
            }

            @Override
            public void onFailure(Call<List<oceanUrls>> call, Throwable t) {
                // Network and parsing errors also end in noData.
                activity.noData();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvSeeds, tvLeeches, tvSize;

        public ViewHolder(@NonNull View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvSeeds = v.findViewById(R.id.tvSeeds);
            tvLeeches = v.findViewById(R.id.tvLeeches);
            tvSize = v.findViewById(R.id.tvSize);
        }
    }
}
