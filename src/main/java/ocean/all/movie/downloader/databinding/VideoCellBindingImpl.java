/*
 * Keeps the video cell's thumbnail in step with its videourl variable. setVideourl stores the
 * value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes and clears the bits under the lock. If either bit was set, it passes the current value to
 * the video thumbnail loader. The root FrameLayout is held only so its tag can be cleared.
 */
package ocean.all.movie.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ocean.all.movie.downloader.R;

/**
 * Loads the thumbnail of the bound video id into the video cell.
 */
public class VideoCellBindingImpl extends VideoCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The play button is found by id, in slot 2.
        sViewsWithIds.put(R.id.btnPlay, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VideoCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the thumbnail and 2 the play button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the play button first and the thumbnail second, so slot 2 comes
        // before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The thumbnail and the root lose their binding tags after mapping; the play button was
        // found by id.
        this.ivThumbnail.setTag(null);
        // Slot 0 is the root; the base class has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the loader runs even while videourl is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 4 is the id of the "videourl" variable
        if (4 == variableId) {
            setVideourl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideourl(@Nullable String Videourl) {
        this.mVideourl = Videourl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the binding's observers of variable id 4 before the rebind is queued.
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is read after the lock is released. A value set between the flag swap and this read
        // is the one bound, and its own dirty bit causes one more pass.
        java.lang.String videourl = mVideourl;

        if ((dirtyFlags & 0x3L) != 0) {

            // The loader gets null when no id has been set yet.
            ocean.allmovie.downloader.BindingAdapterUtil.loadVideo(this.ivThumbnail, videourl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videourl
        flag 1 (0x2L): null
    flag mapping end*/
}
