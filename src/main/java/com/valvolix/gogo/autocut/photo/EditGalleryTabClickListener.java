/*
 * Switches the edit screen's bottom panel to the online sticker tab. Every tool label but
 * onlineStickerLabel is hidden, every other panel is closed, and the icons are reset with only
 * onlineStickerIcon in its highlighted drawable. onlineStickerRecycler is then toggled. While
 * online it is refilled through a fresh BackgroundAdapter and OnlineBackgroundLoadTask; offline it
 * lists the files of the Demo folder on external storage through a FrameAdapter. All state lives
 * in fields of the edit activity, which the other tab handlers overwrite in the same way.
 */
package com.valvolix.gogo.autocut.photo;

import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.gogo.autocut.photo.adapter.BackgroundAdapter;
import com.valvolix.gogo.autocut.photo.adapter.FrameAdapter;
import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Online sticker tab handler. It shows onlineStickerLabel only, highlights the online sticker
 * icon, and fills onlineStickerRecycler from the network or from local files.
 */
class EditGalleryTabClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditGalleryTabClickListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Touches on displayImage now go to a NoOpTouchListener, as with every tab handler here,
        // replacing whatever tool listener was set before.
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // onlineStickerLabel is the only label left visible.
        activity.galleryLabel.setVisibility(View.GONE);
        activity.onlineStickerLabel.setVisibility(View.VISIBLE);
        activity.onlineBgLabel.setVisibility(View.GONE);
        activity.textStickerLabel.setVisibility(View.GONE);
        activity.textEditorLabel.setVisibility(View.GONE);
        activity.opacityLabel.setVisibility(View.GONE);
        activity.verticalFlipLabel.setVisibility(View.GONE);
        activity.horizontalFlipLabel.setVisibility(View.GONE);
        activity.eraserLabel.setVisibility(View.GONE);
        activity.frameRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);
        // Each tab shows its own icon in the "change_" drawable and all others in the plain one;
        // here only onlineStickerIcon gets the "change_" variant.
        activity.galleryIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_gallery);
        activity.onlineStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_change_online_sticker);
        activity.onlineBgIcon.setImageResource(R.drawable.gogoautocut_palladium_online_bg);
        activity.textStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_text_sticker);
        activity.textEditorIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_text);
        activity.opacityIcon.setImageResource(R.drawable.gogoautocut_palladium_btn_opacity);
        activity.verticalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_verical_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_horizontal_flip);
        activity.eraserIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_eraser);
        (activity.new OnlineStickerResetTask()).execute();
        // The recycler is toggled, not set. A first tap turns GONE into VISIBLE, and a second tap
        // on this tab hides it again. The other tabs set it GONE, so coming back here always shows
        // it.
        if (activity.onlineStickerRecycler.getVisibility() == View.GONE) {
            activity.onlineStickerRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.onlineStickerRecycler.setVisibility(View.GONE);
        }
        (activity.new OnlineStickerResetTask()).execute();
        if (activity.isNetworkConnected()) {
            // The list is emptied before a new BackgroundAdapter is built over it, so each online
            // tap starts with no items and replaces backgroundAdapter.
            activity.onlineStickers.clear();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            activity.backgroundAdapter = new BackgroundAdapter(activity, activity.onlineStickers);
            activity.onlineStickerRecycler.setAdapter(activity.backgroundAdapter);
            activity.onlineStickerRecycler.setLayoutManager(linearLayoutManager);
            (activity.new OnlineBackgroundLoadTask()).execute();
        } else {
            activity.backToOfflineButton.setVisibility(View.GONE);
            // Offline, the names gathered earlier are cleared and refilled from the Demo folder's
            // listing, in whatever order File.list returns them.
            activity.demoFileNames.clear();
            File demoFolder = new File(Environment.getExternalStorageDirectory().toString() + "/Demo/");
            // When the folder is missing, nothing is bound, so onlineStickerRecycler keeps
            // whichever adapter it had before.
            if (demoFolder.exists()) {
                List<Integer> integers = new ArrayList<>();
                for (String fileName : demoFolder.list()) {
                    activity.demoFileNames.add(fileName);
                }
                for (int i = 0; i < integers.size(); i++) {
                    integers.add(i);
                }
                // FrameAdapter receives the bare names together with the folder's absolute path,
                // because the names alone carry no directory.
                activity.frameAdapter = new FrameAdapter(activity, activity.demoFileNames, demoFolder.getAbsolutePath());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                activity.onlineStickerRecycler.setAdapter(activity.frameAdapter);
                activity.onlineStickerRecycler.setLayoutManager(linearLayoutManager);
            }
        }
    }
}
