/*
 * Lists the entries of the app's folder on external storage in a one-column RecyclerView, or shows
 * the empty layout when there are none. When ads are enabled and the network is up, the Google
 * Mobile Ads SDK is initialised before the request is built. loadBannerAd then adds a smart banner
 * to the adView container.
 */
package com.valvolix.gogo.autocut.photo;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dorvonia.AdManager;
import dorvonia.AppConfig;

public class GoGo_AutoCut_Palladium_MyCreationActivity extends AppCompatActivity
{
    RecyclerView recyclerView;
    private TextView createNewText;
    private TextView titleText;
    private LinearLayout emptyLayout;
    private LinearLayout backLayout;
    /**
     * Holds bare file names. The adapter receives the folder path separately to resolve them.
     */
    final ArrayList<String> creationPaths = new ArrayList<>();
    /**
     * Stays null until built, and stays null if building throws.
     */
    AdRequest adRequest = null;

    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.gogoautocut_palladium_activity_my_creation);
        initViews();
        titleText.setText("Creation");
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name));
        List list = new ArrayList();
        String[] fileNames = file.list();
        // Both the adsEnabled flag and network availability must hold. MobileAds.initialize runs
        // before the request is built and loaded.
        if (AppConfig.adsEnabled && AppConfig.isNetworkAvailable(this))
        {
            MobileAds.initialize(this, AdManager.appId);
            try
            {
                adRequest = new AdRequest.Builder().build();
            }
            catch (Exception e)
            {
            }
            loadBannerAd();
        }
        // The folder does not exist until the first image is saved
        if (fileNames != null)
        {
            // File.list returns every entry in the folder, subfolders included, in no guaranteed
            // order.
            for (String fileName : fileNames)
            {
                creationPaths.add(fileName);
            }
        }
        for (int i = 0; i < 20; i++)
        {
            list.add(Integer.valueOf(i));
        }
        // With no entries, the empty layout is shown and createNewText gets the listener; the
        // RecyclerView is left without an adapter.
        if (creationPaths.size() == 0)
        {
            emptyLayout.setVisibility(View.VISIBLE);
            createNewText.setOnClickListener(new MyCreationCloseListener(this));
        }
        else
        {
            com.valvolix.gogo.autocut.photo.adapter.CreationAdapter adapter = new com.valvolix.gogo.autocut.photo.adapter.CreationAdapter(this, creationPaths, file.getAbsolutePath());
            // A span count of 1 gives a single column.
            GridLayoutManager manager = new GridLayoutManager(this, 1);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(manager);
        }
        backLayout.setOnClickListener(new MyCreationBackListener(this));
    }

    /**
     * Makes the container visible, then creates a SMART_BANNER view. AdManager.useTestAds chooses
     * between the test and the real unit id. The view is added before loadAd, and any failure is
     * logged.
     */
    public void loadBannerAd()
    {
        try
        {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.adView);
            relativeLayout.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(AdManager.useTestAds ? AdManager.testBannerAdUnitId : AdManager.bannerAdUnitId);
            relativeLayout.addView(adView);
            adView.loadAd(adRequest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void initViews()
    {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        backLayout = (LinearLayout) findViewById(R.id.btn_back);
        createNewText = (TextView) findViewById(R.id.txtcreatenew);
        titleText = (TextView) findViewById(R.id.toolbar_txt);
        emptyLayout = (LinearLayout) findViewById(R.id.noimage);
    }
}
