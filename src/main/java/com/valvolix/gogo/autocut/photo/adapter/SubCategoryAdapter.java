package com.valvolix.gogo.autocut.photo.adapter;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.valvolix.gogo.autocut.photo.Class.BackgroundImage;
import com.valvolix.gogo.autocut.photo.R;

import java.io.File;
import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    /**
     * The constructor always replaces this initial empty list with the caller's list. It keeps
     * that same reference rather than a copy.
     */
    ArrayList<BackgroundImage> items = new ArrayList<>();
    String categoryName;
    Activity activity;
    LayoutInflater inflater;

    public SubCategoryAdapter(Activity activity, ArrayList<BackgroundImage> arrayList, String name) {
        items = arrayList;
        this.activity = activity;
        categoryName = name;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, int position) {
        Picasso.with(activity).load(items.get(position).getThumbnail()).into(holder.thumbnail);
        // The downloaded icon is set only when both the folder and the file exist; otherwise the
        // row gets the not-downloaded icon.
        if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Background/" + categoryName + "/").exists()) {
            // The file name is everything after the URL's last slash, so /flowers/rose.jpg gives
            // rose.jpg. A URL with no slash is used whole.
            String path = items.get(position).getUrl().substring(items.get(position).getUrl().lastIndexOf('/') + 1);
            if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Background/" + categoryName + "/" + path).exists())
                holder.downloadButton.setImageResource(R.drawable.gogoautocut_palladium_ic_downloaded);
            else
                holder.downloadButton.setImageResource(R.drawable.gogoautocut_palladium_ic_not_download);
        } else {
            holder.downloadButton.setImageResource(R.drawable.gogoautocut_palladium_ic_not_download);
        }
        // The position is captured at bind time, and OpenBackgroundClickListener reads
        // items.get(position) only when tapped.
        holder.thumbnail.setOnClickListener(new OpenBackgroundClickListener(this,position));
    }


//    Inflate SubCategoryViewHolder
    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = inflater.inflate(R.layout.gogoautocut_palladium_adapter_sub_category, viewGroup, false);
        return new SubCategoryViewHolder(view);
    }




   //  view Holder for BackgroundImage class items
    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail, downloadButton;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.sub_category_img);
            downloadButton = itemView.findViewById(R.id.btn_download);
        }
    }
}
