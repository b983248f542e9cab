/*
 * Fills one similar-movie row from a Movie, binding the poster through loadImage, the title, and
 * the vote average as text. setMovie, or setVariable with id 3, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the object
 * lock and writes all three views whenever either bit is present. Unlike the search cells, a
 * missing average leaves the rating text null rather than showing a number.
 */
package ocean.all.movie.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ocean.all.movie.downloader.R;

public class SimilarMovieCellBindingImpl extends SimilarMovieCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 hold the card and the relative container, which are located by view id and
        // have no bound values.
        sViewsWithIds.put(R.id.image_cardView, 4);
        sViewsWithIds.put(R.id.rel, 5);
    }

    public SimilarMovieCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SimilarMovieCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the layout root and becomes the card field, so no separate root view field is
        // kept.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tag-mapped views are cleared here; the two id-mapped views in slots 4 and 5
        // have no binding tag.
        this.card.setTag(null);
        this.ivVideo.setTag(null);
        this.similarT.setTag(null);
        this.tvRating.setTag(null);
        setRootTag(root);
        // Overwrites the all-bits initial value with 0x2 so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR; a pending 0x1 needs no keeping because mask 0x3
                // tests both bits.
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
        // 3 is the generated id of the "movie" variable
        if (3 == variableId) {
            setMovie((ocean.allmovie.downloader.oceanmodel.Movie) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMovie(@Nullable ocean.allmovie.downloader.oceanmodel.Movie Movie) {
        this.mMovie = Movie;
        synchronized(this) {
            // Shares the lock with executeBindings, so a movie set during a bind keeps its bit for
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Taking and zeroing together means a later setMovie raises a new bit instead of being
            // cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double movieVoteAverage = null;
        ocean.allmovie.downloader.oceanmodel.Movie movie = mMovie;
        java.lang.String movieVoteAverageToString = null;
        java.lang.String moviePosterPath = null;
        java.lang.String movieTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null movie the average, poster path and title all stay null.
                if (movie != null) {
                    // read movie.voteAverage
                    movieVoteAverage = movie.getVoteAverage();
                    // read movie.posterPath
                    moviePosterPath = movie.getPosterPath();
                    // read movie.title
                    movieTitle = movie.getTitle();
                }


                // Calls toString only on a present average, so 6.0 gives "6.0" while null leaves
                // the rating text null instead of "0.0".
                if (movieVoteAverage != null) {
                    // read movie.voteAverage.toString()
                    movieVoteAverageToString = movieVoteAverage.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The poster path goes straight to loadImage, null included when there is no movie or
            // poster.
            ocean.allmovie.downloader.BindingAdapterUtil.loadImage(this.ivVideo, moviePosterPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.similarT, movieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRating, movieVoteAverageToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): movie
        flag 1 (0x2L): null
    flag mapping end*/
}
