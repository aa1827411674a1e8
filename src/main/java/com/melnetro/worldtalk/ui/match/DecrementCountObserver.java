/*
 * When its request succeeds, moves the match view's card position back by one from the current
 * index. Failures are swallowed.
 */
package com.melnetro.worldtalk.ui.match;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class DecrementCountObserver extends ApiCallback<JSONObject> {
    final MatchPresenter presenter;

    DecrementCountObserver(MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(JSONObject data) {
        // Example: with getCurrentIndex() at 3, the card position becomes 2. No view null check is
        // made here.
        presenter.view.setCardPosition(presenter.view.getCurrentIndex() - 1);
    }

    /**
     * The empty override keeps ApiCallback's default failure handling from running.
     */
    @Override
    public void onFailed(int code, String error) {

    }
}
