package com.valvolix.gogo.autocut.photo;

import android.view.View;

/**
 * Forwards a tap on the eraser's redo button to redoStroke on the edit activity.
 */
class EditFilterClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditFilterClickListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.redoStroke();
    }
}
