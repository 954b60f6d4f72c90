/*
 * Save button of the creation preview. selectedImage is read on each click and passed to
 * saveImage.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class PreviewSaveClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_Creation_Preview preview;

    PreviewSaveClickListener(GoGo_AutoCut_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        preview.saveImage(preview.selectedImage);
    }
}
