/*
 * Registration entry screen that offers phone registration and sign-in through WeChat, QQ, Weibo,
 * Facebook or Google. onCreate sets up the window, the social SDK and the Google client, then
 * wires the third-party buttons. It then runs init, which settles the locale and region and
 * creates the Facebook and share-auth helpers. A provider tap goes through onClick to
 * handleThirdLogin. Google results come back through onActivityResult, and onThirdPartyUserInfo
 * takes a map of user fields; both build a ThirdLoginInfo for the LoginPresenter. On login success
 * the IM service is connected with this activity, which also takes the IM error events.
 */
package com.melnetro.worldtalk.ui.register;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.BannedInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.ThirdLoginInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.EnterActivityUtils;
import com.melnetro.worldtalk.ui.login.LoginContract;
import com.melnetro.worldtalk.ui.login.LoginPresenter;
import com.melnetro.worldtalk.ui.login.ban.AppealActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.dialog.BanTipsDialog;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.chat.PlaybackEvents;
import app.util.RegionUtil;
import app.util.ImManager;
import app.util.InputValidator;
import app.util.StatusBarUtils;
import app.util.FacebookLogin;
import app.picture.style.ShareAuthHelper;
import app.picture.style.ShareHelper;
import app.util.ClickThrottle;
import com.alibaba.fastjson.JSON;
import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;
import w.huaweipay.HuaweiPayProvider;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册入口页面
 */
