/*
 * Handles the interaction query by running the superclass success handler. It then passes
 * informNum's interaction message count to the attached view.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import com.melnetro.worldtalk.data.AllMessageInfoWrapInfo;

import app.net.ApiCallback;

class InteractionCountCallback extends ApiCallback<AllMessageInfoWrapInfo> {

    final RongIMPresenter presenter;

    InteractionCountCallback(RongIMPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(AllMessageInfoWrapInfo data) {
        super.onSucceed(data);
        presenter.ifViewAttached(view -> view.showInteractionMessages(data.informNum.interactionMessages));
    }
}
