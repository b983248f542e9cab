/*
 * Typed holder for the cast_cell layout, exposing its name text view, its image view and the Cast
 * item bound to them. Instances come from the static inflate and bind methods, which route through
 * DataBindingUtil to the concrete subclass. setCast is implemented there and marks the binding for
 * a later rebind rather than updating the views at once.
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

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanmodel.Cast;

public abstract class CastCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView cName;

  @NonNull
  public final ImageView castImage;

  /**
   * Last Cast passed to setCast, possibly null; getCast returns it even before the views have been
   * updated.
   */
  @Bindable
  protected Cast mCast;

  protected CastCellBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cName, ImageView castImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cName = cName;
    this.castImage = castImage;
  }

  public abstract void setCast(@Nullable Cast cast);

  @Nullable
  public Cast getCast() {
    return mCast;
  }

  @NonNull
  public static CastCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CastCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CastCellBinding)DataBindingUtil.<CastCellBinding>inflate(inflater, R.layout.cast_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CastCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CastCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (CastCellBinding)DataBindingUtil.<CastCellBinding>inflate(inflater, R.layout.cast_cell, null, false, component);
  }

  public static CastCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CastCellBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CastCellBinding)bind(component, view, R.layout.cast_cell);
  }
}
