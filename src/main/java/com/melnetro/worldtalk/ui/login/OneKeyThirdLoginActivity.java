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
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.ThirdLoginInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.forget.ForgetOneActivity;
import com.melnetro.worldtalk.ui.region.RegionActivity;
import com.melnetro.worldtalk.ui.register.RegisterModel;
import com.melnetro.worldtalk.ui.register.RegisterSelectActivity;
import com.melnetro.worldtalk.web.WebActivity;
import com.melnetro.worldtalk.widget.ReboundScrollView;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

import app.apollo.GlobalConfig;
import app.auth.onekey.AuthManager;
import app.picture.style.ShareAuthHelper;
import app.picture.style.ShareHelper;
import app.util.ClickThrottle;
import app.util.FacebookLogin;
import app.util.InputValidator;
import app.util.LanguageUtils;
import app.util.RegionUtil;

import melnetro.basecode.data.XiaoMiEventData;
import melnetro.basecode.util.Logger;

import java.util.Map;

/**
 * Phone login reached from the one-key flow: phone with password or SMS code, contract text and
 * the third-party icons, whose results come back through this page.
 */
public class OneKeyThirdLoginActivity extends LoginActivity {

    static final String TAG = OneKeyThirdLoginActivity.class.getSimpleName();

    private static final int REGION_REQUEST_CODE = 1;
    /**
     * Must be the code GoogleAccountClearListener starts the sign-in intent with.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 10000;
    private static final int COUNTDOWN_MILLIS = 60000;

    @BindView(R.id.layout_login_root)
    View layoutRoot;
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
    @BindView(R.id.tv_login_welcome_small)
    View registerBtn;

    protected boolean passwordMode = true;

    RegisterModel registerModel;
    Region region;
    ImageVerifyInfo imageVerifyInfo;
    ImageVerifyDialog imageVerifyDialog;
    VerifyCodeDialog verifyCodeDialog;

    GoogleSignInClient googleSignInClient;
    private FacebookLogin facebookLoginHelper;
    private ShareAuthHelper thirdLoginHelper;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_umeng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareHelper.initSdk(this);
        registerModel = new RegisterModel();
        countDownTimer = new OneKeyCountDownTimer(this, COUNTDOWN_MILLIS, 1000);
        splashBg.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);

        String code = InputValidator.getSavedAccount();
        if (TextUtils.isEmpty(code)) {
            code = AppSettings.getLocaleCountry();
        }
        if (TextUtils.isEmpty(code)) {
            code = "CN";
        }
        region = RegionUtil.findRegionByLocale(RegionUtil.getCountryRegions(getApplicationContext()), code);
        showRegion();
        initContractText();
        initThirdLogin();
        switchLoginMode(AuthManager.getInstance().isLoginEnabled());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        ShareHelper.release(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler().post(new ReboundScrollRunnable(this));
    }

    private void showRegion() {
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
        mImageContractIsSelected.setOnClickListener(v -> {
            mImageContractIsSelected.setSelected(!mImageContractIsSelected.isSelected());
            AuthManager.getInstance().setPrivacyChecked(mImageContractIsSelected.isSelected());
        });
        String format = getString(R.string.about_us_contract).replace("#1", userAgreement).replace("#2", privacyPolicy);
        SpannableString spannableString = new SpannableString(format);
        int indexUser = format.indexOf(userAgreement);
        int indexPrivate = format.indexOf(privacyPolicy);
        spannableString.setSpan(new RegisterContractSpan(this, userAgreement), indexUser, indexUser + userAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(this, privacyPolicy), indexPrivate, indexPrivate + privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtContract.setText(spannableString);
    }

    private void initThirdLogin() {
        facebookLoginHelper = new FacebookLogin(this);
        facebookLoginHelper.setListener(new OneKeyFacebookListener(this));
        thirdLoginHelper = new ShareAuthHelper(this);
        thirdLoginHelper.setAuthListener(new UmengAuthListener(this));
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        layoutHwLoginThird.setVisibility(View.GONE);
        llLoginThird.setVisibility(ShareHelper.isShareBlocked() ? View.GONE : View.VISIBLE);
        bindThirdIcon(R.id.iv_login_third_wechat, AuthManager.WECHAT_LOGIN_TYPE);
        bindThirdIcon(R.id.iv_login_third_qq, AuthManager.QQ_LOGIN_TYPE);
        bindThirdIcon(R.id.iv_login_third_weibo, AuthManager.WEIBO_LOGIN_TYPE);
        bindThirdIcon(R.id.iv_login_third_facebook, AuthManager.FACEBOOK_LOGIN_TYPE);
        bindThirdIcon(R.id.iv_login_third_google, AuthManager.GOOGLE_LOGIN_TYPE);
        findViewById(R.id.iv_login_third_emal).setOnClickListener(v -> startActivity(new Intent(this, EmalLoginUmengActivity.class)));
    }

    private void bindThirdIcon(int id, int loginType) {
        findViewById(id).setOnClickListener(v -> {
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            if (!mImageContractIsSelected.isSelected()) {
                showMessage(getString(R.string.login_agree_contract_first));
                return;
            }
            showLoading3();
            switch (loginType) {
                case AuthManager.FACEBOOK_LOGIN_TYPE:
                    facebookLoginHelper.logOut();
                    facebookLoginHelper.logIn();
                    break;
                case AuthManager.GOOGLE_LOGIN_TYPE:
                    googleSignInClient.signOut().addOnCompleteListener(this, new GoogleSignOutListener(this));
                    break;
                default:
                    thirdLoginHelper.authorizeByCode(loginType);
                    break;
            }
        });
    }

    private void switchLoginMode(boolean password) {
        passwordMode = password;
        autoLogin = password;
        tvPwdLoginSelect.setSelected(password);
        tvVerCodeLoginSelect.setSelected(!password);
        etPassword.setVisibility(password ? View.VISIBLE : View.GONE);
        txt_clean_password.setVisibility(View.GONE);
        rlVerCodeLoginContainer.setVisibility(password ? View.GONE : View.VISIBLE);
        tvRight.setVisibility(password ? View.VISIBLE : View.INVISIBLE);
    }

    public void loginSelect(TextView view) {
        switch (view.getId()) {
            case R.id.btn_pwd_login_select:
                switchLoginMode(true);
                break;
            case R.id.btn_verCode_login_select:
                switchLoginMode(false);
                break;
            case R.id.btn_goto_emal_login:
                startActivity(new Intent(this, EmalLoginUmengActivity.class));
                break;
        }
    }

    public void getCode(View view) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login_input_code:
                requestVerifyCode();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login_welcome_small:
                RegisterSelectActivity.start(this);
                break;
        }
    }

    public void selectCode() {
        RegionActivity.start(this, REGION_REQUEST_CODE, true);
    }

    public void onLoginRight() {
        Intent intent = new Intent(this, ForgetOneActivity.class);
        intent.putExtra(ForgetOneActivity.KEY_ACCOUNT_TYPE, ForgetOneActivity.ACCOUNT_TYPE_PHONE);
        startActivity(intent);
    }

    public void login() {
        if (!mImageContractIsSelected.isSelected()) {
            showMessage(getString(R.string.login_agree_contract_first));
            return;
        }
        if (passwordMode) {
            loginWithPassword();
            return;
        }
        String phone = etMobile.getText().toString().trim();
        String code = etLoginInputCode.getText().toString().trim();
        String nationCode = String.valueOf(region.getCode());
        if (!InputValidator.checkPhone(phone, true, nationCode) || !InputValidator.checkVerifyCode(code, true)) {
            return;
        }
        InputValidator.saveAccount(phone);
        showLoading3();
        presenter.registerAccount(nationCode, phone, code);
    }

    private void requestVerifyCode() {
        String phone = etMobile.getText().toString().trim();
        String nationCode = String.valueOf(region.getCode());
        if (!InputValidator.checkPhone(phone, true, nationCode)) {
            return;
        }
        showLoading3();
        if (GlobalConfig.pageStart == 1) {
            addDisposable(registerModel.sendSmsCodeWithType(nationCode, phone, RegisterModel.SMS_TYPE_LOGIN, new OneKeyCaptchaDialogCallback(this, phone)));
        } else {
            addDisposable(registerModel.checkSmsCode(nationCode, phone, RegisterModel.SMS_TYPE_LOGIN, new OneKeyImageVerifyLogin(this, nationCode, phone)));
        }
    }

    final void onCodeSent(String phone) {
        Logger.log(TAG, "code sent to " + phone);
        tvLoginInputCode.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    final void resetGetCodeButton() {
        tvLoginInputCode.setText(R.string.bind_gain_code);
        tvLoginInputCode.setEnabled(true);
    }

    /**
     * Both the carrier terms and the policy link of this page open the privacy policy.
     */
    final void openWebPage(int type) {
        Logger.log(TAG, "open web page " + type);
        WebActivity.start(this, getString(R.string.register_contract_private_url, LanguageUtils.getSavedLanguageTag()), getString(R.string.register_contract_private));
    }

