/*
 * Picasso target that stores a sticker preview bitmap as Demo/<path>.png under external storage,
 * taking path from the PreviewDownloadClickListener that created it.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

class SaveDemoCallback implements Target {
    private final PreviewDownloadClickListener owner;

    SaveDemoCallback(PreviewDownloadClickListener outer){
        this.owner =outer;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Any exception here is dropped, and onBitmapFailed does nothing, so a preview that was
        // not saved leaves no sign.
        try {
            //noinspection deprecation
            String path = Environment.getExternalStorageDirectory().toString();
            File directory = new File(path + "/Demo/");
            if (!directory.exists())
                directory.mkdirs();
            String fname = owner.path + ".png";
            File file = new File(directory, fname);
            FileOutputStream out = new FileOutputStream(file);
            // Writes JPEG data at quality 90 into the file whose name ends in .png.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {

    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }
}
