/*
 * Reports the result of marking one list item read back to the view, passing the stored position
 * with true on success and false on failure, and only while a view is attached.
 */
package com.melnetro.worldtalk.ui.circleMsg;

import app.net.ApiCallback;

class MarkReadCallback extends ApiCallback<Void> {
    final CircleMsgPresenter presenter;

    final int position;

    MarkReadCallback(CircleMsgPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSucceed(Void response) {
        super.onSucceed(response);
        presenter.ifViewAttached(view -> {
           view.setItemRead(position,true);
        });
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.ifViewAttached(view -> view.setItemRead(position, false));
    }
}
