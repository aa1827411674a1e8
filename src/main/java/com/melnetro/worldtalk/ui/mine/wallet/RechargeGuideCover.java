/*
 * Adds a one-time overlay over the wallet screen's content that points to the blue recharge
 * action. Run through post from MineWalletActivity, it measures the real button, sizes the overlay
 * to match, blocks touches beneath it, and records in prefs that the guide was shown.
 */
package com.melnetro.worldtalk.ui.mine.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeActivity;

import app.util.PrefsUtil;

class RechargeGuideCover implements Runnable {

    final MineWalletActivity activity;

    final FrameLayout layout;

    RechargeGuideCover(MineWalletActivity activity, FrameLayout layout) {

        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {

        int[] location = new int[2];
        activity.textBlueRecharge.getLocationOnScreen(location);

        LayoutInflater inflater = LayoutInflater.from(activity);

        View container = inflater.inflate(R.layout.layout_cover_mine_wallet, null);

        View temp = container.findViewById(R.id.fl_recharge);

        ViewGroup.LayoutParams params = temp.getLayoutParams();
        // The fl_recharge block takes the real button's top on screen as its height, so a button
        // at y=640 makes it 640 pixels tall.
        params.height = location[1];
        temp.setLayoutParams(params);

        temp.requestLayout();

        container.setOnTouchListener(new ConsumeTouchListener(this));

        temp = container.findViewById(R.id.text_blue_recharge);

        // Either button removes the overlay, and this one also opens recharge, whose result
        // returns to the activity's onActivityResult.
        temp.setOnClickListener(v -> {

            layout.removeView(container);

            // Same request code the wallet screen uses for recharges.
            RechargeActivity.start(activity, 1001, 10);
        });

        temp = container.findViewById(R.id.cross);

        temp.setOnClickListener(v -> {

            layout.removeView(container);
        });

        layout.addView(container);

        // The flag is written as soon as the overlay is shown, not when it is dismissed.
        PrefsUtil.put(activity,"Key_MineWallet" +
                MyApp.getInstance().getAccessToken(), true);
    }
}
