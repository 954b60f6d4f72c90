/*
 * Shows one thumbnail per file name, loaded by Picasso from that name inside dir; the names list
 * sets both the item count and the order. The list is kept as passed, not copied, so a caller that
 * changes it must notify the adapter. No click handling is set here, and StickerGridAdapter reuses
 * this binding for the stickers inside a pack.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valvolix.gogo.autocut.photo.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The edit screen's offline strip: the previews of the saved sticker packs, one file a pack in the
 * folder dir.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

    Activity activity;
    ArrayList<String> names;
    String dir;

    public FrameAdapter(Activity activity, ArrayList<String> names, String dir) {
        this.activity = activity;
        this.names = names;
        this.dir = dir;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        // Each bind starts a fresh Picasso load into the holder's view, which replaces whatever it
        // showed for an earlier position.
        Picasso.with(activity).load(new File(dir, names.get(position))).into(holder.preview);
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.gogoautocut_palladium_adapter_sticker_item, viewGroup, false);
        return new FrameViewHolder(view);
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        ImageView preview;

        public FrameViewHolder(View v) {
            super(v);
            preview = (ImageView) v.findViewById(R.id.sticker_img);
        }
    }
}
