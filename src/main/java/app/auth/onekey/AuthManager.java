/*
 * Singleton front end for one-tap phone-number login and phone binding built on
 * JVerificationInterface. A caller sets the context with setContext and then calls init. The init
 * result reaches InitCallback, which posts LoginStarter to the main thread to run loginAuth.
 * loginAuth checks SDK init, the context and the environment, then installs the page built by
 * buildLoginUi and opens it. bindPhone runs the same checks and opens the page from
 * buildBindPhoneUi, while preLogin and getToken wrap the SDK's prefetch and token calls.
 * AuthPageListener writes the shared privacyChecked field and the platform click listeners read
 * it, while hiddenPlatforms and rootView let hidden buttons be applied before or after a page
 * exists.
 */
package app.auth.onekey;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.huawei.R;

import app.util.DensityUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class AuthManager {

    /**
     * Type codes passed to OnLoginAuthLisenter.onPlatformClick, e.g. QqClickListener sends
     * QQ_LOGIN_TYPE (19) and AuthPageListener sends AUTH_CLOSE_TYPE (33) for page event 1. The
     * values are not contiguous (25 is followed by 32), so match on the constants, not on ranges.
     */
    public final static int WECHAT_LOGIN_TYPE = 18;
    public final static int QQ_LOGIN_TYPE = 19;
    public final static int WEIBO_LOGIN_TYPE = 20;
    public final static int FACEBOOK_LOGIN_TYPE = 21;
    public final static int GOOGLE_LOGIN_TYPE = 22;
    public final static int HUAWEI_LOGIN_TYPE = 23;
    public final static int XIAOMI_LOGIN_TYPE = 34;
    public final static int EMAIL_LOGIN_TYPE = 35;
    public final static int SMS_LOGIN_TYPE = 24;
    public final static int PHONE_BIND_TYPE = 25;
    public final static int AUTH_SUCCESS_TYPE = 32;
    public final static int AUTH_CLOSE_TYPE = 33;
    /**
     * Keys for the set given to setHiddenPlatforms; a key with a case in that method's switch
     * hides one button of the third-party row, and any other string is ignored.
     */
    public final static String WECHAT_KEY = "wechat";
    public final static String QQ_KEY = "qq";
    public final static String FACEBOOK_KEY = "facebook";
    public final static String GOOGLE_KEY = "google";
    public final static String WEIBO_KEY = "weibo";
    public final static String EMAIL_KEY = "email";
    public final static String XIAOMI_KEY = "xiaomi";
    /**
     * Third-party button row inflated by the most recent buildLoginUi call; while it is null,
     * setHiddenPlatforms only stores its set.
     */
    private View rootView;
    /**
     * The constructor leaves this unset, so setContext must run before init, isLoginEnabled,
     * loginAuth, bindPhone or getToken; loginAuth and bindPhone report a failure when it is still
     * null.
     */
    Context context;
    /**
     * Optional region override; when null or empty, the first isLoginEnabled call fills it from
     * detectCountryCode.
     */
    private String countryCode;
    /**
     * Privacy checkbox state: seeds setPrivacyState in buildLoginUi, is overwritten by
     * AuthPageListener on events 6 and 7, and is read by the platform click listeners when a
     * button is clicked.
     */
    boolean privacyChecked = false;
    String logTag = AuthManager.class.getSimpleName();
    /**
     * Set to true once and never reset, so the cached verifyEnabled below holds for the rest of
     * the singleton's life.
     */
    private boolean countryChecked = false;
    private boolean verifyEnabled = true;
    /**
     * Kept so each buildLoginUi call reapplies the hidden keys to its new row; setHiddenPlatforms
     * replaces this reference rather than merging into it.
     */
    private HashSet<String> hiddenPlatforms = new HashSet<>();

    private AuthManager() {
    }

    /**
     * Holder idiom: the JVM creates instance when SingleTonHoler is first initialized, which
     * happens on the first getInstance call, and class initialization runs once under a lock, so
     * concurrent first calls get the same object.
     */
    private static class SingleTonHoler {
        private static AuthManager instance = new AuthManager();
    }

    /**
     * Returns the region of the best available locale, or an empty string when none has one. If
     * the default locale has no region, it tries the first system LocaleList entry on API 24 and
     * later, then the system Configuration.locale. Example: a default of "zh" with no region and a
     * system list starting with zh-CN gives "CN".
     */
    private String detectCountryCode() {
        String code;
        Locale locale = Locale.getDefault();
        if (locale.getCountry().isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
                if (localeList.size() > 0) {
                    locale = localeList.get(0);
                }
            }
            if (locale.getCountry().isEmpty()) {
                Configuration config = Resources.getSystem().getConfiguration();
                locale = config.locale;
            }
        }
        code = locale.getCountry();
        return code;
    }

    /**
     * The SDK check reads context, so setContext must come first. Because the result is cached,
     * calling setCountryCode after the first call no longer changes it.
     */
    public boolean isLoginEnabled() {
        // Only the first call does the evaluation. It sets false when the SDK reports the
        // environment usable, when no country code is found, or when the country code contains
        // "cn" in any case, e.g. "CN". Later calls return the stored flag without checking again.
        if (!countryChecked) {
            // Set before any check so the early return for an empty country code also counts as
            // the single evaluation.
            countryChecked = true;

            if (JVerificationInterface.checkVerifyEnable(context)) {
                verifyEnabled = false;
            } else {
                if (TextUtils.isEmpty(countryCode)) {
                    countryCode = detectCountryCode();
                }
                if (TextUtils.isEmpty(countryCode)) {
                    verifyEnabled = false;
                    return false;
                }
                if (countryCode.toLowerCase().contains("cn")) {
                    verifyEnabled = false;
                }
            }
        }
        return verifyEnabled;
    }

    public static AuthManager getInstance() {
        return SingleTonHoler.instance;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Passes the flag straight to JCollectionAuth.setAuth; this class keeps no copy of it.
     */
    public void setAuthEnabled(Context context, boolean bl) {
        JCollectionAuth.setAuth(context, bl);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Uses the context argument, not the stored field. A guard failure calls onFailed
     * synchronously on the calling thread. Otherwise the SDK prefetch runs with timeout argument
     * 2000, and its outcome goes to a PreLoginCallback built from this manager and the listener.
     */
    public void preLogin(Context context, final OnOneKeyLoginLisenter onOneKeyLoginLisenter) {
        if (!JVerificationInterface.isInitSuccess()) {
            if (onOneKeyLoginLisenter != null)
                onOneKeyLoginLisenter.onFailed();
        } else {
            boolean enable = JVerificationInterface.checkVerifyEnable(context);
            if (!enable) {
                Log.d(logTag, "checkVerifyEnable：" + enable);
                if (onOneKeyLoginLisenter != null)
                    onOneKeyLoginLisenter.onFailed();
                return;
            }
            //预取号结果回调接口
            JVerificationInterface.preLogin(context, 2000, new PreLoginCallback(this, onOneKeyLoginLisenter));
        }
    }

    /**
     * Called by LoginStarter on the main thread after init. The guards run in this order: SDK not
     * initialized, context null, environment check false. Each one reports its own message through
     * onError and returns. With a null listener, a failure is silent.
     */
    final void loginAuth(boolean enableLogin, boolean enableBind, String userAgreementUrl, String privacyUrl, final OnLoginAuthLisenter listener) {
        if (!JVerificationInterface.isInitSuccess()) {
            if (listener != null)
                listener.onError("isInitSuccess()返回false");
            return;
        } else if (context == null) {
            if (listener != null)
                listener.onError("mContext == null");
            return;
        }

        //弹出授权登录界面前，请先判断环境
        boolean enable = JVerificationInterface.checkVerifyEnable(context);
        if (!enable) {
            Log.d(logTag, "bindPhone checkVerifyEnable：" + enable);
            if (listener != null)
                listener.onError("checkVerifyEnable返回false");
            return;
        }
        // Any authorization page still open is dismissed first. applyLoginUi then runs before
        // JVerificationInterface.loginAuth, so the custom configuration is already installed when
        // the page is requested.
        JVerificationInterface.dismissLoginAuthActivity(true, new LoginDismissCallback(this));

        //如需自定义授权界面，请参考以下代码
        applyLoginUi(enableLogin, enableBind, userAgreementUrl, privacyUrl, listener);

        //调用一键登录接口
        JVerificationInterface.loginAuth(context, false, new LoginAuthCallback(this, listener), new AuthPageListener(this, listener));
    }

    private void applyLoginUi(boolean enableLogin, boolean enableBind, String userAgreementUrl, String privacyUrl, final OnLoginAuthLisenter listener) {
        JVerifyUIConfig uiConfig = buildLoginUi(enableLogin, enableBind, userAgreementUrl, privacyUrl, listener);
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }

    /**
     * A single Toast reused by showToast. It stays null until showToast first runs, and
     * buildLoginUi passes its current value to enableHintToast.
     */
    private Toast toast;

    /**
     * Creates the toast once and centers it, then only swaps its text, so repeated messages update
     * one toast instead of queueing several.
     */
    private void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * Uses the stored context and timeout argument 3000, and the result reaches the listener
     * through a TokenCallback. No init or environment check is made here.
     */
    public void getToken(OnGetTokenLinenter listener) {
        JVerificationInterface.getToken(context, 3000, new TokenCallback(this, listener));
    }

    /**
     * Uses the same guard order as loginAuth, but every failure calls onFailed2 without a reason.
     * It does not start SDK init itself, so init must have succeeded earlier.
     */
    public void bindPhone(final OnBindLisenter listener) {
        if (!JVerificationInterface.isInitSuccess()) {
            if (listener != null)
                listener.onFailed2();
            return;
        } else if (context == null) {
            if (listener != null)
                listener.onFailed2();
            return;
        }

        //弹出授权登录界面前，请先判断环境
        boolean enable = JVerificationInterface.checkVerifyEnable(context);
        if (!enable) {
            Log.d(logTag, "checkVerifyEnable：" + enable);
            if (listener != null)
                listener.onFailed2();
            return;
        }
        JVerificationInterface.dismissLoginAuthActivity(true, new BindDismissCallback(this));

        //如需自定义授权界面，请参考以下代码
        buildBindPhoneUi(listener);

        //调用一键登录接口
        JVerificationInterface.loginAuth(context, false, new BindLoginCallback(this, listener), new BindAuthPageListener(this, listener));
    }

    /**
     * Builds the bind-phone page: a close icon, a title and a description created in code, plus an
     * inflated btn_other_phone_login row, each placed with RelativeLayout rules. The builder
     * configuration hides the logo, slogan and navigation bar and is installed with
     * setCustomUIWithConfig.
     */
    private void buildBindPhoneUi(final OnBindLisenter listener) {
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();

        ImageView iv_cancel = new ImageView(context);
        iv_cancel.setImageResource(R.mipmap.dialog_close_gray1);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // At density 3.0 this is (int)(14 * 3.0 + 0.5) = 42 px of padding on every side of the
        // icon.
        int pad = dpToPx(14);
        iv_cancel.setPadding(pad, pad, pad, pad);
        iv_cancel.setLayoutParams(params1);
        iv_cancel.setOnClickListener(new CloseIconClickListener(this));

        TextView title = new TextView(context);
        title.setText("绑定手机号");
        title.setTextColor(ContextCompat.getColor(context, R.color.text_dark2));
        title.getPaint().setFakeBoldText(true);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // pad - 5 subtracts pixels, not dp: at density 3.0 the title's top padding is 37 px while
        // its other sides stay at 42 px.
        title.setPadding(pad, pad - 5, pad, pad);
        params5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        title.setLayoutParams(params5);

        TextView desc = new TextView(context);
        desc.setText("为了您的账户安全，需绑定手机号");
        desc.setTextColor(ContextCompat.getColor(context, R.color.text_dark3));
        desc.getPaint().setFakeBoldText(true);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params4.topMargin = DensityUtils.dpToPx(context, 200);
        desc.setLayoutParams(params4);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the XML root's layout attributes do not become
        // LayoutParams; the params set below are the ones that apply.
        View other = inflater.inflate(R.layout.btn_other_phone_login, null);
        TextView tv_other = other.findViewById(R.id.btn_other_pone);
        tv_other.setText("绑定其他手机号");
        tv_other.setOnClickListener(new BindOtherPhoneClickListener(this, listener));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(0, dpToPx(330), 0, 0);
        other.setLayoutParams(params);

        // When the running package name equals the literal below, the privacy checkbox is shown
        // and starts unchecked. For any other package it is hidden and set checked. Both setters
        // use the same comparison, so they stay consistent.
        configBuilder.setAuthBGImgPath("home_bg")
                .setNeedStartAnim(false)
                //设置状态栏状态
                .setStatusBarTransparent(true)
                .setStatusBarDarkMode(true)
                //设置Logo
                .setLogoWidth(77)
                .setLogoHeight(77)
                .setLogoHidden(true)
                .setLogoImgPath("ic_launcher")
                //顶部间距
                .setLogoOffsetY(50)
                //设置导航栏相关
                .setNavHidden(true)
                .setPrivacyCheckboxHidden(!"com.example.app.huawei".equals(context.getPackageName()))
                .setPrivacyCheckboxInCenter(true)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyOffsetY(20)
                .setPrivacyState(!"com.example.app.huawei".equals(context.getPackageName()))
                //隐私协议
                .setAppPrivacyColor(ContextCompat.getColor(context, R.color.text_dark3), 0xff09c2af)
                .setPrivacyCheckboxSize(12)//单选框大小
                //设置自定义标语样式
                .setSloganTextColor(ContextCompat.getColor(context, R.color.one_key_login))
                .setSloganOffsetY(220)
                .setSloganTextBold(false)
                .setPrivacyCheckboxSize(16)
                .setSloganHidden(true)
                //设置手机号
                .setNumFieldOffsetY(130)
                .setNumberSize(16)
                .setNumberTextBold(true)
                .setNumberColor(ContextCompat.getColor(context, R.color.text_dark2))
                //登录按钮
                .setLogBtnText(context.getString(R.string.bindthis_phone_number))
                .setLogBtnImgPath("becom_chatter_application_progress_45_09c2af")
                .setLogBtnOffsetY(274)
                .setLogBtnHeight(44)
                .setLogBtnWidth(210)
                .setLogBtnTextBold(true)
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(ContextCompat.getColor(context, R.color.text_dark2))
                .setNavTransparent(false)
                .setPrivacyOffsetY(35)
                .addCustomView(desc, false, null)
                .addCustomView(title, false, null)
                .addCustomView(iv_cancel, true, new CloseIconClickCallback(this))
                .addCustomView(other, false, new OtherPhoneClickCallback(this))
        ;

        JVerificationInterface.setCustomUIWithConfig(configBuilder.build());
    }

    /**
     * Sets the state that the next buildLoginUi passes to setPrivacyState; a page already shown is
     * not changed.
     */
    public void setPrivacyChecked(boolean b) {
        this.privacyChecked = b;
    }

    /**
     * context must already be set, since it goes to JVerificationInterface.init. startTime lets
     * InitCallback log how long init took. InitCallback queues loginAuth with these same arguments
     * whatever the result code, so an init failure surfaces as onError from loginAuth's
     * isInitSuccess check.
     */
    public void init(boolean enableLogin, boolean enableBind, String userAgreementUrl, String privacyUrl, final OnLoginAuthLisenter listener) {
        final long startTime = System.currentTimeMillis();
        //初始化sdk
        JVerificationInterface.init(context, new InitCallback(this, startTime, enableLogin, enableBind, userAgreementUrl, privacyUrl, listener));
    }

    /**
     * Rounds to the nearest pixel: 40 dp at density 2.625 gives (int)(105 + 0.5) = 105, and 14 dp
     * at 2.75 gives (int)(38.5 + 0.5) = 39. On any exception, such as a null context, it returns
     * dp truncated with no scaling.
     */
    private int dpToPx(float dp) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        } catch (Exception e) {
        }
        return (int) dp;
    }

    //隐藏授权点平台
    public void setHiddenPlatforms(HashSet<String> set) {
        // A null set keeps the previous one. A non-null set is stored by reference, so the
        // caller's later edits to it reach the next buildLoginUi. Buttons are only ever set to
        // GONE here, so dropping a key later does not restore a button in the current row.
        try {
            if (set != null) {
                hiddenPlatforms = set;
            }
            if (rootView == null || set == null) return;
            for (String p : set) {
                switch (p) {
                    case AuthManager.QQ_KEY:
                        rootView.findViewById(R.id.btn_qq).setVisibility(View.GONE);
                        break;
                    case AuthManager.WECHAT_KEY:
                        rootView.findViewById(R.id.btn_wechat).setVisibility(View.GONE);
                        break;
                    case AuthManager.FACEBOOK_KEY:
                        rootView.findViewById(R.id.btn_facebook).setVisibility(View.GONE);
                        break;
                    case AuthManager.GOOGLE_KEY:
                        rootView.findViewById(R.id.btn_google).setVisibility(View.GONE);
                        break;
                    case AuthManager.WEIBO_KEY:
                        rootView.findViewById(R.id.btn_sina).setVisibility(View.GONE);
                        break;
                    case AuthManager.XIAOMI_KEY:
                        rootView.findViewById(R.id.btn_xiaomi).setVisibility(View.GONE);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Order matters here. rootView is set before setHiddenPlatforms, so the stored keys hide
     * buttons in this row. The enableLogin and enableBind rules run afterwards and override those
     * keys: a hidden "xiaomi" key is undone when enableBind is true.
     */
    private JVerifyUIConfig buildLoginUi(boolean enableLogin, boolean enableBind, String userAgreementUrl, String privacyUrl, final OnLoginAuthLisenter listener) {
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();

        ImageView anim = new ImageView(context);
        anim.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);
        anim.setLayoutParams(params3);


        LayoutInflater apple = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = apple.inflate(R.layout.third_login_layout, null);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.setMargins(0, 0, 0, dpToPx(40));
        view.setLayoutParams(rlp);

        View qq = view.findViewById(R.id.btn_qq);
        View wechat = view.findViewById(R.id.btn_wechat);
        View weibo = view.findViewById(R.id.btn_sina);
        View facebook = view.findViewById(R.id.btn_facebook);
        View google = view.findViewById(R.id.btn_google);
        View huawei = view.findViewById(R.id.btn_huawei);
        View btn_emal = view.findViewById(R.id.btn_emal);
        View btn_xiaomi = view.findViewById(R.id.btn_xiaomi);

        rootView = view;
        setHiddenPlatforms(hiddenPlatforms);
        // When true, hides btn_qq, btn_wechat, btn_sina, btn_facebook and btn_google and leaves
        // btn_huawei alone; when false, only btn_huawei is hidden here.
        if (enableLogin) {
            qq.setVisibility(View.GONE);
            wechat.setVisibility(View.GONE);
            weibo.setVisibility(View.GONE);
            facebook.setVisibility(View.GONE);
            google.setVisibility(View.GONE);
        } else {
            huawei.setVisibility(View.GONE);
        }
        if (enableBind) {
            btn_xiaomi.setVisibility(View.VISIBLE);
        } else {
            btn_xiaomi.setVisibility(View.GONE);

        }
        // QqClickListener and its siblings read owner.privacyChecked at click time instead of
        // copying it now, so a checkbox change after the build is reflected.
        qq.setOnClickListener(new QqClickListener(this, listener));
        wechat.setOnClickListener(new WechatClickListener(this, listener));
        weibo.setOnClickListener(new WeiboClickListener(this, listener));
        facebook.setOnClickListener(new FacebookClickListener(this, listener));
        google.setOnClickListener(new GoogleClickListener(this, listener));
        huawei.setOnClickListener(new HuaweiClickListener(this, listener));
        btn_emal.setOnClickListener(new EmailClickListener(this, listener));
        btn_xiaomi.setOnClickListener(new XiaomiClickListener(this, listener));

        View other = apple.inflate(R.layout.btn_other_phone_login, null);
        // other2 sits 167 dp from the top and is added without any click handler. other is pinned
        // 200 dp above the bottom, and its btn_other_pone view gets the login listener.
        View other2 = apple.inflate(R.layout.btn_other_phone_login1, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(0, dpToPx(167), 0, 0);
        other2.setLayoutParams(params);

        View tv = other.findViewById(R.id.btn_other_pone);

        tv.setOnClickListener(new LoginOtherPhoneClickListener(this, listener));
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params2.setMargins(0, 0, 0, dpToPx(200));
        other.setLayoutParams(params2);
        // Queued on the main looper rather than run inline. When this runs on the main thread
        // through LoginStarter, the runnable executes only after loginAuth returns.
        new android.os.Handler(Looper.getMainLooper()).post(new PostLoginUiRunnable(this));
        // The agreement comes first, then the privacy policy, each with its URL. The same names
        // and URLs also go to setAppPrivacyOne and setAppPrivacyTwo below.
        List<PrivacyBean> privacyList = new ArrayList<>();
        privacyList.add(new PrivacyBean(context.getString(R.string.register_contract_user), userAgreementUrl, "和"));
        privacyList.add(new PrivacyBean(context.getString(R.string.register_contract_private), privacyUrl, "、"));
        configBuilder.setAuthBGImgPath("home_bg")
                .setNeedStartAnim(false)
                //设置状态栏状态
                .setStatusBarTransparent(true)
                .setStatusBarDarkMode(true)
                //设置Logo
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setLogoImgPath("ic_launcher")
                .setLogoOffsetY(86)
                //设置导航栏相关
                .setNavHidden(true)

                .setPrivacyNameAndUrlBeanList(privacyList)
                .setPrivacyOffsetX(20)
                .setPrivacyOffsetY(20)
                .setAppPrivacyOne(context.getString(R.string.register_contract_user), userAgreementUrl)
                .setPrivacyTopOffsetY(288)
                .setAppPrivacyTwo(context.getString(R.string.register_contract_private), privacyUrl)
                .setAppPrivacyColor(ContextCompat.getColor(context, R.color.text_dark3), 0xff09c2af)
                .setUncheckedImgPath("bg_contract_unselected")
                .setCheckedImgPath("bg_contract_selected11")
                .setPrivacyTextSize(12)//协议字号
                //设置自定义标语样式
                .setSloganTextColor(ContextCompat.getColor(context, R.color.one_key_login))
                .setSloganTextBold(false)
                .setSloganOffsetY(195)
                .enableHintToast(true, toast)
                .setPrivacyCheckboxSize(13)//单选框大小
                //单选按钮
                .setPrivacyState(privacyChecked)
                .setNumFieldOffsetY(244)
                .setNumberSize(16)
                .setNumberTextBold(true)
                .setNumberColor(ContextCompat.getColor(context, R.color.text_dark2))
                //登录按钮
                .setLogBtnText(context.getString(R.string.one_key_login))
                .setLogBtnTextColor(ContextCompat.getColor(context, R.color.text_dark2))
                .setLogBtnImgPath("becom_chatter_application_progress_45_09c2af")
                .setLogBtnBottomOffsetY(250)
                .setLogBtnHeight(44)
                .setLogBtnWidth(210)
                .setLogBtnTextBold(true)
                .setLogBtnTextSize(16)
                .setNavTransparent(false)
                .addCustomView(view, false, new LoginViewClickCallback(this))
                .addCustomView(other2, false, null)
                .addCustomView(other, false, new OtherPhoneCallback(this))
        ;
        return configBuilder.build();
    }

    public interface OnOneKeyLoginLisenter {
        void onSuccess();

        void onFailed();
    }

    public interface OnBindLisenter {
        void onBindSuccess(String phoneNum);

        void onCancel();

        void onFailed2();

        void onOtherPhoneClick();

        void onFinish();
    }

    /**
     * loginAuth's guards call onError with a reason, and the platform buttons call onPlatformClick
     * with a type code and privacyChecked. AuthPageListener maps page events to onPlatformClick,
     * onClose and onPrivacyChanged.
     */
    public interface OnLoginAuthLisenter {
        void onError(String msg);

        void onSuccess2(String phoneNum);

        void onPlatformClick(int type, boolean isPrivacyChecked);

        void onClose();

        void onPrivacyChanged(boolean checked);
    }

    public interface OnGetTokenLinenter {
        void onResult(String token);
    }

    public interface onInitLisenter {
        void onResult(int code, String msg);
    }
}
