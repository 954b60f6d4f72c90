/*
 * Shows a single downloadable background. It reads an image URL and a name from the intent, loads
 * the image with Picasso, and swaps Download for Use Now when the file already exists locally. It
 * may start an interstitial ad on entry, shows a banner, and destroys the shared ad objects in
 * AppConfig when it is destroyed. Download, use and back actions go to listeners that receive this
 * activity.
 */
package com.valvolix.gogo.autocut.photo;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Random;

import dorvonia.AdManager;
import dorvonia.AppConfig;

public class GoGo_AutoCut_Palladium_DownloadBackgroundActivity extends AppCompatActivity {

    ImageView displayImage;
    TextView toolbarText;
    Button downloadButton;
    float textSize = 40;

    com.google.android.gms.ads.AdRequest bannerAd = null;

    LinearLayout backButton;

    Button useNowButton;

    String imageUrl, imageName;


    private void bindViews() {

        displayImage = (ImageView) findViewById(R.id.display_img);
        toolbarText = (TextView) findViewById(R.id.toolbar_txt);
        downloadButton = (Button) findViewById(R.id.btn_download);
        useNowButton = (Button) findViewById(R.id.btn_usenow);
        backButton = (LinearLayout) findViewById(R.id.btn_back);


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gogoautocut_palladium_activity_download_background);
        bindViews();

        try {
            // On each open there is a 70% chance of an interstitial step, split evenly between
            // loading and showing, so each happens about 35% of the time. Any exception from
            // either is only logged, so the screen still opens.
            if (Math.random() < 0.70)
                if (new Random().nextBoolean()) {
                    AppConfig.loadInterstitialAd(GoGo_AutoCut_Palladium_DownloadBackgroundActivity.this);
                } else {
                    AdManager.showInterstitial(this);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdManager.showBanner(GoGo_AutoCut_Palladium_DownloadBackgroundActivity.this);

        imageUrl = getIntent().getStringExtra("image");
        imageName = getIntent().getStringExtra("name");
        toolbarText.setText(imageName);
        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));

        File backgroundFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Background/" + imageName + "/");
        if (backgroundFolder.exists()) {
            // Takes the last path segment of the URL; for ".../bg/sky.jpg" this gives "sky.jpg".
            // With no '/', lastIndexOf returns -1 and the whole URL is used.
            String filename = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
            File backgroundFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Background/" + imageName + "/" + filename);
            // The buttons are swapped only when both the folder and the file exist; otherwise the
            // layout's default visibility stays.
            if (backgroundFile.exists()) {
                useNowButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
            }
        }

        com.squareup.picasso.Picasso.with(this).load(imageUrl).into(displayImage);

        downloadButton.setOnClickListener(new BackgroundDownloadListener(this));

        useNowButton.setOnClickListener(new BackgroundUseListener(this));

        backButton.setOnClickListener(new DownloadCloseListener(this));
    }

    @Override
    public void onDestroy() {

        // These ad objects are static and shared, so they are destroyed and set to null here, and
        // later null checks skip them.
        if (AppConfig.interstitialAd != null) {
            AppConfig.interstitialAd.destroy();
            AppConfig.interstitialAd = null;
        }
        if (AppConfig.adView != null) {
            AppConfig.adView.destroy();
            AppConfig.adView = null;
        }
        super.onDestroy();
    }

}
