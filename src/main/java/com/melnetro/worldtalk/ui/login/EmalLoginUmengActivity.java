/*
 * Extends EmalLoginActivity with an account field that switches between e-mail and phone, and a
 * login by password or by a sent code. onCreate prepares the share SDK, the register model, a
 * countdown timer, the region, the contract text and the third-party icons, then shows e-mail with
 * password input. emailMode and passwordMode decide which input is shown and which request login
 * and requestVerifyCode send. Code requests for a phone go through puzzle or graphic-code
 * callbacks that reach back into the package-private fields registerPresenter, imageVerifyInfo and
 * verifyView. Third-party logins need the contract box checked and end in loginWithThirdParty with
 * a ThirdLoginInfo. onActivityResult routes results to Facebook, the share SDK and Google sign-in.
 */
package com.melnetro.worldtalk.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.ThirdLoginInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.forget.ForgetOneActivity;
import com.melnetro.worldtalk.ui.register.RegisterModel;
import com.melnetro.worldtalk.ui.register.RegisterSelectActivity;
import com.melnetro.worldtalk.widget.dialog.ContractDialog;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.apollo.GlobalConfig;
import app.auth.onekey.AuthManager;
import app.net.ApiCallback;
import app.picture.style.ShareAuthHelper;
import app.picture.style.ShareHelper;
import app.util.ActivityStack;
import app.util.ChannelUtils;
import app.util.ClickThrottle;
import app.util.FacebookLogin;
import app.util.InputValidator;
import app.util.RegionUtil;

import melnetro.basecode.data.XiaoMiEventData;
import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

import java.util.Map;

/**
 * E-mail login page. The account is an e-mail by default and can be switched to a phone number;
 * either logs in with its password or with a code sent to it. Third-party icons as on the phone
 * login page.
 */
public class EmalLoginUmengActivity extends EmalLoginActivity {

    /**
     * Tag for every Logger call in this class.
     */
    static final String logTag = EmalLoginUmengActivity.class.getSimpleName();

    /**
     * Must be the code EmalGoogleSignOutListener starts the sign-in intent with.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 10000;
    /**
     * Sixty seconds, passed to the timer with a one-second interval, so sixty ticks.
     */
    private static final int COUNTDOWN_MILLIS = 60000;

    @BindView(R.id.layout_login_root)
    View layoutRoot;
    @BindView(com.luck.picture.lib.R.id.fyt_container)
    FrameLayout mFytContainer;
    @BindView(R.id.tv_login_right)
    TextView tvRight;
    @BindView(R.id.lyt_verify_code_login)
    View mLytVerifyCode;
    @BindView(R.id.txt_login_type)
    TextView mTxtLoginType;
    @BindView(R.id.layout_verify_code_one_input)
    View mVerifyCodeLayout;
    @BindView(R.id.image_contract_is_selected)
    ImageView mImageContractIsSelected;
    @BindView(R.id.txt_contract)
    TextView mTxtContract;
    @BindView(R.id.ll_contract)
    LinearLayout mLayoutContract;
    @BindView(R.id.btn_pwd_login_select)
    TextView tvPwdLoginSelect;
    @BindView(R.id.btn_verCode_login_select)
    TextView tvVerCodeLoginSelect;
    /**
     * Hidden on every switch of login mode.
     */
    @BindView(R.id.txt_clean_password)
    View txt_clean_password;
    @BindView(R.id.rl_verCode_login_container)
    RelativeLayout rlVerCodeLoginContainer;
    @BindView(R.id.et_login_input_code)
    EditText etLoginInputCode;
    @BindView(R.id.tv_login_input_code)
    TextView tvLoginInputCode;
    @BindView(R.id.layout_login_third)
    LinearLayout llLoginThird;
    @BindView(R.id.layout_hw_login_third)
    LinearLayout layoutHwLoginThird;

