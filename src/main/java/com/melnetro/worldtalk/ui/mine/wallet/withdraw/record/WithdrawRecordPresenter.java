/*
 * Presenter for the record screen, created by the activity's createPresenter; it hands the
 * activity to the base class as lifecycle owner.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

public class WithdrawRecordPresenter extends BaseMvpPresenter<WithdrawRecordContract.WithdrawRecordView> implements WithdrawRecordContract.IWithDrawRecord {

    public WithdrawRecordPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
