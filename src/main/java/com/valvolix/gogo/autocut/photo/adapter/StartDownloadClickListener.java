/*
 * Thumbnail tap handler of BackgroundDownloadAdapter. It shows a non-cancelable spinner stored in
 * the adapter's progressDialog, then starts a Picasso load of the item's full URL into a new
 * BitmapSaveCallback. That callback saves the image under fileName and dismisses the dialog.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.app.ProgressDialog;
import android.view.View;

import com.squareup.picasso.Picasso;

// click listener that downloads the background image of an item


class StartDownloadClickListener implements View.OnClickListener {
    final int position;  //  position of the item in owner.items
    final String fileName;
    final BackgroundDownloadAdapter owner;

    StartDownloadClickListener(BackgroundDownloadAdapter outer, int position, String name ) {

        owner = outer;
        this.position =  position;
        fileName=name;
    }
    @Override
    public void onClick(View view) {

        // The dialog is kept on the adapter, not here, because BitmapSaveCallback reaches it
        // through owner.owner.
        owner.progressDialog = new ProgressDialog(owner.activity);
        owner.progressDialog.setMessage("Loading...");
        owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        owner.progressDialog.show();
        owner.progressDialog.setCancelable(false);
        Picasso.with(owner.activity).load(owner.items.get(position).getUrl()).into(new BitmapSaveCallback(this));


    }
}
