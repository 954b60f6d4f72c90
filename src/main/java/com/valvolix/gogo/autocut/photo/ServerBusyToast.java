/*
 * Runnable for the online background load task. It shows a long server-busy toast using the
 * application context of the task's activity rather than the activity itself.
 */
package com.valvolix.gogo.autocut.photo;

import android.widget.Toast;

class ServerBusyToast implements Runnable {
    final GoGo_AutoCut_Palladium_EditActivity.OnlineBackgroundLoadTask holder;

    ServerBusyToast(GoGo_AutoCut_Palladium_EditActivity.OnlineBackgroundLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Toast.makeText(holder.activity.getApplicationContext(),
                "server is busy.Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
