/*
 * Typed holder for the search_movie layout, with a CoordinatorLayout root, a Toolbar, a SearchView
 * and a RecyclerView. It carries no bindable variable, so it only gives callers direct view
 * references. The inflate overloads load R.layout.search_movie through DataBindingUtil, and bind
 * wraps an existing view; each casts the result to this type.
 */
package ocean.all.movie.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ocean.all.movie.downloader.R;

public abstract class SearchMovieBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final CoordinatorLayout searchRoot;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor takes the views in the order list, root, search view, toolbar, and a subclass
   * must match that order when passing them from its bindings array.
   */
  protected SearchMovieBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchRecyclerView, CoordinatorLayout searchRoot, SearchView searchView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchRecyclerView = searchRecyclerView;
    this.searchRoot = searchRoot;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  /**
   * Omitting the component argument falls back to DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static SearchMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (SearchMovieBinding)DataBindingUtil.inflate(inflater, R.layout.search_movie, root, attachToRoot, component);
  }

  @NonNull
  public static SearchMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the tree with no parent and attachToRoot false; the caller adds getRoot() where
   * needed.
   */
  @NonNull
  public static SearchMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (SearchMovieBinding)DataBindingUtil.inflate(inflater, R.layout.search_movie, null, false, component);
  }

  public static SearchMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated search_movie view rather than inflating another one.
   */
  public static SearchMovieBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (SearchMovieBinding)bind(component, view, R.layout.search_movie);
  }
}
