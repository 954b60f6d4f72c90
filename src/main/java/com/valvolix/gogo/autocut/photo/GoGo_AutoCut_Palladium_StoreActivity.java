/*
 * Store screen with two pages in a ViewPager: stickers at position 0 and backgrounds at position
 * 1. Taps on the two tabs move the pager and swap the tab icons, and StorePageChangeListener
 * reports swipes back through onPageChanged so that updateTabIcons keeps the icons in step.
 * onCreate must inflate the layout, bind the views and fill the pager before it attaches listeners
 * and ads. onDestroy releases the banner and interstitial held statically in AppConfig.
 */
package com.valvolix.gogo.autocut.photo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.fragment.BackgroundFragment;
import com.valvolix.gogo.autocut.photo.fragment.StickerFragment;

import java.util.Random;

import dorvonia.AdManager;
import dorvonia.AppConfig;

public class GoGo_AutoCut_Palladium_StoreActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    private ImageView bgImage;
    ViewPager pager;
    LinearLayout backButton;
    LinearLayout leftTab;
    LinearLayout rightTab;
    TextView toolbarText;
    private ImageView stickerImage;

    /**
     * findViewById only resolves after setContentView, so this must run after the layout is
     * inflated in onCreate.
     */
    private void bindViews() {
        pager = (ViewPager) findViewById(R.id.mainPager);
        leftTab = (LinearLayout) findViewById(R.id.Left_Tab);
        rightTab = (LinearLayout) findViewById(R.id.Right_Tab);
        backButton = (LinearLayout) findViewById(R.id.btn_back);
        bgImage = (ImageView) findViewById(R.id.bg_imgview);
        stickerImage = (ImageView) findViewById(R.id.sticker_imgview);
        toolbarText = (TextView) findViewById(R.id.toolbar_txt);
    }

    private void setupListeners() {
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
    }

    /**
     * The order of the adds fixes the positions: the sticker fragment becomes page 0 and the
     * background fragment page 1, matching the checks in updateTabIcons and onClick.
     */
    private void setupPager(ViewPager viewPager) {
        StorePagerAdapter storePagerAdapter = new StorePagerAdapter(getSupportFragmentManager());
        StickerFragment storeStickerFragment = new StickerFragment();
        BackgroundFragment storeBackgroundFragment = new BackgroundFragment();
        storePagerAdapter.addFragment(storeStickerFragment, "");
        storePagerAdapter.addFragment(storeBackgroundFragment, "");
        viewPager.setAdapter(storePagerAdapter);
    }

    // Lets the page change listener update the tab icons
    static void onPageChanged(GoGo_AutoCut_Palladium_StoreActivity activity, int position) {
        activity.updateTabIcons(position);
    }

    /**
     * Only positions 0 and 1 change the icons; any other value leaves them as they are.
     */
    private void updateTabIcons(int i) {
        if (i == 0) {
            this.stickerImage.setImageResource(R.drawable.gogoautocut_palladium_sticker_selected);
            this.bgImage.setImageResource(R.drawable.gogoautocut_palladium_bg_not_selected);
        } else if (i == 1) {
            this.bgImage.setImageResource(R.drawable.gogoautocut_palladium_bg_selected);
            this.stickerImage.setImageResource(R.drawable.gogoautocut_palladium_sticker_not_selceted);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Left_Tab:
                // setCurrentItem also fires onPageSelected when the page actually changes, so
                // updateTabIcons sets the same icons again. A tap on the page already shown
                // changes only the icons here.
                this.pager.setCurrentItem(0);
                this.stickerImage.setImageResource(R.drawable.gogoautocut_palladium_sticker_selected);
                this.bgImage.setImageResource(R.drawable.gogoautocut_palladium_bg_not_selected);
                return;
            case R.id.Right_Tab:
                this.pager.setCurrentItem(1);
                this.bgImage.setImageResource(R.drawable.gogoautocut_palladium_bg_selected);
                this.stickerImage.setImageResource(R.drawable.gogoautocut_palladium_sticker_not_selceted);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gogoautocut_palldium_activity_store);
        bindViews();
        setupPager(this.pager);
        setupListeners();
        this.toolbarText.setText("Store Market");
        // getDimension already returns pixels for the current density, so the size is passed as
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        this.toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        this.pager.addOnPageChangeListener(new StorePageChangeListener(this));
        this.backButton.setOnClickListener(new StoreCloseClickListener(this));
        // The banner is requested only when AppConfig reports a network, and any exception from it
        // is swallowed so that the store still opens.
        if (AppConfig.isNetworkAvailable(this)) {
            try {
                AppConfig.loadBannerAd(this);
            } catch (Exception e) {
            }
        }
        try {
            // A coin flip chooses, with even odds on each launch, between
            // AppConfig.loadInterstitialAd and AdManager.showInterstitial. Any error is printed
            // and then ignored.
            if (new Random().nextBoolean()) {
                AppConfig.loadInterstitialAd(this);
            } else {
                AdManager.showInterstitial(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Both ads are static fields in AppConfig, so they are destroyed and nulled before
        // super.onDestroy, and the next screen that reads them finds null.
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
