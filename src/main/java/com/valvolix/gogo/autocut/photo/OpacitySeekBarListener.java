/*
 * Maps the seek bar position onto the edit image's alpha while the bar moves. The touch start and
 * stop callbacks do nothing.
 */
package com.valvolix.gogo.autocut.photo;

import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    OpacitySeekBarListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 255 makes progress 255 give alpha 1.0, and progress 128 give about 0.502.
        activity.displayImage.setAlpha(progress / 255f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
