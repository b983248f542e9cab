/*
 * Shows a row of TV shows as bound cells. updateItems replaces the held list with a copy and
 * redraws everything, and onBindViewHolder binds a show and hands taps on its cell to the listener
 * given at construction.
 */
package ocean.allmovie.downloader.oceanadapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ocean.all.movie.downloader.databinding.SimilarTvShowCellBinding;
import ocean.allmovie.downloader.oceanmodel.TVShow;

/**
 * Poster cells of a horizontal TV show row; a tap reports the show to the listener.
 */
public class SimilarTVAdapter extends RecyclerView.Adapter<SimilarTVAdapter.Holder> {

    ArrayList<TVShow> tvShows = new ArrayList<>();
    OnTVShowClickListener listener;

    public SimilarTVAdapter(OnTVShowClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(ArrayList<TVShow> newList) {
        // The copy keeps the adapter's list apart from the caller's, so changes to the caller's
        // list only appear after another updateItems; every row is redrawn.
        tvShows = new ArrayList<>(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(SimilarTvShowCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TVShow tvShow = tvShows.get(position);
        holder.binding.setTvShow(tvShow);
        // The listener is replaced on every bind, and the lambda holds the show bound here, so
        // taps on a reused cell report its current show.
        holder.itemView.setOnClickListener(v -> listener.onTVShowClick(tvShow));
        // Without this the binding would apply on the next frame, and a recycled cell could
        // briefly show the previous show.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return tvShows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        SimilarTvShowCellBinding binding;

        Holder(SimilarTvShowCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
