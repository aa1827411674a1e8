/*
 * On success, stores true in shared preferences, keyed by the chat target's country; failure keeps
 * the base handling.
 */
package com.melnetro.worldtalk.ui.chat;

import com.luck.picture.lib.tools.SPUtils;

import app.net.ApiCallback;

class MarkCountryCallback extends ApiCallback<Void> {
    final ChatPresenter presenter;

    MarkCountryCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Void data) {
        SPUtils.getInstance().put(presenter.targetUser.getCountry(), true);
    }
}
