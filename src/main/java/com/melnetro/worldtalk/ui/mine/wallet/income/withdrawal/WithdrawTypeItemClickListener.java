/*
 * Lets a tap on a withdrawal type item select that type and refresh the account text, but only
 * while the type adapter is editable; at other times taps are ignored.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class WithdrawTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final WithdrawalActivity activity;

    WithdrawTypeItemClickListener(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (activity.withdrawAdapter.isEditable()) {
            activity.withdrawAdapter.selectByPosition(position);
            activity.refreshAccountText();
        }
    }
}
