package com.valvolix.gogo.autocut.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import dorvonia.AppConfig;

/**
 * Shows the image the filter screen saved last, with buttons to share, save and send it.
 */
public class GoGo_AutoCut_Palladium_ShareActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.gogoautocut_palladium_activity_share);
        ((ImageView) findViewById(R.id.share_img)).setImageBitmap(GoGo_AutoCut_Palladium_FilterActivity.filteredBitmap);
        findViewById(R.id.btn_back).setOnClickListener(new ShareBackListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareFilterListener(this));
        findViewById(R.id.btn_share_options).setOnClickListener(new ShareOptionListener(this));
        findViewById(R.id.btn_save_image).setOnClickListener(new ShareSaveListener(this));
        findViewById(R.id.btn_send).setOnClickListener(new ShareSecondaryListener(this));
    }

    // Chooser to share the image alone
    void shareImage(Bitmap bitmap)
    {
        startActivity(Intent.createChooser(imageIntent(this, bitmap), "Share Image"));
    }

    // Chooser to share the image with the app's share text and store link
    void showShareOptions(Bitmap bitmap)
    {
        Intent intent = imageIntent(this, bitmap);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share_text) + " : " + getString(R.string.app_name) + " ( " + AppConfig.storeUrl + getPackageName() + " )");
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    // Writes the image as a JPEG into Pictures/<app name> and tells the user where it went
    static void saveImage(Activity activity, Bitmap bitmap)
    {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try
        {
            writeJpeg(bitmap, file);
            Toast.makeText(activity, "Image saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    // Chooser to send the image to another app
    static void sendImage(Activity activity, Bitmap bitmap)
    {
        activity.startActivity(Intent.createChooser(imageIntent(activity, bitmap), "Send Image"));
    }

    // A SEND intent carrying the image, written first to a file other apps can read
    private static Intent imageIntent(Activity activity, Bitmap bitmap)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        File file = new File(activity.getExternalCacheDir(), "share.jpg");
        try
        {
            writeJpeg(bitmap, file);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        return intent;
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws Exception
    {
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
    }
}
