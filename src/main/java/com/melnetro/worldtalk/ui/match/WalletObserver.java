/*
 * Passes the wallet from a wrapped wallet response to updateWallet after calling hideLoading3. A
 * missing wallet becomes an empty MineWalletInfo, so the view never receives null.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.MineWalletWrapInfo;

import app.net.ApiCallback;

class WalletObserver extends ApiCallback<MineWalletWrapInfo> {
    final MatchPresenter presenter;

    WalletObserver(MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(MineWalletWrapInfo data) {
        super.onSucceed(data);
        // The null wallet is replaced before the view check, so the response object is normalised
        // even when no view is attached.
        if (data.wallet == null) {
            data.wallet = new MineWalletInfo();
        }
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading3();
        presenter.view.updateWallet(data.wallet);

    }
}
