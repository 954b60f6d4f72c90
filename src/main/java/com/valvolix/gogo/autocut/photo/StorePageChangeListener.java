package com.valvolix.gogo.autocut.photo;

import android.support.v4.view.ViewPager;

/**
 * Only onPageSelected forwards the selected position to the store activity. The other two are
 * left empty on purpose.
 */
class StorePageChangeListener implements ViewPager.OnPageChangeListener {
    final GoGo_AutoCut_Palladium_StoreActivity activity;

    StorePageChangeListener(GoGo_AutoCut_Palladium_StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No action needed
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // No action needed
    }

    @Override
    public void onPageSelected(int position) {
        // Goes through the static onPageChanged because updateTabIcons is private to the store
        // activity.
        GoGo_AutoCut_Palladium_StoreActivity.onPageChanged(activity, position);
    }
}
