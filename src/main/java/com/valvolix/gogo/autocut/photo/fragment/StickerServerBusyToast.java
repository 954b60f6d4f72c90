/*
 * Posted to the UI thread by StickerDataTask when the sticker JSON fails to parse. It shows a long
 * toast using the application context.
 */
package com.valvolix.gogo.autocut.photo.fragment;

import android.widget.Toast;

class StickerServerBusyToast implements Runnable {
    final StickerFragment.StickerDataTask owner;

    StickerServerBusyToast(StickerFragment.StickerDataTask stickerDataTask) {
        this.owner = stickerDataTask;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.fragment.getActivity().getApplicationContext(), "server is busy.Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
