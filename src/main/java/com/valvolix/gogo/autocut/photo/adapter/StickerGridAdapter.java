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
 * The stickers of one saved pack, one file each in the pack folder dir. Taps are handled by the
 * RecyclerView's item click listener.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.StickerViewHolder> {

    Activity activity;
    ArrayList<String> names;
    String dir;

    public StickerGridAdapter(Activity activity, ArrayList<String> names, String dir) {
        this.activity = activity;
        this.names = names;
        this.dir = dir;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        Picasso.with(activity).load(new File(dir, names.get(position))).into(holder.sticker);
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.gogoautocut_palladium_adapter_sticker_item, viewGroup, false);
        return new StickerViewHolder(view);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView sticker;

        public StickerViewHolder(View v) {
            super(v);
            sticker = (ImageView) v.findViewById(R.id.sticker_img);
        }
    }
}
