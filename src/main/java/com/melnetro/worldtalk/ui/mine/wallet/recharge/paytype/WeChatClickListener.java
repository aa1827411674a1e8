package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.view.View;

import butterknife.a.c_2;

/**
 * Click handler for the WeChat option. It only forwards to the activity's selectWechat.
 */
class WeChatClickListener extends c_2 {

    final SelectPayTypeActivity_ViewBinding binding;
    final SelectPayTypeActivity activity;

    WeChatClickListener(SelectPayTypeActivity_ViewBinding viewBinding, SelectPayTypeActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.selectWechat();
    }
}
