/*
 * Loads withdrawal records page by page for a view tied to a lifecycle owner. Each request carries
 * the app access token, the value 20 and the page number. Its result is handled by a
 * WithdrawRecordCallback that remembers the page, so both success and failure reach the view with
 * the right first-page flag.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.record;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class WithdrawRecordPresenter extends BaseMvpPresenter<WithdrawRecordContract.WithdrawRecordView> implements WithdrawRecordContract.IWithDrawRecord {

    public WithdrawRecordPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void loadRecords(final int page) {
        ApiClient.getService()
                .queryVideoWithdrawal(MyApp.getInstance().getAccessToken(),20, page)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new WithdrawRecordCallback(this, page));
    }
}
