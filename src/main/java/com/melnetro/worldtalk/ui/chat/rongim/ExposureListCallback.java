/*
 * Passes a parsed page of chat exposure data to the attached view. The view also receives the next
 * page marker and a flag for whether the response came from cache.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import com.melnetro.worldtalk.data.ChatExposureWrapInfo;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import app.net.ApiCallback;

class ExposureListCallback extends ApiCallback<ChatExposureWrapInfo> {

    final RongIMPresenter presenter;

    ExposureListCallback(RongIMPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceedProcess(BaseResponse<ChatExposureWrapInfo> response) {
        // A response without data makes no view call, so the view's list stays as it was.
        if (response.getData() != null) {
            presenter.ifViewAttached(view -> view.showExposureList(response.getData().exposureDatas,
                    response.getData().nextPage, response.isCache()));
        }
    }
}
