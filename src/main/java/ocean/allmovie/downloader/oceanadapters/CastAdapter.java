/*
 * Shows a list of Cast items in a RecyclerView, one data-bound cast_cell row per item. updateItems
 * refills castList in place and lets DiffUtil work out the inserted, removed and moved rows, then
 * dispatches them to this adapter. getItemCount and onBindViewHolder read that same castList by
 * position, so the row count and the bound rows come from one list.
 */
package ocean.allmovie.downloader.oceanadapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ocean.all.movie.downloader.R;
import ocean.all.movie.downloader.databinding.CastCellBinding;
import ocean.allmovie.downloader.oceanmodel.Cast;

public class CastAdapter extends RecyclerView.Adapter {

    ArrayList<Cast> castList = new ArrayList<>();

    public void updateItems(ArrayList<Cast> newList) {
        // The snapshot is taken before clearing because castList is emptied and refilled in place,
        // and DiffUtil must compare against the rows currently on screen.
        ArrayList<Cast> oldList = new ArrayList<>(castList);
        castList.clear();
        castList.addAll(newList);
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Identity and content both rely on Cast.equals, so an item whose compared fields
                // change counts as a removal plus an insertion, not as a change.
                return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
            }
        }).dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        CastCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cast_cell, parent, false);
        return new CastHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CastHolder) holder).bind(castList.get(position));
    }

    @Override
    public int getItemCount() {
        return castList.size();
    }

    public interface OnVideoClickListener {
        void onVideoClick(String str);
    }

    class CastHolder extends RecyclerView.ViewHolder {

        CastCellBinding binding;

        public CastHolder(CastCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Cast cast) {
            binding.setCast(cast);
            // Applies the binding now instead of on the next frame, so a recycled row never shows
            // the previous cast for a frame.
            binding.executePendingBindings();
        }
    }
}
