/*
 * Builds the home screen's network requests. Each method reads the access token, and some also
 * read fields of the current user, from the app singleton. It then calls one ApiClient service
 * endpoint, applies RxTransformers.simpleTransformer and subscribes the given callback. The
 * returned Disposable lets the caller cancel the request. No state is kept between calls, and each
 * result reaches the caller through its callback.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.disposables.Disposable;

public class HomeApiService extends ResponseHandler {

    public Disposable fetchRecommendList(ApiCallback<JSONObject> callback) {
        MyApp.getInstance().getAccessToken();
        // Asks for the record list with null as the user id, a size of 50 and page 1.
        return ApiClient.getService().getLotteryRecord(null, 50, 1)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Sends the caller's page along with the access token and six fields of the current user info.
     * The user info must be non-null here, because unlike fetchNearbyUsers this method has no
     * defaults.
     */
    public Disposable fetchFilteredUsers(int page, ApiCallback<JSONObject> callback) {
        String userId = MyApp.getInstance().getAccessToken();
        String channel = MyApp.getInstance().getUserInfo().getChannel();
        int token_type = MyApp.getInstance().getUserInfo().getUserType();
        int sex = MyApp.getInstance().getUserInfo().getSex();
        String country = MyApp.getInstance().getUserInfo().getCountry();
        String systemType = MyApp.getInstance().getUserInfo().getSystemType();
        String nationCode = MyApp.getInstance().getUserInfo().getNationCode();
        // The arguments go in the order the service method declares, which differs from the order
        // the values are read above, so keep them aligned with that signature when editing.
        return ApiClient.getService().queryPayActivity(userId, country, systemType, sex, token_type, channel, nationCode, page)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Same endpoint and paging as fetchRecommendList, but the access token is passed as the user
     * id.
     */
    public Disposable fetchOnlineUsers(ApiCallback<JSONObject> callback) {
        String userId = MyApp.getInstance().getAccessToken();
        return ApiClient.getService().getLotteryRecord(userId, 50, 1)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    public Disposable fetchPageOfUsers(int page, ApiCallback<JSONObject> callback) {
        String userId = MyApp.getInstance().getAccessToken();
        // The caller's page goes in the second position and a fixed 1 in the third.
        return ApiClient.getService().insertLotteryAction(userId, page, 1)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    public Disposable fetchUserById(int page, ApiCallback<JSONObject> callback) {
        String userId = MyApp.getInstance().getAccessToken();
        // The int parameter named page is forwarded as the second argument, next to the access
        // token.
        return ApiClient.getService().updateSendStatus(userId, page)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Sends the user's name, phone, country and sex with the token, so the current user info must
     * be non-null.
     */
    public Disposable submitRealName(ApiCallback<JSONObject> callback) {
        String userId = MyApp.getInstance().getAccessToken();
        String name = MyApp.getInstance().getUserInfo().getName();
        String phoneCode = MyApp.getInstance().getUserInfo().getPhone();
        String country = MyApp.getInstance().getUserInfo().getCountry();
        int sex = MyApp.getInstance().getUserInfo().getSex();
        return ApiClient.getService().getLottery(userId, name, phoneCode, country, sex)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * 无用户信息时使用默认参数
     */
    public Disposable fetchNearbyUsers(ApiCallback<JSONObject> callback) {
        String userId = MyApp.getInstance().getAccessToken();
        int token_type = 1;
        String country = "CN";
        String systemType = "1";
        int sex = 0;
        String channel = "";
        // Each default is replaced only when user info exists. For example, with no user info the
        // request goes out with country "CN", system type "1", sex 0, type 1 and an empty channel.
        if (MyApp.getInstance().getUserInfo() != null) {
            channel = MyApp.getInstance().getUserInfo().getChannel();
            token_type = MyApp.getInstance().getUserInfo().getUserType();
            sex = MyApp.getInstance().getUserInfo().getSex();
            country = MyApp.getInstance().getUserInfo().getCountry();
            systemType = MyApp.getInstance().getUserInfo().getSystemType();
        }

        return ApiClient.getService().queryLotteryActivity(userId, country, systemType, sex, token_type, channel)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

}
