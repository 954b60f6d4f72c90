/*
 * The link is AppConfig.storeUrl followed by this app's package name, opened through
 * startActivitySafely: the same link the start dialog's Rate Us builds.
 */
package dorvonia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Rate" on the exit screen opens this app's store page.
 */
class RateAppClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_ExitActivity activity;

    RateAppClickListener(final GoGo_AutoCut_Palladium_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        AppConfig.startActivitySafely(this.activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse(AppConfig.storeUrl + this.activity.getPackageName())));
    }
}
