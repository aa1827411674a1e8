/*
 * Handles the report submission result. On failure it runs the base handling and hides the loading
 * state. On success it tells the view, which toasts and finishes, and for a moment report it posts
 * the moment id on the default EventBus as a LongValueHolder.
 */
package com.melnetro.worldtalk.ui.report;

import app.chat.event.LongValueHolder;

import app.net.ApiCallback;

import org.greenrobot.eventbus.EventBus;

class SubmitReportCallback extends ApiCallback<String> {
    final ReportPresenter presenter;
    final Long momentsId;
    SubmitReportCallback(ReportPresenter presenter, Long momentsId) {
        this.presenter = presenter;
        this.momentsId = momentsId;
    }
    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(String s) {
        presenter.view.onReportSucceeded();
        // getMomentsId returns null for user reports, and -1 is also skipped as the no-moment
        // sentinel.
        if (momentsId != null && momentsId != -1) {
            EventBus.getDefault().post(new LongValueHolder(momentsId));
        }
    }
}
