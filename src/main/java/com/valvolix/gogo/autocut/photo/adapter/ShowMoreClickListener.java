package com.valvolix.gogo.autocut.photo.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_MoreCategoryListActivity;

// Show-more icon of a category row (opens the category's full grid)
class ShowMoreClickListener implements View.OnClickListener {
    private final int position;
    private final CategoryAdapter owner;

    ShowMoreClickListener(CategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The list screen reads the images under "Seemore" and the title under "categoryName".
        Intent intent = new Intent(owner.activity, GoGo_AutoCut_Palladium_MoreCategoryListActivity.class);
        intent.putExtra("Seemore", CategoryAdapter.categories.get(position).getImages());
        intent.putExtra("categoryName", CategoryAdapter.categories.get(position).getName());
        owner.activity.startActivity(intent);
    }
}
