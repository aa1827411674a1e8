/*
 * Sets the match view's card position to the superLoveNum reported by the server, after the base
 * success handling.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.data.LightCountInfo;

import app.net.ApiCallback;

class LightCountObserver extends ApiCallback<LightCountInfo> {
    final MatchPresenter presenter;

    LightCountObserver(MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(LightCountInfo data) {
        super.onSucceed(data);
        presenter.view.setCardPosition(data.superLoveNum);
    }
}
