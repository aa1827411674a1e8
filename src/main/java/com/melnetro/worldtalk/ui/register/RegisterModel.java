/*
 * Wraps register and login endpoints of ApiClient's service. Each method builds one call, applies
 * simpleTransformer and subscribes the given callback, then returns that callback as a Disposable
 * for the caller to track. Each comment below names the endpoint its method actually calls.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CodeLoginInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.ResponseHandler;
import app.net.ApiCallback;
import app.net.RxTransformers;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel extends ResponseHandler<Void> {

    // 验证码类型
    public static final int SMS_TYPE_REGISTER = 1;
    public static final int SMS_TYPE_LOGIN = 2;
    public static final int SMS_TYPE_RESET = 3;
    public static final int SMS_TYPE_BIND = 5;
    public static final int SMS_TYPE_CHANGE_PHONE = 11;

    /**
     * Calls sendEmail with the phone and a type such as SMS_TYPE_REGISTER; the reply has no body,
     * hence ApiCallback<Void>.
     */
    public Disposable sendSmsCode(String phone, int type, ApiCallback<Void> callback) {
        return ApiClient.getService().sendEmail(phone, type)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls sendVerifyCode with nation code, phone and type and yields a JSON reply;
     * RegisterPresenter.checkPhone reaches it.
     */
    public Disposable sendSmsCodeWithType(String nationCode, String phone, int type, ApiCallback<JSONObject> callback) {
        return ApiClient.getService().sendVerifyCode(nationCode, phone, type)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Posts the three values as a string map to onekeyRegister; a null argument goes into the map
     * as a null value, since HashMap allows it.
     */
    public Disposable registerWithPassword(String nationCode, String phone, String password, ApiCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("nationCode", nationCode);
        params.put("phone", phone);
        params.put("password", password);
        return ApiClient.getService().onekeyRegister(params)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls getVerifyImage with nation code, phone and type.
     */
    public Disposable checkSmsCode(String nationalCode, String phone, int type, ApiCallback<JSONObject> callback) {
        return ApiClient.getService().getVerifyImage(nationalCode, phone, type)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls authCodeLogin with a CodeLoginInfo that also carries the device IMEI, read from MyApp
     * when the call is built.
     */
    public Disposable loginWithCode(String nationCode, String phone, String code, ApiCallback<JSONObject> callback) {
        return ApiClient.getService().authCodeLogin(new CodeLoginInfo(nationCode, phone, code, MyApp.getInstance().getImei()))
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * nationCode comes first here, as in the other methods, then phone and the x and y the slider
     * was dropped at.
     */
    public Disposable verifyImageCoordinates(String nationCode, String phone, String x, String y, ApiCallback<JSONObject> callback) {
        // The four strings are passed to the endpoint in the order received.
        return ApiClient.getService().verifyImageCoordinates(nationCode, phone, x, y)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls verifyEmailCheck; RegisterPresenter.verifyCode reaches it with SMS_TYPE_REGISTER as
     * the type.
     */
    public Disposable verifySmsCode(String nationCode, String phone, int type, ApiCallback<Void> callback) {
        return ApiClient.getService().verifyEmailCheck(nationCode, phone, type)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls verifyGraphicCheck with the graphic code the user typed; the dialogs' confirm buttons
     * call a setPassword with this signature.
     */
    public Disposable setPassword(String nationCode, String phone, String graphicCode, ApiCallback<JSONObject> callback) {
        return ApiClient.getService().verifyGraphicCheck(nationCode, phone, graphicCode)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls getGraphicVerifyCode; the refresh listeners call a checkPhoneRegistered of this
     * signature and read graphicCode from its reply.
     */
    public Disposable checkPhoneRegistered(String nationCode, String phone, ApiCallback<JSONObject> callback) {
        return ApiClient.getService().getGraphicVerifyCode(nationCode, phone)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

    /**
     * Calls verifyPhoneCheck with the code and type; RegisterPresenter.changePhone reaches it, and
     * NextStepCallback handles the Void reply.
     */
    public Disposable sendCodeWithPassword(String nationCode, String phone, String code, int type, ApiCallback<Void> callback) {
        return ApiClient.getService().verifyPhoneCheck(nationCode, phone, code, type)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(callback);
    }

}
