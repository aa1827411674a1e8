package com.melnetro.worldtalk.ui.unread;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UnreadCountResultInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.net.ApiCallback;
import app.net.RxTransformers;

import io.reactivex.disposables.Disposable;

/**
 * The unread-count requests of the current user; each returns the callback as the Disposable that
 * cancels it.
 */
public class UnreadMessageApi {

    public Disposable fetchUnreadCount(int type, ApiCallback<UnreadCountResultInfo> callback) {
        return ApiClient.getService()
                .queryUserMessageNum(type, MyApp.getInstance().getAccessToken())
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    public Disposable clearUnread(int type, ApiCallback<Void> callback) {
        return ApiClient.getService()
                .emptyUserMessageNum(type, MyApp.getInstance().getAccessToken())
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }
}
