/*
 * Wallet-info request callback whose overrides only defer to the base class's success and error
 * handling.
 */
package com.melnetro.worldtalk.ui.chat;

import app.net.ApiCallback;

import com.melnetro.worldtalk.data.MineWalletWrapInfo;

class JsonNodeCallback extends ApiCallback<MineWalletWrapInfo> {
    final ChatPresenter presenter;

    JsonNodeCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSucceed(MineWalletWrapInfo data) {
        super.onSucceed(data);
    }
}
