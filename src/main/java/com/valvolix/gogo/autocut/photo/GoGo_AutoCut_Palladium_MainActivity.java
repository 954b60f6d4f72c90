/*
 * Entry screen for choosing a photo, either from the gallery (request code 123) or from the camera
 * (request code 12). onActivityResult stores the result in the static selectedBitmap, starts the
 * crop activity and finishes this one, so the bitmap must be static to stay reachable.
 * createImageChooser builds a chooser with one entry for each app that can supply an image.
 * onCreate wires the buttons to listeners, shows an interstitial from one of two providers, and
 * loads a banner only when the network is up. onDestroy frees the shared ad objects.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import dorvonia.AdManager;
import dorvonia.AppConfig;

public class GoGo_AutoCut_Palladium_MainActivity extends AppCompatActivity
{
    Button cameraButton;
    Button galleryButton;
    /**
     * Static because this activity finishes right after launching the crop screen.
     */
    static Bitmap selectedBitmap;
    Uri imageUri;
    TextView titleText;
    LinearLayout backLayout;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // super runs first so the base class still handles its own result routing.
        super.onActivityResult(requestCode, resultCode, intent);
        Intent cropIntent;
        // 123: picked from gallery, 12: taken with the camera
        if (requestCode == 123 && resultCode == RESULT_OK && intent != null && intent.getData() != null)
        {
            imageUri = intent.getData();
            try
            {
                // getBitmap decodes the whole image behind the content URI. On IOException the
                // user gets a toast and the method returns, staying on this screen.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
                return;
            }
            cropIntent = new Intent(this, GoGo_AutoCut_Palladium_CropActivity.class);
        }
        else
        {
            if (requestCode == 12 && resultCode == RESULT_OK && intent != null && intent.getExtras() != null)
            {
                // The camera result carries its Bitmap in the extras under the key "data".
                selectedBitmap = (Bitmap) intent.getExtras().get("data");
                cropIntent = new Intent(this, GoGo_AutoCut_Palladium_CropActivity.class);
            }
            else
            {
                // A cancel, an unknown request code or a result without data all land here.
                Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // finish after starting the crop screen removes this screen from the back stack.
        startActivity(cropIntent);
        finish();
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.gogoautocut_palladium_activity_main);
        initViews();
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
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.button_animation);
        galleryButton.startAnimation(loadAnimation);
        cameraButton.startAnimation(loadAnimation);
        titleText.setText(R.string.app_name);
        galleryButton.setOnClickListener(new MainStartListener(this));
        cameraButton.setOnClickListener(new CameraClickListener(this));
        backLayout.setOnClickListener(new MainCloseListener(this));
        // The banner is attempted only when the network is available. Any exception from it is
        // swallowed.
        if (AppConfig.isNetworkAvailable(this))
        {
            try
            {
                AppConfig.loadBannerAd(this);
            }
            catch (Exception ignored)
            {
            }
        }
    }

    @Override
    public void onDestroy()
    {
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

    public void initViews()
    {
        cameraButton = (Button) findViewById(R.id.camera);
        galleryButton = (Button) findViewById(R.id.gallery);
        titleText = (TextView) findViewById(R.id.toolbar_txt);
        backLayout = (LinearLayout) findViewById(R.id.btn_back);
    }

    // Builds a chooser listing every app that can pick an image
    public Intent createImageChooser()
    {
        // A raw List is used, so the later get needs an explicit Intent cast.
        List appIntents = new ArrayList();
        PackageManager packageManager = getPackageManager();
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(getContentIntent, 0))
        {
            Intent appIntent = new Intent(getContentIntent);
            appIntent.setPackage(resolveInfo.activityInfo.packageName);
            appIntents.add(appIntent);
        }
        // At least one app must resolve the intent. The last one becomes the chooser's target and
        // the rest become initial intents; with apps A, B and C, C is the target and A and B go in
        // EXTRA_INITIAL_INTENTS.
        Intent lastIntent = (Intent) appIntents.get(appIntents.size() - 1);
        appIntents.remove(lastIntent);
        Intent intent = Intent.createChooser(lastIntent, "Select Picture");
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) appIntents.toArray(new Parcelable[appIntents.size()]));
        return intent;
    }
}
