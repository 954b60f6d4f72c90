/*
 * Wraps a long network-error toast in a Runnable, shown on the activity held by the online sticker
 * load task it was created with.
 */
package com.valvolix.gogo.autocut.photo;

import android.widget.Toast;

class NetworkErrorToast implements Runnable {
    final GoGo_AutoCut_Palladium_EditActivity.OnlineStickerLoadTask holder;

    NetworkErrorToast(GoGo_AutoCut_Palladium_EditActivity.OnlineStickerLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Toast.makeText(holder.activity, "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
