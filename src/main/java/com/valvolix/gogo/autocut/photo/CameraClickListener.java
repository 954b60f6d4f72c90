package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_MainActivity activity;

    CameraClickListener(GoGo_AutoCut_Palladium_MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Request code 12 must match what the main activity's onActivityResult checks for. With
        // no output file the camera returns a thumbnail in the "data" extra.
        this.activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 12);
    }
}
