/*
 * Handles the wallet fetch started by the withdrawal presenter. On success it shows the wallet on
 * the attached view and pushes it to the shared wallet state; on failure it passes errors to the
 * base handler, except for three account-state codes.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import com.melnetro.worldtalk.data.MineWalletWrapInfo;
import com.melnetro.worldtalk.retrofit.RespCode;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.net.ApiCallback;

class WalletInfoCallback extends ApiCallback<MineWalletWrapInfo> {
    final WithdrawalPresenter presenter;

    WalletInfoCallback(WithdrawalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(MineWalletWrapInfo result) {
        super.onSucceed(result);
        presenter.ifViewAttached(v -> v.showWallet(result.wallet));
        // Runs even when no view is attached, so the shared wallet copy stays current.
        MineWalletPresenter.updateWallet(result.wallet);
    }

    @Override
    public void onFailed(int code, String errorMsg) {
        // Error codes 11, 99 and 9 are not reported
        if (code == RespCode.USER_NOT_FOUND || code == RespCode.TOKEN_INVALID || code == RespCode.ACCOUNT_BANNED) {
            return;
        }
        super.onFailed(code, errorMsg);
    }
}