    /**
     * Second step of the Google login: the account chosen last time is cleared, then the sign-in
     * starts.
     */
    final void clearGoogleAccount() {
        googleSignInClient.signOut().addOnCompleteListener(this, new GoogleAccountClearListener(this));
    }

    final void onThirdLoginFailed() {
        resetLoginState();
    }

    final void resetLoginState() {
        hideLoading3();
    }

    /**
     * Umeng auth result: the profile map becomes a ThirdLoginInfo.
     */
    final void requestWithBlackGround(Map<String, String> map, String platform) {
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(map.get("uid"));
        info.setName(map.get("name"));
        info.setHeadPortrait(map.get("iconurl"));
        info.setSex("\u7537".equals(map.get("gender")) ? "1" : "0");
        info.setLanguage(RegionUtil.getLanguageCode());
        info.setCountry(RegionUtil.getCountryCode());
        info.setPlatform(platform);
        loginThirdParty(info);
    }

    final void nextAfterRequestPermission(XiaoMiEventData data) {
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(data.getUid());
        info.setLanguage(RegionUtil.getLanguageCode());
        info.setCountry(RegionUtil.getCountryCode());
        info.setPlatform(ThirdLoginInfo.XIAOMI);
        loginThirdParty(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        facebookLoginHelper.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                ThirdLoginInfo info = new ThirdLoginInfo();
                info.setUid(account.getId());
                info.setName(account.getDisplayName());
                info.setEmail(account.getEmail());
                info.setLanguage(RegionUtil.getLanguageCode());
                info.setCountry(RegionUtil.getCountryCode());
                info.setPlatform(ThirdLoginInfo.GOOGLE);
                loginThirdParty(info);
            } catch (ApiException e) {
                Logger.log(TAG, "signInResult:failed code=" + e.getStatusCode());
                resetLoginState();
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
