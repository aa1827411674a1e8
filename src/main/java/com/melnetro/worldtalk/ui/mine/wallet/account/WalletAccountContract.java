/*
 * Declares the wallet-account view and presenter roles by extending the wallet contracts. It adds
 * a no-account callback for the view and an account-shown hook for the presenter.
 */
package com.melnetro.worldtalk.ui.mine.wallet.account;

import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

public interface WalletAccountContract {

    interface IWalletAccount extends MineWalletContract.IMineWallet {
        void onWalletAccountShow();
    }

    interface WalletAccountView extends MineWalletContract.MineWalletView {
        void showNoAccount();
    }
}
