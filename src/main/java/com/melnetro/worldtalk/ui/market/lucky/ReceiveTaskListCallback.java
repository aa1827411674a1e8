/*
 * Handles the claimed-tasks response from LuckyPresenter.loadReceiveTasks. It hides the loading
 * indicator and hands the view either the parsed taskList entries or null.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ReceiveTaskInfo;

import app.net.ApiCallback;

import java.util.ArrayList;

class ReceiveTaskListCallback extends ApiCallback<JSONObject> {
    
    final LuckyPresenter presenter;

    ReceiveTaskListCallback(LuckyPresenter presenter) {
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
        if (data != null) {
            JSONArray array = data.getJSONArray("taskList");
            if (array != null && array.size() > 0){
                ArrayList<ReceiveTaskInfo> receiveTasks = (ArrayList<ReceiveTaskInfo>) array.toJavaList(ReceiveTaskInfo.class);
                presenter.view.showReceiveTasks(receiveTasks);
                return;
            }
        }
        // A null body, a missing taskList and an empty array all end here, so showReceiveTasks
        // must accept null. For example, {"taskList":[]} gives null, not an empty list.
        presenter.view.showReceiveTasks(null);
    }
}
