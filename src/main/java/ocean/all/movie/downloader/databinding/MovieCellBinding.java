/*
 * Typed view holder for the movie_cell layout. It keeps final references to the card, the image
 * and five text views, plus a bindable Movie. Instances come from the inflate overloads or from
 * bind on an existing view. Each path reaches DataBindingUtil or ViewDataBinding with
 * R.layout.movie_cell and casts the result to this type. setMovie is abstract, so storing the
 * movie and refreshing the views is up to a subclass.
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

public abstract class MovieCellBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView imageCardView;

  @NonNull
  public final TextView lang;

  @NonNull
  public final TextView mDate;

  @NonNull
  public final TextView mName;

  @NonNull
  public final TextView mStar;

  @NonNull
  public final ImageView mimage;

  @NonNull
  public final TextView vote;

  /**
   * Null until setMovie runs; getMovie returns this exact reference.
   */
  @Bindable
  protected Movie mMovie;

  protected MovieCellBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView imageCardView, TextView lang, TextView mDate, TextView mName,
      TextView mStar, ImageView mimage, TextView vote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCardView = imageCardView;
    this.lang = lang;
    this.mDate = mDate;
    this.mName = mName;
    this.mStar = mStar;
    this.mimage = mimage;
    this.vote = vote;
  }

  public abstract void setMovie(@Nullable Movie movie);

  @Nullable
  public Movie getMovie() {
    return mMovie;
  }

  /**
   * Omitting the component falls back to DataBindingUtil.getDefaultComponent(); each short
   * overload delegates to the one that takes a component.
   */
  @NonNull
  public static MovieCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MovieCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MovieCellBinding)DataBindingUtil.inflate(inflater, R.layout.movie_cell, root, attachToRoot, component);
  }

  @NonNull
  public static MovieCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static MovieCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MovieCellBinding)DataBindingUtil.inflate(inflater, R.layout.movie_cell, null, false, component);
  }

  public static MovieCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated movie_cell view instead of inflating a new one.
   */
  public static MovieCellBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MovieCellBinding)bind(component, view, R.layout.movie_cell);
  }
}
