/*
 * Typed holder for the movie_fragment layout: a ConstraintLayout root, a ProgressBar and a
 * RecyclerView, plus a bindable int position that a subclass stores through setPosition. Instances
 * come from the inflate overloads, which load R.layout.movie_fragment through DataBindingUtil, or
 * from bind on an already inflated view. Each result is cast to this type.
 */
package ocean.all.movie.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ocean.all.movie.downloader.R;

public abstract class MovieFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar pbMovies;

  @NonNull
  public final RecyclerView rvMovieList;

  /**
   * Plain int, so it reads 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  protected MovieFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ProgressBar pbMovies, RecyclerView rvMovieList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.pbMovies = pbMovies;
    this.rvMovieList = rvMovieList;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * These overloads take a parent: with attachToRoot false the parent only supplies layout
   * parameters, and with true the inflated tree is added to it.
   */
  @NonNull
  public static MovieFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MovieFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MovieFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.movie_fragment, root, attachToRoot, component);
  }

  /**
   * Root-less form: the view is created detached and the default DataBindingComponent is used.
   */
  @NonNull
  public static MovieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MovieFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MovieFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.movie_fragment, null, false, component);
  }

  public static MovieFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Maps an existing movie_fragment view instead of inflating, so the caller can reuse a tree it
   * already owns.
   */
  public static MovieFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MovieFragmentBinding)bind(component, view, R.layout.movie_fragment);
  }
}
