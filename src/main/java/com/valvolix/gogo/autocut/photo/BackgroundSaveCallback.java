/*
 * Picasso target that writes a downloaded background bitmap to external storage and reports the
 * result to the user. BackgroundDownloadListener creates it and passes itself in. Every step
 * reaches the download activity through downloadListener.activity, reading imageName and imageUrl
 * and toggling that activity's buttons.
 */
package com.valvolix.gogo.autocut.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

class BackgroundSaveCallback implements com.squareup.picasso.Target {
    final BackgroundDownloadListener downloadListener;

    BackgroundSaveCallback(BackgroundDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom source) {
        try {
            // Files go under a Background folder on external storage, in a subfolder named by the
            // activity's imageName. The results of mkdir and mkdirs are not checked, so a folder
            // that could not be created shows up as an exception when the stream is opened below.
            String filePath = Environment.getExternalStorageDirectory().toString() + "/Background/";
            new File(filePath).mkdir();
            File externalLocation = new File(filePath + this.downloadListener.activity.imageName);
            if (!externalLocation.exists()) {
                externalLocation.mkdirs();
            }
            // the file is named after the last path segment of the image URL
            File targetFile = new File(externalLocation, this.downloadListener.activity.imageUrl.substring(this.downloadListener.activity.imageUrl.lastIndexOf('/') + 1));
            // For a URL ending in bg/sky.png the file is named sky.png, yet its bytes are still
            // JPEG.
            FileOutputStream output = new FileOutputStream(targetFile);
            // Quality 90 of 100; JPEG keeps no alpha channel, so transparent pixels are not
            // preserved.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
            output.flush();
            output.close();
            // The buttons change only after the stream is closed; any exception above skips this
            // and is reported instead.
            this.downloadListener.activity.useNowButton.setVisibility(View.VISIBLE);
            this.downloadListener.activity.downloadButton.setVisibility(View.GONE);
            Toast.makeText(this.downloadListener.activity, "Image Download Succesfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this.downloadListener.activity, "Image Download Failed", Toast.LENGTH_SHORT).show();
        }
    }

    public void onPrepareLoad(Drawable drawable) {
    }

    /**
     * Picasso calls this when loading fails; it shows the same message as a write error and leaves
     * both buttons as they were.
     */
    public void onBitmapFailed(Drawable drawable) {
        Toast.makeText(this.downloadListener.activity, "Image Download Failed", Toast.LENGTH_SHORT).show();
    }
}
