package dorvonia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The upgrade dialog's button opens the new app's link; nothing happens when no app can open it.
 */
class UpgradeClickListener implements View.OnClickListener {
    final String appLink;
    final Context context;

    UpgradeClickListener(final String appLink, final Context context) {
        this.appLink = appLink;
        this.context = context;
    }

    @Override
    public void onClick(final View view) {
        AppConfig.startActivitySafely(this.context,
                new Intent(Intent.ACTION_VIEW, Uri.parse(this.appLink)));
    }
}
