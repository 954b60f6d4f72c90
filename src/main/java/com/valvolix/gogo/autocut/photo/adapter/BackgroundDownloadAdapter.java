package com.valvolix.gogo.autocut.photo.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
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

// Adapter for download background images
public class BackgroundDownloadAdapter extends RecyclerView.Adapter<BackgroundDownloadAdapter.BackgroundViewHolder> {

    ArrayList<BackgroundImage> items = new ArrayList<>();
    String categoryName;
    Activity activity;
    LayoutInflater inflater;
    /**
     * Null until the first thumbnail tap. Each tap replaces it, and the save callback dismisses
     * whichever dialog it holds when the load ends.
     */
    ProgressDialog progressDialog;

    public BackgroundDownloadAdapter(Activity activity, ArrayList<BackgroundImage> arrayList, String name) {

        items = arrayList;
        this.activity = activity;
        categoryName = name;
        inflater = LayoutInflater.from(activity);
    }
    @Override
    public int getItemCount() {

        return items.size();
    }

    // Bind View Holder
    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int position) {
        // The file name is the URL text after its last slash: a URL ending in /nature/sky.jpg
        // gives sky.jpg, and one with no slash gives the whole string, since -1 + 1 is 0. It is
        // computed for every row because the click listener uses it as the save name.
        String path = items.get(position).getUrl().substring(items.get(position).getUrl().lastIndexOf('/') + 1);
        Picasso.with(activity).load(items.get(position).getThumbnail()).into(holder.thumbnail);
        // The downloaded icon is set only when both the folder and the file exist; otherwise the
        // row gets the not-downloaded icon.
        if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Background/" + categoryName + "/").exists()) {
            if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Background/" + categoryName + "/" + path).exists())
                holder.downloadButton.setImageResource(R.drawable.gogoautocut_palladium_ic_downloaded);
            else
                holder.downloadButton.setImageResource(R.drawable.gogoautocut_palladium_ic_not_download);
        } else {
            holder.downloadButton.setImageResource(R.drawable.gogoautocut_palladium_ic_not_download);
        }

        // The position is fixed at bind time, and the listener reads items.get(position) only when
        // tapped.
        holder.thumbnail.setOnClickListener(new StartDownloadClickListener(this,position, path));
    }

    //  Inflate View Holder
    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = inflater.inflate(R.layout.gogoautocut_palladium_adapter_sub_category, viewGroup, false);
        return new BackgroundViewHolder(view);
    }

    //  View Holder Class
    public class BackgroundViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail, downloadButton;

        public BackgroundViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.sub_category_img);
            downloadButton = v.findViewById(R.id.btn_download);
        }
    }
}
