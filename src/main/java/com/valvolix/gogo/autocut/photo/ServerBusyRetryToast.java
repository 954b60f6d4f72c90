/*
 * Runnable that shows a long server-busy toast on the activity held by the online sticker load
 * task it was created with.
 */
package com.valvolix.gogo.autocut.photo;

import android.widget.Toast;

class ServerBusyRetryToast implements Runnable {
    final GoGo_AutoCut_Palladium_EditActivity.OnlineStickerLoadTask holder;

    ServerBusyRetryToast(GoGo_AutoCut_Palladium_EditActivity.OnlineStickerLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Toast.makeText(holder.activity, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
