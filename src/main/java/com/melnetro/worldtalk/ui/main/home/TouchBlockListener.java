/*
 * Returns true for every event, so the view's own onTouchEvent never runs and the touch is
 * consumed here.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
    final HomeContentFragment fragment;

    TouchBlockListener(HomeContentFragment f) {
        fragment=f;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
