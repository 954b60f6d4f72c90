/*
 * Edit button of the creation preview. It reads selectedImage when clicked, not when built, and
 * hands it to editImage.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class PreviewEditClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_Creation_Preview preview;

    PreviewEditClickListener(GoGo_AutoCut_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        preview.editImage(preview.selectedImage);
    }
}
