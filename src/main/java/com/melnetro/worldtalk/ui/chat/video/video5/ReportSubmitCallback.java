/*
 * Final step of the report flow started by VideoCallPresenter.submitReport: success shows a short
 * toast, and failure runs only ApiCallback's default handling.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;

import melnetro.basecode.util.ToastUtil;

class ReportSubmitCallback extends ApiCallback<String> {

    final VideoCallPresenter presenter;

    ReportSubmitCallback(VideoCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(String data) {
        ToastUtil.showShort(R.string.report_success);
    }
}
