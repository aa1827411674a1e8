/*
 * Presenter that the activity's confirm button calls with the typed password. It takes the
 * activity as lifecycle owner and passes it to the base presenter.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.password;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

public class SetWithdrawPasswordPresenter extends BaseMvpPresenter<SetWithdrawPasswordContract.SetWithdrawPasswordView> implements SetWithdrawPasswordContract.ISetWithdrawPassword {

    public SetWithdrawPasswordPresenter(LifecycleOwner owner) {
        super(owner);
    }


    @Override
    public void setPassword(String password) {
    }
}
