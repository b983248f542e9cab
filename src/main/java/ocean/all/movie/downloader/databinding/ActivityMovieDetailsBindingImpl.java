/*
 * Implements the movie detail binding. Construction walks the inflated tree once, collects views
 * into an array by slot index and hands them to the superclass fields. A bit mask, mDirtyFlags,
 * records pending work: setMovieDetail and invalidateAll set bits and schedule a rebind.
 * executeBindings later copies and clears the mask under the object lock, reads the model and
 * writes thirteen views. Text goes through TextViewBindingAdapter.setText and images through the
 * BindingAdapterUtil loaders. No observable fields are watched, so views change only when a model
 * is set or everything is invalidated.
 */
package ocean.all.movie.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ocean.all.movie.downloader.R;

public class ActivityMovieDetailsBindingImpl extends ActivityMovieDetailsBinding {

    /**
     * The layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view that has an id but no expression to its slot, slots 14 through 49.
     * Slots 0 to 13 are the root and the thirteen expression-bound views, which mapBindings finds
     * by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar, 15);
        sViewsWithIds.put(R.id.pbBackdrop, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.scroll, 18);
        sViewsWithIds.put(R.id.cmMovie, 19);
        sViewsWithIds.put(R.id.pbPoster, 20);
        sViewsWithIds.put(R.id.movieyr, 21);
        sViewsWithIds.put(R.id.btnDown, 22);
        sViewsWithIds.put(R.id.view7, 23);
        sViewsWithIds.put(R.id.adView, 24);
        sViewsWithIds.put(R.id.view12, 25);
        sViewsWithIds.put(R.id.guide3, 26);
        sViewsWithIds.put(R.id.guide4, 27);
        sViewsWithIds.put(R.id.mStar, 28);
        sViewsWithIds.put(R.id.vote, 29);
        sViewsWithIds.put(R.id.more, 30);
        sViewsWithIds.put(R.id.movieRdate, 31);
        sViewsWithIds.put(R.id.movietime, 32);
        sViewsWithIds.put(R.id.movieStatus, 33);
        sViewsWithIds.put(R.id.movieCountry, 34);
        sViewsWithIds.put(R.id.movieProd, 35);
        sViewsWithIds.put(R.id.barrier, 36);
        sViewsWithIds.put(R.id.view9, 37);
        sViewsWithIds.put(R.id.videosTitle, 38);
        sViewsWithIds.put(R.id.videosList, 39);
        sViewsWithIds.put(R.id.view6, 40);
        sViewsWithIds.put(R.id.videoGroup, 41);
        sViewsWithIds.put(R.id.castTitle, 42);
        sViewsWithIds.put(R.id.castList, 43);
        sViewsWithIds.put(R.id.castGroup, 44);
        sViewsWithIds.put(R.id.view8, 45);
        sViewsWithIds.put(R.id.similarTitle, 46);
        sViewsWithIds.put(R.id.similarList, 47);
        sViewsWithIds.put(R.id.similarGroup, 48);
        // The highest slot is 49, which is why the public constructor asks mapBindings for 50
        // entries; a new entry beyond 49 needs that count raised.
        sViewsWithIds.put(R.id.expanded_group, 49);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    /**
     * mapBindings traverses root and returns an array whose slot k holds the view for index k, or
     * null when no such view exists in the inflated layout.
     */
    public ActivityMovieDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast argument feeds one superclass parameter in order. For example, the thirteenth
     * argument, bindings[1], becomes imageHeader and slot 0 is kept separately as coordinatorRoot.
     * The local field count of 0 matches onFieldChange never accepting a change.
     */
    private ActivityMovieDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[16]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the binding markers that mapBindings used to find the root and the thirteen bound
        // views, now that they are held in fields.
        this.imageHeader.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.movieCountryTxt.setTag(null);
        this.movieNm.setTag(null);
        this.moviePoster.setTag(null);
        this.movieProdTxt.setTag(null);
        this.movieRdateTxt.setTag(null);
        this.movieStatusTxt.setTag(null);
        this.movieTimeTxt.setTag(null);
        this.moviedes.setTag(null);
        this.moviegen.setTag(null);
        this.moviestar.setTag(null);
        this.movietag.setTag(null);
        this.movievote.setTag(null);
        // Stores this binding on the root view, so later lookups through DataBindingUtil return
        // this instance instead of creating another.
        setRootTag(root);
        // Forces a first executeBindings even before any model is set, so the bound views start
        // with the null-model values.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than OR-ing into it. Bit 0x2 alone already triggers every binding,
     * because executeBindings tests both bits together with 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setter or invalidateAll until the next executeBindings zeroes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for callers that know only variable ids. Id 2 is movieDetail; any other id
     * returns false and leaves state unchanged. A non-MovieDetail value passed with id 2 fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of movieDetail
        if (2 == variableId) {
            setMovieDetail((ocean.allmovie.downloader.oceanmodel.MovieDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMovieDetail(@Nullable ocean.allmovie.downloader.oceanmodel.MovieDetail MovieDetail) {
        this.mMovieDetail = MovieDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The binding observes no fields, so changes made inside an already bound MovieDetail are not
     * shown until setMovieDetail or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the scheduled rebind or executePendingBindings, never directly from the setters.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock, so a setter called during this pass sets
        // a fresh bit and schedules its own rebind. The model field is then read once, outside the
        // lock, into a local.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults survive when the model is null: strings stay null and numbers stay 0. The
        // vote count then shows "0" and the rating "0.0/10", with the decimal separator following
        // the default locale because String.format is called without one.
        java.lang.String movieCountryTxtCountry = null;
        java.lang.String movieProdTxtProductionCompany = null;
        java.lang.String moviegenGenere = null;
        java.lang.String movievoteVoteCount = null;
        java.lang.String movieRdateTxtReleaseDate = null;
        java.lang.String moviestarMovieDetailVoteAverage = null;
        java.lang.String movieTimeTxtRunTime = null;
        java.lang.String movietagQuote = null;
        float mMovieDetailVoteAverage = 0f;
        java.lang.String mMovieDetailBackdropPath = null;
        java.lang.String mMovieDetailPosterPath = null;
        java.lang.String mMovieDetailOverview = null;
        ocean.allmovie.downloader.oceanmodel.MovieDetail mMovieDetail = this.mMovieDetail;
        long mMovieDetailVoteCount = 0;
        java.lang.String mMovieDetailTitle = null;
        long mMovieDetailRuntime = 0;
        java.lang.String mMovieDetailTagline = null;
        java.lang.String mMovieDetailStatus = null;
        java.lang.String mMovieDetailReleaseDate = null;

        // True when either the model changed (0x1) or everything was invalidated (0x2). There is
        // only one variable, so both cases recompute and rewrite all thirteen views. For example,
        // voteAverage 7.84 and voteCount 1234 produce "7.8/10" and "1234". The second block below
        // uses the same test to apply the computed values.
        if ((dirtyFlags & 0x3L) != 0) {

                // Only the direct getters are guarded. The BindingAdapterUtil helpers after this
                // block still receive the model, or values taken from it, even when it is null.
                if (mMovieDetail != null) {
                    // read movieDetail.backdropPath
                    mMovieDetailBackdropPath = mMovieDetail.getBackdropPath();
                    // read movieDetail.voteCount
                    mMovieDetailVoteCount = mMovieDetail.getVoteCount();
                    // read movieDetail.releaseDate
                    mMovieDetailReleaseDate = mMovieDetail.getReleaseDate();
                    // read movieDetail.voteAverage
                    mMovieDetailVoteAverage = mMovieDetail.getVoteAverage();
                    // read movieDetail.status
                    mMovieDetailStatus = mMovieDetail.getStatus();
                    // read movieDetail.title
                    mMovieDetailTitle = mMovieDetail.getTitle();
                    // read movieDetail.posterPath
                    mMovieDetailPosterPath = mMovieDetail.getPosterPath();
                    // read movieDetail.runtime
                    mMovieDetailRuntime = mMovieDetail.getRuntime();
                    // read movieDetail.overview
                    mMovieDetailOverview = mMovieDetail.getOverview();
                    // read movieDetail.tagline
                    mMovieDetailTagline = mMovieDetail.getTagline();
                }

                // read BindingAdapterUtil.getCountry(movieDetail)
                movieCountryTxtCountry = ocean.allmovie.downloader.BindingAdapterUtil.getCountry(mMovieDetail);
                // read BindingAdapterUtil.getProductionCompany(movieDetail)
                movieProdTxtProductionCompany = ocean.allmovie.downloader.BindingAdapterUtil.getProductionCompany(mMovieDetail);
                // read BindingAdapterUtil.getGenere(movieDetail)
                moviegenGenere = ocean.allmovie.downloader.BindingAdapterUtil.getGenere(mMovieDetail);
                // read String.valueOf(movieDetail.voteCount)
                movievoteVoteCount = java.lang.String.valueOf(mMovieDetailVoteCount);
                // read BindingAdapterUtil.getTimeInFormat1(movieDetail.releaseDate)
                movieRdateTxtReleaseDate = ocean.allmovie.downloader.BindingAdapterUtil.getTimeInFormat1(mMovieDetailReleaseDate);
                // read String.format("%.1f/10", movieDetail.voteAverage)
                moviestarMovieDetailVoteAverage = java.lang.String.format("%.1f/10", mMovieDetailVoteAverage);
                // read BindingAdapterUtil.getRunTime(movieDetail.runtime)
                movieTimeTxtRunTime = ocean.allmovie.downloader.BindingAdapterUtil.getRunTime(mMovieDetailRuntime);
                // read BindingAdapterUtil.getQuote(movieDetail.tagline)
                movietagQuote = ocean.allmovie.downloader.BindingAdapterUtil.getQuote(mMovieDetailTagline);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // read BindingAdapterUtil.loadLargeImage(imageHeader, movieDetail.backdropPath, pbBackdrop)
                ocean.allmovie.downloader.BindingAdapterUtil.loadLargeImage(this.imageHeader, mMovieDetailBackdropPath, this.pbBackdrop);
                // read TextViewBindingAdapter.setText(movieCountryTxt, BindingAdapterUtil.getCountry(movieDetail))
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieCountryTxt, movieCountryTxtCountry);
                // read TextViewBindingAdapter.setText(movieNm, movieDetail.title)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieNm, mMovieDetailTitle);
                // read BindingAdapterUtil.loadPosterImage(moviePoster, movieDetail.posterPath, pbPoster)
                ocean.allmovie.downloader.BindingAdapterUtil.loadPosterImage(this.moviePoster, mMovieDetailPosterPath, this.pbPoster);
                // read TextViewBindingAdapter.setText(movieProdTxt, BindingAdapterUtil.getProductionCompany(movieDetail))
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieProdTxt, movieProdTxtProductionCompany);
                // read TextViewBindingAdapter.setText(movieRdateTxt, BindingAdapterUtil.getTimeInFormat1(movieDetail.releaseDate))
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieRdateTxt, movieRdateTxtReleaseDate);
                // read TextViewBindingAdapter.setText(movieStatusTxt, movieDetail.status)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieStatusTxt, mMovieDetailStatus);
                // read TextViewBindingAdapter.setText(movieTimeTxt, BindingAdapterUtil.getRunTime(movieDetail.runtime))
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTimeTxt, movieTimeTxtRunTime);
                // read TextViewBindingAdapter.setText(moviedes, movieDetail.overview)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moviedes, mMovieDetailOverview);
                // read TextViewBindingAdapter.setText(moviegen, BindingAdapterUtil.getGenere(movieDetail))
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moviegen, moviegenGenere);
                // read TextViewBindingAdapter.setText(moviestar, String.format("%.1f/10", movieDetail.voteAverage))
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moviestar, moviestarMovieDetailVoteAverage);
                // read TextViewBindingAdapter.setText(movietag, BindingAdapterUtil.getQuote(movieDetail.tagline))
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movietag, movietagQuote);
                // read TextViewBindingAdapter.setText(movievote, String.valueOf(movieDetail.voteCount))
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movievote, movievoteVoteCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): movieDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
