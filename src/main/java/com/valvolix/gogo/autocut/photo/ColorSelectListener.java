/*
 * Applies a palette color to the text-sticker editor: tapping an item sets the same color on both
 * the EditText and the TextView.
 */
package com.valvolix.gogo.autocut.photo;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.Class.AppPaths;
import com.valvolix.gogo.autocut.photo.Class.RecyclerItemClickListener;

class ColorSelectListener implements RecyclerItemClickListener.OnItemClickListener {

    final GoGo_AutoCut_Palladium_EditActivity activity;
    final EditText text;
    final TextView label;

    ColorSelectListener(GoGo_AutoCut_Palladium_EditActivity editActivity, EditText editText, TextView textView) {
        this.activity = editActivity;
        this.text = editText;
        this.label = textView;
    }

    @Override
    public void onItemClick(View v, int position) {
        // A shader on the paint is drawn in place of the plain text color, so it is cleared first
        // or the new color would not show.
        this.text.getPaint().setShader(null);
        // position indexes AppPaths.colors directly, and the entry gets a '#' prepended before
        // parsing; a position beyond the array throws.
        this.text.setTextColor(Color.parseColor("#" + AppPaths.colors[position]));
        this.label.setTextColor(Color.parseColor("#" + AppPaths.colors[position]));
    }

    @Override
    public void onItemLongClick(View v, int position) {
    }
}
