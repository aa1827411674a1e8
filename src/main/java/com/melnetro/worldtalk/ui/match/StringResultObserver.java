/*
 * On success, calls hideLoading3 and sets the match card position to 5. On failure, it only calls
 * hideLoading3. A null view skips both.
 */
package com.melnetro.worldtalk.ui.match;

import app.net.ApiCallback;

class StringResultObserver extends ApiCallback<String> {
    final MatchPresenter presenter;

    StringResultObserver(MatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String error) {
        super.onFailed(code, error);
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(String data) {
        super.onSucceed(data);
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideLoading3();
        // The position is always 5, whatever string comes back.
        presenter.view.setCardPosition(5);
    }
}
