/*
 * Download button handler of a sticker demo dialog. It gives the zip URL and the dialog to a new
 * StickerDownloader of the adapter, and saves the preview image through SaveDemoCallback.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.app.Dialog;
import android.view.View;

import com.squareup.picasso.Picasso;

// Click listener for Demo dialog Preview Download
class PreviewDownloadClickListener implements View.OnClickListener {
    final Dialog dialog;
    final String path;
    final int position;
    final StickerAdapter2 owner;

    PreviewDownloadClickListener(StickerAdapter2 outer,int position,Dialog dialog,String path){
        owner = outer;
        this.position = position;
        this.dialog = dialog;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        String url = owner.stickers.get(position).getZipUrl();
        String name = url.substring(url.lastIndexOf('/') + 1);
        // Sets the adapter's fileName to the zip name without its extension: /packs/hearts.zip
        // gives hearts.zip, then hearts. A name with no dot makes substring(0, -1) throw.
        owner.fileName = name.substring(0, name.lastIndexOf('.'));
        owner.new StickerDownloader(owner.activity, url, dialog);
        Picasso.with(owner.activity).load(owner.stickers.get(position).getPreviewUrl()).into(new SaveDemoCallback(this));

    }
}
