/*
 * Opens the background download screen for a tapped entry of a category list, passing the entry's
 * URL as the image extra and the category name as the name extra.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvolix.gogo.autocut.photo.Class.BackgroundImage;

import java.util.ArrayList;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final GoGo_AutoCut_Palladium_MoreCategoryListActivity activity;
    final String categoryName;
    final ArrayList items;

    CategoryItemClickListener(GoGo_AutoCut_Palladium_MoreCategoryListActivity activity, ArrayList items, String categoryName) {
        this.activity = activity;
        this.items = items;
        this.categoryName = categoryName;
    }

    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        Intent intent = new Intent(this.activity, GoGo_AutoCut_Palladium_DownloadBackgroundActivity.class);
        // position indexes items directly, so the list must stay in the adapter's order; each
        // element is cast to BackgroundImage, and any other type throws ClassCastException.
        intent.putExtra("image", ((BackgroundImage) this.items.get(position)).getUrl());
        intent.putExtra("name", this.categoryName);
        this.activity.startActivity(intent);
    }
}
