package com.valvolix.gogo.autocut.photo.fragment;

import android.widget.Toast;

/**
 * Posted to the UI thread when the background JSON cannot be parsed.
 */
class ServerBusyToast implements Runnable {
    final BackgroundFragment.LoadBackgroundTask owner;

    ServerBusyToast(BackgroundFragment.LoadBackgroundTask loadBackgroundTask) {
        this.owner = loadBackgroundTask;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.fragment.getActivity(), "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
