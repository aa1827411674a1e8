/*
 * Handles the reply to reportPhoto. Success shows a short report-success toast, and failure is
 * left to the base callback.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;

import melnetro.basecode.util.ToastUtil;

class ReportSubscriber extends ApiCallback<String> {
    ReportSubscriber(VideoCallPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    final VideoCallPresenter presenter;
    
    @Override
    public void onFailed(int code, String desc) {
        super.onFailed(code, desc);
    }
    
    @Override
    public void onSucceed(String data) {
        // The super call is skipped here, so on success only the toast runs and the reply body is
        // not read.
        ToastUtil.showShort(R.string.report_success);
    }
}
