/*
 * Presenter of the recharge screen: requestRecharge fetches the price list of one recharge type,
 * tagged with the app's two channel values, and passes the answer to RechargeSortObserver. Wallet
 * loading is handed on to a MineWalletPresenter built with the same lifecycle owner.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;
import app.util.ChannelUtils;

import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

/**
 * Loads the recharge prices of one type; wallet requests go to a child MineWalletPresenter.
 */
public class RechargePresenter extends BaseMvpPresenter<RechargeContract.RechargeView> implements RechargeContract.IRecharge {

    private MineWalletPresenter walletPresenter;

    public RechargePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        walletPresenter = new MineWalletPresenter(lifecycleOwner);
        // Registered as a child as well as kept in the field.
        addChildPresenter(walletPresenter);
    }

    @Override
    public void requestRecharge(int rechargeType) {
        apiService.queryPayPrice(rechargeType, ChannelUtils.getBuriedPointChannel(), ChannelUtils.getChannelType())
                .compose(cachedLoadingTransformer())
                .subscribe(new RechargeSortObserver(this));
    }

    @Override
    public void loadWallet() {
        // No wallet request of its own; the child presenter does the work.
        walletPresenter.loadWallet();
    }
}
