/*
 * Runnable for the online background load task. It shows a long server-not-connected toast through
 * the application context of the task's activity.
 */
package com.valvolix.gogo.autocut.photo;

import android.widget.Toast;

class ServerOfflineToast implements Runnable {
    final GoGo_AutoCut_Palladium_EditActivity.OnlineBackgroundLoadTask holder;

    ServerOfflineToast(GoGo_AutoCut_Palladium_EditActivity.OnlineBackgroundLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Toast.makeText(holder.activity.getApplicationContext(),
                "server not connected ,check after sometime.", Toast.LENGTH_LONG).show();
    }
}
