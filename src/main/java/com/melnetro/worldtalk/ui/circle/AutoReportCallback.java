/*
 * Handles the result of the automatic report request that CirclePresenter.sendComment sends. While
 * the server has not accepted the report, a copy of it stays in SPUtils storage under the key
 * SaveAutomaticReport. On error this callback rewrites that copy from the values captured at
 * construction. On success it empties the key, which lets sendComment write a fresh copy next
 * time.
 */
package com.melnetro.worldtalk.ui.circle;

import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.app.MyApp;

import app.apollo.GlobalConfig;
import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

class AutoReportCallback extends ApiCallback<JSONObject> {

    /**
     * These fields hold the request's values so that onError can rebuild the same map the
     * presenter saved.
     */
    final CirclePresenter presenter;
    final String count;
    final String targetIds;
    final String startCount;
    final long time;
    final String reportName;
    final long correlationId;

    AutoReportCallback(CirclePresenter presenter, String count, String targetIds, String startCount, long time, String reportName, long correlationId) {
        this.presenter = presenter;
        this.count = count;
        this.targetIds = targetIds;
        this.startCount = startCount;
        this.time = time;
        this.reportName = reportName;
        this.correlationId = correlationId;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The keys and the fixed type "8" match the map built in CirclePresenter.sendComment, so
        // both paths leave the same saved shape.
        Map<String, String> map = new HashMap<>();
        map.put("count", count);
        map.put("targetIds", targetIds);
        map.put("startCount", startCount);
        map.put("type", "8");
        map.put("time", String.valueOf(time));
        map.put("name", reportName);
        map.put("number", String.valueOf(GlobalConfig.recentListLimit));
        map.put("correlationId", String.valueOf(correlationId));
        SPUtils.getInstance().put("SaveAutomaticReport", MyApp.getInstance().getGson().toJson(map));
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        // An empty string counts as "nothing pending", because sendComment checks the key with
        // TextUtils.isEmpty before writing.
        SPUtils.getInstance().put("SaveAutomaticReport", "");
    }
}
