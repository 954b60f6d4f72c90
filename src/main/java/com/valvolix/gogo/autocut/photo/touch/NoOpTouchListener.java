package com.valvolix.gogo.autocut.photo.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Does nothing with a touch and leaves it to the views below.
 */
public class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
