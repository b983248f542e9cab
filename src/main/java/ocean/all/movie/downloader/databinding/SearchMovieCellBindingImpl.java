/*
 * Fills one search result row from a Movie: the title, the first dash-separated piece of the
 * release date, the vote average as text, and a poster loaded from the poster path. setMovie, or
 * setVariable with id 3, stores the movie, raises dirty bit 0x1 and asks for a rebind, while
 * invalidateAll raises bit 0x2. executeBindings later takes and clears those bits under the object
 * lock and pushes values into the views. The constructor calls invalidateAll so that the first
 * pass fills every view.
 */
package ocean.all.movie.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ocean.all.movie.downloader.R;

public class SearchMovieCellBindingImpl extends SearchMovieCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card is found by its view id rather than by a binding tag, and it lands in slot 5 of
        // the bindings array passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_cardView, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SearchMovieCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns six slots, indexes 0 to 5, which
        // the private constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchMovieCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tags that mapBindings used to locate these views stops later lookups from
        // treating them as unmapped bound views; setRootTag then links this binding to root.
        this.mDate.setTag(null);
        this.mName.setTag(null);
        this.mStar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mimage.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, but this call overwrites them with 0x2,
        // so the pending state is a plain full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped; nothing is lost because
                // executeBindings tests mask 0x3 and treats either bit alike.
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
            // Pairs with the take-and-clear in executeBindings, so a movie set while a bind is
            // running keeps its bit for the next pass.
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
        // Copying and zeroing under the lock means any setMovie after this point raises a fresh
        // bit and schedules another rebind instead of being swallowed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String movieReleaseDate = null;
        java.lang.String movieReleaseDateSplitGet0 = null;
        java.lang.Double movieVoteAverage = null;
        java.lang.String stringValueOfMovieVoteAverage = null;
        java.lang.String movieTitle = null;
        java.lang.String moviePosterPath = null;
        java.lang.String[] movieReleaseDateSplit = null;
        ocean.allmovie.downloader.oceanmodel.Movie movie = mMovie;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null movie every read value stays null, so the title, year and poster are
                // all bound as null.
                if (movie != null) {
                    // read movie.releaseDate
                    movieReleaseDate = movie.getReleaseDate();
                    // read movie.voteAverage
                    movieVoteAverage = movie.getVoteAverage();
                    // read movie.posterPath
                    moviePosterPath = movie.getPosterPath();
                    // read movie.title
                    movieTitle = movie.getTitle();
                }


                // A release date "X-Y-Z" splits into three parts; a value of just "-" splits into
                // an empty array.
                if (movieReleaseDate != null) {
                    // read movie.releaseDate.split("-")
                    movieReleaseDateSplit = movieReleaseDate.split("-");
                }
                // read String.valueOf(safeUnbox(movie.voteAverage))
                stringValueOfMovieVoteAverage = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(movieVoteAverage));


                if (movieReleaseDateSplit != null) {
                    // read movie.releaseDate.split("-")[0]
                    movieReleaseDateSplitGet0 = getFromArray(movieReleaseDateSplit, 0);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Goes by the code rather than the names: mDate receives the title and mName receives
            // the first date piece.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDate, movieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mName, movieReleaseDateSplitGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStar, stringValueOfMovieVoteAverage);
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
