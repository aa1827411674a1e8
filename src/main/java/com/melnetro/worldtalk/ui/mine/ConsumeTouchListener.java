/*
 * Consumes every touch on the view it is attached to. Returning true marks each event as handled,
 * so the view's own touch handling never receives it.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final PersonalInfoActivity activity;
    ConsumeTouchListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 拦截所有触摸事件
        return true;
    }
}
