package com.valvolix.gogo.autocut.photo.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_DownloadBackgroundActivity;

// OnClickListener for SubCategoryAdapter.items at position (opens download background activity)
class OpenBackgroundClickListener implements View.OnClickListener {
    private final int position;
    private final SubCategoryAdapter holder;

    /**
     * position is the index into holder.items at the time the row was bound.
     */
    OpenBackgroundClickListener(SubCategoryAdapter holder,int position){
       this.holder = holder;
       this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The extras are keyed "image" for the item URL and "name" for the category name.
        Intent intent = new Intent(holder.activity, GoGo_AutoCut_Palladium_DownloadBackgroundActivity.class);
        intent.putExtra("image",holder.items.get(position).getUrl());
        intent.putExtra("name",holder.categoryName);
        holder.activity.startActivity(intent);
    }
}
