/*
 * Turns the typed text into a sticker when the dialog's confirm button is tapped. It copies the
 * EditText's text into the TextView, renders that TextView into a bitmap, and trims it with the
 * activity's cropToVisiblePixels. A StickerView showing the bitmap is added to the activity's
 * frameLayout, selected and given a StickerCallbackListener. The dialog is then dismissed.
 */
package com.valvolix.gogo.autocut.photo;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.gogo.autocut.photo.Class.StickerView;

class TextStickerConfirmListener implements View.OnClickListener {

    final GoGo_AutoCut_Palladium_EditActivity activity;
    final TextView label;
    final EditText input;
    final Dialog dialog;

    TextStickerConfirmListener(GoGo_AutoCut_Palladium_EditActivity editActivity, TextView textView, EditText editText, Dialog dialog) {
        this.activity = editActivity;
        this.label = textView;
        this.input = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.label.setText(this.input.getText().toString());
        // Empty text stops here with a toast, and the dialog stays open so the user can type
        // something.
        if (this.label.getText().toString().isEmpty()) {
            Toast.makeText(this.activity, "First Create The Text Sticker", Toast.LENGTH_SHORT).show();
            return;
        }
        ImageView imageView = new ImageView(this.activity);
        // The label's drawing cache supplies the rendered text. Wrapping it in an ImageView gives
        // viewToBitmap a view to draw, and that bitmap is then cropped.
        this.label.buildDrawingCache();
        imageView.setImageBitmap(this.label.getDrawingCache());
        GoGo_AutoCut_Palladium_EditActivity.textStickerBitmap = GoGo_AutoCut_Palladium_EditActivity.viewToBitmap(imageView);
        GoGo_AutoCut_Palladium_EditActivity.textStickerBitmap = this.activity.cropToVisiblePixels(GoGo_AutoCut_Palladium_EditActivity.textStickerBitmap);
        StickerView stickerView = new StickerView(this.activity);
        stickerView.setBitmap(GoGo_AutoCut_Palladium_EditActivity.textStickerBitmap);
        this.activity.frameLayout.addView(stickerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The sticker is added to the layout before it is selected, and the listener is attached
        // after that.
        this.activity.selectTextSticker(stickerView);
        stickerView.setOperationListener(new StickerCallbackListener(this, stickerView));
        // The dialog closes only on this success path.
        this.dialog.dismiss();
    }
}
