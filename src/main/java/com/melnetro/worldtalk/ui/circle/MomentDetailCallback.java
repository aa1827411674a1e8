/*
 * Handles the response for loading one moment: it reads the "dynamic" object, sorts its images,
 * shows it, resets the presenter's pageNum to 1 and then requests the moment's detail by id.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.retrofit.RespCode;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class MomentDetailCallback extends ApiCallback<JSONObject> {

    final CirclePresenter presenter;

    MomentDetailCallback(CirclePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        // Codes 99 and 122 show the RespCode message through showMessage3 and skip both the
        // default failure handling and the load-error view.
        if (code == 99) {
            presenter.view.showMessage3(RespCode.getErrorMessage(code));
            return;
        }
        if (code == 122) {
            presenter.view.showMessage3(RespCode.getErrorMessage(code));
            return;
        }
        super.onFailed(code, msg);
        presenter.view.showLoadError();
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        MomentInfo m = jsonNode.getObject("dynamic", MomentInfo.class);
        if (m != null) {
            presenter.sortImages(m);
            presenter.view.showMoment(m);
            // pageNum is reset before loadMomentDetail so that request starts from the first page.
            presenter.pageNum = 1;
            presenter.loadMomentDetail(m.getId());
        } else {
            // A response without a "dynamic" object is treated like a failed load.
            presenter.view.showLoadError();
        }
    }
}
