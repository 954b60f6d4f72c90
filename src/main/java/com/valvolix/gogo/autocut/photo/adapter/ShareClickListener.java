/*
 * Share-button handler for a creation row. It decodes the file named at the captured position from
 * the external storage folder named after the app_name string. It then writes the bitmap back to
 * the same file as PNG at quality 100 and opens a chooser with an image/jpeg send intent carrying
 * share text and the file's URI.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.valvolix.gogo.autocut.photo.R;

import java.io.File;
import java.io.FileOutputStream;

// listen click on shareButton With Position and Creation View Holder
// OnClickListener For R.id.sharecreation ( Share image )
class ShareClickListener implements View.OnClickListener{
    private final int position;
    private final CreationAdapter.CreationViewHolder holder;
    private final CreationAdapter owner;

    ShareClickListener(CreationAdapter outer,int position,CreationAdapter.CreationViewHolder viewHolder){
        owner = outer;
        this.position = position;
        holder=viewHolder;
    }

    @Override
    public void onClick(View view) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + owner.activity.getString(R.string.app_name) + "/";
        File file = new File(path + owner.paths.get(position));
        // decodeFile returns null when the file cannot be read. The compress call below then
        // throws, and the catch only logs it, so no chooser appears.
        Bitmap bmp = BitmapFactory.decodeFile(String.valueOf(file));
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_TEXT, owner.activity.getResources().getString(R.string.app_share_text) + " : " + owner.activity.getResources().getString(R.string.app_name) + " ( https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName() + " )");
            FileOutputStream outputStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // Uri.fromFile gives a file URI pointing at the same path that was just rewritten.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            holder.itemView.getContext().startActivity(Intent.createChooser(shareIntent, "Share Image"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
