package com.valvolix.gogo.autocut.photo.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_DownloadBackgroundActivity;

// OnClickListener for SubCategoryAdapter.items at position (opens download background activity)
class OpenBackgroundClickListener implements View.OnClickListener {
    private final int position;
    private final SubCategoryAdapter owner;

    /**
     * position is the index into owner.items at the time the row was bound.
     */
    OpenBackgroundClickListener(SubCategoryAdapter owner,int position){
       this.owner = owner;
       this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The extras are keyed "image" for the item URL and "name" for the category name.
        Intent intent = new Intent(owner.activity, GoGo_AutoCut_Palladium_DownloadBackgroundActivity.class);
        intent.putExtra("image",owner.items.get(position).getUrl());
        intent.putExtra("name",owner.categoryName);
        owner.activity.startActivity(intent);
    }
}
