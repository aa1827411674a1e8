/*
 * Fills one withdrawal record row from a VideoWithdrawInfo. The row shows a channel icon chosen by
 * withdrawal type, the channel name, a status text derived from the settle status, the amount, and
 * the apply and payment times. Rows are recycled, so each of these views is set on every bind
 * rather than only when its value changes.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.record;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.VideoWithdrawInfo;
import com.melnetro.worldtalk.huawei.R;

import app.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WithdrawRecordAdapter extends BaseQuickAdapter<VideoWithdrawInfo, BaseViewHolder> {

    public WithdrawRecordAdapter() {
        super(R.layout.item_withdraw_record_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoWithdrawInfo item) {
        // The icon is made visible before the switch. The default case sets resource 0 so that a
        // recycled row does not keep the icon of a previous channel type.
        helper.setVisible(R.id.iv_withdraw_channel,true);
        switch (item.getWithdrawalType()) {
            case 1:
                helper.setImageResource(R.id.iv_withdraw_channel, R.mipmap.icon_alipay_withdraw);
                break;
            case 5:
                helper.setImageResource(R.id.iv_withdraw_channel, R.mipmap.icon_paypal_withdraw);
                break;
            case 7:
                helper.setImageResource(R.id.iv_withdraw_channel, R.mipmap.qiwi);
                break;
            case 8:
                helper.setImageResource(R.id.iv_withdraw_channel, R.mipmap.swift);
                break;
            case 9:
                helper.setImageResource(R.id.iv_withdraw_channel, R.mipmap.payoneer);
                break;
            default:
                helper.setImageResource(R.id.iv_withdraw_channel,0);
                break;
        }
        helper.setText(R.id.tv_withdraw_channel, item.getWithdrawalTypeName());
        // The payment time is shown only for settle status 2. For example, status 4 hides it and
        // shows the rejected text, and any other status reads as in progress.
        helper.setVisible(R.id.tv_end_time, item.getSettleStatus() == 2);
        if (item.getSettleStatus() == 2) {
            helper.setText(R.id.tv_withdraw_state, MyApp.getInstance().getString(R.string.has_payment));
        } else if (item.getSettleStatus() == 4) {
            helper.setText(R.id.tv_withdraw_state, MyApp.getInstance().getString(R.string.rejected));
        } else {
            helper.setText(R.id.tv_withdraw_state, MyApp.getInstance().getString(R.string.Withdrawal_in_progress));
        }
        // Two decimals followed by a dollar sign, so a value of 12.5 is shown as 12.50$.
        helper.setText(R.id.tv_withdraw_money, String.format("%.02f$", item.getWithdrawalMoney()));
        helper.setText(R.id.tv_start_time, MyApp.getInstance().getString(R.string.apply_time) + ":" + DateUtils.formatDateTime(item.getCreateTime()));
        // The end time text is filled even when the view is hidden, so its content always matches
        // the current item.
        helper.setText(R.id.tv_end_time, MyApp.getInstance().getString(R.string.payment_time) + ":" + DateUtils.formatDateTime(item.getEndTime()));
    }
}
