/*
 * Filterable adapter for movie search cells. Calling filter with the text runs performFiltering on
 * the filter's worker thread. There it blocks on the TMDB search and parses the "results" array
 * with Gson. publishResults then swaps in the new list on the main thread and redraws. Every
 * failure becomes an empty list, so the list clears rather than keeping old results.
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

import ocean.all.movie.downloader.databinding.SearchMovieCellBinding;
import ocean.allmovie.downloader.oceanApiCall;
import ocean.allmovie.downloader.oceanmodel.Movie;

/**
 * Movie search results. The filter searches TMDB for the typed text on its worker thread and shows
 * the results; a tap reports the movie to the listener.
 */
public class SearchMovieAdapter extends RecyclerView.Adapter<SearchMovieAdapter.Holder> implements Filterable {

    /**
     * Empty until the first search is published.
     */
    ArrayList<Movie> movies = new ArrayList<>();
    OnMovieClickListener listener;

    // One filter, so a newer text replaces a still pending older one.
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            try {
                // A null constraint makes toString throw, and the catch turns that into an empty
                // result.
                String body = oceanApiCall.search("movie", constraint.toString());
                // The empty reply from oceanApiCall has an empty "results" array and so gives an
                // empty list.
                results.values = new Gson().fromJson(new JSONObject(body).getJSONArray("results").toString(),
                        new TypeToken<ArrayList<Movie>>() {
                        }.getType());
            } catch (Exception e) {
                results.values = new ArrayList<Movie>();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the whole list; notifyDataSetChanged then redraws every cell.
            movies = (ArrayList<Movie>) results.values;
            notifyDataSetChanged();
        }
    };

    public SearchMovieAdapter(OnMovieClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(SearchMovieCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Movie movie = movies.get(position);
        holder.binding.setMovie(movie);
        // The lambda captures this position's movie, so a recycled cell reports the movie it now
        // shows.
        holder.itemView.setOnClickListener(v -> listener.onMovieClick(movie));
        // Binds at once, so a recycled cell does not show the old movie until the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        SearchMovieCellBinding binding;

        Holder(SearchMovieCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
