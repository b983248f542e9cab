/*
 * Keeps a similar-TV-show cell in step with its TVShow variable through a word of dirty bits.
 * setTvShow or invalidateAll sets a bit under the lock and asks for a rebind. executeBindings
 * later takes and clears the bits. If any bit was set, it reads the poster path, name and vote
 * average from the show and pushes them into the image view and the two text views. The
 * constructor maps the views into slots and then invalidates once, so the first pass always runs.
 */
package ocean.all.movie.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ocean.all.movie.downloader.R;

/**
 * Binds a TVShow's poster, name and rating into the similar-TV-show cell. A show change or a full
 * invalidate rebinds all three.
 */
public class SimilarTvShowCellBindingImpl extends SimilarTvShowCellBinding  {

    /**
     * No included layouts, so mapBindings gets nothing for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view is found by id, in slot 4.
        sViewsWithIds.put(R.id.image_cardView, 4);
    }

    public SimilarTvShowCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4. Slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SimilarTvShowCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Once mapped, these views no longer need their binding tags, so the tags are cleared.
        this.card.setTag(null);
        this.ivVideo.setTag(null);
        this.similarT.setTag(null);
        this.tvRating.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2, so the first
        // executeBindings fills the views even before a show is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x2 alone is enough, since
                // executeBindings rebinds everything when either bit of 0x3 is set.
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
            // Bit 0x1 marks the show as changed. The lock is the same one executeBindings holds
            // while it reads and clears the word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setTvShow during this pass sets
        // fresh bits and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double tvShowVoteAverage = null;
        ocean.allmovie.downloader.oceanmodel.TVShow tvShow = mTvShow;
        java.lang.String tvShowVoteAverageToString = null;
        java.lang.String tvShowPosterPath = null;
        java.lang.String tvShowName = null;

        // Both bits lead to the same full rebind. For example, setTvShow right after construction
        // leaves 0x3, and 0x3 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null show all three values stay null, so the poster loader gets null and
                // both texts are set to null.
                if (tvShow != null) {
                    // read tvShow.voteAverage
                    tvShowVoteAverage = tvShow.getVoteAverage();
                    // read tvShow.posterPath
                    tvShowPosterPath = tvShow.getPosterPath();
                    // read tvShow.name
                    tvShowName = tvShow.getName();
                }

                // A rating of 7.5 becomes "7.5". A missing rating leaves the rating text null.
                if (tvShowVoteAverage != null) {
                    // read tvShow.voteAverage.toString()
                    tvShowVoteAverageToString = tvShowVoteAverage.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ocean.allmovie.downloader.BindingAdapterUtil.loadImage(this.ivVideo, tvShowPosterPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.similarT, tvShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRating, tvShowVoteAverageToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvShow
        flag 1 (0x2L): null
    flag mapping end*/
}
