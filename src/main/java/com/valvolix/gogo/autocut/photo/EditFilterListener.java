/*
 * Moves from the edit screen to the filter screen, handing the composed image over by capturing
 * frameLayout with captureDrawingCache before the filter activity starts.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.view.View;

class EditFilterListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditFilterListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Sticker edit state is turned off and the panels hidden before captureDrawingCache receives
        // frameLayout, so it sees the layout without them.
        if (this.activity.activeSticker != null) {
            this.activity.activeSticker.setInEdit(false);
        }
        if (this.activity.activeTextSticker != null) {
            this.activity.activeTextSticker.setInEdit(false);
        }
        this.activity.frameRecycler.setVisibility(View.GONE);
        this.activity.stickerRecycler.setVisibility(View.GONE);
        this.activity.textStickerRecycler.setVisibility(View.GONE);
        this.activity.frameContainer.setVisibility(View.GONE);
        GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.opacityBar.setVisibility(View.GONE);
        this.activity.backToOfflineButton.setVisibility(View.GONE);
        Intent intent = new Intent(this.activity, GoGo_AutoCut_Palladium_FilterActivity.class);
        // The capture finishes before startActivity is called. The edit activity is not finished,
        // so Back from the filter screen returns here.
        this.activity.captureDrawingCache(this.activity.frameLayout);
        this.activity.startActivity(intent);
    }
}
