/*
 * Wraps the login and registration API calls. Each method builds its request from its arguments
 * and from app state such as the IMEI and the cached user, then composes it with
 * RxTransformers.simpleTransformer. It subscribes the caller's ApiCallback and returns the
 * Disposable so the caller can cancel it. No state is kept between calls.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CodeLoginInfo;
import com.melnetro.worldtalk.data.LoginInfo;
import com.melnetro.worldtalk.data.ReviewResultInfo;
import com.melnetro.worldtalk.data.ThirdLoginInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LoginApi extends ResponseHandler<JSONObject> {

    public Disposable loginWithPassword(LoginInfo entity, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .userLogin(entity)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Sends the token and phone as a string map, with a fixed nation code of +86 and the device
     * IMEI.
     */
    public Disposable loginWithTokenAndPhone(String token, String phone, ApiCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("nationCode", "+86");
        params.put("token", token);
        params.put("phone", phone);
        params.put("imei", MyApp.getInstance().getImei());
        return ApiClient.getService()
                .onekeyLogin(params)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Bundles the country code, phone, code and IMEI into one CodeLoginInfo body.
     */
    public Disposable loginWithCodeRequest(String countryCode, String phoneNum, String code, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .authCodeLogin(new CodeLoginInfo(countryCode, phoneNum, code, MyApp.getInstance().getImei()))
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    public Disposable loginWithThirdParty(ThirdLoginInfo info, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .thirdLogin(info)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    public Disposable fetchAccountStatus(String accessToken, ApiCallback<JSONObject> callback) {
        return ApiClient.getService()
                .getLoginPhone(accessToken, MyApp.getInstance().getImei())
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Unlike the other methods, this callback is typed to ReviewResultInfo.
     */
    public Disposable fetchReviewResult(String phoneNum, String countryCode, ApiCallback<ReviewResultInfo> callback) {
        return ApiClient.getService()
                .queryUserStatus(phoneNum, countryCode)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Sends the phone, code and login type together with the cached user's token, avatar, name,
     * sex and birthday. With no cached user these go as empty strings and sex 0.
     */
    public Disposable registerUser(String phone, String code, int loginType, ApiCallback<JSONObject> callback) {
        int sex = 0;
        String birthDay = "", accessToken = "", pic = "", name = "";

        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo != null) {
            accessToken = MyApp.getInstance().getAccessToken();
            pic = userInfo.getHeadPortrait();
            name = userInfo.getName();
            sex = userInfo.getSex();
            // A null birthday is sent as an empty string, and any other value in its
            // String.valueOf form.
            if (userInfo.getBirthday() == null) {
                birthDay = "";
            } else {
                birthDay = String.valueOf(userInfo.getBirthday());
            }

        }
        return ApiClient.getService().queryLoginStatus(phone, code, loginType, accessToken, pic, name, sex, birthDay)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Public string tags for the login and third-party login kinds.
     */
    public static final String TYPE_LOGIN = "login";
    public static final String TYPE_THIRD = "third";


}
