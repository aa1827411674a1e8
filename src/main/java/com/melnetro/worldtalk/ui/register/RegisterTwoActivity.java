/*
 * Verification-code step shared by phone registration, email registration and phone code login.
 * onCreate reads the region, phone, email and from_code extras and leaves at once without a
 * region. Otherwise it shows where the code went and starts a 60-second resend countdown. A
 * completed code goes from onCodeInput to the presenter. onNextStep opens RegisterActivity with
 * the code and the contact, and onLoginSuccess connects IM. Resends take a phone or email path,
 * and a successful send restarts the countdown through onVerifyCodeSent.
 */
package com.melnetro.worldtalk.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.EnterActivityUtils;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.VerifyCodeEditText;

import app.apollo.GlobalConfig;
import app.chat.PlaybackEvents;
import app.util.ImManager;
import app.util.DateFormatter;
import app.util.ClickThrottle;
import app.util.EventLogger;

import melnetro.basecode.util.ToastUtil;

/**
 * 手机校验码界面
 */
public class RegisterTwoActivity extends BaseMvpActivity<RegisterPresenter> implements
        RegisterContract.View, VerifyCodeEditText.OnCodeInputListener, View.OnClickListener, PlaybackEvents {

    private static final String TAG = "RegisterTwoActivity";

    /**
     * Intent extra flag; true switches a phone number to code login and makes SMS requests use
     * type 5 instead of 1.
     */
    public static final String EXTRA_FROM_CODE = "from_code";
    /**
     * 60 000 ms with 1000 ms ticks gives 60 ticks before resend is allowed again.
     */
    private static final int COUNTDOWN_MILLIS = 60 * 1000;

    @BindView(R.id.tb_register_two)
    ToolbarView mToolbarView;

    @BindView(R.id.vc_register_two)
    VerifyCodeEditText mCodeEditText;

    @BindView(R.id.tv_register_two_code_send)
    TextView tvSend;

    @BindView(R.id.tv_register_two_regain_code)
    TextView tvRegainCode;

    private Region region;
    private String phone;
    private String email;
    RegisterModel verifyCodeApi;
    private boolean fromCode = false;

    ForegroundColorSpan themeColorSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApp.getInstance(), com.luck.picture.lib.R.color.theme));
    /**
     * Created once with the activity; cancelRegainTimer nulls it in onDestroy.
     */
    private CountDownTimer regainTimer = new RegisterTwoCountDownTimer(this, COUNTDOWN_MILLIS, 1000);
    ImageVerifyInfo imageVerifyInfo;
    com.melnetro.worldtalk.widget.verify.VerifyCodeDialog verifyCodeDialog;
    com.melnetro.worldtalk.widget.verify.ImageVerifyDialog imageVerifyDialog;

    private void cancelRegainTimer() {
        // The null check makes repeated calls harmless.
        if (regainTimer != null) {
            regainTimer.cancel();
            regainTimer = null;
        }
    }

    /**
     * Counterpart of startRegainCountdown: restores the resend label and re-enables the button.
     */
    final void enableRegainButton() {
        tvRegainCode.setText(R.string.register_two_verify_code_regain);
        tvRegainCode.setEnabled(true);
    }

    private void sendPhoneCode() {
        final String mPhone = this.phone;
        final String mCode = String.valueOf(region.getCode());
        showLoading();
        // Sends the SMS directly; RegisterTwoSendCallback receives the phone and area code
        // captured above.
        addDisposable(verifyCodeApi.sendSmsCodeWithType(mCode, mPhone, fromCode ? 5 : 1, new RegisterTwoSendCallback(this, mPhone, mCode)));
    }

    private void sendPhoneCodeAlt() {
        final String mPhone = this.phone;
        final String mCode = String.valueOf(region.getCode());
        showLoading();
        // Used when GlobalConfig.smsVerifyType is not 1. It calls checkSmsCode with the same type
        // rule, and RegisterTwoImageVerifyShowCallback handles the reply.
        addDisposable(verifyCodeApi.checkSmsCode(mCode, mPhone, fromCode ? 5 : 1, new RegisterTwoImageVerifyShowCallback(this, mCode, mPhone)));
    }

    private void regainCode() {
        // Phone takes precedence over email, and with neither nothing is sent. Each branch bumps
        // its own resend counter before sending.
        if (!TextUtils.isEmpty(phone)) {
            String code = String.valueOf(region.getCode());
            AppCountInfoManage.addRegisterStepPhoneRegain();
            if (GlobalConfig.smsVerifyType == 1) {
                sendPhoneCode();
            } else {
                sendPhoneCodeAlt();
            }

        } else if (!TextUtils.isEmpty(email)) {
            AppCountInfoManage.addRegisterStepEmailRegain();
            super.presenter.sendRegisterCode(email);
        }
    }


    private void startRegainCountdown() {
        // Disables resend for the countdown; enableRegainButton is the matching re-enable.
        tvRegainCode.setEnabled(false);
        regainTimer.start();
    }

    @Override
    public void onCodeInput(String code) {

        // Code login needs from_code and a phone, and returns early. Otherwise a phone goes to
        // changePhone with type 1 and an email goes to verifyCode. With from_code but only an
        // email, the email branch runs; with no contact, the code is dropped.
        if (fromCode && !TextUtils.isEmpty(phone)) {
            EventLogger.logCodeLoginEnterCode();
            presenter.loginWithCode(String.valueOf(region.getCode()), phone, code);
            return;
        }

        if (!TextUtils.isEmpty(phone)) {
            EventLogger.logPhoneRegisterEnterCode();
            presenter.changePhone(String.valueOf(region.getCode()), phone, code, 1);
        } else if (!TextUtils.isEmpty(email)) {
            EventLogger.logEmailRegisterEnterCode();
            presenter.verifyCode(email, code);
        }
    }

    @Override
    public void onLoginSuccess() {
        ImManager.getInstance().connect(this, this);
    }

    @Override
    public void onNextStep() {
        AppCountInfoManage.addRegisterStepVerifyCode();
        Intent intent = new Intent(this, RegisterActivity.class);
        // The typed code, the region and one contact are forwarded, with the phone taking
        // precedence over the email.
        intent.putExtra("verifyCode", DateFormatter.getText(mCodeEditText));
        intent.putExtra("region", region);
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("phone", phone);
        } else if (!TextUtils.isEmpty(email)) {
            intent.putExtra("email", email);
        }
        startActivity(intent);
    }

    @Override
    public void onVerifyCodeSent() {
        startRegainCountdown();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_register_two_regain_code:
                regainCode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarView.init(this, R.string.register_two_title);

        mCodeEditText.setOnCodeInputListener(this);
        region = getIntent().getParcelableExtra("region");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        verifyCodeApi = new RegisterModel();
        fromCode = getIntent().getBooleanExtra(EXTRA_FROM_CODE, false);

        // Without a region no area code can be built, so the screen closes; the region.getCode
        // calls below rely on this check.
        if (region == null) {
            finish();
            return;
        }

        if (!TextUtils.isEmpty(phone)) {
            // Example: region code 44 and phone "12345" give " +44 12345".
            String mPhone = " +" + region.getCode() + " " + phone;
            tvSend.setText(getString(R.string.register_two_code_send, mPhone));
        } else if (!TextUtils.isEmpty(email)) {
            tvSend.setText(getString(R.string.register_two_code_send, email));
        }

        tvRegainCode.setOnClickListener(this);
        // The countdown starts on entry without any code being sent from this screen.
        tvRegainCode.setEnabled(false);
        startRegainCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRegainTimer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_two;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void release() {
        ToastUtil.showShort(R.string.login_im_success);
        hideLoading();
        EnterActivityUtils.enter(this);
    }

    @Override
    public UserInfo getUserInfo() {
        // This screen supplies no user info.
        return null;
    }

    @Override
    public void onPhoneAlreadyExists(String msg) {

    }

    @Override
    public void onGraphicCodeVerified(String mode, String notice) {

    }

    @Override
    public void onPlaybackEvent(String module, int errCode, String errMsg) {

    }
}
