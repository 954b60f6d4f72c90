/*
 * Shows background categories through a BaseAdapter. Each row has the category name and a
 * horizontal RecyclerView of that category's images, driven by its own SubCategoryAdapter. The
 * show-more icon gets a ShowMoreClickListener built with this adapter and the row index.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.Class.BackgroundItem;
import com.valvolix.gogo.autocut.photo.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    LayoutInflater layoutInflater;
    ImageView showMoreImage;
    TextView nameText;
    Activity activity;
    SubCategoryAdapter subAdapter;
    /**
     * Static, so the list passed to the most recent constructor call is the one seen by every
     * instance and by any class reading this field.
     */
    public static ArrayList<BackgroundItem> categories = new ArrayList<>();
    RecyclerView subCategoryRecycler;

    public CategoryAdapter(FragmentActivity activity, ArrayList<BackgroundItem> arrayList) {
        layoutInflater = LayoutInflater.from(activity);
        this.activity = activity;
        categories = arrayList;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    /**
     * getItem and getItemId carry no data: they return null and 0 for every row.
     */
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
        // Inflates a fresh row on every call and ignores the recycled view, so each scroll
        // rebuilds the row and its inner adapter.
        View v = layoutInflater.inflate(R.layout.gogoautocut_palladium_adapter_category_list, viewGroup, false);
        // These fields end up holding the views of the row built last. Each row's own listener and
        // adapter are attached before the next call replaces them.
        nameText = (TextView) v.findViewById(R.id.category_name);
        showMoreImage = (ImageView) v.findViewById(R.id.show_more);
        subCategoryRecycler = v.findViewById(R.id.sub_category_recycler);
        nameText.setText(categories.get(i).getName());
        showMoreImage.setOnClickListener(new ShowMoreClickListener(this, i));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        subAdapter = new SubCategoryAdapter(activity, categories.get(i).getImages(), categories.get(i).getName());
        subCategoryRecycler.setLayoutManager(linearLayoutManager);
        subCategoryRecycler.setAdapter(subAdapter);
        return v;
    }
}
