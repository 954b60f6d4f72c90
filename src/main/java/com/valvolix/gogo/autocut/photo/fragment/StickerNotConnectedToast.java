/*
 * Posted to the UI thread by StickerDataTask when the fetch returns null. It shows a long toast
 * using the application context of the fragment's activity.
 */
package com.valvolix.gogo.autocut.photo.fragment;

import android.widget.Toast;

class StickerNotConnectedToast implements Runnable {
    final StickerFragment.StickerDataTask owner;

    StickerNotConnectedToast(StickerFragment.StickerDataTask stickerDataTask) {
        this.owner = stickerDataTask;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.fragment.getActivity().getApplicationContext(), "server not connected ,check after sometime.", Toast.LENGTH_LONG).show();
    }
}
