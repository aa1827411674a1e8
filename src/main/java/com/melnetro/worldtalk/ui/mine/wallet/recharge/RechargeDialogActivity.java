package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnetro.worldtalk.huawei.R;

/**
 * Pop-up variant of the recharge screen, opened from chat, calls, moments and the home page when
 * the balance is too low. Its layout has no toolbar or type switcher, so the type passed in stays
 * fixed; tapping the close icon or the dimmed area closes it. The pay result is passed back to the
 * caller like RechargeActivity does.
 */
public class RechargeDialogActivity extends RechargeActivity {

    public static void start3(Activity activity, int reqCode, int rechargeType) {
        Intent intent = new Intent(activity, RechargeDialogActivity.class);
        intent.putExtra("rechargeType", rechargeType);
        activity.startActivityForResult(intent, reqCode);
    }

    public static void startForResult(Activity activity, int reqCode, int rechargeType) {
        start3(activity, reqCode, rechargeType);
    }

    /**
     * A nonzero count is shown as the balance instead of loading the wallet.
     */
    public static void startWithBlueDiamonds(Activity activity, int reqCode, int rechargeType, int blueDia) {
        Intent intent = new Intent(activity, RechargeDialogActivity.class);
        intent.putExtra("rechargeType", rechargeType);
        intent.putExtra("blueDiaNum", blueDia);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void initView() {
        super.initView();
        View close = findViewById(R.id.img_close);
        if (close != null) {
            close.setOnClickListener(v -> finish());
        }
        View outside = findViewById(R.id.fyt_container);
        if (outside != null) {
            outside.setOnClickListener(v -> finish());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_dialog;
    }
}
