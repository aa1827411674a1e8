/*
 * Forwards a tap on the WeChat choice to SelectPayTypeActivity.selectWechat. ButterKnife's
 * DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap selects once.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeChatClickListener extends DebouncingOnClickListener {

    final SelectPayTypeActivity_ViewBinding binding;
    final SelectPayTypeActivity activity;

    WeChatClickListener(SelectPayTypeActivity_ViewBinding viewBinding, SelectPayTypeActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.selectWechat();
    }
}
