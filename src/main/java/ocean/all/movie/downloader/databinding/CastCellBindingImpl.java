/*
 * Copies a Cast into a cast_cell view: the name goes to cName, the profile image goes through
 * BindingAdapterUtil.loadRoundImage into castImage, and the character goes to the text view in
 * slot 3. All four views are found by their layout tags, since sViewsWithIds is null. setCast and
 * invalidateAll set bits in mDirtyFlags, and executeBindings reads and clears them under the lock
 * before updating the three views.
 */
package ocean.all.movie.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ocean.allmovie.downloader.oceanmodel.Cast;

public class CastCellBindingImpl extends CastCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public CastCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root at slot 0 and the three tagged views at slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CastCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the layout tags once mapBindings has used them to find the views.
        this.cName.setTag(null);
        this.castImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass, because executeBindings updates all three views when
                // either bit in 0x3 is set.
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
        // Accepts only variable id 1, the id setCast notifies; any other id returns false and
        // changes nothing.
        if (1 == variableId) {
            setCast((Cast) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCast(@Nullable Cast Cast) {
        // Writes the field before setting the dirty bit, so the pass this call requests reads the
        // new Cast.
        this.mCast = Cast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copies and clears the flags in one locked step, so a setCast during this pass sets
            // its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String castCharacter = null;
        ocean.allmovie.downloader.oceanmodel.Cast mCast = this.mCast;
        java.lang.String castProfilePath = null;
        java.lang.String castName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null Cast all three values stay null, so both text views receive null and
            // loadRoundImage is called with a null path.
            if (mCast != null) {
                // read Cast.getCharacter()
                castCharacter = mCast.getCharacter();
                // read Cast.getName()
                castName = mCast.getName();
                // read Cast.getProfilePath()
                castProfilePath = mCast.getProfilePath();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cName, castName);
            ocean.allmovie.downloader.BindingAdapterUtil.loadRoundImage(this.castImage, castProfilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, castCharacter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cast
        flag 1 (0x2L): null
    flag mapping end*/
}
