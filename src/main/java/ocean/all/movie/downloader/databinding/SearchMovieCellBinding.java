/*
 * Typed holder for the search_movie_cell layout: a card, an image and three text views, plus a
 * bindable Movie. Construction stores the view references once. setMovie is abstract, so storing
 * the movie and refreshing the views belongs to a subclass, and getMovie reads the stored field
 * back. Instances come from inflate overloads that load R.layout.search_movie_cell through
 * DataBindingUtil, or from bind on an existing view, with the result cast to this type.
 */
package ocean.all.movie.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanmodel.Movie;

public abstract class SearchMovieCellBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView imageCardView;

  @NonNull
  public final TextView mDate;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mStar;

  @NonNull
  public final ImageView mimage;

  /**
   * Null until setMovie runs; getMovie hands back this exact reference.
   */
  @Bindable
  protected Movie mMovie;

  protected SearchMovieCellBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView imageCardView, TextView mDate, TextView mName, TextView mStar,
      ImageView mimage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCardView = imageCardView;
    this.mDate = mDate;
    this.mName = mName;
    this.mStar = mStar;
    this.mimage = mimage;
  }

  public abstract void setMovie(@Nullable Movie movie);

  @Nullable
  public Movie getMovie() {
    return mMovie;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent() and then delegate to
   * the overload that takes one.
   */
  @NonNull
  public static SearchMovieCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchMovieCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (SearchMovieCellBinding)DataBindingUtil.inflate(inflater, R.layout.search_movie_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SearchMovieCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root-less inflation: there is no parent and the view is not attached, so the caller must place
   * getRoot() itself.
   */
  @NonNull
  public static SearchMovieCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (SearchMovieCellBinding)DataBindingUtil.inflate(inflater, R.layout.search_movie_cell, null, false, component);
  }

  public static SearchMovieCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing search_movie_cell view instead of inflating a new one.
   */
  public static SearchMovieCellBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (SearchMovieCellBinding)bind(component, view, R.layout.search_movie_cell);
  }
}
