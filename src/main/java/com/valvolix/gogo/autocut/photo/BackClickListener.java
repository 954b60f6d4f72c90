/*
 * Asks for confirmation when the edit screen's back button is tapped: it shows a Yes/No dialog,
 * and each answer goes to a listener built with this object.
 */
package com.valvolix.gogo.autocut.photo;

import android.app.AlertDialog;
import android.view.View;

/**
 * Back button of the edit screen: asks before leaving, as the system back does.
 */
class BackClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    BackClickListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage("Are you sure to exit?");
        // The dialog is not cancelable, so neither the back key nor a tap outside closes it; only
        // Yes or No does.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new ResetDialogOkListener(this));
        builder.setNegativeButton("No", new ResetDialogCancelListener(this));
        builder.create().show();
    }
}
