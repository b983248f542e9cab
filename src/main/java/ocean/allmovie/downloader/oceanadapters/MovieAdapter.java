/*
 * Lists Movie items in a RecyclerView with a native ad row before each group of four movies.
 * getItemViewType marks positions 0, 5, 10 and so on as ads (view type 1). onCreateViewHolder
 * builds either an ad holder or a data-bound movie_cell holder from that type, and
 * onBindViewHolder maps the other positions back to indexes in movies. updateItems refills the
 * list in place and dispatches a DiffUtil result computed on the movie lists alone. Taps on movie
 * rows reach the OnMovieClickListener given to the constructor.
 */
package ocean.allmovie.downloader.oceanadapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ocean.all.movie.downloader.R;
import ocean.all.movie.downloader.databinding.MovieCellBinding;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;
import ocean.allmovie.downloader.oceanmodel.Movie;

public class MovieAdapter extends RecyclerView.Adapter {

    ArrayList<Movie> movies = new ArrayList<>();

    OnMovieClickListener listener;

    Activity activity;

    /**
     * Holds the container found by the most recently created ad holder; each new
     * NativeExpressAdViewHolder overwrites it.
     */
    LinearLayout nativeAdContainer;

    public MovieAdapter(OnMovieClickListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public void updateItems(ArrayList<Movie> newList) {
        ArrayList<Movie> oldList = new ArrayList<>(movies);
        movies.clear();
        movies.addAll(newList);
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Both checks rely on Movie.equals, so a changed movie is reported as a removal
                // plus an insertion.
                return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
            }
        }).dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Ad rows are plainly inflated, not data-bound, and use the activity as the inflater's
            // context.
            View view = LayoutInflater.from(activity).inflate(R.layout.onlyaddvideo, parent, false);
            return new NativeExpressAdViewHolder(view);
        }
        MovieCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.movie_cell, parent, false);
        return new MovieHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad positions bind nothing. The size check keeps an empty list from being indexed. Each
        // ad row before this position shifts the movie index down by one.
        if (getItemViewType(position) != 1) {
            if (movies.size() > 0) {
                ((MovieHolder) holder).bind(movies.get(position - position / 5 - 1));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Ads are added between the movies: one before each run of four.
        return movies.size() + (movies.size() + 3) / 4;
    }

    // Every fifth position is rendered as a native ad
    @Override
    public int getItemViewType(int position) {
        return position % 5 == 0 ? 1 : 0;
    }

    class MovieHolder extends RecyclerView.ViewHolder {

        MovieCellBinding binding;

        public MovieHolder(MovieCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Movie movie) {
            binding.setMovie(movie);
            // The listener is set again on every bind and captures this movie, so a recycled row
            // reports the movie it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMovieClick(movie);
                }
            });
            binding.executePendingBindings();
        }
    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
            nativeAdContainer = view.findViewById(R.id.adView);
            // The ad is requested once, when the holder is created. onBindViewHolder does nothing
            // for ad rows, so a recycled ad holder keeps the ad it already loaded.
            oceanADHelper.showFaceBookNative(activity, nativeAdContainer);
        }
    }
}
