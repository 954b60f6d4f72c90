/*
 * Hosts the image cropping screen. On create it takes the bitmap that MainActivity left in its
 * static selectedBitmap and shows it in a CropImageView. This activity is then handed to separate
 * listeners for crop, rotate left, rotate right, done and close. The static currentBitmap holds
 * the image being cropped, so any class in the process can read it.
 */
package com.valvolix.gogo.autocut.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

public class GoGo_AutoCut_Palladium_CropActivity extends AppCompatActivity {
  public static Bitmap sharedBitmap;
  static Bitmap currentBitmap;
  CropImageView cropView;
  ImageView doneButton;
  ImageView rotateRightButton;
  ImageView rotateLeftButton;
  ImageView cropButton;
  TextView cropHintText;
  TextView rotatedRightText;
  TextView rotatedLeftText;
  TextView toolbarText;
  LinearLayout backButton;


  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.gogoautocut_palladium_activity_crop);
    bindViews();

    // The bitmap comes from a static field rather than an intent extra, so it must be set in the
    // same process before this activity starts; if it is null, the crop view gets null.
    currentBitmap = GoGo_AutoCut_Palladium_MainActivity.selectedBitmap;
    cropView.setImageBitmap(currentBitmap);
    toolbarText.setText("Crop Image");
    // Pixel unit because getDimension already returns pixels.
    toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));


    cropButton.setOnClickListener(new CustomCropClickListener(this));
    rotateLeftButton.setOnClickListener(new RotateLeftClickListener(this));
    rotateRightButton.setOnClickListener(new RotateRightClickListener(this));
    doneButton.setOnClickListener(new CropDoneClickListener(this));
    backButton.setOnClickListener(new CropCloseListener(this));

  }

  /**
   * Must be called after setContentView, since the lookups search the inflated layout; calling it
   * earlier leaves every field null.
   */
  public void bindViews() {
    cropView = (CropImageView) findViewById(R.id.crop_img_view);
    rotateRightButton = (ImageView) findViewById(R.id.rotate_right);
    rotateLeftButton = (ImageView) findViewById(R.id.rotate_left);
    cropButton = (ImageView) findViewById(R.id.crop);
    doneButton = (ImageView) findViewById(R.id.done);
    cropHintText = (TextView) findViewById(R.id.txt1);
    rotatedRightText = (TextView) findViewById(R.id.txt2);
    rotatedLeftText = (TextView) findViewById(R.id.txt3);
    toolbarText = (TextView) findViewById(R.id.toolbar_txt);
    backButton = (LinearLayout) findViewById(R.id.btn_back);
  }
}
