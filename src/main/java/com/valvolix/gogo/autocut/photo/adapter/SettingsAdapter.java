/*
 * Backs a list with one text row per string in items; getItem returns the label and the id is the
 * position.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.R;

/**
 * One row per settings label, in array order.
 */
public class SettingsAdapter extends BaseAdapter {

    Context context;
    String[] items;

    public SettingsAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A passed row is reused and a new one is only inflated when none is given; the label is
        // set on every call because a reused row still shows the text of its earlier position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.gogoautocut_palladium_setting_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.txt_setting)).setText(items[i]);
        return view;
    }
}
