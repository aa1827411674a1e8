/*
 * Opens the turntable lottery screen with the fragment's panInfo when the SpinWheelDialog reports
 * a click. Clicks that ClickThrottle flags as too rapid do nothing.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.ui.BaseFragment;
import com.melnetro.worldtalk.ui.market.turntableLottery.TurntableLotteryActivity;
import com.melnetro.worldtalk.widget.dialog.SpinWheelDialog;

import app.util.ClickThrottle;

class LotteryWidgetClickListener implements SpinWheelDialog.OnClickLisenter {

    final CircleFragment fragment;

    LotteryWidgetClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        TurntableLotteryActivity.start(((BaseFragment) fragment).context, fragment.panInfo);
    }
}
