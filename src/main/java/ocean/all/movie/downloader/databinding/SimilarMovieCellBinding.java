/*
 * Declares the view handles and the movie variable for the similar_movie_cell layout, with static
 * factories that inflate that layout or attach to an existing view of it. A caller inflates or
 * binds, then passes a Movie to setMovie, whose body is left to a subclass that turns the movie
 * into text and an image. Six views are exposed, from the outer card down to the title and rating
 * texts, and each overload without a component passes DataBindingUtil's default one.
 */
package ocean.all.movie.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

public abstract class SimilarMovieCellBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The layout's root view as a typed handle, reachable here as well as through getRoot.
   */
  @NonNull
  public final android.widget.LinearLayout card;

  @NonNull
  public final com.google.android.material.card.MaterialCardView imageCardView;

  @NonNull
  public final android.widget.ImageView ivVideo;

  @NonNull
  public final android.widget.RelativeLayout rel;

  @NonNull
  public final android.widget.TextView similarT;

  @NonNull
  public final android.widget.TextView tvRating;

  /**
   * Last movie handed to setMovie; only the subclass writes it, and getMovie returns it unchanged.
   */
  @Bindable
  protected ocean.allmovie.downloader.oceanmodel.Movie mMovie;

  protected SimilarMovieCellBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout card,
      com.google.android.material.card.MaterialCardView imageCardView,
      android.widget.ImageView ivVideo, android.widget.RelativeLayout rel,
      android.widget.TextView similarT, android.widget.TextView tvRating) {
    // _localFieldCount sizes the base class's observed-field table, and a count of 0 means nothing
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imageCardView = imageCardView;
    this.ivVideo = ivVideo;
    this.rel = rel;
    this.similarT = similarT;
    this.tvRating = tvRating;
  }

  public abstract void setMovie(@Nullable ocean.allmovie.downloader.oceanmodel.Movie movie);

  @Nullable
  public ocean.allmovie.downloader.oceanmodel.Movie getMovie() {
    return mMovie;
  }

  @NonNull
  public static SimilarMovieCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload that delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimilarMovieCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable androidx.databinding.DataBindingComponent component) {
    return androidx.databinding.DataBindingUtil.<SimilarMovieCellBinding>inflate(inflater, ocean.all.movie.downloader.R.layout.similar_movie_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SimilarMovieCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimilarMovieCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent component) {
    // Passes no parent and attachToRoot false, leaving the caller to place the returned root into
    // a container.
    return androidx.databinding.DataBindingUtil.<SimilarMovieCellBinding>inflate(inflater, ocean.all.movie.downloader.R.layout.similar_movie_cell, null, false, component);
  }

  public static SimilarMovieCellBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static SimilarMovieCellBinding bind(@NonNull View view,
      @Nullable androidx.databinding.DataBindingComponent component) {
    // Valid only for a view inflated from similar_movie_cell, because the binding class is chosen
    // by that layout id.
    return (SimilarMovieCellBinding)bind(component, view, ocean.all.movie.downloader.R.layout.similar_movie_cell);
  }
}
