/*
 * Implements the register presenter. Each request method shows loading3, starts one network call,
 * tracks it with addDisposable and hands it a callback that later hides loading and calls a View
 * method. Most calls go through RegisterModel, but checkGraphicCode calls ApiClient directly.
 * handleRegisterResult is the success step reached through RegisterResultCallback.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.util.AvatarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends RegisterContract.Presenter {

    private RegisterModel model;

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
        model = new RegisterModel();
    }

    @Override
    protected void registerWithPassword(String phone, String countryCode, String password) {
        view.showLoading3();
        // RegisterResultCallback passes a successful reply to handleRegisterResult and only hides
        // loading on failure.
        addDisposable(model.registerWithPassword(phone, countryCode, password, new RegisterResultCallback(this)));
    }

    @Override
    public void checkGraphicCode(String phone, String nationCode, String graphicCode) {
        view.showLoading3();
        // Subscribed on io and observed on the main thread, without simpleTransformer; the
        // subscription is tracked with addDisposable. The access token is read when the call is made.
        ApiClient.getService().verifyImageCoordinates(phone, nationCode,
                MyApp.getInstance().getAccessToken(), graphicCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> addDisposable(d))
                .subscribe(new GraphicCodeCheckCallback(this, phone, nationCode));
    }

    @Override
    public void checkPhone(String nationCode, String phone, int type) {
        view.showLoading3();
        // CheckPhoneCallback keeps the phone so a 103 failure can report it back to the view.
        addDisposable(model.sendSmsCodeWithType(nationCode, phone, type, new CheckPhoneCallback(this, phone)));
    }

    @Override
    public void sendRegisterCode(String phone) {
        view.showLoading3();
        // The type is fixed to SMS_TYPE_REGISTER; SendSmsCallback also reports the phone on a 103
        // failure.
        addDisposable(model.sendSmsCode(phone, RegisterModel.SMS_TYPE_REGISTER, new SendSmsCallback(this, phone)));
    }

    @Override
    public void changePhone(String nationCode, String phone, String code, int type) {
        view.showLoading3();
        // Reaches verifyPhoneCheck through sendCodeWithPassword; success moves the view on with
        // onNextStep.
        addDisposable(model.sendCodeWithPassword(nationCode, phone, code, type, new NextStepCallback(this)));
    }

    @Override
    void verifyCode(String phone, String code) {
        view.showLoading3();
        addDisposable(model.verifySmsCode(phone, code, RegisterModel.SMS_TYPE_REGISTER, new PhoneNextStepCallback(this)));
    }

    @Override
    public void loginWithCode(String nationCode, String phone, String code) {
        view.showLoading3();
        // RegisterLoginCallback needs phone and nationCode to build the UserInfo it stores on
        // status 1.
        addDisposable(model.loginWithCode(nationCode, phone, code, new RegisterLoginCallback(this, phone, nationCode)));
    }

    void handleRegisterResult(JSONObject json) {
        // saveUserData picks the branch. True counts the login step, notifies the view and clears
        // the refresh flag; false hides loading and shows a network error. Loading is hidden only
        // on the false branch here.
        if (AvatarUtil.saveUserData(json, view.getUserInfo())) {
            AppCountInfoManage.addRegisterStepLogin();
            view.onLoginSuccess();
            AppSettings.setNeedRefresh(false);
        } else {
            view.hideLoading3();
            view.showNetworkError();
        }
    }

}
