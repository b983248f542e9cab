/*
 * Declares the typed holder for the video cell layout: two image views and one bindable string.
 * The inflate overloads resolve R.layout.video_cell through DataBindingUtil, passing the default
 * component when none is given, and bind attaches to an existing root. The subclass implements
 * setVideourl, which must both store the value and schedule a rebind. That is why the getter here
 * only reads the stored field.
 */
package ocean.all.movie.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ocean.all.movie.downloader.R;

/**
 * Holds the thumbnail and play button of R.layout.video_cell and the bound video id.
 */
public abstract class VideoCellBinding extends ViewDataBinding {
  /**
   * Slot 2 in the subclass, located by id.
   */
  @NonNull
  public final ImageView btnPlay;

  /**
   * Slot 1 in the subclass; the thumbnail is loaded into it on each bind.
   */
  @NonNull
  public final ImageView ivThumbnail;

  /**
   * The YouTube id whose thumbnail is shown. Set it only through setVideourl.
   */
  @Bindable
  protected String mVideourl;

  protected VideoCellBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, ImageView ivThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.ivThumbnail = ivThumbnail;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. Assigning mVideourl
   * directly would skip the reload.
   */
  public abstract void setVideourl(@Nullable String videourl);

  @Nullable
  public String getVideourl() {
    // Returns the last value set, or null before any set.
    return mVideourl;
  }

  @NonNull
  public static VideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree to root at once.
    return (VideoCellBinding)DataBindingUtil.inflate(inflater, R.layout.video_cell, root, attachToRoot, component);
  }

  @NonNull
  public static VideoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (VideoCellBinding)DataBindingUtil.inflate(inflater, R.layout.video_cell, null, false, component);
  }

  public static VideoCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoCellBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of an inflated video_cell layout.
    return (VideoCellBinding)bind(component, view, R.layout.video_cell);
  }
}
