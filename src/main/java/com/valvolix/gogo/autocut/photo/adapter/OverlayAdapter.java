/*
 * Shows one drawable per resource id in imageIds, in array order, with the item count equal to the
 * array length. Binding only sets the image and registers no click listener, and PixelAdapter
 * reuses this class unchanged for the pixel strip.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.gogo.autocut.photo.R;

// Strip of drawables in the filter screen (overlays, and pixels through PixelAdapter); taps are handled by the strip's item touch listener
public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.OverlayViewHolder> {

    Context context;
    int[] imageIds;

    public OverlayAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    @Override
    public void onBindViewHolder(OverlayViewHolder viewHolder, int position) {
        // Each entry must be a drawable resource id; a recycled holder simply has the new resource
        // set over its old one.
        viewHolder.image.setImageResource(imageIds[position]);
    }

    @Override
    public OverlayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.gogoautocut_palladium_adapter_item_snapy, viewGroup, false);
        return new OverlayViewHolder(view);
    }

    public class OverlayViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public OverlayViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img1);
        }
    }
}
