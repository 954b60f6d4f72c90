package dorvonia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on an exit grid cell opens the store page of the app whose code is the cell's tag.
 */
class AppItemClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_ExitActivity.ExitAppAdapter adapter;

    AppItemClickListener(final GoGo_AutoCut_Palladium_ExitActivity.ExitAppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        int code = (Integer) view.getTag();
        for (AppDetail appDetail : AppConfig.appList) {
            if (appDetail.getCode() == code) {
                AppConfig.startActivitySafely(view.getContext(), new Intent(Intent.ACTION_VIEW,
                        Uri.parse(AppConfig.storeUrl + appDetail.getPackageName())));
                return;
            }
        }
    }
}
