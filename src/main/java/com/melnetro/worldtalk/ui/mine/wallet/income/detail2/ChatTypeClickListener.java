/*
 * Forwards a tap on the chat-type filter container to IncomeDetailActivity.onClick. Butter Knife's
 * DebouncingOnClickListener drops rapid repeat taps before doClick runs, and the view binding
 * creates and attaches it.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatTypeClickListener extends DebouncingOnClickListener {
    final IncomeDetailActivity_ViewBinding binding;
    final IncomeDetailActivity activity;


    ChatTypeClickListener(IncomeDetailActivity_ViewBinding binding, IncomeDetailActivity _activity) {
        this.binding = binding;
        this.activity = _activity;

    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);

    }
}
