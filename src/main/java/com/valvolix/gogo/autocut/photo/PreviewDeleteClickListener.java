/*
 * Delete button of the creation preview. It holds only the preview and leaves all the work to
 * deleteImage.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class PreviewDeleteClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_Creation_Preview preview;

    PreviewDeleteClickListener(GoGo_AutoCut_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        // Deletes the image selected at click time.
        preview.deleteImage(preview.selectedImage);
    }
}
