/*
 * Lists built-in sticker drawables by resource id; each bound cell shows its drawable and, on a
 * tap, passes that same resource id to the edit activity's addStickerResource. The count is the
 * array length, and the adapter never replaces or changes the array.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_EditActivity;
import com.valvolix.gogo.autocut.photo.R;

//   Strip of built-in stickers in the edit screen; a tap puts that sticker on the canvas
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    GoGo_AutoCut_Palladium_EditActivity activity;
    int[] stickers;

    public StickerAdapter(GoGo_AutoCut_Palladium_EditActivity activity, int[] stickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }

    @Override
    public void onBindViewHolder(StickerViewHolder viewHolder, final int position) {
        viewHolder.image.setImageResource(stickers[position]);
        // A new listener is set on every bind and captures this bind's position, which still names
        // the holder's item because the array is never reordered.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.addStickerResource(stickers[position]);
            }
        });
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context rather than the stored activity.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gogoautocut_palladium_sticker_item, viewGroup, false);
        return new StickerViewHolder(view);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img1);
        }
    }
}