public class RegisterSelectActivity extends BaseMvpActivity<LoginPresenter>
        implements View.OnClickListener, LoginContract.View, PlaybackEvents {
    static final String TAG = RegisterSelectActivity.class.getSimpleName();

    private static final int REQUEST_CODE = 1;
    /**
     * Intent extra key for an optional message; when it is non-empty, showTipDialog shows it in a
     * dialog at startup.
     */
    public static final String BUNDLE_TIP = "bundle_tip";
    @BindView(R.id.tb_register)
    ToolbarView mToolbarView;
    /**
     * These third-party buttons are looked up by hand in initThirdLoginViews rather than bound,
     * and all of them share this activity's onClick.
     */
    View wechatLoginView;
    View qqLoginView;
    View weiboLoginView;
    View facebookLoginView;
    View googleLoginView;
    View thirdLoginContainer;
    @BindView(R.id.layout_login_third)
    LinearLayout llLoginThird;
    @BindView(R.id.ll_phone_login_container)
    View llPhoneLoginContainer;
    @BindView(R.id.line2)
    View line2;

    /**
     * Created in init; onActivityResult dereferences it, so results are expected only after
     * onCreate has finished.
     */
    private FacebookLogin facebookLoginHelper = null;
    private ShareAuthHelper thirdLoginHelper;

    /**
     * Chosen in init from the saved account value or the country code, and handed to the phone
     * registration screen as the "region" extra.
     */
    private Region region;
    private String locale;
    private ArrayList<Region> regions;
    /**
     * Provider codes used as switch keys in onClick and handleThirdLogin; the WeChat, QQ and Weibo
     * codes are also passed to ShareAuthHelper.authorizeByCode, while the Facebook and Google
     * codes only select a branch.
     */
    public static final int REQUEST_WECHAT_LOGIN = 18;
    public static final int REQUEST_QQ_LOGIN = 19;
    public static final int REQUEST_WEIBO_LOGIN = 20;
    public static final int REQUEST_FACEBOOK_LOGIN = 21;
    public static final int REQUEST_GOOGLE_LOGIN = 22;
    public static final int REQUEST_THIRD_LOGIN = 7;
    /**
     * onActivityResult routes only this code to onGoogleSignInResult.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 10000; //谷歌登录时的requestcode
    private HuaweiPayProvider immersionBar;
    GoogleSignInClient googleSignInClient;

    private void showTipDialog() {
        // The dialog is non-cancelable, so back press and outside taps do nothing; confirm
        // dismisses it and the cancel handler adds no action of its own.
        String tip = getIntent().getStringExtra(BUNDLE_TIP);
        if (!TextUtils.isEmpty(tip)) {
            CommonDialog commonDialog = new CommonDialog.Builder(this)
                    .setTitle(tip)
                    .setCancelButton("", dialog -> {
                    })
                    .setConfirmListener(Dialog::dismiss)
                    .setCancelable(false)
                    .create();
            commonDialog.show();
        }
    }

    //退出登录
    private void logoutFacebook() {
        // Before init has created the helper, a tap does nothing. Logging out before logIn makes
        // each tap begin a fresh Facebook sign-in instead of reusing an earlier session.
        if (facebookLoginHelper == null) {
            return;
        }
        facebookLoginHelper.logOut();
        facebookLoginHelper.logIn();
    }

    private void initFacebookLogin() {
        // Must exist before any Facebook tap and before onActivityResult, both of which use this
        // helper.
        facebookLoginHelper = new FacebookLogin(this);
        facebookLoginHelper.setListener(new RegisterSelectFacebookListener(this));
    }

    private void initGoogleClient() {
        // Requesting the email scope is what lets loginWithGoogleAccount fill ThirdLoginInfo's
        // email from the account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    private void initThirdLoginViews() {
        wechatLoginView = findViewById(R.id.iv_login_third_wechat);
        qqLoginView = findViewById(R.id.iv_login_third_qq);
        weiboLoginView = findViewById(R.id.iv_login_third_weibo);
        facebookLoginView = findViewById(R.id.iv_login_third_facebook);
        googleLoginView = findViewById(R.id.iv_login_third_google);
        thirdLoginContainer = findViewById(R.id.layout_login_third_show);

        // When ShareHelper reports sharing as blocked, the whole third-party row is hidden, though
        // the buttons below still get click listeners.
        if (ShareHelper.isShareBlocked()) {
            thirdLoginContainer.setVisibility(View.GONE);
        } else {
            thirdLoginContainer.setVisibility(View.VISIBLE);
        }

        facebookLoginView.setOnClickListener(this);
        googleLoginView.setOnClickListener(this);
        wechatLoginView.setOnClickListener(this);
        qqLoginView.setOnClickListener(this);
        weiboLoginView.setOnClickListener(this);
    }

    private void setupViews() {
        initThirdLoginViews();
    }

    private void initThirdLoginHelper() {
        // WeChat, QQ and Weibo authorizations run through this helper, and their outcome goes to
        // RegisterSelectUMAuthListener.
        thirdLoginHelper = new ShareAuthHelper(this);
        thirdLoginHelper.setAuthListener(new RegisterSelectUMAuthListener(this));
    }

    private void startGoogleLogin() {
        // Play services are checked first; on any status other than SUCCESS only a toast is shown.
        // Otherwise the client is signed out first, so the account choice is offered again, and
        // the sign-out listener carries the flow on.
        GoogleApiAvailability googleAvailability = GoogleApiAvailability.getInstance();
        int result = googleAvailability.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            ToastUtil.showShort(R.string.google_service_not_available);
            return;
        }
        googleSignInClient.signOut().addOnCompleteListener(this, new RegisterSelectGoogleSignOutListener(this));
    }

    private void handleThirdLogin(int thirdIndex) {
        // Unknown codes match no case and are ignored.
        switch (thirdIndex) {
            case REQUEST_WECHAT_LOGIN:
                thirdLoginHelper.authorizeByCode(REQUEST_WECHAT_LOGIN);
                break;
            case REQUEST_QQ_LOGIN:
                thirdLoginHelper.authorizeByCode(REQUEST_QQ_LOGIN);
                break;
            case REQUEST_WEIBO_LOGIN:
                thirdLoginHelper.authorizeByCode(REQUEST_WEIBO_LOGIN);
                break;
            case REQUEST_FACEBOOK_LOGIN:
                logoutFacebook();
                break;
            case REQUEST_GOOGLE_LOGIN:
                startGoogleLogin();
                break;
        }
    }

    private void init() {
        // Falls back to "en" when the device language code has no display name.
        locale = RegionUtil.getLanguageCode();
        if (TextUtils.isEmpty(RegionUtil.getLanguageName(this, locale))) {
            locale = "en";
            RegionUtil.getLanguageName(this, locale);
        }
        // Country resolution order is the saved setting, then the device country, then "CN", and
        // the result is written back. Example: with no saved value and a device country of "DE",
        // "DE" is chosen and stored.
        String code = AppSettings.getLocaleCountry();
        if (TextUtils.isEmpty(code)) {
            code = RegionUtil.getCountryCode();
        }
        if (TextUtils.isEmpty(code)) {
            code = "CN";
        }
        Log.e("locale", "locale:" + code);
        AppSettings.setLocaleCountry(code);
        regions = RegionUtil.getCountryRegions(getApplicationContext());
        // A non-empty saved account value overrides the country code for the region lookup; the
        // chosen value is stored through InputValidator.savePassword and used to find the region
        // in the country list.
        String verifyRegion = code;
        if (!TextUtils.isEmpty(InputValidator.getSavedAccount())) {
            verifyRegion = InputValidator.getSavedAccount();
        }
        if (TextUtils.isEmpty(verifyRegion)) {
            verifyRegion = "CN";
        }
        InputValidator.savePassword(verifyRegion);
        region = RegionUtil.findRegionByLocale(regions, verifyRegion);

        // The helpers are created only here, after the buttons already have listeners; taps cannot
        // arrive until onCreate returns.
        initFacebookLogin();
        initThirdLoginHelper();

        // 为2时隐藏手机登录
        if (LoginPresenter.getLoginAttempts() == 2) {
            llPhoneLoginContainer.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the screen with no extras, so no tip dialog appears.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLoginSucceed() {
        ImManager.getInstance().connect(this, this);
    }

    /**
     * 点击屏幕其他区域，软键盘隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event is always passed on to super, so normal
        // touch handling is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击区域是否在编辑框外
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent e) {
        // Returns false when nothing is focused or the focus is not an EditText, leaving the
        // keyboard alone. The box comes from the view's window location, and the strict
        // comparisons make a touch exactly on an edge count as outside. Example: an EditText at
        // (40, 200) sized 300x50 spans x 40 to 340 and y 200 to 250, so a touch at (20, 220) is
        // outside and hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            boolean isOutsideView = !(e.getX() > left && e.getX() < right && e.getY() > top && e.getY() < bottom);
            return isOutsideView;
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly on screen.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first offered to the Facebook callback manager and to ShareHelper,
        // whatever its request code; only the Google sign-in code gets extra handling here.
        facebookLoginHelper.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GOOGLE_SIGN_IN:
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                onGoogleSignInResult(task);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick(R.id.iv_phone_register)
    public void onPhoneRegister() {
        // 进入手机注册页面
        Intent intent = new Intent(this, RegisterOneActivity.class);
        // Passes the region picked in init under the "region" key.
        intent.putExtra("region", region);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any provider flow starts.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_login_third_wechat:
                handleThirdLogin(REQUEST_WECHAT_LOGIN);
                break;
            case R.id.iv_login_third_qq:
                handleThirdLogin(REQUEST_QQ_LOGIN);
                break;
            case R.id.iv_login_third_weibo:
                handleThirdLogin(REQUEST_WEIBO_LOGIN);
                break;
            case R.id.iv_login_third_facebook:
                handleThirdLogin(REQUEST_FACEBOOK_LOGIN);
                break;
            case R.id.iv_login_third_google:
                handleThirdLogin(REQUEST_GOOGLE_LOGIN);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keyboard starts hidden, and the layout resizes when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The social SDK is initialised before init creates the share-auth helper, and it is
        // released in onDestroy.
        ShareHelper.initSdk(this);

        StatusBarUtils.setLightStatusBar(this);
        immersionBar = HuaweiPayProvider.getInstance(this);

        // The bound fields must already be filled when super.onCreate returns, because
        // mToolbarView is used right here.
        mToolbarView.init(this, R.string.register);
        showTipDialog();
        initGoogleClient();

        // The outer third-party layout is always shown; initThirdLoginViews may still hide the
        // inner row.
        llLoginThird.setVisibility(View.VISIBLE);
        setupViews();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ShareHelper.release(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the app as being in the foreground each time this screen resumes.
        AppSettings.isBackground = false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_select;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Warnings and received phone numbers from the presenter have no effect on this screen.
     */
    @Override
    public void onWarn(String s) {

    }

    @Override
    public void onPhoneReceived(String phone) {
    }

    @Override
    public void showLoginFailed() {
        hideLoading3();
        ToastUtil.showShort(R.string.login_failed);
    }

    @Override
    public void release() {
        ToastUtil.showShort(R.string.login_im_success);
        hideLoading();
        EnterActivityUtils.enter(this);
    }

    @Override
    public void showBannedDialog(BannedInfo bannedInfo) {
        // Non-cancelable, so the user must choose: the left button opens the appeal screen and
        // then closes the dialog, and the right button only closes it.
        new BanTipsDialog.Builder(this).setCancelable(false).setBannedInfo(bannedInfo).setLeftClickListener(dialog -> {
            AppealActivity.start(this);
            dialog.dismiss();
        }).setRightClickListener(dialog -> dialog.dismiss()).build().show();
    }

    void onThirdPartyUserInfo(Map<String, String> bundle, String app) {
        // Builds login data from a provider's user map with the keys uid, name, iconurl and
        // gender; missing keys leave those fields null. Sex becomes "1" only when gender equals
        // the fixed string compared here, and "0" otherwise, including when gender is absent.
        // Language and country come from the device, not the provider, and app names the platform.
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(bundle.get("uid"));
        info.setName(bundle.get("name"));
        info.setHeadPortrait(bundle.get("iconurl"));
        info.setSex("\u7537".equals(bundle.get("gender")) ? "1" : "0");
        info.setLanguage(RegionUtil.getLanguageCode());
        info.setCountry(RegionUtil.getCountryCode());
        info.setPlatform(app);
        loginWithThirdInfo(info);
    }


    //谷歌账号登录
    private void loginWithGoogleAccount(GoogleSignInAccount account) {
        // Unlike the map path, this fills email but no avatar or sex, and the platform is fixed as
        // "google".
        ThirdLoginInfo info = new ThirdLoginInfo();
        info.setUid(account.getId());
        info.setName(account.getDisplayName());
        info.setEmail(account.getEmail());
        info.setLanguage(RegionUtil.getLanguageCode());
        info.setCountry(RegionUtil.getCountryCode());
        info.setPlatform("google");
        loginWithThirdInfo(info);

    }

    /**
     * 通过第三方登录
     */
    protected void loginWithThirdInfo(ThirdLoginInfo loginInfo) {
        // All third-party paths end in this presenter call.
        super.presenter.loginThirdParty(loginInfo);
    }


    @Override
    public void onPlaybackEvent(String module, int errCode, String errMsg) {
        // Reports an IM connection error with its code and message, then clears the loading view
        // so the screen is usable again.
        Logger.debug(TAG, "直播登录失败 module:" + module + "  code:" + errCode + "  msg:" + errMsg);
        ToastUtil.showShort("ErrorCode:" + errCode + " ErrMsg:" + errMsg);
        hideLoading();
    }

    private void onGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        // getResult throws ApiException when sign-in failed or was cancelled. A success is counted
        // in AppCountInfoManage before logging in, while a failure only logs and toasts the status
        // code.
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Logger.debug(TAG, "Success:" + JSON.toJSONString(account));
            AppCountInfoManage.addGoogleLoginInAuthCount();
            loginWithGoogleAccount(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Logger.debug(TAG, "signInResult:failed code=" + e.getStatusCode());
            ToastUtil.showShort("signInResult:failed code=" + e.getStatusCode());
        }
    }
}
