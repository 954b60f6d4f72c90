package com.valvolix.gogo.autocut.photo.fragment;

import android.widget.Toast;

/**
 * Posted to the UI thread when the fetch returns null.
 */
class NetworkErrorToast implements Runnable {
    final BackgroundFragment.LoadBackgroundTask owner;

    NetworkErrorToast(BackgroundFragment.LoadBackgroundTask loadBackgroundTask) {
        this.owner = loadBackgroundTask;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.fragment.getActivity(), "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
