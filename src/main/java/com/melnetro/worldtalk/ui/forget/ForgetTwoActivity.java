/*
 * Second screen of password recovery: it shows which phone or email a code went to, runs a
 * 60-second countdown before the resend link works, and submits each code the user types through
 * ForgetPresenter. A non-empty phone always takes precedence over email. Phone resends go through
 * RegisterModel and helper callbacks, which build graphic-code or slide-image dialogs and store
 * them in this activity's package fields; each successful path ends in onCodeSent, which restarts
 * the countdown. openForgetPage hands the entered code and the account on to ForgetActivity.
 */
package com.melnetro.worldtalk.ui.forget;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.apollo.GlobalConfig;
import app.util.ClickThrottle;
import app.util.DateFormatter;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.register.RegisterModel;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.VerifyCodeEditText;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import io.reactivex.disposables.Disposable;

public class ForgetTwoActivity extends BaseMvpActivity<ForgetPresenter> implements ForgetTwoContract.View, VerifyCodeEditText.OnCodeInputListener, View.OnClickListener {

    private static final String TAG = "ForgetTwoActivity";

    /**
     * Sixty seconds, ticked once per second; each tick shows millisUntilFinished / 1000.
     */
    private static final int COUNTDOWN_MILLIS = 60 * 1000;

    @BindView(com.melnetro.worldtalk.huawei.R.id.tb_register_two)
    ToolbarView mToolbarView;

    @BindView(com.melnetro.worldtalk.huawei.R.id.vc_register_two)
    VerifyCodeEditText mCodeEditText;

    @BindView(com.melnetro.worldtalk.huawei.R.id.tv_register_two_code_send)
    TextView tvSend;

    @BindView(com.melnetro.worldtalk.huawei.R.id.tv_register_two_regain_code)
    TextView tvRegainCode;



    /*以下是图形验证码的数据*/
    RegisterModel verifyPresenter;
    /**
     * Assigned by ForgetTwoImageVerifyCallback and updated by ForgetTwoRetrySendCallback, which is
     * why it is package-visible.
     */
    ImageVerifyDialog imageVerifyDialog;
    ImageVerifyInfo imageVerifyInfo;
    /**
     * Assigned by ForgetTwoGraphicCodeCallback; ForgetTwoGraphicVerifyCallback dismisses it or
     * swaps its image, and ForgetTwoRefreshCodeCallback refreshes it.
     */
    VerifyCodeDialog graphicCodeDialog;
    /*end*/

    private String nationCode;
    private String phone;
    private String email;
    /**
     * One span object, colored from the application context at construction, that
     * ForgetTwoCountDownTimer reapplies to the seconds digits on every tick.
     */
    ForegroundColorSpan highlightSpan = new ForegroundColorSpan(
            ContextCompat.getColor(MyApp.getInstance(), R.color.theme));
    /**
     * Built with the activity. After cancelCountDown sets it to null, startCountDown builds a new
     * one.
     */
    private CountDownTimer countDownTimer = new ForgetTwoCountDownTimer(this, COUNTDOWN_MILLIS, 1000L);


