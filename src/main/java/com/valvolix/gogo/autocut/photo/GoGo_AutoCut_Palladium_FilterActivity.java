/*
 * Shows the image picked on the edit screen, reached through the static
 * GoGo_AutoCut_Palladium_EditActivity.pickedBitmap, and offers tabs wired to click listeners. Each
 * listener is built with this activity. applyFilter maps an index to one FilterEffects call on
 * filterImage. applyPixelColor tints pixelImage with colorFilter, the colour that is also passed
 * to the picker dialog. saveViewAsImage writes a view to a JPEG and keeps the re-read result in
 * the static filteredBitmap. onCreate must call initViews before it touches any view field, and
 * onDestroy releases the ad objects that AppConfig holds statically.
 */
package com.valvolix.gogo.autocut.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.valvolix.gogo.autocut.photo.Class.FilterEffects;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Random;

import dorvonia.AdManager;
import dorvonia.AppConfig;
import yuku.ambilwarna.AmbilWarnaDialog;

public class GoGo_AutoCut_Palladium_FilterActivity extends AppCompatActivity
{
    /**
     * Static, so the bitmap outlives this activity. saveViewAsImage sets it to the image decoded
     * back from the written JPEG, so it carries the compression result and not the raw capture.
     */
    static Bitmap filteredBitmap;
    RecyclerView pixelRecycler;
    LinearLayout backLayout;
    LinearLayout nextLayout;
    FrameLayout imageFrame;
    TextView filterLabel;
    TextView overlayLabel;
    TextView pixelLabel;
    TextView colorLabel;
    TextView toolbarTitle;
    LinearLayout filterLayout;
    LinearLayout overlayLayout;
    LinearLayout pixelLayout;
    LinearLayout colorPickerLayout;
    LinearLayout clearEffectLayout;
    ImageView filterImage;
    ImageView overlayImage;
    ImageView filterIcon;
    ImageView overlayIcon;
    ImageView pixelIcon;
    ImageView pixelImage;
    ImageView colorPickerIcon;
    ImageView watermarkLogo;
    RecyclerView filterRecycler;
    RecyclerView overlayRecycler;
    /**
     * Starts as yellow. It is the initial colour handed to AmbilWarnaDialog and the tint applied
     * by applyPixelColor.
     */
    int colorFilter = Color.YELLOW;

