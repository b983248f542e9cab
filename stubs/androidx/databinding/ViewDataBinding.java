// Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime, not usable here): base of the app's
// bindings; finds the views of a processed layout (root tag layout/<name>_0, tags binding_N, ids) and runs
// the pending bindings on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final Map<View, WeakReference<ViewDataBinding>> BOUND = new WeakHashMap<>();

    private final View mRoot;
    private boolean mRebindPosted;
    /**
     * Runs even when the root is detached; androidx waits for the root to reattach.
     */
    private final Runnable mRebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mRebindPosted = false;
            }
            executePendingBindings();
        }
    };

    /**
     * The component and field count are unused, so no observable fields are watched as androidx
     * does.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Remembers this binding as the one of view, so binding the same root again returns it. */
    protected void setRootTag(View view) {
        synchronized (BOUND) {
            // A static weak map here; androidx stores the binding in a tag on the view.
            BOUND.put(view, new WeakReference<>(this));
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (BOUND) {
            WeakReference<ViewDataBinding> ref = BOUND.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /** Posts one executePendingBindings to the main thread unless one is already waiting. */
    protected void requestRebind() {
        synchronized (this) {
            if (mRebindPosted) return;
            mRebindPosted = true;
        }
        // Plain main-thread post; androidx waits for the next Choreographer frame.
        new Handler(Looper.getMainLooper()).post(mRebind);
    }

    public void executePendingBindings() {
        // No guard against reentrant calls, which androidx defers.
        if (hasPendingBindings()) executeBindings();
    }

    // No property-change listeners can be registered here, so there is no one to tell.
    public void notifyPropertyChanged(int fieldId) {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, root, layoutId);
    }

    /**
     * Slot 0 is the root tagged layout/<name>_0, a view tagged binding_N goes to slot N, and any other view
     * whose id is a key of viewsWithIds goes to that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapView(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int slot = -1;
        if (text.startsWith("layout/")) {
            if (isRoot) slot = 0;
        } else if (text.startsWith("binding_")) {
            slot = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) bindings[slot] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapView(group.getChildAt(i), false, bindings, viewsWithIds);
        }
    }

    // Included layouts are not used by any layout here.
    protected static class IncludedLayouts {
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    public static String getFromArray(String[] arr, int index) {
        return arr == null || index < 0 || index >= arr.length ? null : arr[index];
    }
}
