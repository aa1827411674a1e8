/*
 * On a successful save, overwrites the stored SaveAutomaticReport entry and stores the returned id
 * under isVerifyImageId. The id goes on to the activity's handleVerifyImageId only when the saved
 * info has type "7" and the default tab index is 1. Errors get only the base handling.
 */
package com.melnetro.worldtalk.ui.main;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.data.SaveAutomaticInfo;

import app.apollo.GlobalConfig;
import app.net.ApiCallback;

class SaveAutomaticReportSubscriber extends ApiCallback<JSONObject> {

    final MainActivity activity;

    final SaveAutomaticInfo info;

    SaveAutomaticReportSubscriber(MainActivity activity, SaveAutomaticInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        SPUtils.getInstance().put("SaveAutomaticReport", "");
        SPUtils.getInstance().put("isVerifyImageId", data.getString("id"));
        if ("7".equals(info.getType())) {
            if (GlobalConfig.defaultTabIndex == 1) {
                activity.handleVerifyImageId(data.getString("id"));
            }
        }
    }
}
