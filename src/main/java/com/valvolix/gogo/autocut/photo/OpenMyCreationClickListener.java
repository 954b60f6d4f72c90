/*
 * From the creation preview, opens the my-creation list and finishes the preview, so pressing Back
 * on the list does not return to it.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.view.View;

class OpenMyCreationClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_Creation_Preview preview;

    OpenMyCreationClickListener(GoGo_AutoCut_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(preview, GoGo_AutoCut_Palladium_MyCreationActivity.class);
        preview.startActivity(intent);
        preview.finish();
    }
}
