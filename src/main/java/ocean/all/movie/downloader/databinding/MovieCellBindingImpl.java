/*
 * Copies a Movie's fields into the movie_cell views. setMovie and invalidateAll each mark a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the movie's getters once, and writes the results to the text views and, via
 * BindingAdapterUtil.loadImage, to the poster image. mDirtyFlags is the state shared between the
 * setters and the binding pass, so every access to it is synchronized.
 */
package ocean.all.movie.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ocean.all.movie.downloader.R;

public class MovieCellBindingImpl extends MovieCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id; each value is the view's slot in the bindings
        // array, which puts imageCardView at 7 and vote at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_cardView, 7);
        sViewsWithIds.put(R.id.vote, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public MovieCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots: 0 to 6 are the views whose tags are reset below, and 7 and
        // 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MovieCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.lang.setTag(null);
        this.mDate.setTag(null);
        this.mName.setTag(null);
        this.mStar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mimage.setTag(null);
        // setRootTag ties root to this binding; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag; since executeBindings tests mask 0x3, it
                // rewrites every view even when the movie bit is clear.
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
        // Only id 3 is routed to setMovie; any other id changes nothing and returns false.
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
            // The movie bit is set before the rebind request, so the pending pass re-reads the
            // movie.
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
            // Taking and clearing in one locked step means a setMovie racing with this pass sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String movieReleaseDate = null;
        java.lang.Double movieVoteAverage = null;
        java.lang.Long movieVoteCount = null;
        java.lang.String[] movieReleaseDateParts = null;
        java.lang.String movieReleaseYear = null;
        java.lang.String movieVoteCountText = null;
        java.lang.String movieVoteAverageText = null;
        java.lang.String movieTitle = null;
        java.lang.String moviePosterPath = null;
        java.lang.String movieOriginalLanguage = null;
        ocean.allmovie.downloader.oceanmodel.Movie movie = mMovie;

        if ((dirtyFlags & 0x3L) != 0) {



                if (movie != null) {
                    // read movie.releaseDate
                    movieReleaseDate = movie.getReleaseDate();
                    // read movie.voteAverage
                    movieVoteAverage = movie.getVoteAverage();
                    // read movie.voteCount
                    movieVoteCount = movie.getVoteCount();
                    // read movie.posterPath
                    moviePosterPath = movie.getPosterPath();
                    // read movie.title
                    movieTitle = movie.getTitle();
                    // read movie.originalLanguage
                    movieOriginalLanguage = movie.getOriginalLanguage();
                }


                if (movieReleaseDate != null) {
                    // read movie.releaseDate.split("-")
                    movieReleaseDateParts = movieReleaseDate.split("-");
                }
                // read String.valueOf(movie.voteCount)
                movieVoteCountText = java.lang.String.valueOf(ViewDataBinding.safeUnbox(movieVoteCount));
                // read String.valueOf(movie.voteAverage)
                movieVoteAverageText = java.lang.String.valueOf(ViewDataBinding.safeUnbox(movieVoteAverage));
                // Only the text before the first dash is kept: a three-part dashed date splits
                // into three elements and element 0 becomes the year; a null date leaves the year
                // null.
                if (movieReleaseDateParts != null) {
                    // read movie.releaseDate.split("-")[0]
                    movieReleaseYear = getFromArray(movieReleaseDateParts, 0);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // As written, lang shows the vote count, mDate the title, mName the release year,
            // mStar the average and mboundView6 the original language.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lang, movieVoteCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDate, movieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mName, movieReleaseYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStar, movieVoteAverageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, movieOriginalLanguage);
            ocean.allmovie.downloader.BindingAdapterUtil.loadImage(this.mimage, moviePosterPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): movie
        flag 1 (0x2L): null
    flag mapping end*/
}
