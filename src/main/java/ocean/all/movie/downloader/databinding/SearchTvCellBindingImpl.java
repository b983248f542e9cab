/*
 * Fills one search result row from a TVShow: the name, the first dash-separated piece of the first
 * air date, the vote average as text, and a poster loaded from the poster path. setTvShow, or
 * setVariable with id 5, stores the show, raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll raises bit 0x2. executeBindings takes and clears those bits under the object lock,
 * computes the values, then writes them to the views. The constructor's call to invalidateAll
 * makes the first pass fill every view.
 */
package ocean.all.movie.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ocean.all.movie.downloader.R;

public class SearchTvCellBindingImpl extends SearchTvCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card has no tag-based mapping; mapBindings finds it by this id and stores it in slot
        // 5.
        sViewsWithIds.put(R.id.image_cardView, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SearchTvCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested, matching the highest index 5 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchTvCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are
        // captured, and setRootTag then attaches this binding to root.
        this.mDate.setTag(null);
        this.mName.setTag(null);
        this.mStar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mimage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright instead of ORing it in; any 0x1 already pending is covered
                // because both bits fall in mask 0x3.
                mDirtyFlags = 0x2L;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id of the "tvShow" variable
        if (5 == variableId) {
            // Passing an object that is not a TVShow fails this cast; an unknown id returns false
            // and leaves the binding unchanged.
            setTvShow((ocean.allmovie.downloader.oceanmodel.TVShow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTvShow(@Nullable ocean.allmovie.downloader.oceanmodel.TVShow TvShow) {
        this.mTvShow = TvShow;
        synchronized(this) {
            // Must stay under the same lock as executeBindings' take-and-clear, or a show set
            // during a bind could be lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing together lets a setTvShow that arrives after this point
            // raise a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvShowFirstAirDateSplitGet0 = null;
        java.lang.String tvShowFirstAirDate = null;
        java.lang.Double tvShowVoteAverage = null;
        java.lang.String stringValueOfTvShowVoteAverage = null;
        java.lang.String tvShowPosterPath = null;
        java.lang.String[] tvShowFirstAirDateSplit = null;
        ocean.allmovie.downloader.oceanmodel.TVShow tvShow = mTvShow;
        java.lang.String tvShowName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null show leaves name, poster path and air date null, and those nulls are what
                // reach the views.
                if (tvShow != null) {
                    // read tvShow.posterPath
                    tvShowPosterPath = tvShow.getPosterPath();
                    // read tvShow.name
                    tvShowName = tvShow.getName();
                    // read tvShow.voteAverage
                    tvShowVoteAverage = tvShow.getVoteAverage();
                    // read tvShow.firstAirDate
                    tvShowFirstAirDate = tvShow.getFirstAirDate();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(tvShow.voteAverage)
                stringValueOfTvShowVoteAverage = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(tvShowVoteAverage));


                // "X-Y-Z" splits into three parts with "X" first; a date of just "-" gives an
                // empty array.
                if (tvShowFirstAirDate != null) {
                    // read tvShow.firstAirDate.split("-")
                    tvShowFirstAirDateSplit = tvShowFirstAirDate.split("-");
                }
                if (tvShowFirstAirDateSplit != null) {
                    // read tvShow.firstAirDate.split("-")[0]
                    tvShowFirstAirDateSplitGet0 = getFromArray(tvShowFirstAirDateSplit, 0);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Goes by the code: mDate shows the name and mName shows the first date piece.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDate, tvShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mName, tvShowFirstAirDateSplitGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStar, stringValueOfTvShowVoteAverage);
            ocean.allmovie.downloader.BindingAdapterUtil.loadImage(this.mimage, tvShowPosterPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvShow
        flag 1 (0x2L): null
    flag mapping end*/
}
