package com.melnetro.worldtalk.ui.mine.wallet.income.preview;

import androidx.lifecycle.q_2;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

/**
 * Presenter for the income preview. Results reach the view through the subscriber classes via
 * runOnView.
 */
public class IncomePreviewPresenter extends BaseMvpPresenter<IncomePreviewContract.RechargeView>
        implements IncomePreviewContract.IRecharge {

    public IncomePreviewPresenter(q_2 owner) {
        super(owner);
    }

    @Override
    public void loadWithdrawalRecords(int currencyType) {
        // The request always sends 1, 1 after the token. currencyType only reaches the subscriber.
        ApiClient
                .getService()
                .getWithdrawalRecords(MyApp.getInstance().getAccessToken(),1,1)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new WithdrawalRecordSubscriber(this,currencyType));
    }

    @Override
    public void loadWallet() {
        // Sends the user's type, the same value the screen uses to show the blue income block.
        ApiClient.getService().getMineWallet(MyApp.getInstance().getAccessToken(),
                MyApp.getInstance().getUserInfo().getUserType()).compose(RxTransformers.simpleTransformer()).subscribe(new MineWalletSubscriber(this));
    }
}