    /**
     * true while the account is an e-mail, false while it is a phone number.
     */
    protected boolean emailMode = true;
    /**
     * true while the password input is shown, false while the code input is shown.
     */
    protected boolean passwordMode = true;

    /**
     * Package-private because the verify callbacks call it directly; created in onCreate.
     */
    RegisterModel registerPresenter;
    /**
     * Set once by initRegion; its code is the nation code of every phone request.
     */
    Region region;
    /**
     * Replaced by the puzzle and refresh callbacks; the puzzle drag reads y from here.
     */
    ImageVerifyInfo imageVerifyInfo;
    /**
     * Puzzle dialog built by EmalLoginImageVerifyCallback and updated in place on refresh.
     */
    ImageVerifyDialog verifyView;
    VerifyCodeDialog verifyCodeWidget;

    GoogleSignInClient googleSignInClient;
    private FacebookLogin facebookLoginHelper;
    private ShareAuthHelper thirdLoginHelper;
    /**
     * Null after onDestroy, which onCodeSent checks before starting it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emal_login_umeng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised before initThirdLogin builds ShareAuthHelper, and released in onDestroy.
        ShareHelper.initSdk(this);
        registerPresenter = new RegisterModel();
        // Built once and started again for each code sent.
        countDownTimer = new EmalLoginCountdownTimer(this, COUNTDOWN_MILLIS, 1000);
        findViewById(R.id.layout_register_one_code).setVisibility(View.GONE);
        findViewById(R.id.splash_bg).setVisibility(View.GONE);

        // initRegion has to run first because requests read region. The last two calls set the
        // display from the defaults: e-mail, password.
        initRegion();
        initContractText();
        initThirdLogin();
        showAccountType();
        switchLoginMode(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick runs after destroy; set to null so a late onCodeSent skips it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        ShareHelper.release(this);
    }

    private void initRegion() {
        // Falls back in order: saved value, locale country, device country, then "CN". For
        // example, with the first two empty and a device country of "FR", region is looked up with
        // "FR".
        String code = InputValidator.getSavedAccount();
        if (TextUtils.isEmpty(code)) {
            code = AppSettings.getLocaleCountry();
        }
        if (TextUtils.isEmpty(code)) {
            code = RegionUtil.getCountryCode();
        }
        if (TextUtils.isEmpty(code)) {
            code = "CN";
        }
        region = RegionUtil.findRegionByLocale(RegionUtil.getCountryRegions(getApplicationContext()), code);
    }

    private void initContractText() {
        mTxtContract.setMovementMethod(LinkMovementMethod.getInstance());
        String userAgreement = getString(R.string.register_contract_user);
        String privacyPolicy = getString(R.string.register_contract_private);
        // Toggles the agreement box; login offers a dialog when it is unchecked, while
        // requestThirdLogin refuses.
        mImageContractIsSelected.setOnClickListener(v -> mImageContractIsSelected.setSelected(!mImageContractIsSelected.isSelected()));
        // "#1" and "#2" in the template become the two names, and each name's first occurrence
        // gets a clickable span. LinkMovementMethod above lets those spans receive clicks.
        String format = getString(R.string.about_us_contract).replace("#1", userAgreement).replace("#2", privacyPolicy);
        SpannableString spannableString = new SpannableString(format);
        int indexUser = format.indexOf(userAgreement);
        int indexPrivate = format.indexOf(privacyPolicy);
        spannableString.setSpan(new EmailLoginUserContractSpan(this, userAgreement), indexUser, indexUser + userAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new EmailLoginPrivacyPolicySpan(this, privacyPolicy), indexPrivate, indexPrivate + privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtContract.setText(spannableString);
    }

    private void initThirdLogin() {
        facebookLoginHelper = new FacebookLogin(this);
        facebookLoginHelper.setListener(new EmalFacebookListener(this));
        thirdLoginHelper = new ShareAuthHelper(this);
        thirdLoginHelper.setAuthListener(new EmalUmengAuthListener(this));
        // requestEmail lets onActivityResult read the account's e-mail.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // A limited channel always hides the third-party row; otherwise a share block hides it.
        if (ChannelUtils.isLimitedChannel()) {
            llLoginThird.setVisibility(View.GONE);
        } else {
            llLoginThird.setVisibility(ShareHelper.isShareBlocked() ? View.GONE : View.VISIBLE);
        }
        // This page is the e-mail login, so its own e-mail entries are not shown.
        layoutHwLoginThird.setVisibility(View.GONE);
        // The e-mail entry points are hidden because this page is the e-mail login.
        findViewById(R.id.iv_login_third_emal).setVisibility(View.GONE);
        findViewById(R.id.btn_goto_emal_login).setVisibility(View.GONE);
        // Five icons are bound; Huawei and Xiaomi get no icon here.
        bindThirdIcon(R.id.iv_login_third_wechat, AuthManager.WECHAT_LOGIN_TYPE);
        bindThirdIcon(R.id.iv_login_third_qq, AuthManager.QQ_LOGIN_TYPE);
        bindThirdIcon(R.id.iv_login_third_weibo, AuthManager.WEIBO_LOGIN_TYPE);
        bindThirdIcon(R.id.iv_login_third_facebook, AuthManager.FACEBOOK_LOGIN_TYPE);
        bindThirdIcon(R.id.iv_login_third_google, AuthManager.GOOGLE_LOGIN_TYPE);
    }

    private void bindThirdIcon(int id, int loginType) {
        View icon = findViewById(id);
        // Icons missing from the layout are skipped.
        if (icon != null) {
            icon.setOnClickListener(v -> {
                // Throttled so a double tap cannot start two authorisations.
                if (!ClickThrottle.isRapidClick()) {
                    requestThirdLogin(loginType);
                }
            });
        }
    }

    /**
     * Shows the account input for the current type: e-mail, or phone number.
     */
    private void showAccountType() {
        // The label names the type the toggle switches to, so in e-mail mode it reads phone.
        mTxtLoginType.setText(emailMode ? R.string.login_type_phone : R.string.login_type_email);
        etMobile.setHint(emailMode ? R.string.login_input_email : R.string.login_input_phone);
        // E-mail gets a text keyboard for addresses, phone a phone keypad.
        etMobile.setInputType(emailMode ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_PHONE);
    }

