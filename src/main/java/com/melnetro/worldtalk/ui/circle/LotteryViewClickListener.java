/*
 * Opens the turntable lottery screen for the fragment's panInfo when the lottery view is tapped.
 * Taps that ClickThrottle reports as too rapid are ignored.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import com.melnetro.worldtalk.ui.BaseFragment;
import com.melnetro.worldtalk.ui.market.turntableLottery.TurntableLotteryActivity;

import app.util.ClickThrottle;

class LotteryViewClickListener implements View.OnClickListener {

    final CircleFragment fragment;

    LotteryViewClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // The cast to BaseFragment reaches its context field, and panInfo is whatever
        // PanInfoCallback stored there.
        TurntableLotteryActivity.start(((BaseFragment) fragment).context, fragment.panInfo);
    }
}
