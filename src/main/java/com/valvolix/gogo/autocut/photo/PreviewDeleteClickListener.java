package com.valvolix.gogo.autocut.photo;

import android.view.View;

class PreviewDeleteClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_Creation_Preview preview;

    PreviewDeleteClickListener(GoGo_AutoCut_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        // Passes the image selected at click time to access$700 of the preview.
        GoGo_AutoCut_Palladium_Creation_Preview.access$700(preview, preview.selectedImage);
    }
}
