/*
 * Lists search results as rows of name, requests, seeds and size, and turns a tapped row into a
 * magnet link. The activity passes in its result list, which the adapter keeps and reads by
 * position, so that list's size sets the row count. onCreateViewHolder inflates result_item and
 * stores the four text views in the holder. onBindViewHolder fills them and sets the click
 * handler, which copies the link to the clipboard and opens oceanMainActivity with it as "url".
 */
package ocean.allmovie.downloader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import ocean.all.movie.downloader.R;

public class oceanSecondApiAdapter extends RecyclerView.Adapter<oceanSecondApiAdapter.ViewHolder> {

    oceanSecondApiActivity activity;
    ArrayList<oceanSearchResultModel> modelArrayList;
    LayoutInflater inflater;

    public oceanSecondApiAdapter(oceanSecondApiActivity activity, ArrayList<oceanSearchResultModel> modelArrayList) {
        this.activity = activity;
        this.modelArrayList = modelArrayList;
        inflater = LayoutInflater.from(activity);
    }

    View v;

    @NonNull
    @Override
    public oceanSecondApiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        v = inflater.inflate(R.layout.result_item, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);

        vh.tvLeeches = v.findViewById(R.id.tvLeeches);
        vh.tvName = v.findViewById(R.id.tvTitle);
        vh.tvSeeds = v.findViewById(R.id.tvSeeds);
        vh.tvSize = v.findViewById(R.id.tvSize);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull oceanSecondApiAdapter.ViewHolder viewHolder, final int i) {
        // Concatenating with an empty string always hands setText a String, so a numeric value is
        // shown as its digits.
        viewHolder.tvLeeches.setText("" + modelArrayList.get(i).getRequests());
        viewHolder.tvName.setText("" + modelArrayList.get(i).getName());
        viewHolder.tvSeeds.setText("" + modelArrayList.get(i).getSeeds());

        // A point is the decimal separator in every locale, as Double.valueOf below reads it.
        DecimalFormat twoDecimals = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Bytes become gigabytes and are rounded to at most two decimals. A length of 1610612736
        // gives 1.5 and shows "1.5 GB". Exactly 2147483648 formats as "2", and once read back as a
        // double it shows "2.0 GB".
        float lengthInGB = (modelArrayList.get(i).getLength()) / (1024f * 1024 * 1024);
        double sizeInGB = Double.valueOf(twoDecimals.format(lengthInGB));
        viewHolder.tvSize.setText(sizeInGB + " GB");

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info hash alone makes the magnet URI, with no name or tracker parameters. i
                // is the position captured when the row was bound.
                String magnet_link = "magnet:?xt=urn:btih:" + modelArrayList.get(i).getInfo_hash();
                Log.e("Origin", "" + magnet_link);
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, magnet_link);
                clipboard.setPrimaryClip(clipData);
                Intent intent = new Intent(activity, oceanMainActivity.class);
                intent.putExtra("url", magnet_link);
                activity.startActivity(intent);
                // Finishing this screen and the search screen held in
                // oceanSearchActivity.searchActivity means Back from the main screen does not come
                // back to the results.
                activity.finish();
                oceanSearchActivity.searchActivity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    /**
     * View Holder class which extends RecyclerView.ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvLeeches, tvName, tvSeeds, tvSize;

        public ViewHolder(@NonNull View v) {
            super(v);

        }
    }
}
