/*
 * Adds the device token, a fixed system value, the IMEI and the user's talkId as headers to each
 * outgoing request. It reads them from MyApp on every call, so changes take effect without
 * rebuilding the client.
 */
package com.melnetro.worldtalk.retrofit;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加header
 */

class AppHeaderInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // addHeader appends rather than replaces, and a missing token or talkId is sent as an
        // empty string.
        Request request = chain.request().newBuilder()
                .addHeader("ut", TextUtils.isEmpty(MyApp.getInstance().getDeviceToken()) ? ""
                        : MyApp.getInstance().getDeviceToken())
                .addHeader("system",  "1")
                .addHeader("imei", MyApp.getInstance().getImei())
                .addHeader("talkId", userInfo == null || userInfo.getTalkId() == null ? "" : userInfo.getTalkId())
                .build();
        return chain.proceed(request);
    }
}
