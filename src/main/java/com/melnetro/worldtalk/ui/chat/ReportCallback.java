/*
 * Handles the automatic report API call: a failure saves the request data locally so it can be
 * sent again, and a success clears that saved copy and keeps the returned id.
 */
package com.melnetro.worldtalk.ui.chat;

import android.text.TextUtils;

import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.app.MyApp;

import app.apollo.GlobalConfig;
import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

class ReportCallback extends ApiCallback<JSONObject> {

    final ChatPresenter presenter;
    final String count;
    final String targetIds;
    final String startCount;

    ReportCallback(ChatPresenter chatPresenter, String count, String targetIds, String startCount) {
        this.presenter = chatPresenter;
        this.count = count;
        this.targetIds = targetIds;
        this.startCount = startCount;
    }


    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // A pending report is saved only when none is stored yet, so if calls fail repeatedly the
        // first report's data is kept and later ones are not written.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("SaveAutomaticReport"))) {
            Map<String, String> map = new HashMap<>();
            map.put("count", count);
            map.put("targetIds", targetIds);
            map.put("startCount", startCount);
            map.put("type", "7");
            // The name is read from presenter.targetUser, which must be set before this callback
            // fails.
            map.put("name", presenter.targetUser.getName());
            map.put("time", String.valueOf(GlobalConfig.smsResendIntervalSec));
            map.put("number", String.valueOf(GlobalConfig.recentListLimit));
            // The map is stored as one JSON string built with the app's Gson instance under
            // "SaveAutomaticReport".
            SPUtils.getInstance().put("SaveAutomaticReport", MyApp.getInstance().getGson().toJson(map));

        }
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        SPUtils mSPUtils = SPUtils.getInstance();
        // The string is reset to empty rather than removed, which is the same state the isEmpty
        // check above treats as nothing pending.
        mSPUtils.put("SaveAutomaticReport", "");
        // The returned id is stored on every success, but it is shown only when defaultTabIndex is
        // 1.
        SPUtils.getInstance().put("isVerifyImageId", jsonNode.getString("id"));
        if (GlobalConfig.defaultTabIndex == 1) {
            presenter.activity.showVerifyId(jsonNode.getString("id"));
        }
    }
}
