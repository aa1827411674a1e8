/*
 * Handles the report of a moment. On success it marks the view unshielded. When the response JSON
 * has status 2, it also broadcasts the moment id on EventBus, the same event a deletion posts.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import com.melnetro.worldtalk.data.MomentInfo;

import app.chat.event.LongValueHolder;
import app.net.ApiCallback;
import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

class ReportMomentCallback extends ApiCallback<String> {

    final MomentShieldPresenter presenter;
    final MomentInfo moment;

    ReportMomentCallback(MomentShieldPresenter presenter, MomentInfo moment) {
        this.presenter = presenter;
        this.moment = moment;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
    }

    @Override
    public void onSucceed(String json) {
        // This runs before parsing, so the view updates even when the body cannot be parsed.
        presenter.ifViewAttached(view -> view.setShielded(false));
        try {
            // getIntValue gives 0 when status is absent, so only an explicit 2 posts the event. A
            // body that cannot be parsed ends in the catch without posting anything.
            if (JSON.parseObject(json).getIntValue("status") == 2) {
                // status 2: post the same event as after deleting the moment
                EventBus.getDefault().post(new LongValueHolder(moment.getId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
