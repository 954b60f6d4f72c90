/*
 * Switches the edit toolbar into eraser state, then opens a full-screen eraser dialog over the
 * working image. It inflates the erase layout and binds its views into fields of the edit
 * activity, and only then calls setupControls, resetDrawingLayer and setBrushPosition on that
 * activity. The binding has to come first because those calls run against the same fields. When
 * done is tapped, EraseDoneListener takes over with the same dialog.
 */
package com.valvolix.gogo.autocut.photo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.valvolix.gogo.autocut.photo.Class.GoGo_AutoCut_Palladium_BrushImageView;
import com.valvolix.gogo.autocut.photo.Class.GoGo_AutoCut_Palladium_TouchImageView;
import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

class EditEraseModeListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditEraseModeListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        this.activity.frameRecycler.setVisibility(View.GONE);
        this.activity.textStickerRecycler.setVisibility(View.GONE);
        this.activity.stickerRecycler.setVisibility(View.GONE);
        GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.opacityBar.setVisibility(View.GONE);
        this.activity.backToOfflineButton.setVisibility(View.GONE);
        this.activity.frameContainer.setVisibility(View.GONE);
        // All tool icons take their normal drawables except eraserIcon, which gets change_eraser,
        // and of the labels only eraserLabel stays visible.
        this.activity.galleryIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_gallery);
        this.activity.onlineStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_online_sticker);
        this.activity.onlineBgIcon.setImageResource(R.drawable.gogoautocut_palladium_online_bg);
        this.activity.textStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_text_sticker);
        this.activity.textEditorIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_text);
        this.activity.opacityIcon.setImageResource(R.drawable.gogoautocut_palladium_btn_opacity);
        this.activity.verticalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_verical_flip);
        this.activity.horizontalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_horizontal_flip);
        this.activity.eraserIcon.setImageResource(R.drawable.gogoautocut_palladium_change_eraser);
        this.activity.galleryLabel.setVisibility(View.GONE);
        this.activity.onlineStickerLabel.setVisibility(View.GONE);
        this.activity.onlineBgLabel.setVisibility(View.GONE);
        this.activity.textStickerLabel.setVisibility(View.GONE);
        this.activity.textEditorLabel.setVisibility(View.GONE);
        this.activity.opacityLabel.setVisibility(View.GONE);
        this.activity.verticalFlipLabel.setVisibility(View.GONE);
        this.activity.horizontalFlipLabel.setVisibility(View.GONE);
        this.activity.eraserLabel.setVisibility(View.VISIBLE);
        this.activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // Without a picked image the toolbar still switches into eraser state, but no dialog
        // opens.
        if (GoGo_AutoCut_Palladium_EditActivity.pickedBitmap == null) {
            Toast.makeText(this.activity, "Gallery Image are Not Selected,First Select the Gallery Image", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(this.activity);
        View eraseContent = this.activity.getLayoutInflater().inflate(R.layout.gogoautocut_palladium_activity_erase, null, false);
        dialog.setContentView(eraseContent);
        // The dialog fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.activity.touchImageView = (GoGo_AutoCut_Palladium_TouchImageView) eraseContent.findViewById(R.id.drawingImageView);
        this.activity.brushImageView = (GoGo_AutoCut_Palladium_BrushImageView) eraseContent.findViewById(R.id.brushContainingView);
        this.activity.bottomBar = (LinearLayout) eraseContent.findViewById(R.id.ll_top_bar);
        // This overwrites the activity's frameContainer with the container inside the erase
        // layout. Any later tool click that hides frameContainer therefore acts on this dialog
        // view rather than the edit screen's own.
        this.activity.frameContainer = (RelativeLayout) eraseContent.findViewById(R.id.rlImageViewContainer);
        this.activity.undoIcon = (ImageView) eraseContent.findViewById(R.id.iv_undo);
        this.activity.redoIcon = (ImageView) eraseContent.findViewById(R.id.iv_redo);
        this.activity.doneIcon = (ImageView) eraseContent.findViewById(R.id.iv_done);
        this.activity.offsetBar = (SeekBar) eraseContent.findViewById(R.id.sb_offset);
        this.activity.strokeWidthBar = (SeekBar) eraseContent.findViewById(R.id.sb_width);
        this.activity.sizeIcon = (ImageView) eraseContent.findViewById(R.id.brush_imgviw);
        this.activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // currentPath is replaced by an empty Path each time the dialog opens.
        this.activity.currentPath = new Path();
        // screenSize is filled in pixels before setupControls runs and before it is halved for the
        // brush position below.
        Display screenDisplay = this.activity.getWindowManager().getDefaultDisplay();
        this.activity.screenSize = new Point();
        screenDisplay.getSize(this.activity.screenSize);
        this.activity.setupControls();
        // sizeIcon is given pickedBitmap, and backgroundBitmap is read back from its
        // BitmapDrawable, so both refer to the same bitmap object. That assignment is made before
        // resetDrawingLayer is called.
        this.activity.sizeIcon.setImageBitmap(GoGo_AutoCut_Palladium_EditActivity.pickedBitmap);
        this.activity.backgroundBitmap = ((BitmapDrawable) this.activity.sizeIcon.getDrawable()).getBitmap();
        this.activity.resetDrawingLayer();
        // This puts the brush at the screen's centre: on a 1080 by 1920 screen it starts at 540,
        // 960.
        this.activity.setBrushPosition(this.activity.screenSize.x / 2, this.activity.screenSize.y / 2);
        dialog.show();
        // The done listener is attached after show and is handed the dialog so it can dismiss it.
        this.activity.doneIcon.setOnClickListener(new EraseDoneListener(this, dialog));
    }
}
