/*
 * Declares the typed holder for the TV-show list screen's layout and the static ways to get one.
 * Every inflate overload ends in DataBindingUtil.inflate with R.layout.tv_show_fragment and casts
 * the result, while bind attaches to a root that is already inflated. Overloads without a
 * component use the default one. The subclass supplies the views through the constructor, which
 * only stores them.
 */
package ocean.all.movie.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ocean.all.movie.downloader.R;

/**
 * Holds the container, progress bar and list of R.layout.tv_show_fragment.
 */
public abstract class TvShowFragmentBinding extends ViewDataBinding {
  /**
   * Root view of the layout, slot 0 in the subclass.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar pbMovies;

  @NonNull
  public final RecyclerView upcommingMovieList;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the subclass passes 0.
   */
  protected TvShowFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ProgressBar pbMovies, RecyclerView upcommingMovieList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.pbMovies = pbMovies;
    this.upcommingMovieList = upcommingMovieList;
  }

  @NonNull
  public static TvShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TvShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params, and the returned root is not
    // added to it.
    return (TvShowFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.tv_show_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TvShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TvShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent here, so the root's own layout params are not applied until the view is
    // added to one.
    return (TvShowFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.tv_show_fragment, null, false, component);
  }

  public static TvShowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TvShowFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of an inflated tv_show_fragment layout.
    return (TvShowFragmentBinding)bind(component, view, R.layout.tv_show_fragment);
  }
}
