package com.melnetro.worldtalk.ui.chat.audio;

import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;

import melnetro.basecode.util.ToastUtil;

/**
 * Result of the report: success shows a toast, failures get the base handling.
 */
class ReportCallback extends ApiCallback<String> {

    final AudioCallPresenter presenter;

    ReportCallback(AudioCallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(String data) {
        ToastUtil.showShort(R.string.report_success);
    }
}
