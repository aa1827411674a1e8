/*
 * Handles the wallet response: it puts an empty MineWalletInfo in place of a missing wallet,
 * stores it in the presenter's static cache, emits it on walletSubject and shows it on the view.
 */
package com.melnetro.worldtalk.ui.mine.wallet;

import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.MineWalletWrapInfo;

import app.net.ApiCallback;

class WalletLoadObserver extends ApiCallback<MineWalletWrapInfo> {

    final MineWalletPresenter presenter;

    WalletLoadObserver(MineWalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(MineWalletWrapInfo mineWalletWrapInfo) {
        super.onSucceed(mineWalletWrapInfo);

        if (mineWalletWrapInfo.wallet == null) {
            mineWalletWrapInfo.wallet = new MineWalletInfo();
        }

        // The cache is set before emitting, so subscribers that read getCachedWallet see the new
        // wallet.
        MineWalletPresenter.cachedWallet = mineWalletWrapInfo.wallet;

        MineWalletPresenter.walletSubject.onNext(mineWalletWrapInfo);

        presenter.ifViewAttached(view -> view.showWallet(mineWalletWrapInfo.wallet));

    }
}
