/*
 * Receives the wallet answer for the income-detail presenter. It shows the wallet on the attached
 * view and stores it through MineWalletPresenter.updateWallet. Failures go to the base callback's
 * default handling, except for three account-related codes, which end here without further action.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import com.melnetro.worldtalk.data.MineWalletWrapInfo;
import com.melnetro.worldtalk.retrofit.RespCode;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.net.ApiCallback;

class IncomeDetailWalletObserver extends ApiCallback<MineWalletWrapInfo> {
  final IncomeDetailPresenter presenter;

  IncomeDetailWalletObserver(IncomeDetailPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public void onSucceed(MineWalletWrapInfo info) {
    super.onSucceed(info);
    // The view is updated only while it is attached, but updateWallet still runs when no view is
    // attached.
    presenter.ifViewAttached(v -> v.showWallet(info.wallet));
    MineWalletPresenter.updateWallet(info.wallet);
  }

  @Override
  public void onFailed(int code, String msg) {
    switch (code) {

      // these codes are not passed on to the default error handling
      case RespCode.USER_NOT_FOUND:
      case RespCode.TOKEN_INVALID:
      case RespCode.ACCOUNT_BANNED:
        break;

      default:
        super.onFailed(code, msg);
        break;
    }
  }
}
