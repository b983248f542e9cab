/*
 * Runs a TV search for each filter text and shows the matching shows as cells. getFilter hands out
 * the single Filter. Its performFiltering fetches and parses the reply off the main thread, and
 * publishResults swaps in the new list and redraws. onBindViewHolder binds each show and sends its
 * tap to the listener given at construction.
 */
package ocean.allmovie.downloader.oceanadapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;

import ocean.all.movie.downloader.databinding.SearchTvCellBinding;
import ocean.allmovie.downloader.oceanApiCall;
import ocean.allmovie.downloader.oceanmodel.TVShow;

/**
 * TV show search results. The filter searches TMDB for the typed text on its worker thread and shows
 * the results; a tap reports the show to the listener.
 */
public class SearchTvAdapter extends RecyclerView.Adapter<SearchTvAdapter.Holder> implements Filterable {

    /**
     * Starts empty, so no rows show before the first search completes; publishResults replaces
     * this list rather than adding to it.
     */
    ArrayList<TVShow> tvShows = new ArrayList<>();
    OnTVShowClickListener listener;

    // One filter, so a newer text replaces a still pending older one.
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            try {
                // Android's Filter calls performFiltering on a worker thread, so this blocking
                // search call does not stall the UI.
                String body = oceanApiCall.search("tv", constraint.toString());
                // The TypeToken keeps the ArrayList<TVShow> element type, which a class literal
                // would lose to erasure, so Gson builds TVShow objects from the entries of the
                // results array.
                results.values = new Gson().fromJson(new JSONObject(body).getJSONArray("results").toString(),
                        new TypeToken<ArrayList<TVShow>>() {
                        }.getType());
            } catch (Exception e) {
                // Any failure gives an empty list, so results.values is never null when published.
                // Failures include a null text, no network, or a reply that is not JSON or has no
                // results array.
                results.values = new ArrayList<TVShow>();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers publishResults on the main thread, so the list is swapped where the
            // RecyclerView reads it, and notifyDataSetChanged redraws every row.
            tvShows = (ArrayList<TVShow>) results.values;
            notifyDataSetChanged();
        }
    };

    public SearchTvAdapter(OnTVShowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(SearchTvCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TVShow tvShow = tvShows.get(position);
        holder.binding.setTvShow(tvShow);
        // The lambda captures the show bound now; rebinding a recycled cell sets a new listener,
        // so a tap always reports the show the cell currently displays.
        holder.itemView.setOnClickListener(v -> listener.onTVShowClick(tvShow));
        // Applies the binding immediately instead of on the next frame, so a reused cell does not
        // briefly show its previous show.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return tvShows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        SearchTvCellBinding binding;

        Holder(SearchTvCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
