/*
 * Presenter for binding a phone number or email to the account. It uses BindRepository for the
 * final bind call and RegisterModel for sending and checking codes. Each request shows the loading
 * indicator, registers its Disposable through addDisposable so it can be cancelled with the
 * presenter, and passes a callback that reports back to the view.
 */
package com.melnetro.worldtalk.ui.bind;

import android.text.TextUtils;

import com.melnetro.worldtalk.ui.register.RegisterModel;

public class BindPresenter extends BindContract.Presenter {

    private BindRepository repository;
    private RegisterModel registerRepository;

    public BindPresenter(BindContract.View view) {
        super(view);
        repository = new BindRepository();
        registerRepository = new RegisterModel();
    }

    @Override
    void submitBind(String nationCode, String phone, String email) {
        view.showLoading3();
        addDisposable(registerRepository.sendCodeWithPassword(phone, nationCode, email, 3, new BindEmailResultCallback(this,nationCode, phone, email)));
    }

    @Override
    void bindAccount(String phone, String email, String nationCode) {
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(nationCode)) {
            bindPhone(nationCode, phone);
        } else if (!TextUtils.isEmpty(email)) {
            requestCode(email);
        } else {
            view.showNetworkError();
        }
    }

    @Override
    void sendCode(String phone, String code) {
        view.showLoading3();
        addDisposable(registerRepository.verifySmsCode(phone, code, 3, new BindCodeCallback(this, phone, code)));
    }

    @Override
    void bindEmail(String username, String nationCode, String controller, String email, String password) {
        view.showLoading3();
        // The email and password arguments fill the repository's verifyCode and seatNo positions,
        // in that order.
        addDisposable(repository.bindAccount(controller, username, nationCode, email, password, new BindResultCallback(this, username, nationCode, controller)));
    }

    /**
     * These private helpers are reached only from bindAccount.
     */
    private void bindPhone(String nationCode, String phone) {
        view.showLoading3();
        addDisposable(registerRepository.sendSmsCodeWithType(nationCode, phone, 3, new BindPhoneCallback(this, phone)));
    }

    private void requestCode(String email) {
        view.showLoading3();
        addDisposable(registerRepository.sendSmsCode(email, 3, new BindEmailCallback(this, email)));
    }


}
