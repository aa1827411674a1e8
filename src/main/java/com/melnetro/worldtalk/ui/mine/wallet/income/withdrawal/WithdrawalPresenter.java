/*
 * Presenter for the withdrawal screen that sends two requests through the API service with the
 * app's access token: a wallet fetch handled by WalletInfoCallback and a withdrawal handled by
 * WithdrawCallback. Both requests pass through the shared Rx transformer, and their results reach
 * the view only while it is attached.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.params.WitdraParams;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class WithdrawalPresenter extends BaseMvpPresenter<WithdrawalContract.RechargeView> implements WithdrawalContract.IRecharge {
    public WithdrawalPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void loadWallet() {
        // Sends the user type with the token; the reply goes to WalletInfoCallback, which also
        // updates the shared wallet state.
        ApiClient.getService()
                .getWallet(MyApp.getInstance().getAccessToken(), MyApp.getInstance().getUserInfo().getUserType())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new WalletInfoCallback(this));
    }

    @Override
    public void withdraw(String name, String account, String money, int withdrawalType, String user_remark) {
        // Shown before the request is sent; WithdrawCallback hides it on both success and failure.
        ifViewAttached(v -> v.showLoading3());
        // The amount and account are sent as the strings given; the last argument fills the
        // params' final field, after the user's country and broker id.
        ApiClient.getService()
                .insertVideoWithdrawal(new WitdraParams(name, withdrawalType, account, money, MyApp.getInstance().getAccessToken(), MyApp.getInstance().getUserInfo().getCountry(), MyApp.getInstance().getUserInfo().getBrokerId(), user_remark))
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new WithdrawCallback(this));
    }
}
