/*
 * First registration screen: it collects a phone number (or email) plus either an SMS code or a
 * password, and handles region choice, the terms checkbox and the resend countdown. onCreate picks
 * the mode from AuthManager.isLoginEnabled, showing either the password field or the code
 * container. The text watchers drive updateNextButtonState, which enables the next button only
 * while the phone and the active second factor are valid. Presenter callbacks then start the
 * countdown, open RegisterActivity, connect the IM manager or enter the app. region must be set
 * before any handler runs, since nearly every method reads it.
 */
package com.melnetro.worldtalk.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.EnterActivityUtils;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;
import com.melnetro.worldtalk.ui.region.RegionActivity;
import com.melnetro.worldtalk.web.WebActivity;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;
import com.melnetro.worldtalk.widget.dialog.ContractDialog;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.apollo.GlobalConfig;
import app.auth.onekey.AuthManager;
import app.chat.PlaybackEvents;
import app.chat.event.RegisterPhoneExistEvent;
import app.util.ActivityStack;
import app.util.ChannelUtils;
import app.util.ClickThrottle;
import app.util.DateFormatter;
import app.util.DialogUtils;
import app.util.EventLogger;
import app.util.ImManager;
import app.util.InputValidator;
import app.util.Md5Utils;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

public class RegisterOneActivity extends BaseMvpActivity<RegisterPresenter> implements View.OnClickListener, RegisterContract.View, PlaybackEvents {
    private static final String logTag = RegisterOneActivity.class.getSimpleName();
    /**
     * Request code for RegionActivity; onActivityResult only acts on results carrying this code.
     */
    public static final int REGION_REQUEST_CODE = 1;
    private static final int COUNTDOWN_MILLIS = 60000;

    VerifyCodeDialog verifyImageView;
    ImageVerifyDialog verifyCodeView;
    ImageVerifyInfo imageVerifyInfo;

    @BindView(R.id.et_login_input_code)
    protected EditText etRegisterInputCode;
    //未启用一键登录是显示的验证码
    @BindView(R.id.rl_verCode_login_container)
    protected View rlVerCodeLoginContainer;

