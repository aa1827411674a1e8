/*
 * Issues the recharge-record list and delete requests for the logged-in user's talk id. Each
 * request is composed with RxTransformers.destroyTransformer on the lifecycle owner, and replies
 * go through LoadRecordsCallback and DeleteRecordCallback.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.record;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class RechargeRecordPresenter extends BaseMvpPresenter<RechargeRecordContract.RechargeRecordView> implements RechargeRecordContract.IRechargeRecord {

    //每页记录数量固定为20
    private static final int PAGE_SIZE = 20;

    public RechargeRecordPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void deleteRecord(String orderId,int posi) {
        apiService.updatePayStatus(MyApp.getInstance().getUserInfo().getTalkId(), orderId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new DeleteRecordCallback(this));
    }

    @Override
    public void loadRecords(String date, int page) {
        // The arguments go in the order page size, page, date, talk id; date may be null when no
        // month has been picked.
        apiService.queryPayOrder(PAGE_SIZE, page, date, MyApp.getInstance().getUserInfo().getTalkId())
                  .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                  .subscribe(new LoadRecordsCallback(this));
    }

    /**
     * Compares a count with PAGE_SIZE: 20 or more returns true, and 19 returns false.
     */
    public boolean isFullPage(int total){

        return total >= PAGE_SIZE;
    }
}
