package com.valvolix.gogo.autocut.photo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valvolix.gogo.autocut.photo.Class.AppItem;
import com.valvolix.gogo.autocut.photo.R;

import java.util.ArrayList;

/**
 * The edit screen's strip of online sticker packs. A tap opens the pack the way the store's
 * StickerAdapter2 does: a saved pack shows its sticker grid, any other its preview with Download.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.PackViewHolder> {

    /**
     * The name of the pack tapped last.
     */
    public static String selected;
    /**
     * Static, so the list given to the most recently built adapter is the one every instance
     * reads.
     */
    public static ArrayList<AppItem> items = new ArrayList<>();
    Activity activity;

    public BackgroundAdapter(Activity activity, ArrayList<AppItem> arrayList) {
        this.activity = activity;
        items = arrayList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PackViewHolder holder, int position) {
        Picasso.with(activity).load(items.get(position).getThumbUrl()).into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public PackViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.gogoautocut_palladium_adapter_sticker_item, viewGroup, false);
        return new PackViewHolder(view);
    }

    /**
     * The pack folder is AppPaths.root + name, which the store adapter reads from its static
     * folderName.
     */
    public void showCategory(String name, int position) {
        StickerAdapter2.folderName = name;
        new StickerAdapter2(activity, items).showDownloadDialog(name, position);
    }

    public class PackViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        public PackViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.sticker_img);
        }
    }
}
