/*
 * Returns true for every touch, so the view's own touch and click handling never runs; the
 * activity is only stored.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final ChatActivity activity;

    ConsumeTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
