package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.account;

import androidx.lifecycle.q_2;

import app.mvp.BaseMvpPresenter;

public class BindAliPayOrBankPresenter extends BaseMvpPresenter<BindAliPayOrBankContract.BindAliPayOrBankView> implements BindAliPayOrBankContract.IBindAliPayOrBank {

    /**
     * The owner is passed unchanged to the base presenter.
     */
    public BindAliPayOrBankPresenter(q_2 owner) {
        super(owner);
    }

}
