/*
 * Handles the all-tasks response that LuckyPresenter.loadAllTasks requests. It hides the loading
 * indicator and converts the JSON body into an AllTaskInfo for the view. Both outcomes stop early
 * once the presenter's view is null.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.AllTaskInfo;

import app.net.ApiCallback;

class AllTaskInfoCallback extends ApiCallback<JSONObject> {
    
    final LuckyPresenter presenter;

    AllTaskInfoCallback(LuckyPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onError(Throwable t) {
        super.onError(t);
        if (presenter.view == null) return;
        presenter.view.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        if (presenter.view == null) return;
        presenter.view.hideLoading3();
        // A null body only hides the loading indicator and shows nothing.
        if (data != null){
            AllTaskInfo allTaskInfo = data.toJavaObject(AllTaskInfo.class);
            presenter.view.showAllTasks(allTaskInfo);
        }
    }
}
