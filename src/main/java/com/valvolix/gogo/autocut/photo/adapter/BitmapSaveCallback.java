/*
 * Picasso target that writes a downloaded background bitmap to
 * Background/<categoryName>/<fileName> under external storage and then shows it in the edit
 * screen. It reads the category, item list, activity and progress dialog from the
 * BackgroundDownloadAdapter behind its StartDownloadClickListener, so that listener sets the
 * dialog before the load starts. The success path and both failure paths dismiss the dialog, and
 * the failure paths also show a short toast.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_EditActivity;

import java.io.File;
import java.io.FileOutputStream;

//  Bitmap download callback used by StartDownloadClickListener ( Save images)

class BitmapSaveCallback implements Target {
    private final StartDownloadClickListener owner;

    BitmapSaveCallback(StartDownloadClickListener outer){

        owner =outer;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try{

            String path = Environment.getExternalStorageDirectory().toString() + "/Background/";
            File directory = new File(path);
            // The mkdirs below also creates this parent, so a false return here does not stop the
            // save.
            directory.mkdir();
            File categoryDir = new File(path + owner.owner.categoryName);
            if (!categoryDir.exists())
                categoryDir.mkdirs();
            File file = new File(categoryDir, owner.fileName);
            FileOutputStream out = new FileOutputStream(file);
            // Whatever the source format, the bitmap is re-encoded as JPEG at quality 90 under the
            // name taken from the URL.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // The dismiss runs only after the file is written. If an earlier step throws, the
            // catch dismisses the dialog and says so.
            owner.owner.progressDialog.dismiss();
            // Hides the edit activity's static background grid and loads the image again from its
            // URL, not from the saved file, into that activity's static frame view.
            GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
            Picasso.with(owner.owner.activity).load(owner.owner.items.get(owner.position).getUrl()).into(GoGo_AutoCut_Palladium_EditActivity.selectedFrameView);

        }
        catch(Exception e){
            owner.owner.progressDialog.dismiss();
            Toast.makeText(owner.owner.activity, "Image Download Failed", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        owner.owner.progressDialog.dismiss();
        Toast.makeText(owner.owner.activity, "Image Download Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }
}
