/*
 * Posted by the splash activity with a three-second delay: opens the start activity from the
 * splash's application context, then finishes the splash so back doesn't return to it.
 */
package dorvonia;

import android.content.Intent;

import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_StartActivity;

class StartActivityRunnable implements Runnable {
    final GoGo_AutoCut_Palladium_SplashActivity activity;

    StartActivityRunnable(final GoGo_AutoCut_Palladium_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity
                .getApplicationContext(), GoGo_AutoCut_Palladium_StartActivity.class));
        this.activity.finish();
    }
}
