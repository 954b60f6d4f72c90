/*
 * Share button of the creation preview. It forwards to shareImage and keeps no state beyond the
 * preview reference.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class PreviewShareClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_Creation_Preview preview;

    PreviewShareClickListener(GoGo_AutoCut_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        // Shares the image selected at click time.
        preview.shareImage(preview.selectedImage);
    }
}
