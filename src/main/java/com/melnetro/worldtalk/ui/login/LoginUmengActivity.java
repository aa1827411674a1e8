/*
 * Runs the phone login screen: it picks the calling region, switches between password and SMS-code
 * input, asks for contract acceptance before phone and third-party logins, and starts Facebook,
 * Google, share-SDK and carrier one-key logins. onCreate sets up the region, the contract text and
 * the third-party icons, then chooses the input mode and whether the splash cover is shown. Phone
 * logins end in presenter calls, and third-party logins build a ThirdLoginInfo that goes to
 * loginThirdParty. Contract acceptance is held in three places at once: the checkbox, a preference
 * keyed by oneKeyMode, and AuthManager's privacy flag. setContractChecked is the one method that
 * writes all three. Several helpers are built with a reference to this activity, and the
 * package-private final methods such as onCodeSent and loginWithThirdParty are reachable from
 * them.
 */
package com.melnetro.worldtalk.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.melnetro.worldtalk.ui.region.RegionActivity;
import com.melnetro.worldtalk.ui.register.RegisterModel;
import com.melnetro.worldtalk.ui.register.RegisterSelectActivity;
import com.melnetro.worldtalk.widget.ReboundScrollView;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;
import com.melnetro.worldtalk.widget.dialog.ContractDialog;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.apollo.GlobalConfig;
import app.auth.onekey.AuthManager;
import app.chat.event.UpdateThirdPartEvent;
import app.picture.style.ShareAuthHelper;
import app.picture.style.ShareHelper;
import app.util.ActivityStack;
import app.util.ChannelUtils;
import app.util.ClickThrottle;
import app.util.FacebookLogin;
import app.util.InputValidator;
import app.util.LanguageUtils;
import app.util.PrefsUtil;
import app.util.RegionUtil;

import melnetro.basecode.data.XiaoMiEventData;
import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Map;

/**
 * Login page: phone with password or SMS code, the contract checkbox, third-party icons and the
 * e-mail entry. When the carrier one-key login is available a cover is shown while it is checked.
 */
public class LoginUmengActivity extends LoginActivity {

    static final String TAG = LoginUmengActivity.class.getSimpleName();

    /**
     * Request code for RegionActivity. onActivityResult takes the picked region only when it comes
     * back with RESULT_OK and non-null data.
     */
    public static final int REGION_REQUEST_CODE = 1;
    /**
     * Must be the code LoginGoogleSignOutListener starts the sign-in intent with.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 10000;
    /**
     * Length of the get-code countdown. The timer is built with a 1000 ms tick, so 60000 ms gives
     * sixty ticks before it finishes.
     */
    private static final int COUNTDOWN_MILLIS = 60000;
    /**
     * intent_type_key sent by the one-key page when the user picks another phone.
     */
    private static final int TYPE_FROM_ONE_KEY = 25;

    /**
     * Six of these constants are case labels in loginWithOneKey. Java therefore requires the
     * AuthManager values behind them to be compile-time constants that differ from each other, or
     * the class does not compile. The same values are also passed on as the platform type to
     * authorizeByCode.
     */
    public static final int REQUEST_WECHAT_LOGIN = AuthManager.WECHAT_LOGIN_TYPE;
    public static final int REQUEST_QQ_LOGIN = AuthManager.QQ_LOGIN_TYPE;
    public static final int REQUEST_WEIBO_LOGIN = AuthManager.WEIBO_LOGIN_TYPE;
    public static final int REQUEST_FACEBOOK_LOGIN = AuthManager.FACEBOOK_LOGIN_TYPE;
    public static final int REQUEST_GOOGLE_LOGIN = AuthManager.GOOGLE_LOGIN_TYPE;
    public static final int REQUEST_HUAWEI_LOGIN = AuthManager.HUAWEI_LOGIN_TYPE;
    public static final int REQUEST_XIAOMI_LOGIN = AuthManager.XIAOMI_LOGIN_TYPE;
    public static final int REQUEST_ONE_KEY_LOGIN = AuthManager.AUTH_SUCCESS_TYPE;

