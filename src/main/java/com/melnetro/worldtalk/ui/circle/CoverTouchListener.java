/*
 * Touch listener for CircleDetailCoverTip's cover that returns true for every event, consuming
 * touches so views behind the cover receive none.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.MotionEvent;
import android.view.View;

class CoverTouchListener implements View.OnTouchListener {

    final CircleDetailCoverTip cover;

    CoverTouchListener(CircleDetailCoverTip cover) {
        this.cover = cover;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
