package com.melnetro.worldtalk.ui.mine.wallet;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the guide cover's root so touches outside its buttons never reach the wallet screen.
 */
class ConsumeTouchListener implements View.OnTouchListener {

    final RechargeGuideCover owner;

    ConsumeTouchListener(RechargeGuideCover owner) {

        this.owner = owner;
    }

    // Swallows every touch so the cover blocks the screen beneath it.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
