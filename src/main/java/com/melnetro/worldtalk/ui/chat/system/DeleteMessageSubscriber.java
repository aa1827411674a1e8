/*
 * On a successful delete request, removes the message with the stored id from the attached view;
 * errors are left to the ApiCallback base.
 */
package com.melnetro.worldtalk.ui.chat.system;

import app.net.ApiCallback;

/**
 * Class DeleteMessageSubscriber
 *
 */
class DeleteMessageSubscriber extends ApiCallback<Void> {
    final SystemMessagePresenter presenter;
    final Long id;

    DeleteMessageSubscriber(SystemMessagePresenter presenter, Long id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void onSucceed(Void data) {
        super.onSucceed(data);
        presenter.ifViewAttached(v -> v.removeMessage(id));
    }
}
