/*
 * Item click handler for the sticker grid in a dialog. It opens the edit activity with the sticker
 * extra set to the folder path plus the list entry at the clicked position, then dismisses the
 * dialog. Long clicks do nothing.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valvolix.gogo.autocut.photo.Class.RecyclerItemClickListener;
import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_EditActivity;

import java.io.File;
import java.util.ArrayList;

class StickerSelectListener implements RecyclerItemClickListener.OnItemClickListener {
    final Dialog dialog;
    final File file;
    final ArrayList list;
    final StickerAdapter2 owner;
    StickerSelectListener(StickerAdapter2 outer,File file,ArrayList list,Dialog dialog){

    owner =outer;
    this.file = file;
    this.list = list;
    this.dialog = dialog;

    }
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(owner.activity, GoGo_AutoCut_Palladium_EditActivity.class);
        // list is a raw ArrayList, so each entry must be a String or this cast throws
        // ClassCastException.
        intent.putExtra("sticker", file.getAbsolutePath() + "/" + (String) list.get(position));
        owner.activity.startActivity(intent);
        dialog.dismiss();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
