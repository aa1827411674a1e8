/*
 * Sends the bind request for a phone or email through the shared API service, adding the stored
 * access token. It returns the Disposable so the caller can cancel the request.
 */
package com.melnetro.worldtalk.ui.bind;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;

import io.reactivex.disposables.Disposable;

public class BindRepository extends ResponseHandler {

    public Disposable bindAccount(String controller, String username, String nationCode, String verifyCode, String seatNo, ApiCallback<String> callback) {
        // The token is read from MyApp each time the method is called, so a refreshed token is
        // used.
        String token = MyApp.getInstance().getAccessToken();
        return ApiClient.getService()
                .bindPhoneEmail(controller, username, nationCode, verifyCode, token, 2, seatNo)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

}