    @BindView(com.luck.picture.lib.R.id.fyt_container)
    FrameLayout mFytContainer;
    @BindView(R.id.tv_login_right)
    TextView tvRight;
    @BindView(R.id.layout_verify_code_one_input)
    View mVerifyCodeLayout;
    @BindView(R.id.layout_register_one_code)
    SelectRegionCodeView mSelectRegionCodeView;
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
    @BindView(R.id.txt_clean_password)
    View txt_clean_password;
    @BindView(R.id.btn_goto_emal_login)
    TextView btn_goto_emal_login;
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
    @BindView(R.id.reboundScrollView)
    ReboundScrollView reboundScrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.splash_bg)
    ImageView splashBg;
    /**
     * Despite its type, this is the register link: getCode sends clicks on this id to
     * RegisterSelectActivity.
     */
    @BindView(R.id.tv_login_welcome_small)
    View registerBtn;

    /**
     * true on the one-key page. It selects the preference key of the contract checkbox.
     */
    protected boolean oneKeyMode = false;
    /**
     * true while the password input is shown, false while the SMS-code input is shown.
     */
    protected boolean passwordMode = true;

    RegisterModel registerModel;
    Region region;
    private ArrayList<Region> regions;

    ImageVerifyDialog imageVerifyDialog;
    ImageVerifyInfo imageVerifyInfo;
    VerifyCodeDialog verifyCodeDialog;

    GoogleSignInClient googleSignInClient;
    private FacebookLogin facebookLoginHelper;
    private ShareAuthHelper thirdLoginHelper;

    /**
     * Anything queued on this handler is dropped in onDestroy.
     */
    final Handler splashHandler = new Handler();
    private CountDownTimer countDownTimer;
    /**
     * Carrier token of the one-key login, kept until the server has returned its phone number.
     */
    private String oneKeyToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_umeng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share SDK is initialised before initThirdLogin builds the ShareAuthHelper that
        // depends on it. It is released again in onDestroy.
        ShareHelper.initSdk(this);
        registerModel = new RegisterModel();
        // Built once per activity. onCodeSent starts it, and it is cancelled and cleared in
        // onDestroy.
        countDownTimer = new LoginCountdownTimer(this, COUNTDOWN_MILLIS, 1000);

        initRegion();
        initContractText();
        initThirdLogin();

        etLoginInputCode.addTextChangedListener(new LoginInputTextWatcher(this));
        // The password input is used where the carrier one-key login is not available, the SMS
        // code where it is.
        switchLoginMode(AuthManager.getInstance().isLoginEnabled());

        // A missing extra reads as 0, which never equals 25, so a normal launch counts as not
        // coming from the one-key page.
        boolean fromOneKey = getIntent().getIntExtra("intent_type_key", 0) == TYPE_FROM_ONE_KEY;
        // The back icon is shown only when there is a one-key page to return to.
        ivBack.setVisibility(fromOneKey || oneKeyMode ? View.VISIBLE : View.GONE);
        if (!fromOneKey && !oneKeyMode && !AuthManager.getInstance().isLoginEnabled()) {
            showSplashCover();
        } else {
            splashBg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppSettings.isBackground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message queued on this handler, so no queued
        // work runs on a destroyed activity.
        splashHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes onCodeSent skip the timer if an SMS callback arrives after
            // destroy.
            countDownTimer = null;
        }
        ShareHelper.release(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting defers the runnable to a later turn of the main loop, after the attach call has
        // returned.
        new Handler().post(new LoginUmengScrollReboundRunnable(this));
    }

    /**
     * Covers the form while the carrier one-key login page opens; SplashLoginHost takes the cover
     * away when that page fails or closes.
     */
    private void showSplashCover() {
        splashBg.setVisibility(View.VISIBLE);
        AuthManager.getInstance().setContext(this);
        // Both contract URLs are formatted with the saved language tag, so the carrier page links
        // the agreements in the app's language.
        AuthManager.getInstance().init(true, false,
                getString(R.string.register_contract_user_url, LanguageUtils.getSavedLanguageTag()),
                getString(R.string.register_contract_private_url, LanguageUtils.getSavedLanguageTag()),
                new SplashLoginHost(this));
    }

    /**
     * The saved region wins over the saved country, then the device country, then "CN".
     */
    private void initRegion() {
        String code = AppSettings.getLocaleCountry();
        if (TextUtils.isEmpty(code)) {
            code = RegionUtil.getCountryCode();
        }
        if (TextUtils.isEmpty(code)) {
            code = "CN";
        }
        regions = RegionUtil.getCountryRegions(getApplicationContext());
        String verifyRegion = code;
        if (!TextUtils.isEmpty(InputValidator.getSavedAccount())) {
            verifyRegion = InputValidator.getSavedAccount();
        }
        region = RegionUtil.findRegionByLocale(regions, verifyRegion);
        showRegion();
    }

    private void showRegion() {
        // If the lookup found no region, the code view keeps whatever it showed before.
        if (region == null) {
            return;
        }
        InputValidator.savePassword(region.getLocale());
        mSelectRegionCodeView.setTxtCode(String.valueOf(region.getCode()));
        mSelectRegionCodeView.setFlg(region);
    }

    private void initContractText() {
        mTxtContract.setMovementMethod(LinkMovementMethod.getInstance());
        String userAgreement = getString(R.string.register_contract_user);
        String privacyPolicy = getString(R.string.register_contract_private);
        // The preference key depends on oneKeyMode, and a missing value reads as unchecked. The
        // SDK's privacy flag is loaded from the same value, so the two start out equal.
        boolean checked = (boolean) PrefsUtil.get(this, AppSettings.keyOf(oneKeyMode), false);
        mImageContractIsSelected.setSelected(checked);
        AuthManager.getInstance().setPrivacyChecked(checked);
        // Each tap goes through setContractChecked, so the checkbox, the preference and the SDK
        // flag change together.
        mImageContractIsSelected.setOnClickListener(v -> setContractChecked(!mImageContractIsSelected.isSelected()));
        // The #1 and #2 placeholders are replaced with the two titles. For a format "Read #1 and
        // #2" with the titles "Terms" and "Privacy", this gives "Read Terms and Privacy".
        String format = getString(R.string.about_us_contract).replace("#1", userAgreement).replace("#2", privacyPolicy);
        SpannableString spannableString = new SpannableString(format);
        // indexOf finds the first occurrence of each title. In the example, the user span covers 5
        // to 10 and the privacy span covers 15 to 22. Both titles must therefore appear in the
        // formatted text.
        int indexUser = format.indexOf(userAgreement);
        int indexPrivate = format.indexOf(privacyPolicy);
        // LinkMovementMethod, set above, is what lets these click spans respond to taps.
        spannableString.setSpan(new LoginUserContractSpan(this, userAgreement), indexUser, indexUser + userAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ContractClickSpan(this, privacyPolicy), indexPrivate, indexPrivate + privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtContract.setText(spannableString);
    }

    /**
     * Keeps the checkbox, its preference and the one-key SDK's privacy flag equal.
     */
    final void setContractChecked(boolean checked) {
        mImageContractIsSelected.setSelected(checked);
        // The preference is what bindThirdIcon reads, and it also keeps the choice for later
        // launches.
        PrefsUtil.put(this, AppSettings.keyOf(oneKeyMode), checked);
        AuthManager.getInstance().setPrivacyChecked(checked);
    }

    private void initThirdLogin() {
        facebookLoginHelper = new FacebookLogin(this);
        facebookLoginHelper.setListener(new FacebookLoginListener(this));
        thirdLoginHelper = new ShareAuthHelper(this);
        thirdLoginHelper.setAuthListener(new LoginUmengAuthListener(this));
        // requestEmail is what makes account.getEmail return an address in loginWithGoogleAccount.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Limited channels show the short row (e-mail only), the others the full row.
        if (ChannelUtils.isLimitedChannel()) {
            llLoginThird.setVisibility(View.GONE);
            layoutHwLoginThird.setVisibility(View.VISIBLE);
        } else {
            // On other channels the full row is shown unless sharing is blocked.
            llLoginThird.setVisibility(ShareHelper.isShareBlocked() ? View.GONE : View.VISIBLE);
            layoutHwLoginThird.setVisibility(View.GONE);
        }
        // Icons are bound whether or not their row is visible. An id missing from the layout is
        // skipped in bindThirdIcon.
        bindThirdIcon(R.id.iv_login_third_wechat, REQUEST_WECHAT_LOGIN);
        bindThirdIcon(R.id.iv_login_third_qq, REQUEST_QQ_LOGIN);
        bindThirdIcon(R.id.iv_login_third_weibo, REQUEST_WEIBO_LOGIN);
        bindThirdIcon(R.id.iv_login_third_facebook, REQUEST_FACEBOOK_LOGIN);
        bindThirdIcon(R.id.iv_login_third_google, REQUEST_GOOGLE_LOGIN);
        // Runs after binding, because hiding an icon does not remove its click listener.
        hideUnsupportedThirdParty();
    }

    private void bindThirdIcon(int id, int loginType) {
        View icon = findViewById(id);
        if (icon == null) {
            return;
        }
        icon.setOnClickListener(v -> {
            // A rapid second tap is dropped, so only one login flow starts.
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            // The stored preference decides the path: accepted goes straight to the platform
            // login, not accepted shows the contract dialog first. setContractChecked keeps this
            // preference equal to the checkbox.
            boolean agreed = (boolean) PrefsUtil.get(this, AppSettings.keyOf(oneKeyMode), false);
            if (agreed) {
                loginWithOneKey(loginType);
            } else {
                loginWithUmeng(loginType);
            }
        });
    }

    /**
     * Hides the icons of the platforms named in GlobalConfig.cachedPhones.
     */
    private void hideUnsupportedThirdParty() {
        try {
            // Any exception here, including a null list or a null entry in the switch, is caught
            // and printed, and the remaining icons keep their state.
            for (String third : GlobalConfig.cachedPhones) {
                int id;
                switch (third) {
                    case AuthManager.WECHAT_KEY:
                        id = R.id.iv_login_third_wechat;
                        break;
                    case AuthManager.QQ_KEY:
                        id = R.id.iv_login_third_qq;
                        break;
                    case AuthManager.WEIBO_KEY:
                        id = R.id.iv_login_third_weibo;
                        break;
                    case AuthManager.FACEBOOK_KEY:
                        id = R.id.iv_login_third_facebook;
                        break;
                    case AuthManager.GOOGLE_KEY:
                        id = R.id.iv_login_third_google;
                        break;
                    // Keys that match none of the five platforms are ignored.
                    default:
                        continue;
                }
                View icon = findViewById(id);
                if (icon != null) {
                    icon.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-applies the hide list on the main thread. This method only hides icons and never shows
     * them again, so an icon hidden once stays hidden on this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateThirdPartEvent(UpdateThirdPartEvent event) {
        hideUnsupportedThirdParty();
    }

    /**
     * Shows the password input (true) or the SMS-code input (false).
     */
    private void switchLoginMode(boolean password) {
        passwordMode = password;
        // autoLogin follows the mode, so it is true only while the password input is shown.
        autoLogin = password;
        tvPwdLoginSelect.setSelected(password);
        tvVerCodeLoginSelect.setSelected(!password);
        etPassword.setVisibility(password ? View.VISIBLE : View.GONE);
        // The clear-password button is hidden on every switch, whatever the input holds.
        txt_clean_password.setVisibility(View.GONE);
        rlVerCodeLoginContainer.setVisibility(password ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space of the right-hand text, so the row does not
        // shift between modes.
        tvRight.setVisibility(password ? View.VISIBLE : View.INVISIBLE);
        // The login button goes back to its unselected look on every switch.
        btnLogin.setSelected(false);
        btnLogin.setImageResource(R.mipmap.icon_login_unselected);
    }

    public void loginSelect(View view) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_pwd_login_select:
                switchLoginMode(true);
                break;
            case R.id.btn_verCode_login_select:
                switchLoginMode(false);
                break;
            // All three e-mail entries, in the text row and in both icon rows, open the same
            // e-mail login page.
            case R.id.btn_goto_emal_login:
            case R.id.iv_login_third_emal:
            case R.id.iv_login_third_emal_hw:
                Intent intent = new Intent();
                intent.setClass(this, EmalLoginUmengActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Serves the get-code button, the back icon and the register text.
     */
    public void getCode(View view) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login_input_code:
                requestVerifyCode();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_login_welcome_small:
                RegisterSelectActivity.start(this);
                break;
        }
    }

    public void selectCode() {
        // The chosen region returns through onActivityResult under REGION_REQUEST_CODE.
        RegionActivity.start(this, REGION_REQUEST_CODE, true);
    }

    /**
     * Opens the password recovery for a phone account.
     */
    public void onLoginRight() {
        Intent intent = new Intent(this, ForgetOneActivity.class);
        // The recovery page is told that the account is a phone account.
        intent.putExtra(ForgetOneActivity.KEY_ACCOUNT_TYPE, ForgetOneActivity.ACCOUNT_TYPE_PHONE);
        startActivity(intent);
    }

    public void login(View view) {
        login();
    }

    /**
     * Logs in with the shown input once the contract is accepted; an unchecked box asks first.
     */
    public void login() {
        // This reads the checkbox itself. bindThirdIcon reads the stored preference, and the two
        // stay equal through setContractChecked.
        if (mImageContractIsSelected.isSelected()) {
            loginWithInput();
            return;
        }
        // The dialog is shown on the top activity of the stack. Declining or cancelling does
        // nothing, so the login is simply not started.
        new ContractDialog.Builder(ActivityStack.getTop())
                .setCancelable(true)
                .setNegativeListener(dialog -> {
                })
                .setPositiveListener(dialog -> {
                    dialog.dismiss();
                    // The box is checked before logging in, so a later login press skips the
                    // dialog.
                    setContractChecked(true);
                    loginWithInput();
                }).build().show();
    }

    private void loginWithInput() {
        if (passwordMode) {
            loginWithPassword();
            return;
        }
        String phone = etMobile.getText().toString().trim();
        String code = etLoginInputCode.getText().toString().trim();
        String nationCode = String.valueOf(region.getCode());
        // The checks short-circuit: the code is not checked when the phone number fails, and any
        // failure stops the login before anything is counted or saved.
        if (!InputValidator.checkPhone(phone, true, nationCode) || !InputValidator.checkVerifyCode(code, true)) {
            return;
        }
        // The attempt is counted and the phone saved before the request goes out, so a failed
        // login still counts and still keeps the phone.
        AppCountInfoManage.addLoginCount();
        InputValidator.saveAccount(phone);
        showLoading3();
        presenter.registerAccount(nationCode, phone, code);
    }

    /**
     * Sends the SMS code: through the graphic captcha when the config says 1, else through the
     * slider check.
     */
    private void requestVerifyCode() {
        String phone = etMobile.getText().toString().trim();
        String nationCode = String.valueOf(region.getCode());
        if (!InputValidator.checkPhone(phone, true, nationCode)) {
            return;
        }
        showLoading3();
        // Only a pageStart of exactly 1 takes the first path. Both paths send the login SMS type
        // and get a callback holding the phone number.
        if (GlobalConfig.pageStart == 1) {
            addDisposable(registerModel.sendSmsCodeWithType(nationCode, phone, RegisterModel.SMS_TYPE_LOGIN, new LoginCaptchaDialogCallback(this, phone)));
        } else {
            addDisposable(registerModel.checkSmsCode(nationCode, phone, RegisterModel.SMS_TYPE_LOGIN, new ImageVerifyLoginCallback(this, nationCode, phone)));
        }
    }

    /**
     * The code went out: the button counts down and the code input takes the focus.
     */
    final void onCodeSent(String phone) {
        Logger.log(TAG, "code sent to " + phone);
        // The button stays disabled until resetGetCodeButton runs, which stops a second request
        // during the countdown.
        tvLoginInputCode.setEnabled(false);
        // The null check covers a callback that arrives after onDestroy has cleared the timer.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        etLoginInputCode.requestFocus();
    }

    final void resetGetCodeButton() {
        tvLoginInputCode.setText(R.string.bind_gain_code);
        tvLoginInputCode.setEnabled(true);
    }

    /**
     * Third-party login once the contract is accepted.
     */
    final void loginWithOneKey(int loginType) {
        switch (loginType) {
            case REQUEST_WECHAT_LOGIN:
            case REQUEST_QQ_LOGIN:
            case REQUEST_WEIBO_LOGIN:
                thirdLoginHelper.authorizeByCode(loginType);
                break;
            case REQUEST_FACEBOOK_LOGIN:
                // Logging out first means the Facebook login starts with no session.
                facebookLoginHelper.logOut();
                facebookLoginHelper.logIn();
                break;
            case REQUEST_GOOGLE_LOGIN:
                startGoogleLogin();
                break;
            // Carrier login is reached through the same switch as the platform logins, once the
            // contract is accepted.
            case REQUEST_ONE_KEY_LOGIN:
                startOneKeyLogin();
                break;
            default:
                // Huawei and Xiaomi accounts have no sign-in service in this build.
                Logger.log(TAG, "login type not available: " + loginType);
                break;
        }
    }

    /**
     * Third-party login before the contract is accepted: the contract dialog comes first.
     */
    final void loginWithUmeng(int loginType) {
        // Same dialog as login(): accepting checks the box everywhere and then runs the requested
        // platform login.
        new ContractDialog.Builder(ActivityStack.getTop())
                .setCancelable(true)
                .setNegativeListener(dialog -> {
                })
                .setPositiveListener(dialog -> {
                    dialog.dismiss();
                    setContractChecked(true);
                    loginWithOneKey(loginType);
                }).build().show();
    }

    /**
     * Reached after the Huawei account sign-out. Huawei account sign-in has no service in this
     * build, so the loading shown for it is taken away.
     */
    final void startHuaweiSignIn() {
        Logger.log(TAG, "huawei sign-in not available");
        hideLoading3();
    }

    private void startGoogleLogin() {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        // Any status other than SUCCESS stops here with a toast, before the sign-out and the
        // sign-in intent.
        if (result != ConnectionResult.SUCCESS) {
            ToastUtil.showShort(R.string.google_service_not_available);
            return;
        }
        // Signing out first clears the cached Google account, so the sign-in intent started by the
        // listener asks for an account again.
        googleSignInClient.signOut().addOnCompleteListener(this, new LoginGoogleSignOutListener(this));
    }

    /**
     * Carrier login: the SDK token is exchanged for the phone number, which then logs in.
     */
    private void startOneKeyLogin() {
        // The loading is shown before the SDK call and hidden here only for an empty token.
        showLoading3();
        AuthManager.getInstance().setContext(this);
        AuthManager.getInstance().getToken(token -> {
            // A null or empty token ends the attempt quietly.
            if (TextUtils.isEmpty(token)) {
                hideLoading3();
                return;
            }
            loginWithCarrierToken(token);
        });
    }

    final void loginWithCarrierToken(String token) {
        // The token is stored before the request, because onPhoneReceived needs it when the server
        // returns the phone number.
        oneKeyToken = token;
        presenter.sendVerifyCode(token);
    }

    @Override
    public void onPhoneReceived(String phone) {
        // The phone from the server is paired with the stored carrier token for the actual login.
        presenter.loginByCode(phone, oneKeyToken);
    }

    /**
     * Umeng auth result: the profile map becomes a ThirdLoginInfo.
     */
    final void loginWithThirdParty(Map<String, String> map, String platform) {
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(map.get("uid"));
        info.setName(map.get("name"));
        info.setHeadPortrait(map.get("iconurl"));
        // The gender equal to the one fixed value becomes "1". Any other value, including a
        // missing gender, becomes "0". Calling equals on the constant keeps a null value from
        // failing.
        info.setSex("\u7537".equals(map.get("gender")) ? "1" : "0");
        // Language and country come from the device, not from the platform profile.
        info.setLanguage(RegionUtil.getLanguageCode());
        info.setCountry(RegionUtil.getCountryCode());
        info.setPlatform(platform);
        loginWithThirdPartyInfo(info);
    }

    final void loginWithThirdPartyInfo(ThirdLoginInfo info) {
        loginThirdParty(info);
    }

    final void loginWithXiaomi(XiaoMiEventData event) {
        // Only the uid is taken from the Xiaomi event, so no name, avatar or gender is sent.
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(event.getUid());
        info.setLanguage(RegionUtil.getLanguageCode());
        info.setCountry(RegionUtil.getCountryCode());
        info.setPlatform(ThirdLoginInfo.XIAOMI);
        loginWithThirdPartyInfo(info);
    }

    private void loginWithGoogleAccount(GoogleSignInAccount account) {
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(account.getId());
        info.setName(account.getDisplayName());
        // The e-mail is included only for Google, and it depends on requestEmail in
        // initThirdLogin.
        info.setEmail(account.getEmail());
        info.setLanguage(RegionUtil.getLanguageCode());
        info.setCountry(RegionUtil.getCountryCode());
        info.setPlatform(ThirdLoginInfo.GOOGLE);
        loginWithThirdPartyInfo(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook callback manager and the share helper first, whatever
        // its request code, because each of them checks for its own codes.
        facebookLoginHelper.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. The count
                // and the login then happen only for a returned account.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                AppCountInfoManage.addGoogleLoginInAuthCount();
                loginWithGoogleAccount(account);
            } catch (ApiException e) {
                Logger.log(TAG, "signInResult:failed code=" + e.getStatusCode());
            }
        } else if (requestCode == REGION_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Region selected = data.getParcelableExtra(RegionActivity.EXTRA_REGION);
            if (selected != null) {
                region = selected;
                showRegion();
            }
        }
    }
}
