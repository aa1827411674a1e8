/*
 * Second step of a password reset, which takes the new password for the account and the code
 * passed in through the launching intent. Submitting checks the password, hashes it with Md5Utils
 * and hands a LoginInfo to ForgetPresenter.requestLoginCode. On success the presenter's callback
 * calls onVerifyFinished, which shows a toast and starts an ImManager connection with this
 * activity. onPlaybackEvent shows an error code and message, clears the login state and leaves
 * through EnterActivityUtils.enter; release leaves the same way without touching the login state.
 */
package com.melnetro.worldtalk.ui.forget;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.LoginInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.EnterActivityUtils;

import app.chat.PlaybackEvents;
import app.util.ClickThrottle;
import app.util.DateFormatter;
import app.util.ImManager;
import app.util.InputValidator;
import app.util.LoginHelper;
import app.util.Md5Utils;
import app.util.StatusBarUtils;

import melnetro.basecode.util.ToastUtil;

public class ForgetActivity extends BaseMvpActivity<ForgetPresenter> implements ForgetTwoContract.View, View.OnClickListener, PlaybackEvents {
    @BindView(R.id.btn_register)
    ImageView mButton;

    @BindView(R.id.et_register_password)
    EditText etInput;

    @BindView(R.id.iv_register_eye)
    ImageView ivEye;
    /**
     * Read once from the intent extras in onCreate and copied unchanged into LoginInfo.
     * ForgetOneActivity.openForgetPage puts phone and nationCode only in phone mode and email only
     * in e-mail mode, so the other fields stay null.
     */
    private String phoneNumber;
    private String email;
    private String verifyCode;
    private String nationCode;
    /**
     * Means "the next toggle hides the text". It starts true; the toggle in onCreate hides the
     * field and flips it to false, so the first eye tap shows the password.
     */
    private boolean passwordHidden = true;

    /**
     * No-ops here: this screen only calls requestLoginCode, and that request's callback reports
     * through onVerifyFinished.
     */
    @Override
    public void openForgetPage() {
    }

    @Override
    public void onCodeSent(String account) {
    }

    // Toggles the password field between hidden (129) and visible (145) input types.
    private void togglePasswordVisibility() {
        if (this.passwordHidden) {
            this.ivEye.setImageResource(R.mipmap.ic_password_invisible);
            this.etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            this.ivEye.setImageResource(R.mipmap.ic_password_visible);
            this.etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        this.passwordHidden ^= true;
    }

    /**
     * Returns without sending anything unless InputValidator.checkPassword accepts the typed text.
     */
    private void submitReset() {
        String password = DateFormatter.getText(this.etInput);
        if (InputValidator.checkPassword(password, true)) {
            // Runs before the request is sent, so the account is stored even if the server later
            // rejects the reset.
            InputValidator.saveCredentials(this.phoneNumber, this.email);
            // Only the Md5Utils.md5 digest goes into LoginInfo, never the typed password.
            String md5 = Md5Utils.md5(password);
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.setPhone(this.phoneNumber);
            loginInfo.setEmail(this.email);
            loginInfo.setPassword(md5);
            loginInfo.setVerifyCode(this.verifyCode);
            loginInfo.setNationCode(this.nationCode);
            // The presenter shows the loading indicator. ResetPasswordCallback saves the reply and
            // calls onVerifyFinished on success, or hides the indicator on failure.
            this.presenter.requestLoginCode(loginInfo);
        }
    }

    /**
     * Only starts an ImManager connection, passing this activity for both arguments. The loading
     * indicator from requestLoginCode is still showing at this point; onPlaybackEvent and release
     * are the methods here that hide it.
     */
    public void navigateToLogin() {
        ImManager.getInstance().connect(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * The topic argument is ignored. The code and extra text are shown as an error toast, and the
     * user is marked logged out before leaving.
     */
    @Override
    public void onPlaybackEvent(String topic, int code, String extra) {
        ToastUtil.showShort("ErrorCode:" + code + " ErrMsg:" + extra);
        hideLoading3();
        LoginHelper.setLoginState(false);
        EnterActivityUtils.enter(this);
    }

    @Override
    public void onVerifyFinished() {
        ToastUtil.showShort(R.string.forget_reset_pwd_succeed);
        navigateToLogin();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Taps that ClickThrottle reports as too rapid are dropped. The confirm button submits, the
     * back arrow goes through onBackPressed, the eye toggles visibility, and any other id does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isRapidClick()) {
            int id = view.getId();
            if (id != R.id.btn_register) {
                if (id != R.id.iv_back) {
                    if (id == R.id.iv_register_eye) {
                        togglePasswordVisibility();
                    }
                } else {
                    onBackPressed();
                }
            } else {
                submitReset();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setLightStatusBar(this);
        // On API 23 and later the layout extends under a transparent status bar; older versions
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        this.mButton.setOnClickListener(this);
        this.ivEye.setOnClickListener(this);
        // The back arrow has no bound field, so it is looked up here to get its listener.
        findViewById(R.id.iv_back).setOnClickListener(this);
        this.etInput.setHint(R.string.login_util_input_new_pwd);
        this.phoneNumber = getIntent().getStringExtra("phone");
        this.email = getIntent().getStringExtra("email");
        this.verifyCode = getIntent().getStringExtra("verifyCode");
        this.nationCode = getIntent().getStringExtra("nationCode");
        // This single toggle puts the field in hidden-password mode and leaves passwordHidden
        // false.
        togglePasswordVisibility();
        // Confirm starts disabled with the unselected icon; the watcher attached next is the
        // listener that reacts to typing.
        this.mButton.setEnabled(false);
        this.mButton.setImageResource(R.mipmap.icon_login_unselected);
        this.etInput.addTextChangedListener(new ForgetActivityInputWatcher(this));
    }

    /**
     * Hides the loading indicator and leaves through EnterActivityUtils.enter, without the toast
     * or the login-state change that onPlaybackEvent makes.
     */
    @Override
    public void release() {
        hideLoading3();
        EnterActivityUtils.enter(this);
    }

    @Override
    protected ForgetPresenter initPresenter() {
        return new ForgetPresenter(this);
    }
}
