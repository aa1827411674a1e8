/*
 * Presenter for the account-binding screen. It is typed to the contract's view and declares no
 * methods beyond its constructor.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.account;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

public class BindAliPayOrBankPresenter extends BaseMvpPresenter<BindAliPayOrBankContract.BindAliPayOrBankView> implements BindAliPayOrBankContract.IBindAliPayOrBank {

    /**
     * Passes the lifecycle owner straight to BaseMvpPresenter.
     */
    public BindAliPayOrBankPresenter(LifecycleOwner owner) {
        super(owner);
    }

}
