/*
 * Sends the four lucky-task requests through ApiClient's service, each using the access token from
 * MyApp. Profile fields are added where an endpoint needs them. Every method applies
 * RxTransformers.simpleTransformer, subscribes the given ApiCallback and returns the Disposable,
 * so the presenter can track the request. Results reach the caller only through that callback.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LuckyModel extends ResponseHandler {

    //领取任务奖励
    public Disposable postTaskReward(int finalPunishType, ApiCallback<JSONObject> callback) {
        // The access token is sent under the talkId key. Sex and country are read from the stored
        // user info, so getUserInfo must return non-null here or the call throws.
        String token = MyApp.getInstance().getAccessToken();
        Integer sex = MyApp.getInstance().getUserInfo().getSex();
        Map<String, Object> map = new HashMap<>();
        map.put("talkId", token);
        map.put("sex", sex);
        map.put("taskType", finalPunishType);
        map.put("country", MyApp.getInstance().getUserInfo().getCountry());
        return ApiClient.getService().addUserGiftTask(map)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    //获取所有任务
    public Disposable fetchAllTasks(ApiCallback<JSONObject> callback) {
        String token = MyApp.getInstance().getAccessToken();
        return ApiClient.getService().queryUserGiftTask(token)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    //完成任务上报
    public Disposable completeTask(String taskCode, ApiCallback<JSONObject> callback) {
        // The task to mark as finished is named by taskCode, and the token again goes under
        // talkId.
        String token = MyApp.getInstance().getAccessToken();
        Map<String, Object> map = new HashMap<>();
        map.put("talkId", token);
        map.put("taskCode", taskCode);
        return ApiClient.getService().finishUserGiftTask(map)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    //获取已领取的任务
    public Disposable fetchReceiveTasks(ApiCallback<JSONObject> callback) {
        String token = MyApp.getInstance().getAccessToken();
        int sex = MyApp.getInstance().getUserInfo().getSex();
        // Unlike the map-based requests, token and sex are passed as separate arguments.
        return ApiClient.getService().queryGiftTaskList(token, sex)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

}
