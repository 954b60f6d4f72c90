/*
 * Handles the exit screen's No button by returning to the start activity with CLEAR_TOP, which
 * removes activities above an existing instance in the task, then finishes the exit activity.
 */
package dorvonia;

import android.content.Intent;
import android.view.View;

import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_StartActivity;

class ExitHomeClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_ExitActivity activity;

    ExitHomeClickListener(final GoGo_AutoCut_Palladium_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.activity.getApplicationContext(),
                GoGo_AutoCut_Palladium_StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
