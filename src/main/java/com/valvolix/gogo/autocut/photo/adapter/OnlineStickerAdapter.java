/*
 * Builds one list row per background category: the category's name above a horizontal RecyclerView
 * that gets its own BackgroundDownloadAdapter, fed with that category's images. getItem returns
 * the BackgroundItem itself, and the item id is just the position.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.Class.BackgroundItem;
import com.valvolix.gogo.autocut.photo.R;

import java.util.ArrayList;

/**
 * The edit screen's background categories. Each row holds the category's name over a horizontal
 * strip of its images, with its own BackgroundDownloadAdapter.
 */
public class OnlineStickerAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<BackgroundItem> categories;
    LayoutInflater inflater;

    public OnlineStickerAdapter(Activity activity, ArrayList<BackgroundItem> arrayList) {
        this.activity = activity;
        categories = arrayList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the passed view is not reused, so each row
        // always gets its own strip, layout manager and adapter rather than one left over from
        // another category.
        View v = inflater.inflate(R.layout.gogoautocut_palladium_adapter_background_category, viewGroup, false);
        TextView nameText = (TextView) v.findViewById(R.id.category_name);
        RecyclerView imageRecycler = (RecyclerView) v.findViewById(R.id.background_recycler);
        nameText.setText(categories.get(i).getName());
        // Horizontal and not reversed, so a category's images run left to right in list order.
        imageRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The category name tells the strip which Background folder its images are saved in.
        imageRecycler.setAdapter(new BackgroundDownloadAdapter(activity, categories.get(i).getImages(), categories.get(i).getName()));
        return v;
    }
}
