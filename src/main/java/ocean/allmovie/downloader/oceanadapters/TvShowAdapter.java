/*
 * Interleaves native ad rows with TV show cells. getItemViewType marks every position divisible by
 * five as an ad, and getItemCount adds one ad for each started group of four shows.
 * onBindViewHolder maps the other positions back to list indexes. The Activity is kept to inflate
 * the ad row and to load its ad.
 */
package ocean.allmovie.downloader.oceanadapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ocean.all.movie.downloader.R;
import ocean.all.movie.downloader.databinding.SearchTvCellBinding;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;
import ocean.allmovie.downloader.oceanmodel.TVShow;

/**
 * The TV show list of TvShowFragment. Like MovieAdapter, every fifth position is a native ad row
 * added before the next four shows.
 */
public class TvShowAdapter extends RecyclerView.Adapter {

    ArrayList<TVShow> tvShows = new ArrayList<>();
    OnTVShowClickListener listener;
    Activity activity;

    public TvShowAdapter(OnTVShowClickListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public void updateItems(ArrayList<TVShow> newList) {
        tvShows = new ArrayList<>(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The ad is requested only when an ad holder is created, so a recycled ad row keeps the ad
        // it already shows; onBindViewHolder does nothing for it.
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.onlyaddvideo, parent, false);
            oceanADHelper.showFaceBookNative(activity, view.findViewById(R.id.adView));
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new TvShowHolder(SearchTvCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 1) {
            // Subtracts the ad rows at or before this position: position 1 gives index 0, 4 gives
            // 3, 6 gives 4 and 9 gives 7.
            TVShow tvShow = tvShows.get(position - position / 5 - 1);
            TvShowHolder tvShowHolder = (TvShowHolder) holder;
            tvShowHolder.binding.setTvShow(tvShow);
            holder.itemView.setOnClickListener(v -> listener.onTVShowClick(tvShow));
            tvShowHolder.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // Adds n/4 rounded up: 4 shows give 5 rows, 5 shows give 7 rows with ads at 0 and 5, and
        // an empty list gives 0 rows.
        return tvShows.size() + (tvShows.size() + 3) / 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always an ad, so the first show sits at position 1.
        return position % 5 == 0 ? 1 : 0;
    }

    static class TvShowHolder extends RecyclerView.ViewHolder {
        SearchTvCellBinding binding;

        TvShowHolder(SearchTvCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
