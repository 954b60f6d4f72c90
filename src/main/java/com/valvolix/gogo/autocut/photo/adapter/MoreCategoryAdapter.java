package com.valvolix.gogo.autocut.photo.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.valvolix.gogo.autocut.photo.Class.BackgroundImage;
import com.valvolix.gogo.autocut.photo.R;

import java.io.File;
import java.util.ArrayList;

public class MoreCategoryAdapter extends BaseAdapter {

    ArrayList<BackgroundImage> items;
    Context context;
    String folderName;
    LayoutInflater inflater;

    public MoreCategoryAdapter(Context context, ArrayList<BackgroundImage> arrayList, String name) {
        this.context = context;
        items = arrayList;
        folderName = name;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row with a null parent on every call, ignoring the recycled view.
        View v = inflater.inflate(R.layout.gogoautocut_palladium_more_category_list, null);
        ImageView thumbnail = v.findViewById(R.id.sub_category_img);
        ImageView downloadButton = v.findViewById(R.id.btn_download);
        // The downloaded icon is set only when both the folder and the file exist; otherwise the
        // row gets the not-downloaded icon.
        if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Background/" + folderName + "/").exists()) {
            // Takes the text after the last slash, so a URL ending in /city/night.png checks for
            // night.png. The name is only computed once the folder is known to exist.
            String path = items.get(i).getUrl().substring(items.get(i).getUrl().lastIndexOf('/') + 1);
            if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Background/" + folderName + "/" + path).exists())
                downloadButton.setImageResource(R.drawable.gogoautocut_palladium_ic_downloaded);
            else
                downloadButton.setImageResource(R.drawable.gogoautocut_palladium_ic_not_download);
        } else {
            downloadButton.setImageResource(R.drawable.gogoautocut_palladium_ic_not_download);
        }
        Picasso.with(context).load(items.get(i).getThumbnail()).into(thumbnail);
        return v;
    }
}
