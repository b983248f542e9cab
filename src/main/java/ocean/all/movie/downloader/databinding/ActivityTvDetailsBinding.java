/*
 * Declares the typed view holder for the activity_tv_details layout. Each view the layout gives an
 * id is a public final field, and the TvShowDetail on display sits in a bindable field that the
 * subclass fills. Instances come from the static inflate and bind methods, which route through
 * DataBindingUtil; it builds the concrete subclass, and that subclass passes the resolved views to
 * the protected constructor. Callers then hand over data with setTvShowDetail, whose
 * implementation marks the binding dirty so the bound views refresh on a later pass.
 */
package ocean.all.movie.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanmodel.TvShowDetail;

/**
 * Abstract because the code that copies data into views lives in a subclass; callers hold this
 * type and get instances through the static factories, since the constructor is protected.
 */
public abstract class ActivityTvDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnDown;

  @NonNull
  public final Group castGroup;

  @NonNull
  public final RecyclerView castList;

  @NonNull
  public final TextView castTitle;

  @NonNull
  public final ConstraintLayout cmMovie;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Group expandedGroup;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final Guideline guide4;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView mStar;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView movieCountry;

  @NonNull
  public final TextView movieCountryTxt;

  @NonNull
  public final TextView movieNm;

  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final TextView movieProd;

  @NonNull
  public final TextView movieProdTxt;

  @NonNull
  public final TextView movieRdate;

  @NonNull
  public final TextView movieRdateTxt;

  @NonNull
  public final TextView movieStatus;

  @NonNull
  public final TextView movieStatusTxt;

  @NonNull
  public final TextView movieTimeTxt;

  @NonNull
  public final TextView moviedes;

  @NonNull
  public final TextView moviegen;

  @NonNull
  public final TextView moviestar;

  @NonNull
  public final TextView movietag;

  @NonNull
  public final TextView movietime;

  @NonNull
  public final TextView movieyr;

  @NonNull
  public final AVLoadingIndicatorView pbBackdrop;

  @NonNull
  public final AVLoadingIndicatorView pbPoster;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Group similarGroup;

  @NonNull
  public final RecyclerView similarList;

  @NonNull
  public final TextView similarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Group videoGroup;

  @NonNull
  public final RecyclerView videosList;

  @NonNull
  public final TextView videosTitle;

  @NonNull
  public final View view12;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @Bindable
  protected TvShowDetail mTvShowDetail;

  /**
   * Receives views already resolved from the inflated hierarchy and stores each in its field;
   * _localFieldCount tells the base class how many observable fields to track, and the shown
   * subclass passes zero.
   */
  protected ActivityTvDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adView, AppBarLayout appbar, Barrier barrier,
      MaterialButton btnDown, Group castGroup, RecyclerView castList, TextView castTitle,
      ConstraintLayout cmMovie, CollapsingToolbarLayout collapsingToolbar, Group expandedGroup,
      Guideline guide3, Guideline guide4, ImageView imageHeader, ImageView mStar, TextView more,
      TextView movieCountry, TextView movieCountryTxt, TextView movieNm, ImageView moviePoster,
      TextView movieProd, TextView movieProdTxt, TextView movieRdate, TextView movieRdateTxt,
      TextView movieStatus, TextView movieStatusTxt, TextView movieTimeTxt, TextView moviedes,
      TextView moviegen, TextView moviestar, TextView movietag, TextView movietime, TextView movieyr,
      AVLoadingIndicatorView pbBackdrop, AVLoadingIndicatorView pbPoster, NestedScrollView scroll,
      Group similarGroup, RecyclerView similarList, TextView similarTitle, Toolbar toolbar,
      Group videoGroup, RecyclerView videosList, TextView videosTitle, View view12, View view6,
      View view7, View view8, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appbar = appbar;
    this.barrier = barrier;
    this.btnDown = btnDown;
    this.castGroup = castGroup;
    this.castList = castList;
    this.castTitle = castTitle;
    this.cmMovie = cmMovie;
    this.collapsingToolbar = collapsingToolbar;
    this.expandedGroup = expandedGroup;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.imageHeader = imageHeader;
    this.mStar = mStar;
    this.more = more;
    this.movieCountry = movieCountry;
    this.movieCountryTxt = movieCountryTxt;
    this.movieNm = movieNm;
    this.moviePoster = moviePoster;
    this.movieProd = movieProd;
    this.movieProdTxt = movieProdTxt;
    this.movieRdate = movieRdate;
    this.movieRdateTxt = movieRdateTxt;
    this.movieStatus = movieStatus;
    this.movieStatusTxt = movieStatusTxt;
    this.movieTimeTxt = movieTimeTxt;
    this.moviedes = moviedes;
    this.moviegen = moviegen;
    this.moviestar = moviestar;
    this.movietag = movietag;
    this.movietime = movietime;
    this.movieyr = movieyr;
    this.pbBackdrop = pbBackdrop;
    this.pbPoster = pbPoster;
    this.scroll = scroll;
    this.similarGroup = similarGroup;
    this.similarList = similarList;
    this.similarTitle = similarTitle;
    this.toolbar = toolbar;
    this.videoGroup = videoGroup;
    this.videosList = videosList;
    this.videosTitle = videosTitle;
    this.view12 = view12;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind, so the views
   * change on the next binding pass and not during this call.
   */
  public abstract void setTvShowDetail(@Nullable TvShowDetail tvShowDetail);

  @Nullable
  public TvShowDetail getTvShowDetail() {
    return mTvShowDetail;
  }

  @NonNull
  public static ActivityTvDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTvDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTvDetailsBinding)DataBindingUtil.<ActivityTvDetailsBinding>inflate(inflater, R.layout.activity_tv_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTvDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTvDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTvDetailsBinding)DataBindingUtil.<ActivityTvDetailsBinding>inflate(inflater, R.layout.activity_tv_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_tv_details instead of inflating a new hierarchy.
   */
  public static ActivityTvDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTvDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityTvDetailsBinding)bind(component, view, R.layout.activity_tv_details);
  }
}
