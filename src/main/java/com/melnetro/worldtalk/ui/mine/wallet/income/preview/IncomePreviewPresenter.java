/*
 * Issues the two network requests for the income preview screen with the current access token and
 * hands each response to its own subscriber, which forwards it to the attached view. loadWallet
 * sends the user's type. loadWithdrawalRecords always queries with 1 and 1 and passes currencyType
 * only to the subscriber.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.preview;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class IncomePreviewPresenter extends BaseMvpPresenter<IncomePreviewContract.RechargeView>
        implements IncomePreviewContract.IRecharge {

    public IncomePreviewPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void loadWithdrawalRecords(int currencyType) {
        ApiClient
                .getService()
                .queryVideoWithdrawal(MyApp.getInstance().getAccessToken(),1,1)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new WithdrawalRecordSubscriber(this,currencyType));
    }

    @Override
    public void loadWallet() {
        ApiClient.getService().getWallet(MyApp.getInstance().getAccessToken(),
                MyApp.getInstance().getUserInfo().getUserType()).compose(RxTransformers.simpleTransformer()).subscribe(new MineWalletSubscriber(this));
    }
}
