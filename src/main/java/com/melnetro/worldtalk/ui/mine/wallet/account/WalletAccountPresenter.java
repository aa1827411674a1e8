/*
 * Presenter for the wallet-account screen. It creates a MineWalletPresenter on the same lifecycle
 * owner, registers it as a child and forwards loadWallet to it. onWalletAccountShow has an empty
 * body.
 */
package com.melnetro.worldtalk.ui.mine.wallet.account;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.mvp.BaseMvpPresenter;

public class WalletAccountPresenter extends BaseMvpPresenter<WalletAccountContract.WalletAccountView> implements WalletAccountContract.IWalletAccount {

    private MineWalletPresenter mineWalletPresenter;

    public WalletAccountPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mineWalletPresenter = new MineWalletPresenter(lifecycleOwner);
        addChildPresenter(mineWalletPresenter);
    }

    @Override
    public void loadWallet() {
        mineWalletPresenter.loadWallet();
    }

    @Override
    public void onWalletAccountShow() {
    }
}
