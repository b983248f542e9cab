/*
 * Shows a row of movies as bound cells. updateItems swaps in a copy of the caller's list and
 * redraws every row, and onBindViewHolder binds one movie and routes its tap to the listener
 * passed to the constructor.
 */
package ocean.allmovie.downloader.oceanadapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ocean.all.movie.downloader.databinding.SimilarMovieCellBinding;
import ocean.allmovie.downloader.oceanmodel.Movie;

/**
 * Poster cells of a horizontal movie row; a tap reports the movie to the listener.
 */
public class SimilarMovieAdapter extends RecyclerView.Adapter<SimilarMovieAdapter.Holder> {

    ArrayList<Movie> movies = new ArrayList<>();
    OnMovieClickListener listener;

    public SimilarMovieAdapter(OnMovieClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(ArrayList<Movie> newList) {
        // Copying means later edits to the caller's list are not seen until the next updateItems;
        // notifyDataSetChanged redraws all rows because no per-item change is computed.
        movies = new ArrayList<>(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(SimilarMovieCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Movie movie = movies.get(position);
        holder.binding.setMovie(movie);
        // Each bind sets a fresh listener capturing this position's movie, so a recycled cell
        // reports the movie it shows now, not the one it showed before.
        holder.itemView.setOnClickListener(v -> listener.onMovieClick(movie));
        // Forces the binding to run now so the cell never flashes its old movie.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        SimilarMovieCellBinding binding;

        Holder(SimilarMovieCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
