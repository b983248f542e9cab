/*
 * Holds typed references to the views of the activity_movie_details layout and the MovieDetail
 * model that fills them, so an activity can reach each view without looking it up. The static
 * inflate methods build the view tree through DataBindingUtil, which returns the concrete subclass
 * chosen by layout id, and bind wraps a tree that is already inflated. A model is stored through
 * the abstract setMovieDetail. The subclass implements it to record the value and schedule a pass
 * that pushes the model's fields into the text and image views. The view fields are assigned once
 * in the constructor and never reassigned.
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
import ocean.allmovie.downloader.oceanmodel.MovieDetail;

public abstract class ActivityMovieDetailsBinding extends ViewDataBinding {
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

  /**
   * Receives the backdrop image in the subclass's executeBindings, where it is passed to the
   * loader together with pbBackdrop.
   */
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

  /**
   * Receives the poster image in executeBindings, passed to the poster loader together with
   * pbPoster.
   */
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
  public final TextView movievote;

  @NonNull
  public final TextView movieyr;

  /**
   * Handed to the backdrop loader next to imageHeader; no line shown here reads or changes it
   * directly.
   */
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

  @NonNull
  public final TextView vote;

  /**
   * Last value given to setMovieDetail, or null if none was given or null was passed. With a null
   * model, executeBindings passes null title, status, overview and image paths and zero counts to
   * the views.
   */
  @Bindable
  protected MovieDetail mMovieDetail;

  /**
   * The subclass passes each view already located and cast, matched to these parameters by
   * position. Adding, removing or reordering a parameter therefore requires the same change to the
   * argument list in ActivityMovieDetailsBindingImpl, or views land in the wrong fields or fail
   * their casts. _localFieldCount is the number of observable fields the binding watches; the
   * subclass passes 0.
   */
  protected ActivityMovieDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adView, AppBarLayout appbar, Barrier barrier,
      MaterialButton btnDown, Group castGroup, RecyclerView castList, TextView castTitle,
      ConstraintLayout cmMovie, CollapsingToolbarLayout collapsingToolbar, Group expandedGroup,
      Guideline guide3, Guideline guide4, ImageView imageHeader, ImageView mStar, TextView more,
      TextView movieCountry, TextView movieCountryTxt, TextView movieNm, ImageView moviePoster,
      TextView movieProd, TextView movieProdTxt, TextView movieRdate, TextView movieRdateTxt,
      TextView movieStatus, TextView movieStatusTxt, TextView movieTimeTxt, TextView moviedes,
      TextView moviegen, TextView moviestar, TextView movietag, TextView movietime,
      TextView movievote, TextView movieyr, AVLoadingIndicatorView pbBackdrop,
      AVLoadingIndicatorView pbPoster, NestedScrollView scroll, Group similarGroup,
      RecyclerView similarList, TextView similarTitle, Toolbar toolbar, Group videoGroup,
      RecyclerView videosList, TextView videosTitle, View view12, View view6, View view7, View view8,
      View view9, TextView vote) {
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
    this.movievote = movievote;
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
    this.vote = vote;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind rather than updating
   * views at once. Call executePendingBindings on the binding when the views must reflect the
   * model immediately.
   */
  public abstract void setMovieDetail(@Nullable MovieDetail movieDetail);

  /**
   * Returns the stored reference as is, without triggering any binding.
   */
  @Nullable
  public MovieDetail getMovieDetail() {
    return mMovieDetail;
  }

  /**
   * Uses the default binding component. root supplies layout parameters for the new tree and
   * becomes its parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component supplies instances of any non-static binding adapters. DataBindingUtil selects
   * the concrete binding class from the layout id given here.
   */
  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMovieDetailsBinding>inflate(inflater, R.layout.activity_movie_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, as needed when the root view is later passed to
   * Activity.setContentView.
   */
  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with a caller-chosen component; root is always null and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMovieDetailsBinding>inflate(inflater, R.layout.activity_movie_details, null, false, component);
  }

  /**
   * Builds a binding around a view that was already inflated from activity_movie_details, using
   * the default component.
   */
  public static ActivityMovieDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMovieDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The inherited bind returns the general ViewDataBinding type, so the cast narrows it to this
    // class.
    return (ActivityMovieDetailsBinding)bind(component, view, R.layout.activity_movie_details);
  }
}
