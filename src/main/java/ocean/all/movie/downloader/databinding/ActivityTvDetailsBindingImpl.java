/*
 * Copies a TvShowDetail into the activity_tv_details views. The constructor resolves every view
 * into a slot array, hands the typed views to the parent constructor and calls invalidateAll.
 * setTvShowDetail and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock, derives display strings
 * from the detail and pushes them into eleven views. Images load through BindingAdapterUtil, and
 * each image view is passed together with its own loading indicator.
 */
package ocean.all.movie.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanmodel.TvShowDetail;

public class ActivityTvDetailsBindingImpl extends ActivityTvDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the array
     * mapBindings builds; for example R.id.appbar maps to 12, so bindings[12] is cast to
     * AppBarLayout below. Slots 1 to 11 hold the views that have expressions, which are found by
     * their layout tags, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 12);
        sViewsWithIds.put(R.id.collapsing_toolbar, 13);
        sViewsWithIds.put(R.id.pbBackdrop, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.scroll, 16);
        sViewsWithIds.put(R.id.cmMovie, 17);
        sViewsWithIds.put(R.id.pbPoster, 18);
        sViewsWithIds.put(R.id.movieyr, 19);
        sViewsWithIds.put(R.id.movietag, 20);
        sViewsWithIds.put(R.id.btnDown, 21);
        sViewsWithIds.put(R.id.view7, 22);
        sViewsWithIds.put(R.id.adView, 23);
        sViewsWithIds.put(R.id.view12, 24);
        sViewsWithIds.put(R.id.guide3, 25);
        sViewsWithIds.put(R.id.guide4, 26);
        sViewsWithIds.put(R.id.mStar, 27);
        sViewsWithIds.put(R.id.more, 28);
        sViewsWithIds.put(R.id.movieRdate, 29);
        sViewsWithIds.put(R.id.movietime, 30);
        sViewsWithIds.put(R.id.movieStatus, 31);
        sViewsWithIds.put(R.id.movieCountry, 32);
        sViewsWithIds.put(R.id.movieProd, 33);
        sViewsWithIds.put(R.id.barrier, 34);
        sViewsWithIds.put(R.id.view9, 35);
        sViewsWithIds.put(R.id.videosTitle, 36);
        sViewsWithIds.put(R.id.videosList, 37);
        sViewsWithIds.put(R.id.view6, 38);
        sViewsWithIds.put(R.id.videoGroup, 39);
        sViewsWithIds.put(R.id.castTitle, 40);
        sViewsWithIds.put(R.id.castList, 41);
        sViewsWithIds.put(R.id.castGroup, 42);
        sViewsWithIds.put(R.id.view8, 43);
        sViewsWithIds.put(R.id.similarTitle, 44);
        sViewsWithIds.put(R.id.similarList, 45);
        sViewsWithIds.put(R.id.similarGroup, 46);
        sViewsWithIds.put(R.id.expanded_group, 47);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * The array size of 48 gives slots 0 through 47, so it must exceed 47, the highest slot in
     * sViewsWithIds.
     */
    public ActivityTvDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The zero given to the parent constructor means no observable fields are tracked, which
     * matches onFieldChange always returning false.
     */
    private ActivityTvDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[14]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[35]
            );
        // Clears the layout tags on the root and on the eleven views with expressions, now that
        // mapBindings has used them to locate those views.
        this.imageHeader.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Marks root as belonging to this binding, so a later bind on the same view can return
        // this instance instead of building another.
        setRootTag(root);
        // Queues the first pass so the views reflect the current state, with a null detail, before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone is enough: executeBindings
                // refreshes every view whenever either bit in 0x3 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a bit set by a concurrent
            // setter is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 8, the same id setTvShowDetail notifies; any other id returns
        // false and changes nothing, and a non-TvShowDetail value fails at the cast.
        if (8 == variableId) {
            setTvShowDetail((TvShowDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTvShowDetail(@Nullable TvShowDetail TvShowDetail) {
        // The field is written before the dirty bit is set, so the pass this call triggers reads
        // the new value; listeners are notified before the rebind is requested.
        this.mTvShowDetail = TvShowDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step: if a setter runs while views are being
        // updated, it sets its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String movieCountryTxtInTVCountry = null;
        java.lang.String movieTimeTxtEpisodeRunTime = null;
        java.lang.String voteAverageMovieDetail = null;
        java.lang.String movieCountryTxtInTVNetwork = null;
        java.lang.String movieStatusTxtStatus = null;
        java.lang.String overviewMovieDetail = null;
        java.lang.String movieRdateTxtFormat1FirstAirDate = null;
        ocean.allmovie.downloader.oceanmodel.TvShowDetail mTvShowDetail = this.mTvShowDetail;
        double voteAverageMovieDetail2 = 0;
        java.lang.String nameMovieDetail = null;
        java.lang.String posterPathMovieDetail = null;
        java.lang.String firstAirDateMovieDetail = null;
        java.lang.String backdropPathMovieDetail = null;
        java.lang.String geneII = null;

        // Mask 0x3 covers both flag bits, so a new detail and a full invalidation take the same
        // path and recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read ocean.allmovie.downloader.BindingAdapterUtil.getEpisodeRunTime(mTvShowDetail)
                    movieTimeTxtEpisodeRunTime = ocean.allmovie.downloader.BindingAdapterUtil.getEpisodeRunTime(mTvShowDetail);
                    // read ocean.allmovie.downloader.BindingAdapterUtil.getTVCountry(mTvShowDetail)
                    movieCountryTxtInTVCountry = ocean.allmovie.downloader.BindingAdapterUtil.getTVCountry(mTvShowDetail);
                    // read ocean.allmovie.downloader.BindingAdapterUtil.getGenere(mTvShowDetail)
                    geneII = ocean.allmovie.downloader.BindingAdapterUtil.getGenere(mTvShowDetail);
                    // read ocean.allmovie.downloader.BindingAdapterUtil.getTVNetwork(mTvShowDetail)
                    movieCountryTxtInTVNetwork = ocean.allmovie.downloader.BindingAdapterUtil.getTVNetwork(mTvShowDetail);
                // The BindingAdapterUtil helpers above are called even when the detail is null. In
                // that case the getter results below are skipped and keep their defaults: null
                // strings and a vote average of 0, which the default-locale format turns into
                // 0.0/10. An average of 7.46 would read 7.5/10.
                if (mTvShowDetail != null) {
                    // read mTvShowDetail.getOverview()
                    overviewMovieDetail = mTvShowDetail.getOverview();
                    // read mTvShowDetail.getName()
                    nameMovieDetail = mTvShowDetail.getName();
                    // read mTvShowDetail.getPosterPath()
                    posterPathMovieDetail = mTvShowDetail.getPosterPath();
                    // read mTvShowDetail.getVoteAverage()
                    voteAverageMovieDetail2 = mTvShowDetail.getVoteAverage();
                    // read mTvShowDetail.getFirstAirDate()
                    firstAirDateMovieDetail = mTvShowDetail.getFirstAirDate();
                    // read mTvShowDetail.getBackdropPath()
                    backdropPathMovieDetail = mTvShowDetail.getBackdropPath();
                    // read mTvShowDetail.getStatus()
                    movieStatusTxtStatus = mTvShowDetail.getStatus();
                }


                // read String.format("%.1f/10", mTvShowDetail.getVoteAverage())
                voteAverageMovieDetail = java.lang.String.format("%.1f/10", voteAverageMovieDetail2);
                // read ocean.allmovie.downloader.BindingAdapterUtil.getTimeInFormat1(mTvShowDetail.getFirstAirDate())
                movieRdateTxtFormat1FirstAirDate = ocean.allmovie.downloader.BindingAdapterUtil.getTimeInFormat1(firstAirDateMovieDetail);
        }
        // Repeats the same mask test, so values are applied only on a pass that computed them;
        // otherwise the views keep their previous content.
        if ((dirtyFlags & 0x3L) != 0) {

            // The header image gets pbBackdrop and, further down, the poster gets pbPoster, so
            // each loader receives the indicator that belongs to its own image.
            ocean.allmovie.downloader.BindingAdapterUtil.loadLargeImage(this.imageHeader, backdropPathMovieDetail, this.pbBackdrop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieCountryTxt, movieCountryTxtInTVCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieNm, nameMovieDetail);
            ocean.allmovie.downloader.BindingAdapterUtil.loadPosterImage(this.moviePoster, posterPathMovieDetail, this.pbPoster);
            // The variable named after movieCountryTxt carries the network value and is shown in
            // movieProdTxt, while the country value goes to movieCountryTxt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieProdTxt, movieCountryTxtInTVNetwork);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieRdateTxt, movieRdateTxtFormat1FirstAirDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieStatusTxt, movieStatusTxtStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTimeTxt, movieTimeTxtEpisodeRunTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moviedes, overviewMovieDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moviegen, geneII);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moviestar, voteAverageMovieDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvShowDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
