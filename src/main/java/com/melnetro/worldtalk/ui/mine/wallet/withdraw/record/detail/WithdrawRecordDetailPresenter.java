/*
 * Serves the detail screen. requestDetail hands a record to the view, and buildListItems flattens
 * such a record into labeled rows in a fixed order: time, name, account, count, money and order
 * number. The row labels are resolved from the application instance returned by
 * MyApp.getInstance().
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record.detail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.WithdrawRecordDetailInfo;
import com.melnetro.worldtalk.data.WithdrawRecordDetailListInfo;
import com.melnetro.worldtalk.huawei.R;

import app.mvp.BaseMvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordDetailPresenter extends BaseMvpPresenter<WithdrawRecordDetailContract.WithdrawRecordDetailView> implements WithdrawRecordDetailContract.IWithdrawRecordDetail {

    public WithdrawRecordDetailPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public void requestDetail(String id,int state) {
        // showDetail is reached only through the callback passed to ifViewAttached.
        ifViewAttached(view->{

            WithdrawRecordDetailInfo info=new WithdrawRecordDetailInfo("dd","dd","dd","dd","dd","dd","dd",1,"dd");
            view.showDetail(info);

        });
    }

    public List<WithdrawRecordDetailListInfo> buildListItems(WithdrawRecordDetailInfo info){
        List<WithdrawRecordDetailListInfo>list=new ArrayList<>();
        Context context = MyApp.getInstance();
        list.add(new WithdrawRecordDetailListInfo(context.getString(R.string.wallet_withdraw_record_create_time), info.createTime));
        list.add(new WithdrawRecordDetailListInfo(context.getString(R.string.wallet_withdraw_record_name), info.realName));
        // withDrawType 0 selects the bank-card label and bankCard. Any other value, such as the 1
        // in requestDetail's record, selects the Alipay account label and aliPayCount.
        list.add(new WithdrawRecordDetailListInfo(context.getString(info.withDrawType == 0 ? R.string.wallet_withdraw_record_bank_num : R.string.wallet_withdraw_record_alipay_account),
                info.withDrawType == 0 ? info.bankCard : info.aliPayCount));
        // Only this row passes true, so it is the one row whose drill icon the adapter shows.
        list.add(new WithdrawRecordDetailListInfo(context.getString(R.string.wallet_withdraw_record_count), info.withdrawCount,true));
        // withdrawMoney is formatted through the unit_dollar_input string resource instead of
        // being shown raw.
        list.add(new WithdrawRecordDetailListInfo(context.getString(R.string.wallet_withdraw_record_money), context.getString(R.string.unit_dollar_input,info.withdrawMoney)));
        list.add(new WithdrawRecordDetailListInfo(context.getString(R.string.wallet_withdraw_record_order_num), info.orderNum));

        return list;
    }
}
