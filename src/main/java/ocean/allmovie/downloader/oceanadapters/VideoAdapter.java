/*
 * Shows a list of video entries in a RecyclerView, one data-bound cell per entry, and reports a
 * string to the owner's OnVideoClickListener when a cell or its play button is tapped. updateItems
 * replaces the backing list and lets DiffUtil work out which rows to insert, remove or rebind, so
 * new lists should go through it rather than into videoList directly. getItemCount and
 * onBindViewHolder read that same list, so its contents must match the last dispatched diff.
 */
package ocean.allmovie.downloader.oceanadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ocean.all.movie.downloader.R;
import ocean.all.movie.downloader.databinding.VideoCellBinding;
import ocean.allmovie.downloader.oceanmodel.VideoModel;

public class VideoAdapter extends RecyclerView.Adapter{

    /**
     * Backing list read by getItemCount and onBindViewHolder; updateItems clears and refills it in
     * place and never reassigns it.
     */
    ArrayList<VideoModel> videoList = new ArrayList<>();
    OnVideoClickListener listener;
    public interface OnVideoClickListener{
        void onVideoClick(String url);
    }
    public VideoAdapter(OnVideoClickListener listener){
        this.listener = listener;
    }

    public void updateItems(final ArrayList<VideoModel> newList){
        // The snapshot is taken first because videoList is emptied on the next line and the diff
        // still needs the previous contents.
        final ArrayList<VideoModel> oldList = new ArrayList<>(videoList);
        videoList.clear();
        videoList.addAll(newList);
        DiffUtil.Callback callBack = new DiffUtil.Callback() {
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
                // Identity and content both use equals, so an entry whose fields changed counts as
                // one removal plus one insertion; for old [A, B] and new [B, C], A is removed and
                // C inserted.
                return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
            }
        };
        // The diff runs on the calling thread; videoList already holds the new items, so any
        // rebinds triggered by dispatchUpdatesTo read fresh data.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callBack);
        result.dispatchUpdatesTo(this);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.video_cell, parent, false);
        return new VideoHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        VideoHolder vh = (VideoHolder) holder;
        //video Name
        vh.bind(videoList.get(position).getName());

        //video key
        vh.bind(videoList.get(position).getKey());

    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }


    // View Holder
    class VideoHolder extends RecyclerView.ViewHolder{
        VideoCellBinding binding;
        public VideoHolder(VideoCellBinding binding){
            super(binding.getRoot());
            this.binding = binding;

        }
        /**
         * Each call sets the bound value and replaces both click listeners, so the string from the
         * latest call on a holder is the one that clicks report.
         */
        public void bind(String url){
            binding.setVideourl(url);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onVideoClick(url);
                }
            });
            binding.btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onVideoClick(url);
                }
            });
            binding.executePendingBindings();

        }
    }
}
