package dorvonia;

import android.view.View;

/**
 * "Yes" on the exit screen leaves the app: the home screen already finished itself, so finishing
 * the exit screen closes the last one.
 */
class ExitConfirmClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_ExitActivity activity;

    ExitConfirmClickListener(final GoGo_AutoCut_Palladium_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
