/*
 * Wraps two profile API calls as RxJava streams: submitUserInfo calls perfectUserData and
 * commitUserInfo calls updateUser. Each call runs on the io scheduler and delivers its result on
 * the Android main thread to the given ApiCallback. The Disposable returned by each method can
 * cancel the request.
 */
package com.melnetro.worldtalk.ui.user;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserInfoRepository extends ResponseHandler<JSONObject> {


    /**
     * Called by CompletePresenter.updateUserInfo after it sets isUpdate to 2.
     */
    public Disposable submitUserInfo(UserInfo userInfo, ApiCallback<Void> responseHandler) {

        // subscribeWith returns the ApiCallback itself, and that object serves as the returned
        // Disposable.
        return ApiClient.getService().perfectUserData(userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(responseHandler);


    }

    /**
     * Same threading and callback handling as submitUserInfo, but it calls the updateUser
     * endpoint.
     */
    public Disposable commitUserInfo(UserInfo userInfo, ApiCallback<Void> responseHandler) {

        return ApiClient.getService().updateUser(userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(responseHandler);


    }
}
