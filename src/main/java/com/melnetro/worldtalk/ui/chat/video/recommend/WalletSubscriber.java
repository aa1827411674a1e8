/*
 * Handles the wallet fetch response. On success it gives the wallet to the attached view, which
 * re-runs the balance check, and it always stores the wallet in the shared cache. On failure it
 * ignores three error codes and passes the rest to the base class.
 */
package com.melnetro.worldtalk.ui.chat.video.recommend;

import com.melnetro.worldtalk.data.MineWalletWrapInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.net.ApiCallback;

class WalletSubscriber extends ApiCallback<MineWalletWrapInfo> {
    final AnchorRecommendPresenter presenter;

    WalletSubscriber(AnchorRecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(MineWalletWrapInfo info) {
        super.onSucceed(info);

        presenter.ifViewAttached(v -> {
            v.showWallet(info.wallet);
        });

        // Runs even when the view is detached, so the cached wallet stays current for later
        // screens.
        MineWalletPresenter.updateWallet(info.wallet);
    }

    @Override
    public void onFailed(int code, String error) {
        switch (code) {
            case 11:
            case 99:
            // Codes 11, 99 and 9 end here with no handling, so the base class's failure behavior
            // is skipped for them.
            case 9:
                break;
            default:
                super.onFailed(code, error);
                break;
        }
    }
}
