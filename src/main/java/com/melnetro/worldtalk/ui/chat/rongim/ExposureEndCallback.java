/*
 * Turns the chat exposure query result into a per-thousand value and shows it through the view's
 * unread-count call. The value is 1000 minus exposureTime's share of sessionTimeoutMs, and
 * failures are ignored.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import com.melnetro.worldtalk.data.ChatExposureEndInfo;

import app.apollo.GlobalConfig;
import app.net.ApiCallback;

class ExposureEndCallback extends ApiCallback<ChatExposureEndInfo> {

    final RongIMPresenter presenter;

    ExposureEndCallback(RongIMPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(ChatExposureEndInfo data) {
        //如果时长不大于0，则显示0
        if (data.exposureTime <= 0) {
            presenter.ifViewAttached(view -> view.showUnreadCount(0));
            return;
        }
        //比率,如80%输出0.8，然后转为1000制，0.8*1000
        float f = data.exposureTime * 1000L / 1.0F / GlobalConfig.sessionTimeoutMs;
        // Continuing the example, 1000 - 750 gives 250. The cast truncates, so any share below 1
        // still yields 1000.
        int exposureTime = 1000 - (int) f;
        // f exceeds 1000 when exposureTime is larger than sessionTimeoutMs, and the result is then
        // held at 0.
        exposureTime = exposureTime < 0 ? 0 : exposureTime;
        // The lambda needs an effectively final copy, since exposureTime is reassigned above.
        int finalExposureTime = exposureTime;
        presenter.ifViewAttached(view -> view.showUnreadCount(finalExposureTime));
    }

    @Override
    public void onFailed(int code, String msg) {

    }
}