    @Override
    public void openForgetPage() {
        // Stops the timer and restores the resend link before leaving, so the link is clickable if
        // the user comes back.
        cancelCountDown();
        resetRegainButton();
        Intent intent = new Intent(ForgetTwoActivity.this, ForgetActivity.class);
        intent.putExtra("verifyCode", DateFormatter.getText(mCodeEditText));
        // Phone wins over email; when both are empty only verifyCode is put in the intent.
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("nationCode", nationCode);
            intent.putExtra("phone", phone);
        }else if (!TextUtils.isEmpty(email)){
            intent.putExtra("email", email);
        }
        startActivity(intent);
    }

    @Override
    public void onCodeSent(String account) {
        // account is not used; every successful send just restarts the countdown.
        startCountDown();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before the view id is checked.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        int i = v.getId();
        if (i == com.melnetro.worldtalk.huawei.R.id.tv_register_two_regain_code) {
            onRegainClick();
        }
    }

    @Override
    public void onVerifyFinished() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbarView.init(this, com.melnetro.worldtalk.huawei.R.string.register_two_title);
        mCodeEditText.setOnCodeInputListener(this);

        // If both phone and email are empty, tvSend keeps its layout text and the countdown still
        // starts.
        nationCode = getIntent().getStringExtra("nationCode");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");

        verifyPresenter = new RegisterModel();

        if (!TextUtils.isEmpty(phone)) {
            // With nationCode "44" and phone "5551234" this builds " +44 5551234" for the message.
            String phoneNumber = " +" + nationCode + " " + phone;
            tvSend.setText(getString(com.melnetro.worldtalk.huawei.R.string.register_two_code_send, phoneNumber));
        }else if (!TextUtils.isEmpty(email)){
            tvSend.setText(getString(com.melnetro.worldtalk.huawei.R.string.register_two_code_send, email));
        }

        // Starting here keeps the resend link disabled for the first 60 seconds on screen.
        startCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from running after the activity is gone.
        cancelCountDown();
    }

    private void cancelCountDown() {
        // A second call finds the field null and does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onCodeInput(String code) {
        // Phone takes priority; with neither account set the typed code is not submitted.
        if (!TextUtils.isEmpty(phone))
            presenter.submitPhoneCodeWithGraphic(nationCode, phone, code);
        else if (!TextUtils.isEmpty(email))
            presenter.submitEmailCodeWithGraphic(email, code);
    }

    /**
     * Restores the resend label and reattaches this activity as its click listener; called from
     * the timer's onFinish and from openForgetPage.
     */
    final void resetRegainButton() {
        tvRegainCode.setText(com.melnetro.worldtalk.huawei.R.string.register_two_verify_code_regain);
        tvRegainCode.setOnClickListener(this);
    }

    //开始倒计时
    private void startCountDown() {
        // Detaching the listener first keeps taps on the countdown text from triggering a resend.
        tvRegainCode.setOnClickListener(null);
        // A timer nulled by cancelCountDown is rebuilt; otherwise the existing timer is started
        // again.
        if (countDownTimer == null) {
            countDownTimer = new ForgetTwoCountDownTimer(this, COUNTDOWN_MILLIS, 1000L);
        }
        countDownTimer.start();
    }

    private void onRegainClick() {
        if (!TextUtils.isEmpty(phone)) {
            // Phone accounts resend through the graphic-code or the slide-image flow, depending on the config
            if(GlobalConfig.pageStart ==1){
                requestPhoneCode();
            }else {
                requestEmailCode();
            }
        } else if (!TextUtils.isEmpty(email)) {
            // Email accounts resend straight through the presenter, with no puzzle dialog.
            presenter.requestEmailCode(email);
        }
    }


    @Override
    protected ForgetPresenter initPresenter() {
        return new ForgetPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return com.melnetro.worldtalk.huawei.R.layout.activity_register_two;
    }


    private void requestEmailCode() {
        // Copies into finals so the callback keeps the values this request was made with.
        final String phoneLast = phone;
        final String nationCodeLast = nationCode;
        showLoading3();
        // The success answer is read as a slide puzzle by ForgetTwoImageVerifyCallback; the
        // Disposable is added to the activity.
        Disposable disposable = verifyPresenter.checkSmsCode(nationCodeLast, phoneLast,
                2, new ForgetTwoImageVerifyCallback(this, nationCodeLast, phoneLast));
        addDisposable(disposable);
    }

    private void requestPhoneCode() {
        final String phoneLast = phone;
        final String nationCodeLast = nationCode;
        showLoading3();

        // Success goes straight to onCodeSent; failure code 1 opens the graphic-code dialog in
        // ForgetTwoGraphicCodeCallback.
        Disposable disposable = verifyPresenter.sendSmsCodeWithType(nationCodeLast, phoneLast,
                2, new ForgetTwoGraphicCodeCallback(this, nationCodeLast, phoneLast));
        addDisposable(disposable);
    }

}
