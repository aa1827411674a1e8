/*
 * Builds the match screen's network calls on ApiClient.getService(). Each call is composed with
 * RxTransformers.simpleTransformer(), subscribed with the caller's ApiCallback, and returns the
 * Disposable so the caller can cancel it. The current user's record from MyApp supplies sex and
 * country per call. The user id is the access token, cached once at construction.
 */
package com.melnetro.worldtalk.ui.match;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ExposureEndInfo;
import com.melnetro.worldtalk.data.LightCountInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.params.MatchUserListRequestParams;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.WorldTalkApi;
import com.melnetro.worldtalk.ui.mine.information.flag.FlagManager;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MatchApi extends ResponseHandler<List<UserInfo>>{

    public static final String LOVE_TYPE = "love";
    public static final String LIKE_TYPE = "like";
    public static final String PASS_TYPE = "pass";
    public static final String LIST_TYPE = "list";

    /**
     * Read once in the constructor. A later token change in MyApp is not seen by this instance,
     * except in sendHeartbeat, which reads the token again on each call.
     */
    private String currentUserId;

    public MatchApi() {
        this.currentUserId = MyApp.getInstance().getAccessToken();
    }


    /**
     * Asks for 20 users per page. The page number and the two cursor values come from the caller,
     * along with the user id, the opposite sex and the user's own country.
     */
    public Disposable loadMatchUsers(int pageNumber,long lastCursorId,long lastCursorTime,ApiCallback<JSONObject> callback) {
        UserInfo mine = MyApp.getInstance().getUserInfo();
        WorldTalkApi api = ApiClient.getService();
        int pageSizeLimit = 20;
        // A sex of 0 asks for 1. Any other value, including 1, asks for 0.
        int showSex = mine.getSex() == 0 ? 1 : 0;
        MatchUserListRequestParams params = new MatchUserListRequestParams(pageSizeLimit,pageNumber,currentUserId,lastCursorId,lastCursorTime,showSex,mine.getCountry());
        // checkResponse runs inside map on every emitted response. If it throws, RxJava sends the
        // error to the callback's error path instead of delivering the page.
        return api.querySearchEdges2(params)
                .map(response -> {
                    checkResponse(response);
                    return response;
                })
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Uses a freshly read access token rather than currentUserId. filterResponse runs on each
     * response before the callback.
     */
    public Disposable sendHeartbeat(ApiCallback<Void> callback) {
        return ApiClient.getService().updateSearchEdgeUser(MyApp.getInstance().getAccessToken())
                .map(response -> {
                    filterResponse(response);
                    return response;
                })
                .compose(RxTransformers.simpleTransformer()).subscribeWith(callback);
    }



    /**
     * The swipe type is passed through as an int, without checking.
     */
    public Disposable sendSwipeAction(String targetId, int swipeType, ApiCallback<JSONObject> callback) {
        WorldTalkApi api = ApiClient.getService();
        return api.saveSearchEdge(currentUserId, targetId, swipeType)
                .compose(RxTransformers.simpleTransformer()).subscribeWith(callback);
    }

    /**
     * Sends the current user's talk id, country, name and head portrait together with the target
     * id. The result is delivered raw to the callback.
     */
    public Disposable createVideoOrder(String targetId, ApiCallback<JSONObject> callback) {
        UserInfo mine = MyApp.getInstance().getUserInfo();
        return ApiClient.getService().sendSuperLoveMessage(mine.getTalkId(),targetId,mine.getCountry(),mine.getName(),mine.getHeadPortrait())
                .compose(RxTransformers.simpleTransformer()).subscribeWith(callback);
    }

    /**
     * exposureType is sent with the cached user id and the user's current country.
     */
    public Disposable loadExposureCountdown(int exposureType, ApiCallback<ExposureEndInfo> callback) {
        return ApiClient.getService().saveExposureUser(currentUserId, MyApp.getInstance().getUserInfo().getCountry(), exposureType)
                .compose(RxTransformers.simpleTransformer()).subscribeWith(callback);

    }

    /**
     * Runs on each successful match page before it reaches the callback: the flag and interest
     * options shown on the cards are made ready (a blocking load, off the main thread).
     */
    static void checkResponse(BaseResponse response) {
        FlagManager.refresh();
    }

    /**
     * Same as checkResponse, for the heartbeat.
     */
    static void filterResponse(BaseResponse response) {
        FlagManager.refresh();
    }

    /**
     * The count comes back as LightCountInfo, which LightCountObserver uses as the card position.
     */
    public Disposable loadLightCount(ApiCallback<LightCountInfo> callback) {
        return ApiClient.getService().getSuperLoveNum(currentUserId, MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxTransformers.simpleTransformer()).subscribeWith(callback);
    }
}
