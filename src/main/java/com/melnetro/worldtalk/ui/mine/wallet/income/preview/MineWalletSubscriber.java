/*
 * Delivers a loaded wallet to the income preview view and to MineWalletPresenter.updateWallet.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.preview;

import com.melnetro.worldtalk.data.MineWalletWrapInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.net.ApiCallback;

class MineWalletSubscriber extends ApiCallback<MineWalletWrapInfo> {
    final IncomePreviewPresenter presenter;

    MineWalletSubscriber(IncomePreviewPresenter presenter) {
        this.presenter  =presenter;
    }

    @Override
    public void onSucceed(final MineWalletWrapInfo wrapInfo) {
        super.onSucceed(wrapInfo);
        // The view update is skipped when no view is attached, but the shared wallet update below
        // runs either way.
        presenter.ifViewAttached(v -> {
            v.showWallet(wrapInfo.wallet);
        });
        MineWalletPresenter.updateWallet(wrapInfo.wallet);
    }

    @Override
    public void onFailed(int code, String msg) {
        // Codes 9, 11 and 99 skip the base failure handling entirely; every other code goes to
        // ApiCallback.onFailed.
        switch (code){
            case 9:
            case 11:
            case 99:
                break;
            default:
                super.onFailed(code, msg);
        }
    }
}
