/*
 * Click handler for one list position. It stores that position's item name in BackgroundAdapter's
 * static selected field, then passes the name and position to the adapter's showCategory.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final BackgroundAdapter adapter;
    final int position;

    PositionClickListener(BackgroundAdapter backgroundAdapter, int position) {
        this.adapter = backgroundAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BackgroundAdapter.selected = this.adapter.items.get(this.position).getName();
        this.adapter.showCategory(BackgroundAdapter.selected, this.position);
    }
}
