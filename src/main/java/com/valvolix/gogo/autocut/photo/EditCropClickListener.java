package com.valvolix.gogo.autocut.photo;

import android.view.View;

/**
 * Forwards a tap on the eraser's undo button to undoStroke on the edit activity.
 */
class EditCropClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditCropClickListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.undoStroke();
    }
}
