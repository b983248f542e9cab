/*
 * Declares the view handles and the tvShow variable for the search_tv_cell layout, and supplies
 * static factories that either inflate that layout or attach to an already inflated view. Callers
 * obtain an instance from inflate or bind and then call setTvShow, whose logic is left to a
 * subclass. Overloads without a component argument pass DataBindingUtil's default component.
 */
package ocean.all.movie.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

public abstract class SearchTvCellBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView imageCardView;

  @NonNull
  public final android.widget.TextView mDate;

  @NonNull
  public final android.widget.TextView mName;

  @NonNull
  public final android.widget.TextView mStar;

  @NonNull
  public final android.widget.ImageView mimage;

  /**
   * Holds the show last passed to setTvShow; the subclass writes it, and getTvShow only reads it
   * back.
   */
  @Bindable
  protected ocean.allmovie.downloader.oceanmodel.TVShow mTvShow;

  protected SearchTvCellBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView imageCardView, android.widget.TextView mDate,
      android.widget.TextView mName, android.widget.TextView mStar, android.widget.ImageView mimage) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
    // because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCardView = imageCardView;
    this.mDate = mDate;
    this.mName = mName;
    this.mStar = mStar;
    this.mimage = mimage;
  }

  public abstract void setTvShow(@Nullable ocean.allmovie.downloader.oceanmodel.TVShow tvShow);

  @Nullable
  public ocean.allmovie.downloader.oceanmodel.TVShow getTvShow() {
    return mTvShow;
  }

  @NonNull
  public static SearchTvCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so this overload and the four-argument one inflate in the
    // same way.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchTvCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable androidx.databinding.DataBindingComponent component) {
    return androidx.databinding.DataBindingUtil.<SearchTvCellBinding>inflate(inflater, ocean.all.movie.downloader.R.layout.search_tv_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SearchTvCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchTvCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return androidx.databinding.DataBindingUtil.<SearchTvCellBinding>inflate(inflater, ocean.all.movie.downloader.R.layout.search_tv_cell, null, false, component);
  }

  public static SearchTvCellBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static SearchTvCellBinding bind(@NonNull View view,
      @Nullable androidx.databinding.DataBindingComponent component) {
    // The cast holds only when view came from search_tv_cell, since DataBindingUtil chooses the
    // binding class by that layout id.
    return (SearchTvCellBinding)bind(component, view, ocean.all.movie.downloader.R.layout.search_tv_cell);
  }
}