    public void onClickToggleLoginType() {
        emailMode = !emailMode;
        // Clears the field because an e-mail and a number cannot share the same input.
        etMobile.setText("");
        showAccountType();
    }

    private void switchLoginMode(boolean password) {
        passwordMode = password;
        tvPwdLoginSelect.setSelected(password);
        tvVerCodeLoginSelect.setSelected(!password);
        etPassword.setVisibility(password ? View.VISIBLE : View.GONE);
        txt_clean_password.setVisibility(View.GONE);
        rlVerCodeLoginContainer.setVisibility(password ? View.GONE : View.VISIBLE);
        // INVISIBLE keeps the forgot-password text's space in code mode, so the layout does not
        // shift.
        tvRight.setVisibility(password ? View.VISIBLE : View.INVISIBLE);
    }

    public void loginSelect(TextView view) {
        // Ids other than the two buttons are ignored.
        switch (view.getId()) {
            case R.id.btn_pwd_login_select:
                switchLoginMode(true);
                break;
            case R.id.btn_verCode_login_select:
                switchLoginMode(false);
                break;
        }
    }

    /**
     * Serves the get-code button and the register text.
     */
    public void getCode(View view) {
        // One throttle covers both actions.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login_input_code:
                requestVerifyCode();
                break;
            case R.id.tv_login_welcome_small:
                RegisterSelectActivity.start(this);
                break;
        }
    }

    public void onLoginRight() {
        Intent intent = new Intent(this, ForgetOneActivity.class);
        // Passes the current account type on to the forgot-password flow.
        intent.putExtra(ForgetOneActivity.KEY_ACCOUNT_TYPE, emailMode ? ForgetOneActivity.ACCOUNT_TYPE_EMAIL : ForgetOneActivity.ACCOUNT_TYPE_PHONE);
        startActivity(intent);
    }

    /**
     * Logs in with the shown input once the contract is accepted; an unchecked box asks first.
     */
    public void login() {
        // With the box checked, login goes straight on.
        if (mImageContractIsSelected.isSelected()) {
            loginWithInput();
            return;
        }
        // Shown on the top activity. Accepting checks the box, records privacy consent in
        // AuthManager, then continues the login.
        new ContractDialog.Builder(ActivityStack.getTop())
                .setCancelable(true)
                .setNegativeListener(dialog -> {
                })
                .setPositiveListener(dialog -> {
                    dialog.dismiss();
                    mImageContractIsSelected.setSelected(true);
                    AuthManager.getInstance().setPrivacyChecked(true);
                    loginWithInput();
                }).build().show();
    }

    private void loginWithInput() {
        // Password login is handled by loginWithPassword.
        if (passwordMode) {
            loginWithPassword();
            return;
        }
        String account = etMobile.getText().toString().trim();
        String code = etLoginInputCode.getText().toString().trim();
        // E-mail sends an empty nation code, while phone sends the region code as a string, e.g.
        // 86 becomes "86".
        String nationCode = emailMode ? "" : String.valueOf(region.getCode());
        boolean valid = emailMode ? InputValidator.checkEmail(account, true) : InputValidator.checkPhone(account, true, nationCode);
        // Either failed check stops before any request.
        if (!valid || !InputValidator.checkVerifyCode(code, true)) {
            return;
        }
        // Counts the login and saves the account before the request, whatever its result.
        AppCountInfoManage.addLoginCount();
        InputValidator.saveAccount(account);
        showLoading3();
        // EmailLoginCallback receives the result; the request is tracked with addDisposable.
        addDisposable(registerPresenter.loginWithCode(nationCode, account, code, new EmailLoginCallback(this, account, nationCode)));
    }

    /**
     * An e-mail gets its code directly; a phone goes through the graphic captcha or the slider
     * check as the config says.
     */
    private void requestVerifyCode() {
        String account = etMobile.getText().toString().trim();
        // E-mail path: after validation, the code is requested directly.
        if (emailMode) {
            if (!InputValidator.checkEmail(account, true)) {
                return;
            }
            showLoading3();
            // Both outcomes hide the loading, and only success starts the countdown.
            addDisposable(registerPresenter.sendSmsCode(account, RegisterModel.SMS_TYPE_LOGIN, new ApiCallback<Void>() {
                @Override
                public void onSucceed(Void data) {
                    hideLoading3();
                    onCodeSent(account);
                }

                @Override
                public void onFailed(int code, String msg) {
                    super.onFailed(code, msg);
                    hideLoading3();
                }
            }));
            return;
        }
        // Phone path: the nation code comes from region.
        String nationCode = String.valueOf(region.getCode());
        if (!InputValidator.checkPhone(account, true, nationCode)) {
            return;
        }
        showLoading3();
        // The slider callbacks send their two strings in the order nation code, phone.
        if (GlobalConfig.pageStart == 1) {
            addDisposable(registerPresenter.sendSmsCodeWithType(nationCode, account, RegisterModel.SMS_TYPE_LOGIN, new GraphicCodeLoginCallback(this, account)));
        } else {
            addDisposable(registerPresenter.checkSmsCode(nationCode, account, RegisterModel.SMS_TYPE_LOGIN, new EmalLoginImageVerifyCallback(this, nationCode, account)));
        }
    }

    final void onCodeSent(String account) {
        Logger.log(logTag, "code sent to " + account);
        // The get-code button stays disabled until resetGetCodeButton enables it again.
        tvLoginInputCode.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        etLoginInputCode.requestFocus();
    }

    /**
     * Restores the button's label and re-enables it.
     */
    final void resetGetCodeButton() {
        tvLoginInputCode.setText(R.string.bind_gain_code);
        tvLoginInputCode.setEnabled(true);
    }

    /**
     * Third-party login by AuthManager type; Huawei and Xiaomi accounts have no sign-in service in
     * this build.
     */
    final void requestThirdLogin(int loginType) {
        // Third-party login needs the box already checked and, unlike login, offers no dialog.
        if (!mImageContractIsSelected.isSelected()) {
            ToastUtil.showShort(R.string.login_agree_contract_first);
            return;
        }
        switch (loginType) {
            case AuthManager.WECHAT_LOGIN_TYPE:
            case AuthManager.QQ_LOGIN_TYPE:
            case AuthManager.WEIBO_LOGIN_TYPE:
                // These three authorise through the share SDK.
                thirdLoginHelper.authorizeByCode(loginType);
                break;
            case AuthManager.FACEBOOK_LOGIN_TYPE:
                // Logs out first so the login starts without an earlier session.
                facebookLoginHelper.logOut();
                facebookLoginHelper.logIn();
                break;
            case AuthManager.GOOGLE_LOGIN_TYPE:
                // Without Google Play services there is no sign-in, only a toast.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
                    ToastUtil.showShort(R.string.google_service_not_available);
                    return;
                }
                // Signs out first; EmalGoogleSignOutListener continues the sign-in after sign-out
                // completes.
                googleSignInClient.signOut().addOnCompleteListener(this, new EmalGoogleSignOutListener(this));
                break;
            default:
                // Any other type, Huawei and Xiaomi included, is only logged.
                Logger.log(logTag, "login type not available: " + loginType);
                break;
        }
    }

    /**
     * Only logs and hides the loading indicator.
     */
    final void startHuaweiSignIn() {
        Logger.log(logTag, "huawei sign-in not available");
        hideLoading3();
    }

    /**
     * Reads the keys uid, name, iconurl and gender from the map. Sex is "1" when gender equals the
     * fixed string and "0" otherwise, including when gender is missing.
     */
    final void loginWithThirdParty(Map<String, String> map, String platform) {
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(map.get("uid"));
        info.setName(map.get("name"));
        info.setHeadPortrait(map.get("iconurl"));
        info.setSex("\u7537".equals(map.get("gender")) ? "1" : "0");
        info.setLanguage(RegionUtil.getLanguageCode());
        info.setCountry(RegionUtil.getCountryCode());
        info.setPlatform(platform);
        loginWithThirdParty(info);
    }

    /**
     * A Xiaomi login carries only the uid and no name or portrait.
     */
    final void loginWithXiaomi(XiaoMiEventData event) {
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(event.getUid());
        info.setLanguage(RegionUtil.getLanguageCode());
        info.setCountry(RegionUtil.getCountryCode());
        info.setPlatform(ThirdLoginInfo.XIAOMI);
        loginWithThirdParty(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to Facebook and the share SDK; only REQUEST_GOOGLE_SIGN_IN is read as
        // a Google sign-in.
        facebookLoginHelper.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException on failure; the catch below logs the status code
                // and no login is sent.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Counted only after the account has been obtained.
                AppCountInfoManage.addGoogleLoginInAuthCount();
                ThirdLoginInfo info = new ThirdLoginInfo();
                info.setUid(account.getId());
                info.setName(account.getDisplayName());
                info.setEmail(account.getEmail());
                info.setLanguage(RegionUtil.getLanguageCode());
                info.setCountry(RegionUtil.getCountryCode());
                info.setPlatform(ThirdLoginInfo.GOOGLE);
                loginWithThirdParty(info);
            } catch (ApiException e) {
                Logger.log(logTag, "signInResult:failed code=" + e.getStatusCode());
            }
        }
    }
}
