/*
 * Finishes the category list screen when its view is clicked, with no result set or state cleared
 * here.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class CategoryCloseListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_MoreCategoryListActivity activity;

    CategoryCloseListener(GoGo_AutoCut_Palladium_MoreCategoryListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
