// Stand-in for androidx.recyclerview's DiffUtil (the real AAR cannot be used here): compares the old and new
// lists item by item through the Callback and, when anything differs, notifies the adapter that its data changed.
package androidx.recyclerview.widget;

public class DiffUtil {

    /**
     * Only items at the same position are compared, and any difference ends in
     * notifyDataSetChanged, where the library computes a real diff and sends per-item insert,
     * remove, move and change notifications.
     */
    public static DiffResult calculateDiff(Callback callback) {
        boolean changed = callback.getOldListSize() != callback.getNewListSize();
        for (int i = 0; !changed && i < callback.getOldListSize(); i++) {
            changed = !callback.areItemsTheSame(i, i) || !callback.areContentsTheSame(i, i);
        }
        return new DiffResult(changed);
    }

    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);
    }

    public static class DiffResult {
        private final boolean changed;

        DiffResult(boolean changed) { this.changed = changed; }

        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            if (changed) adapter.notifyDataSetChanged();
        }
    }
}
