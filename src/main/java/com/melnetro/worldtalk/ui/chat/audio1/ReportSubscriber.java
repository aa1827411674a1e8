/*
 * Ends the report flow that uploadImage starts. A successful reply shows a short toast from the
 * report_success string resource, and the reply body is ignored.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;

import melnetro.basecode.util.ToastUtil;

class ReportSubscriber extends ApiCallback<String> {

    final Audio1CallPresenter presenter;

    ReportSubscriber(Audio1CallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(String response) {
        ToastUtil.showShort(R.string.report_success);
    }
}
