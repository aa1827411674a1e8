/*
 * Touch listener for NewCircleDetailCoverTip's cover that returns true for every event, consuming
 * touches so views behind the cover receive none.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.MotionEvent;
import android.view.View;

class NewCoverTouchListener implements View.OnTouchListener {

    final NewCircleDetailCoverTip owner;

    NewCoverTouchListener(NewCircleDetailCoverTip owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