    // Renders the view into a JPEG in the app folder and reloads it from disk
    void saveViewAsImage(View view)
    {
        Date date = new Date();
        DateFormat.format("yyyy-MM-dd_hh:mms", date);
        try
        {
            // The folder sits under external storage and is named after the app_name string.
            // mkdirs returns false when the folder already exists, and that result is ignored, so
            // repeat saves reuse it.
            File mediaFolder = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name));
            mediaFolder.mkdirs();
            // The name is the Date's default toString text plus ".jpeg". FileOutputStream
            // truncates an existing file, so two saves that produce the same text write to one
            // file.
            String filePath = mediaFolder + "/" + date + ".jpeg";
            // getDrawingCache needs the cache enabled first. The cache is switched on only for the
            // capture and turned off again right after createBitmap.
            view.setDrawingCacheEnabled(true);
            filteredBitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            File file = new File(filePath);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting the compress call accepts (range 0–100).
            filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Re-reading from disk makes filteredBitmap match the saved file. decodeFile returns
            // null if the file cannot be decoded.
            filteredBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        catch (Throwable th)
        {
            th.printStackTrace();
        }
    }

    /**
     * supportsAlpha goes straight to AmbilWarnaDialog. The dialog opens at the current colorFilter
     * and reports to a listener built with this activity.
     */
    void showColorPicker(boolean supportsAlpha)
    {
        new AmbilWarnaDialog(this, colorFilter, supportsAlpha, new FilterColorPickerListener(this)).show();
    }

    /**
     * Indices 0 to 12 each select one FilterEffects method, all acting on filterImage; for
     * example, 4 calls applyBrighter. Any other index matches no case and leaves the image
     * unchanged.
     */
    public void applyFilter(int index)
    {
        switch (index)
        {
            case 0:
            {
                FilterEffects.applyGreyScale(filterImage);
                break;
            }
            case 1:
            {
                FilterEffects.applySepia(filterImage);
                break;
            }
            case 2:
            {
                FilterEffects.applyNegative(filterImage);
                break;
            }
            case 3:
            {
                FilterEffects.applyVivid(filterImage);
                break;
            }
            case 4:
            {
                FilterEffects.applyBrighter(filterImage);
                break;
            }
            case 5:
            {
                FilterEffects.applyDarker(filterImage);
                break;
            }
            case 6:
            {
                FilterEffects.applyWarm(filterImage);
                break;
            }
            case 7:
            {
                FilterEffects.applyCool(filterImage);
                break;
            }
            case 8:
            {
                FilterEffects.applyHighContrast(filterImage);
                break;
            }
            case 9:
            {
                FilterEffects.applyFadedVintage(filterImage);
                break;
            }
            case 10:
            {
                FilterEffects.applyRedBlueSwap(filterImage);
                break;
            }
            case 11:
            {
                FilterEffects.applyGreenTint(filterImage);
                break;
            }
            case 12:
            {
                FilterEffects.applyPurpleTint(filterImage);
                break;
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back closes the screen directly, without saving anything.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.gogoautocut_palladium_activity_filter);
        // Fields are null until initViews runs, so every later line in onCreate depends on this
        // call coming first.
        initViews();
        toolbarTitle.setText("Apply Filter");
        // getDimension already returns pixels, so COMPLEX_UNIT_PX applies that size as is, without
        // scaling it a second time.
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        // Any exception from either ad path is logged, so the rest of the screen still sets up.
        try
        {
            // Pick one of the two ad providers at random
            if (new Random().nextBoolean())
            {
                AppConfig.loadInterstitialAd(this);
            }
            else
            {
                AdManager.showInterstitial(this);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        nextLayout.setBackgroundResource(R.drawable.gogoautocut_palladium_btn_save);
        // Requires the edit screen to have set pickedBitmap before this activity starts. If it is
        // null, the ImageView shows nothing.
        filterImage.setImageBitmap(GoGo_AutoCut_Palladium_EditActivity.pickedBitmap);
        // Each tab listener is built with this activity.
        filterLayout.setOnClickListener(new FilterTabClickListener(this));
        overlayLayout.setOnClickListener(new OverlayTabClickListener(this));
        pixelLayout.setOnClickListener(new PixelTabClickListener(this));
        colorPickerLayout.setOnClickListener(new ColorTabClickListener(this));
        clearEffectLayout.setOnClickListener(new ClearImageClickListener(this));
        backLayout.setOnClickListener(new FilterCloseListener(this));
        nextLayout.setOnClickListener(new FilterSaveClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        // The ad objects are static in AppConfig, so they are destroyed and nulled here; a later
        // screen then cannot reach an already destroyed instance. super.onDestroy runs last.
        InterstitialAd interstitial = AppConfig.interstitialAd;
        if (interstitial != null)
        {
            interstitial.destroy();
            AppConfig.interstitialAd = null;
        }
        AdView adView = AppConfig.adView;
        if (adView != null)
        {
            adView.destroy();
            AppConfig.adView = null;
        }
        super.onDestroy();
    }

    void applyPixelColor()
    {
        // ImageView.setColorFilter(int) tints with PorterDuff SRC_ATOP, so only the image's
        // non-transparent pixels take the colour.
        pixelImage.setColorFilter(colorFilter);
    }

    /**
     * Each cast assumes the layout's view type. A mismatch throws ClassCastException, and an id
     * missing from the layout leaves that field null.
     */
    public void initViews()
    {
        filterImage = (ImageView) findViewById(R.id.filter_img);
        overlayImage = (ImageView) findViewById(R.id.overlay_img);
        nextLayout = (LinearLayout) findViewById(R.id.btn_next);
        backLayout = (LinearLayout) findViewById(R.id.btn_back);
        filterIcon = (ImageView) findViewById(R.id.filter);
        overlayIcon = (ImageView) findViewById(R.id.overlay);
        pixelIcon = (ImageView) findViewById(R.id.piexl);
        pixelImage = (ImageView) findViewById(R.id.pixel_img);
        colorPickerIcon = (ImageView) findViewById(R.id.color_picker);
        watermarkLogo = (ImageView) findViewById(R.id.watermark_logo);
        imageFrame = (FrameLayout) findViewById(R.id.frame_img);
        filterRecycler = (RecyclerView) findViewById(R.id.filter_recycler);
        overlayRecycler = (RecyclerView) findViewById(R.id.recycler_overlay);
        pixelRecycler = (RecyclerView) findViewById(R.id.recycler_pixel);
        overlayLayout = (LinearLayout) findViewById(R.id.overlay_layout);
        filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
        colorPickerLayout = (LinearLayout) findViewById(R.id.color_picker_layout);
        pixelLayout = (LinearLayout) findViewById(R.id.pixel_layout);
        clearEffectLayout = (LinearLayout) findViewById(R.id.clear_effect_layout);
        filterLabel = (TextView) findViewById(R.id.txtview1);
        overlayLabel = (TextView) findViewById(R.id.txtview2);
        pixelLabel = (TextView) findViewById(R.id.txtview3);
        colorLabel = (TextView) findViewById(R.id.txtview4);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_txt);
    }
}
