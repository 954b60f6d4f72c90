package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

/**
 * Shows one saved creation (extra "path") with edit, save, share and delete.
 */
public class GoGo_AutoCut_Palladium_Creation_Preview extends AppCompatActivity
{
    // Full path of the image shown
    String selectedImage;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.gogoautocut_palladium_creation_preview);
        selectedImage = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.preview_img)).setImageBitmap(BitmapFactory.decodeFile(selectedImage));
        findViewById(R.id.btn_back).setOnClickListener(new OpenMyCreationClickListener(this));
        findViewById(R.id.btn_edit).setOnClickListener(new PreviewEditClickListener(this));
        findViewById(R.id.btn_save_image).setOnClickListener(new PreviewSaveClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new PreviewShareClickListener(this));
        findViewById(R.id.btn_delete).setOnClickListener(new PreviewDeleteClickListener(this));
    }

    // Back returns to the creations list, which the list closed when it opened this screen
    @Override
    public void onBackPressed()
    {
        new OpenMyCreationClickListener(this).onClick(null);
    }

    // Opens the edit screen with the image, handed over the way the crop screen does
    void editImage(String path)
    {
        GoGo_AutoCut_Palladium_CropActivity.sharedBitmap = BitmapFactory.decodeFile(path);
        startActivity(new Intent(this, GoGo_AutoCut_Palladium_EditActivity.class));
        finish();
    }

    void saveImage(String path)
    {
        GoGo_AutoCut_Palladium_ShareActivity.saveImage(this, BitmapFactory.decodeFile(path));
    }

    void shareImage(String path)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    // Deletes the file and goes back to the list, which no longer shows it
    void deleteImage(String path)
    {
        new File(path).delete();
        Toast.makeText(this, "Delete", Toast.LENGTH_SHORT).show();
        new OpenMyCreationClickListener(this).onClick(null);
    }
}