    @OnClick({R.id.tv_login_input_code, R.id.txt_clean_password})
    public void onViewClick(View view) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login_input_code:
                requestVerifyCode();
                break;
            case R.id.txt_clean_password:
                etLoginPassword.setText("");
                break;
        }
    }


    // 为true时显示密码输入框，使用手机号和密码注册；否则使用验证码
    public boolean passwordLogin;

    /**
     * True while the input is in phone mode: requestVerifyCode then validates a phone number, and
     * back-press logging uses the phone event.
     */
    protected boolean emailMode = true;
    protected String verifyCode;
    @BindView(R.id.layout_register_one_code)
    SelectRegionCodeView mViewSelectRegionCode;
    @BindView(R.id.btn_register_one)
    protected ImageView btnNext;
    @BindView(R.id.txt_contract)
    TextView mTxtContract;
    @BindView(R.id.image_contract_is_selected)
    ImageView mImageContractIsSelected;
    /**
     * Mirrors the checkbox selection; the checkbox listener and the contract dialog's positive
     * action both set it.
     */
    protected boolean contractAgreed = false;

    @BindView(R.id.et_login_password)
    public EditText etLoginPassword;
    @BindView(R.id.txt_clean_password)
    public View mCleanPassword;
    @BindView(R.id.tv_login_input_code)
    TextView tvRegisterInputCode;
    @BindView(R.id.et_register_one_input)
    protected EditText etInput;

    protected Region region;
    /**
     * Trimmed input as of the last updateNextButtonState call; onNextStep sends it as the phone
     * extra.
     */
    protected String account;

    /**
     * 60-second countdown ticking every second, created with the activity; once cancelCountDown
     * nulls it, it is not recreated.
     */
    private CountDownTimer countDownTimer = new RegisterOneCountDownTimer(this, COUNTDOWN_MILLIS, 1000);
    RegisterModel registerHelper;

    /**
     * Called from onDestroy so the timer stops ticking against a destroyed screen.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    private void toggleLoginMode() {
        if (emailMode) {
            EventLogger.logPhoneRegisterEmail();
            mViewSelectRegionCode.setVisibility(View.GONE);
            etInput.setHint(R.string.register_one_input_email);
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            EventLogger.logEmailRegisterPhone();
            mViewSelectRegionCode.setVisibility(View.VISIBLE);
            etInput.setHint(R.string.register_one_input_phone);
            etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        emailMode = !emailMode;
    }

    /**
     * Restores the code button's label and enabled state, undoing what startCountDown changed.
     */
    final void resetVerifyButton() {
        tvRegisterInputCode.setText(R.string.bind_gain_code);
        tvRegisterInputCode.setEnabled(true);
    }

    /**
     * In phone mode the step is counted and logged before validation, so invalid attempts are
     * counted too; a valid phone is sent by SMS when GlobalConfig.pageStart is 1, otherwise by the
     * voice path.
     */
    private void requestVerifyCode() {
        if (emailMode) {
            String regPhone = DateFormatter.getText(etInput);
            // For example, a region code of 86 becomes "86" here and is used as the nation code
            // for either send path.
            String acode = String.valueOf(region.getCode());
            AppCountInfoManage.addRegisterStepPhone();
            EventLogger.logPhoneRegisterNext();
            if (InputValidator.checkPhone(regPhone, true, String.valueOf(region.getCode()))) {
                if (GlobalConfig.pageStart == 1) {
                    sendSmsVerifyCode(regPhone, acode);
                } else {
                    sendVoiceVerifyCode(regPhone, acode);
                }
            }
        } else {
            String regMail = DateFormatter.getText(etInput);
            AppCountInfoManage.addRegisterStepEmail();
            EventLogger.logEmailRegisterNext();
            if (InputValidator.checkEmail(regMail, true)) {
                // Email mode: the presenter sends the code only when checkEmail passes.
                presenter.sendRegisterCode(regMail);
            }
        }
    }

    /**
     * Fills the terms line with two tappable spans and wires the checkbox; without
     * LinkMovementMethod, the spans would not receive taps.
     */
    private void initContractText() {
        mTxtContract.setMovementMethod(LinkMovementMethod.getInstance());
        String userAgreement = getString(R.string.register_contract_user);
        String privacyPolicy = getString(R.string.register_contract_private);
        mImageContractIsSelected.setSelected(contractAgreed);
        // Each tap flips the checkbox and copies the new state into contractAgreed and
        // AuthManager's privacy flag.
        mImageContractIsSelected.setOnClickListener(v -> {
            mImageContractIsSelected.setSelected(!mImageContractIsSelected.isSelected());
            contractAgreed = mImageContractIsSelected.isSelected();
            AuthManager.getInstance().setPrivacyChecked(mImageContractIsSelected.isSelected());
        });
        // The template's #1 and #2 become the link texts; for example, "Agree #1 and #2" with
        // "Terms" and "Privacy" becomes "Agree Terms and Privacy".
        String format = getString(R.string.about_us_contract).replace("#1", userAgreement).replace("#2", privacyPolicy);
        if (ChannelUtils.isSpecialChannel()) {
            ChannelUtils.isEaFlagSet();
        }
        format += "";
        SpannableString spannableString = new SpannableString(format);
        // With that example, the user span covers 6 to 11 and the privacy span 16 to 23; indexOf
        // takes the first match of each text.
        int indexUser = format.indexOf(userAgreement);
        int indexPrivate = format.indexOf(privacyPolicy);
        spannableString.setSpan(new UserAgreementSpan(this, userAgreement), indexUser, indexUser + userAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(this, privacyPolicy), indexPrivate, indexPrivate + privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtContract.setText(spannableString);
    }

    /**
     * Sends the region code, trimmed phone and trimmed code to the presenter with the fixed
     * argument 1.
     */
    private void registerWithPhone() {
        presenter.changePhone(String.valueOf(region.getCode()), etInput.getText().toString().trim(), etRegisterInputCode.getText().toString().trim(), 1);
    }

    /**
     * Hands the region locale to InputValidator.savePassword, then updates the code text and flag
     * shown in the selector.
     */
    private void showRegion() {
        InputValidator.savePassword(region.getLocale());
        mViewSelectRegionCode.setTxtCode(String.valueOf(region.getCode()));
        mViewSelectRegionCode.setFlg(region);
    }

    /**
     * Disables the code button before starting the timer, so no new request can be made while it
     * runs; onVerifyCodeSent calls this.
     */
    private void startCountDown() {
        tvRegisterInputCode.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * Shows the loading indicator, and registers the request's subscription through addDisposable;
     * the callback receives the nation code and phone.
     */
    private void sendSmsVerifyCode(String regPhone, String nationCode) {
        showLoading3();
        addDisposable(registerHelper.sendSmsCodeWithType(nationCode, regPhone, 1, new RegisterOneSendCallback(this, nationCode, regPhone)));
    }

    /**
     * Same pattern as the SMS path, but uses checkSmsCode with an image-verify callback.
     */
    private void sendVoiceVerifyCode(String regPhone, String nationCode) {
        showLoading3();
        addDisposable(registerHelper.checkSmsCode(nationCode, regPhone, 1, new ImageVerifyRequestCallback(this, nationCode, regPhone)));
    }

    private void login() {
        if (emailMode) {
            EventLogger.logPhoneRegisterLogin();
        } else {
            EventLogger.logEmailRegisterLogin();
        }
        //回到登录页面
        Intent intent = new Intent(this, LoginUmengActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    final void openWebPage(String url, String title) {
        WebActivity.start(this, url, title);
        Logger.debug("--url:" + url);
    }

    /**
     * Opens the region picker; the chosen region comes back in onActivityResult.
     */
    private void selectCode() {
        RegionActivity.start(this, REGION_REQUEST_CODE, true);
    }

    /**
     * Every watcher gets this activity; the button starts disabled until updateNextButtonState
     * enables it.
     */
    protected void initInputListeners() {
        btnNext.setEnabled(false);
        btnNext.setImageResource(R.mipmap.icon_login_unselected);
        etInput.addTextChangedListener(new AccountInputWatcher(this));
        etRegisterInputCode.addTextChangedListener(new CodeInputWatcher(this));
        etLoginPassword.addTextChangedListener(new PasswordInputWatcher(this));
        etLoginPassword.setOnFocusChangeListener(new RegisterFocusListener(this));
    }

    /**
     * Disables the button first and then returns at the first failed check, so it is enabled only
     * when every check passes. It also refreshes account and verifyCode for later steps.
     */
    protected void updateNextButtonState() {
        account = etInput.getText().toString().trim();
        verifyCode = etRegisterInputCode.getText().toString().trim();

        btnNext.setEnabled(false);
        btnNext.setImageResource(R.mipmap.icon_login_unselected);
        String acode = String.valueOf(region.getCode());
        // The phone must pass in both modes; its check gets false here, where onNextClick passes
        // true.
        if (!InputValidator.checkPhone(account, false, acode)) {
            return;
        }

        if (passwordLogin) {
            // The clear icon follows whether the raw field is empty, and is updated before
            // validation so it shows even for an invalid password.
            mCleanPassword.setVisibility(TextUtils.isEmpty(etLoginPassword.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
            if (!InputValidator.checkPassword(etLoginPassword.getText().toString().trim(), false)) {
                return;
            }
        } else {
            // For example, in code mode with a valid phone but a code that fails checkVerifyCode,
            // the method returns here and the button stays disabled.
            if (!InputValidator.checkVerifyCode(verifyCode, false)) {
                return;
            }
        }

        btnNext.setImageResource(R.mipmap.icon_login_checked);
        btnNext.setEnabled(true);
    }

    /**
     * In password mode, the password and then the phone are checked with true, the password is
     * MD5-hashed and registration is requested directly. In code mode, the terms checkbox must be
     * ticked first.
     */
    protected void onNextClick() {
        if (passwordLogin) {
            String passwordStr = etLoginPassword.getText().toString().trim();
            String phoneStr = etInput.getText().toString().trim();
            String acode = String.valueOf(region.getCode());
            if (!InputValidator.checkPassword(passwordStr, true))//验证密码
                return;
            if (!InputValidator.checkPhone(phoneStr, true, acode))//验证手机
                return;
            String md5 = Md5Utils.md5(passwordStr);
            presenter.registerWithPassword(String.valueOf(region.getCode()), phoneStr, md5);
        } else {
            if (!mImageContractIsSelected.isSelected()) {//合同协议未勾选
                // The dialog is shown on the activity at the top of the stack; cancelling leaves
                // everything as it was, and accepting ticks the box, syncs both flags and
                // continues registration.
                new ContractDialog.Builder(ActivityStack.getTop())
                        .setCancelable(true)
                        .setNegativeListener(dialog -> {
                        })
                        .setPositiveListener(dialog -> {
                            mImageContractIsSelected.setSelected(true);
                            contractAgreed = true;
                            AuthManager.getInstance().setPrivacyChecked(true);
                            registerWithPhone();
                        }).build().show();
            } else {
                registerWithPhone();
            }
        }
    }


    /**
     * Connects the IM manager with this activity as the event listener, so failures come back
     * through onPlaybackEvent.
     */
    @Override
    public void onLoginSuccess() {
        ImManager.getInstance().connect(this, this);
    }

    /**
     * Counts the code step and opens RegisterActivity with the current code, region and account;
     * no email extra is added, so the next screen gets a null email.
     */
    @Override
    public void onNextStep() {
        AppCountInfoManage.addRegisterStepVerifyCode();
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("verifyCode", DateFormatter.getText(etRegisterInputCode));
        intent.putExtra("region", region);
        intent.putExtra("phone", account);
        startActivity(intent);
    }

    /**
     * Reads the phone field as it is now, not the cached account; the nation code is added only
     * when the phone is non-empty.
     */
    @Override
    public UserInfo getUserInfo() {
        String phoneStr = etInput.getText().toString().trim();
        UserInfo info = new UserInfo();
        info.setPhone(phoneStr);
        info.setCountry(region.getLocale());
        info.setLanguage(region.getLanguage());
        if (!TextUtils.isEmpty(phoneStr))
            info.setNationCode(String.valueOf(region.getCode()));
        return info;
    }

    /**
     * Writes nation and phone into the app-wide user info, saves it, and closes this screen.
     */
    @Override
    public void onGraphicCodeVerified(String nation, String phone) {
        UserInfo info = MyApp.getInstance().getUserInfo();
        info.setNationCode(nation);
        info.setPhone(phone);
        AppSettings.saveUserInfo(info);
        finish();
    }

    @Override
    public void onVerifyCodeSent() {
        startCountDown();
    }

    /**
     * Acts only on an OK result with data; a missing region leaves the current one in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REGION_REQUEST_CODE:
                    // This local shadows the field, which is why the assignment below uses
                    // this.region.
                    Region region = data.getParcelableExtra("region");
                    if (region == null) {
                        return;
                    }
                    this.region = region;
                    showRegion();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logging happens after super.onBackPressed, so it runs even though the activity has begun
        // finishing.
        if (emailMode) {
            EventLogger.logRegisterPhoneBack();
        } else {
            EventLogger.logRegisterEmailBack();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_register_one://进入第二步注册
                onNextClick();
                break;
            case R.id.layout_register_one_code:
                selectCode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Mode is fixed here for the screen's lifetime and decides which input group is visible
        // below.
        passwordLogin = AuthManager.getInstance().isLoginEnabled();
        registerHelper = new RegisterModel();

        // The extra is read only while region is still null.
        if (null == region) {
            region = (Region) getIntent().getParcelableExtra("region");
        }

        // Finishing early also skips all listener setup, so no handler runs with a null region.
        if (null == region) {
            Logger.error(logTag, "Region is null.");
            finish();
            return;
        }

        mViewSelectRegionCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        showRegion();
        initContractText();
        // Numeric input matches the initial phone mode set by emailMode being true.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        initInputListeners();
        if (passwordLogin) {
            etLoginPassword.setVisibility(View.VISIBLE);
            rlVerCodeLoginContainer.setVisibility(View.GONE);
        } else {
            etLoginPassword.setVisibility(View.GONE);
            rlVerCodeLoginContainer.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.iv_back).setOnClickListener(new RegisterOneBackListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountDown();
    }

    /**
     * Shows the success toast, hides the loading indicator and enters the app; unlike
     * RegisterActivity, no registration counters are updated here.
     */
    @Override
    public void release() {
        ToastUtil.showShort(R.string.register_success);
        hideLoading3();
        EnterActivityUtils.enter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void onPlaybackEvent(String topic, int code, String extra) {
        ToastUtil.showShort("ErrorCode:" + code + " ErrMsg:" + extra);
        hideLoading3();
    }

    /**
     * Posts RegisterPhoneExistEvent, then offers to go to login; that action logs the event,
     * finishes every activity on the stack and starts the login screen.
     */
    @Override
    public void onPhoneAlreadyExists(String mString) {
        EventBus.getDefault().post(new RegisterPhoneExistEvent());
        DialogUtils.createTitleContentDialog(this, getString(R.string.common_dialog_title_tip), getString(R.string.common_dialog_phone_registered), getString(R.string.common_dialog_phone_registered_positive), getString(R.string.common_dialog_phone_registered_negative), dialog -> {
            if (emailMode) {
                EventLogger.logPhoneRegisterLogin();
            } else {
                EventLogger.logEmailRegisterLogin();
            }
            dialog.dismiss();
            ActivityStack.finishAll();
            startActivity(new Intent(RegisterOneActivity.this, LoginUmengActivity.class));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_one;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }
}
