/*
 * A debounced click handler that MineWalletActivity_ViewBinding attaches to the consume-record
 * view.
 */
package com.melnetro.worldtalk.ui.mine.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConsumeRecordClickListener extends DebouncingOnClickListener {

    final MineWalletActivity_ViewBinding binding;

    final MineWalletActivity activity;

    ConsumeRecordClickListener(MineWalletActivity_ViewBinding binding, MineWalletActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        // onClick routes by view id alone, and this id starts ConsumeDetailActivity with the
        // argument 1.
        activity.onClick(view);
    }
}
