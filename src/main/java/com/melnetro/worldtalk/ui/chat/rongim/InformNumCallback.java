/*
 * Handles the informs query by first running the superclass success handler. It then passes the
 * friend, visitor, love and system-info counts from informNum to the attached view as badge
 * counts.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import com.melnetro.worldtalk.data.AllMessageInfoWrapInfo;

import app.net.ApiCallback;

class InformNumCallback extends ApiCallback<AllMessageInfoWrapInfo> {

    final RongIMPresenter presenter;

    InformNumCallback(RongIMPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(AllMessageInfoWrapInfo data) {
        super.onSucceed(data);
        presenter.ifViewAttached(view -> view.showBadgeCounts(data.informNum.friendNum,
                data.informNum.visitantNum, data.informNum.loveNum, data.informNum.systemInfoNum));
    }
}
