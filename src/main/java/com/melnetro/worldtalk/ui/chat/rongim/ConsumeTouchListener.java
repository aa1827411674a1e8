/*
 * Touch listener that consumes every touch it receives, so touches on its view never reach the
 * views underneath.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final ShowLightTipsTask owner;

    ConsumeTouchListener(ShowLightTipsTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
