/*
 * Holds every setting of the login authorization page as an immutable snapshot. Callers fill a
 * Builder through chained setters, and build() passes the Builder to the private constructor,
 * which copies each field once; readers then fetch values through getters. Unset sizes and margins
 * mostly stay Integer.MIN_VALUE, unset objects stay null, and colours start as resource ids.
 * Several getters are second names over one field, so one setter can drive two parts of the page;
 * the unticked-privacy toast, for instance, is configured through the offset fields.
 */
package cc.quicklogin.sdk.open;

import android.graphics.drawable.Drawable;
import android.view.View;

import cc.quicklogin.sdk.R;
import cc.quicklogin.sdk.view.CustomViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权页面 UI 配置类
 *
 * <p>通过 Builder 模式构建，支持自定义标题栏、logo、按钮、协议文字等各种 UI 元素。
 */
public final class AuthUiConfig {
    // ========== 标题栏配置 ==========
    private final int titleBarColor;           // 标题栏背景色
    /**
     * Read through getFinishOnBack and false unless setFinishOnBack(true) is called; nothing else
     * in this class reads or changes it.
     */
    private final boolean finishOnBack;
    private final Drawable titleBarBackground; // 标题栏背景图
    private final String titleBarText;         // 标题栏文字

    // ========== 页面配置 ==========
    private final int pageBackgroundColor;  // 页面背景色
    private final String welcomeText;       // 欢迎文字
    private final int welcomeTextSize;      // 欢迎文字大小
    private final int navBgColor;           // 导航栏背景色
    private final int welcomeTextColor;     // 欢迎文字颜色

    // ========== 返回按钮配置 ==========
    private final String backIconName;      // 返回图标资源名
    private final Drawable backIcon;        // 返回图标
    private final boolean backHidden;       // 是否隐藏返回按钮
    /**
     * Stays Integer.MIN_VALUE unless setBackIconWidth is called. The same holds for the height and
     * the four margins below, and a null argument to setBackIconMargin leaves a margin at that
     * value as well.
     */
    private final int backIconWidth;        // 返回图标宽度
    private final int backIconHeight;       // 返回图标高度
    // 返回按钮边距
    private final int backIconMarginLeft;
    private final int backIconMarginTop;
    private final int backIconMarginRight;
    private final int backIconMarginBottom;

    // ========== 隐私复选框 ==========
    private final boolean showPrivacyCheckbox;
    private final boolean privacyChecked;

    // ========== Logo 配置 ==========
    private final String logoName;          // Logo 资源名
    private final Drawable logoDrawable;    // Logo 图片
    private final boolean logoHidden;       // 是否隐藏 Logo
    private final int logoWidth;            // Logo 宽度
    private final int logoHeight;           // Logo 高度
    /**
     * Unlike the logo size and margins, logoTop and logoBottom default to 0 rather than
     * Integer.MIN_VALUE, so an unset value looks the same as an explicit zero.
     */
    private final int logoTop;
    private final int logoBottom;
    // Logo 边距
    private final int logoMarginLeft;
    private final int logoMarginTop;
    private final int logoMarginRight;
    private final int logoMarginBottom;

    // ========== 手机号码配置 ==========
    private final int phoneColor;        // 号码颜色
    private final int phoneSize;         // 号码字体大小
    /**
     * phoneTop and phoneWidth also default to 0, while the phone text size and its margins default
     * to Integer.MIN_VALUE.
     */
    private final int phoneTop;
    private final int phoneWidth;
    // 号码边距
    private final int phoneMarginLeft;
    private final int phoneMarginTop;
    private final int phoneMarginRight;
    private final int phoneMarginBottom;

    // ========== 标语配置 ==========
    private final int sloganColor;       // 标语颜色
    private final int sloganTop;
    // 标语边距
    private final int sloganMarginLeft;
    private final int sloganMarginTop;
    private final int sloganMarginRight;
    /**
     * Set through the fourth argument of setSloganMargin, whose other arguments are margins; the
     * slogan keeps no bottom margin of its own.
     */
    private final int sloganSize;

    // ========== 登录按钮配置 ==========
    private final String loginButtonText;         // 按钮文字
    private final int loginButtonTextColor;       // 按钮文字颜色
    private final int loginButtonHeight;          // 按钮高度
    private final int loginButtonWidth;           // 按钮宽度
    /**
     * Defaults to Integer.MIN_VALUE. It sits beside loginButtonBackgroundName and
     * loginButtonBackground, and the getters return all three as stored without picking one.
     */
    private final int loginButtonColor;
    private final String loginButtonBackgroundName; // 按钮背景资源名
    private final Drawable loginButtonBackground;   // 按钮背景图
    // 登录按钮边距
    private final int loginButtonMarginLeft;
    private final int loginButtonMarginTop;
    private final int loginButtonMarginRight;
    private final int loginButtonMarginBottom;

    // ========== 协议配置 ==========
    private final String protocolPrefix;
    private final String protocolSuffix;
    private final String protocolOneName;
    private final String protocolTwoName;
    private final int protocolBaseColor;
    /**
     * getAgreementColor returns this same field, so the agreement link colour is always the
     * protocol colour set by setProtocolColors.
     */
    private final int protocolColor;
    // 协议边距
    private final int protocolMarginLeft;
    private final int protocolMarginTop;
    private final int protocolMarginRight;
    private final int protocolMarginBottom;
    private final String checkboxName;        // 复选框资源名
    /**
     * Two independent flags, each false by default and each with its own setter; build() does not
     * reconcile them, so both can be true at once.
     */
    private final boolean privacyAtTop;
    private final boolean privacyAtBottom;
    private final boolean autoCheckPrivacy;
    private final boolean privacyRequired;
    private final int agreeTextSize;
    private final String agreeText;           // 同意文字
    /**
     * separator1 and separator2 start as the same punctuation mark, while separator3 starts as
     * null and stays null unless setAgreeTextAndSeparators gets a non-null fourth argument.
     */
    private final String separator1;
    private final String separator2;
    private final String separator3;

    // ========== 切换登录方式配置 ==========
    private final boolean switchEnabled;
    private final String switchText;          // 切换按钮文字
    private final int switchTextColor;        // 切换按钮颜色
    private final int switchTextMarginTop;    // 切换按钮顶部边距
    private final View.OnClickListener switchListener; // 切换按钮回调

    // ========== 隐私边距 ==========
    private final int privacyMarginLeft;
    private final int privacyMarginTop;
    private final int privacyMarginRight;
    private final int privacyMarginBottom;

    // ========== 自定义视图 ==========
    private final List<CustomViewItem> customViewItems;  // 自定义视图列表
    private final View customView;                       // 单个自定义视图
    private final boolean customViewAtBottom;

    // ========== 偏移配置 ==========
    private final int offsetX;
    private final int offsetY;

    // ========== 弹窗配置 ==========
    private final float dimAmount;
    private final int gravity;
    /**
     * Both default to 0. setDialogOffset unboxes its Integer arguments into these int fields, so a
     * null argument throws NullPointerException during that call.
     */
    private final int dialogOffsetX;
    private final int dialogOffsetY;

    // ========== 链接回调 ==========
    private final OnLinkClickListener privacyLinkListener;
    private final OnLinkClickListener serviceLinkListener;
    private final OnLinkClickListener linkListener;
    /**
     * Written only by Builder.setLinkListener, together with linkListener; isDialogMode returns
     * it.
     */
    private final boolean linkClickEnabled;

    // ========== 尺寸配置 ==========
    private final Integer privacyTextSize;
    private final Integer privacyTextTop;
    private final Integer checkboxSize;

    // ========== 登录按钮回调 ==========
    private final View.OnClickListener loginListener;

    // ========== 偏移与比例配置 ==========
    private final Integer topOffset;
    private final Integer extraOffsetX;
    private final Integer extraOffsetY;
    private final Integer extraOffsetZ;
    /**
     * Both are set together by setRatios, which stores null as given; neither has a Builder
     * default.
     */
    private final Float widthRatio;
    private final Float heightRatio;

    // ========== 隐私协议提示 ==========
    private final CharSequence privacyHintText;

    // ========== 协议地址 ==========
    private final String privacyPolicyUrl;
    private final String userAgreementUrl;

    /**
     * 获取登录按钮高度
     * @return 高度值
     */
    public int getLoginButtonHeight() {
        return loginButtonHeight;
    }

    public int getSloganTop() {
        return sloganTop;
    }

    public int getLoginButtonWidth() {
        return loginButtonWidth;
    }

    public int getSloganColor() {
        return sloganColor;
    }

    /**
     * Copies every Builder field one to one, with no checks or defaults of its own, so all
     * defaults live in the Builder's field initialisers. Later changes to the Builder do not reach
     * this object, except through the shared custom view list.
     */
    private AuthUiConfig(Builder builder) {
        this.titleBarColor = builder.titleBarColor;
        this.finishOnBack = builder.finishOnBack;
        this.titleBarBackground = builder.titleBarBackground;
        this.titleBarText = builder.titleBarText;
        this.pageBackgroundColor = builder.pageBackgroundColor;
        this.welcomeText = builder.welcomeText;
        this.welcomeTextSize = builder.welcomeTextSize;
        this.navBgColor = builder.navBgColor;
        this.welcomeTextColor = builder.welcomeTextColor;
        this.backIconName = builder.backIconName;
        this.backIcon = builder.backIcon;
        this.backHidden = builder.backHidden;
        this.backIconWidth = builder.backIconWidth;
        this.backIconHeight = builder.backIconHeight;
        this.backIconMarginLeft = builder.backIconMarginLeft;
        this.backIconMarginTop = builder.backIconMarginTop;
        this.backIconMarginRight = builder.backIconMarginRight;
        this.backIconMarginBottom = builder.backIconMarginBottom;
        this.showPrivacyCheckbox = builder.showPrivacyCheckbox;
        this.privacyChecked = builder.privacyChecked;
        this.logoName = builder.logoName;
        this.logoDrawable = builder.logoDrawable;
        this.logoHidden = builder.logoHidden;
        this.logoWidth = builder.logoWidth;
        this.logoHeight = builder.logoHeight;
        this.logoTop = builder.logoTop;
        this.logoBottom = builder.logoBottom;
        this.logoMarginLeft = builder.logoMarginLeft;
        this.logoMarginTop = builder.logoMarginTop;
        this.logoMarginRight = builder.logoMarginRight;
        this.logoMarginBottom = builder.logoMarginBottom;
        this.phoneColor = builder.phoneColor;
        this.phoneSize = builder.phoneSize;
        this.phoneTop = builder.phoneTop;
        this.phoneWidth = builder.phoneWidth;
        this.phoneMarginLeft = builder.phoneMarginLeft;
        this.phoneMarginTop = builder.phoneMarginTop;
        this.phoneMarginRight = builder.phoneMarginRight;
        this.phoneMarginBottom = builder.phoneMarginBottom;
        this.sloganColor = builder.sloganColor;
        this.sloganTop = builder.sloganTop;
        this.sloganMarginLeft = builder.sloganMarginLeft;
        this.sloganMarginTop = builder.sloganMarginTop;
        this.sloganMarginRight = builder.sloganMarginRight;
        this.sloganSize = builder.sloganSize;
        this.loginButtonText = builder.loginButtonText;
        this.loginButtonTextColor = builder.loginButtonTextColor;
        this.loginButtonHeight = builder.loginButtonHeight;
        this.loginButtonWidth = builder.loginButtonWidth;
        this.loginButtonColor = builder.loginButtonColor;
        this.loginButtonBackgroundName = builder.loginButtonBackgroundName;
        this.loginButtonBackground = builder.loginButtonBackground;
        this.loginButtonMarginLeft = builder.loginButtonMarginLeft;
        this.loginButtonMarginTop = builder.loginButtonMarginTop;
        this.loginButtonMarginRight = builder.loginButtonMarginRight;
        this.loginButtonMarginBottom = builder.loginButtonMarginBottom;
        this.protocolPrefix = builder.protocolPrefix;
        this.protocolSuffix = builder.protocolSuffix;
        this.protocolOneName = builder.protocolOneName;
        this.protocolTwoName = builder.protocolTwoName;
        this.protocolBaseColor = builder.protocolBaseColor;
        this.protocolColor = builder.protocolColor;
        this.protocolMarginLeft = builder.protocolMarginLeft;
        this.protocolMarginTop = builder.protocolMarginTop;
        this.protocolMarginRight = builder.protocolMarginRight;
        this.protocolMarginBottom = builder.protocolMarginBottom;
        this.checkboxName = builder.checkboxName;
        this.privacyAtTop = builder.privacyAtTop;
        this.privacyAtBottom = builder.privacyAtBottom;
        this.autoCheckPrivacy = builder.autoCheckPrivacy;
        this.privacyRequired = builder.privacyRequired;
        this.agreeTextSize = builder.agreeTextSize;
        this.agreeText = builder.agreeText;
        this.separator1 = builder.separator1;
        this.separator2 = builder.separator2;
        this.separator3 = builder.separator3;
        this.switchEnabled = builder.switchEnabled;
        this.switchText = builder.switchText;
        this.switchTextColor = builder.switchTextColor;
        this.switchTextMarginTop = builder.switchTextMarginTop;
        this.switchListener = builder.switchListener;
        this.privacyMarginLeft = builder.privacyMarginLeft;
        this.privacyMarginTop = builder.privacyMarginTop;
        this.privacyMarginRight = builder.privacyMarginRight;
        this.privacyMarginBottom = builder.privacyMarginBottom;
        // A reference copy: a later addCustomViewItem on the same Builder appends to this config's
        // list too, and every config built from that Builder shares the one list.
        this.customViewItems = builder.customViewItems;
        this.customView = builder.customView;
        this.customViewAtBottom = builder.customViewAtBottom;
        this.offsetX = builder.offsetX;
        this.offsetY = builder.offsetY;
        this.dimAmount = builder.dimAmount;
        this.gravity = builder.gravity;
        this.dialogOffsetX = builder.dialogOffsetX;
        this.dialogOffsetY = builder.dialogOffsetY;
        this.privacyLinkListener = builder.privacyLinkListener;
        this.serviceLinkListener = builder.serviceLinkListener;
        this.linkListener = builder.linkListener;
        this.linkClickEnabled = builder.linkClickEnabled;
        this.privacyTextSize = builder.privacyTextSize;
        this.privacyTextTop = builder.privacyTextTop;
        this.checkboxSize = builder.checkboxSize;
        this.loginListener = builder.loginListener;
        this.topOffset = builder.topOffset;
        this.extraOffsetX = builder.extraOffsetX;
        this.extraOffsetY = builder.extraOffsetY;
        this.extraOffsetZ = builder.extraOffsetZ;
        this.widthRatio = builder.widthRatio;
        this.heightRatio = builder.heightRatio;
        this.privacyHintText = builder.privacyHintText;
        this.privacyPolicyUrl = builder.privacyPolicyUrl;
        this.userAgreementUrl = builder.userAgreementUrl;
    }

    // ==================== Getter 方法 ====================

    public Drawable getTitleBarBackground() {
        return titleBarBackground;
    }

    /**
     * Returns titleBarText under a different name; null unless setTitleBarText was called.
     */
    public String getNavBtnText() {
        return titleBarText;
    }

    public int getPageBackgroundColor() {
        return pageBackgroundColor;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public int getWelcomeTextSize() {
        return welcomeTextSize;
    }

    public int getNavBgColor() {
        return navBgColor;
    }

    public int getWelcomeTextColor() {
        return welcomeTextColor;
    }

    public String getBackIconName() {
        return backIconName;
    }

    public Drawable getBackIcon() {
        return backIcon;
    }

    public boolean getBackHidden() {
        return backHidden;
    }

    public int getBackIconWidth() {
        return backIconWidth;
    }

    public int getBackIconHeight() {
        return backIconHeight;
    }

    public int getBackIconMarginLeft() {
        return backIconMarginLeft;
    }

    public int getBackIconMarginTop() {
        return backIconMarginTop;
    }

    public int getBackIconMarginRight() {
        return backIconMarginRight;
    }

    public int getBackIconMarginBottom() {
        return backIconMarginBottom;
    }

    public boolean getShowPrivacyCheckbox() {
        return showPrivacyCheckbox;
    }

    public boolean getPrivacyChecked() {
        return privacyChecked;
    }

    public String getLogoName() {
        return logoName;
    }

    public Drawable getLogoDrawable() {
        return logoDrawable;
    }

    public boolean getLogoHidden() {
        return logoHidden;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoTop() {
        return logoTop;
    }

    public int getLogoBottom() {
        return logoBottom;
    }

    public int getLogoMarginLeft() {
        return logoMarginLeft;
    }

    public int getLogoMarginTop() {
        return logoMarginTop;
    }

    public int getLogoMarginRight() {
        return logoMarginRight;
    }

    public int getLogoMarginBottom() {
        return logoMarginBottom;
    }

    public int getPhoneColor() {
        return phoneColor;
    }

    public int getPhoneSize() {
        return phoneSize;
    }

    public int getPhoneTop() {
        return phoneTop;
    }

    public int getPhoneWidth() {
        return phoneWidth;
    }

    public int getPhoneMarginLeft() {
        return phoneMarginLeft;
    }

    public int getPhoneMarginTop() {
        return phoneMarginTop;
    }

    public int getPhoneMarginRight() {
        return phoneMarginRight;
    }

    public int getPhoneMarginBottom() {
        return phoneMarginBottom;
    }

    public int getSloganMarginLeft() {
        return sloganMarginLeft;
    }

    public int getSloganMarginTop() {
        return sloganMarginTop;
    }

    public int getSloganMarginRight() {
        return sloganMarginRight;
    }

    public int getSloganSize() {
        return sloganSize;
    }

    public String getLoginButtonText() {
        return loginButtonText;
    }

    public int getLoginButtonTextColor() {
        return loginButtonTextColor;
    }

    public int getLoginButtonColor() {
        return loginButtonColor;
    }

    public String getLoginButtonBackgroundName() {
        return loginButtonBackgroundName;
    }

    public Drawable getLoginButtonBackground() {
        return loginButtonBackground;
    }

    public int getLoginButtonMarginLeft() {
        return loginButtonMarginLeft;
    }

    public int getLoginButtonMarginTop() {
        return loginButtonMarginTop;
    }

    public int getLoginButtonMarginRight() {
        return loginButtonMarginRight;
    }

    public int getLoginButtonMarginBottom() {
        return loginButtonMarginBottom;
    }

    public String getProtocolPrefix() {
        return protocolPrefix;
    }

    public String getProtocolSuffix() {
        return protocolSuffix;
    }

    public String getProtocolOneName() {
        return protocolOneName;
    }

    public String getProtocolTwoName() {
        return protocolTwoName;
    }

    public int getProtocolBaseColor() {
        return protocolBaseColor;
    }

    public int getProtocolColor() {
        return protocolColor;
    }

    public int getProtocolMarginLeft() {
        return protocolMarginLeft;
    }

    public int getProtocolMarginTop() {
        return protocolMarginTop;
    }

    public int getProtocolMarginRight() {
        return protocolMarginRight;
    }

    public int getProtocolMarginBottom() {
        return protocolMarginBottom;
    }

    public String getCheckboxName() {
        return checkboxName;
    }

    public boolean getPrivacyAtTop() {
        return privacyAtTop;
    }

    public boolean getPrivacyAtBottom() {
        return privacyAtBottom;
    }

    public boolean getAutoCheckPrivacy() {
        return autoCheckPrivacy;
    }

    public boolean getPrivacyRequired() {
        return privacyRequired;
    }

    public int getAgreeTextSize() {
        return agreeTextSize;
    }

    public String getAgreeText() {
        return agreeText;
    }

    public String getSeparator1() {
        return separator1;
    }

    public String getSeparator2() {
        return separator2;
    }

    public String getSeparator3() {
        return separator3;
    }

    public boolean getSwitchEnabled() {
        return switchEnabled;
    }

    public String getSwitchText() {
        return switchText;
    }

    public int getSwitchTextColor() {
        return switchTextColor;
    }

    public int getSwitchTextMarginTop() {
        return switchTextMarginTop;
    }

    public View.OnClickListener getSwitchListener() {
        return switchListener;
    }

    public int getPrivacyMarginLeft() {
        return privacyMarginLeft;
    }

    public int getPrivacyMarginTop() {
        return privacyMarginTop;
    }

    public int getPrivacyMarginRight() {
        return privacyMarginRight;
    }

    public int getPrivacyMarginBottom() {
        return privacyMarginBottom;
    }

    /**
     * May return null, and returns the live list shared with the Builder, so adding to or removing
     * from it changes this config as well.
     */
    public List<CustomViewItem> getCustomViewItems() {
        return customViewItems;
    }

    public View getCustomView() {
        return customView;
    }

    public boolean getCustomViewAtBottom() {
        return customViewAtBottom;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public int getGravity() {
        return gravity;
    }

    public int getDialogOffsetX() {
        return dialogOffsetX;
    }

    public int getDialogOffsetY() {
        return dialogOffsetY;
    }

    public OnLinkClickListener getPrivacyLinkListener() {
        return privacyLinkListener;
    }

    public OnLinkClickListener getServiceLinkListener() {
        return serviceLinkListener;
    }

    public OnLinkClickListener getLinkListener() {
        return linkListener;
    }

    public boolean getLinkClickEnabled() {
        return linkClickEnabled;
    }

    /**
     * Null unless setPrivacyTextSize was called; unboxing the result without a check throws
     * NullPointerException.
     */
    public Integer getPrivacyTextSize() {
        return privacyTextSize;
    }

    public Integer getPrivacyTextTop() {
        return privacyTextTop;
    }

    public Integer getCheckboxSize() {
        return checkboxSize;
    }

    public View.OnClickListener getLoginListener() {
        return loginListener;
    }

    /**
     * Same field as getToastDuration but without the null-to-0 mapping, so this returns null after
     * setTopOffset(null).
     */
    public Integer getTopOffset() {
        return topOffset;
    }

    /**
     * Same value as getToastGravity, and null unless setExtraOffset gave a first argument.
     */
    public Integer getExtraOffsetX() {
        return extraOffsetX;
    }

    public Float getWidthRatio() {
        return widthRatio;
    }

    public Float getHeightRatio() {
        return heightRatio;
    }

    public CharSequence getPrivacyHintText() {
        return privacyHintText;
    }

    /**
     * Unlike getToastXOffset, this returns null rather than 0 when setExtraOffset received null
     * for its second argument.
     */
    public Integer getExtraOffsetY() {
        return extraOffsetY;
    }

    public Integer getExtraOffsetZ() {
        return extraOffsetZ;
    }

    public int getTitleBarColor() {
        return titleBarColor;
    }

    public boolean getFinishOnBack() {
        return finishOnBack;
    }

    // ========== 授权页各部件读取的配置 ==========

    /**
     * True when the operator-agreement link listener replaces the built-in web dialog (set
     * together with the listener through Builder.setLinkListener).
     */
    public boolean isDialogMode() {
        return linkClickEnabled;
    }

    /** Listener of the operator-agreement link. */
    public OnLinkClickListener getAgreementListener() {
        return linkListener;
    }

    /** Listener of the privacy-policy link. */
    public OnLinkClickListener getPrivacyPolicyListener() {
        return privacyLinkListener;
    }

    /** Listener of the user-agreement link. */
    public OnLinkClickListener getUserAgreementListener() {
        return serviceLinkListener;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    /** Colour of the agreement links (a colour resource id or an ARGB value). */
    public int getAgreementColor() {
        return protocolColor;
    }

    /** Title colour of the agreement web dialog: the page title's colour. */
    public int getDialogTitleColor() {
        // Shares welcomeTextColor, so setWelcomeTextColor changes both the page title and the
        // dialog title.
        return welcomeTextColor;
    }

    /** Title size (sp) of the agreement web dialog: the page title's size. */
    public int getDialogTextSize() {
        return welcomeTextSize;
    }

    /** Listener of the "other login methods" text, which also closes the page. */
    public View.OnClickListener getCloseClickListener() {
        // Returns the same listener as getSwitchListener, set by Builder.setSwitchListener.
        return switchListener;
    }

    // The hint toast shown when the login button is tapped with the privacy box unticked.

    /** 0 for a short toast, anything else for a long one. */
    public int getToastDuration() {
        // The Builder default is 0, but setTopOffset(null) stores null, which is read here as 0.
        // For example, setTopOffset(1) returns 1 and gives a long toast.
        return topOffset == null ? 0 : topOffset;
    }

    /** Gravity of the toast; null keeps the system position. */
    public Integer getToastGravity() {
        return extraOffsetX;
    }

    public int getToastXOffset() {
        // Maps null to 0, so setExtraOffset(17, null, 100) yields gravity 17, x offset 0 and y
        // offset 100.
        return extraOffsetY == null ? 0 : extraOffsetY;
    }

    public int getToastYOffset() {
        return extraOffsetZ == null ? 0 : extraOffsetZ;
    }

    public CharSequence getToastText() {
        return privacyHintText;
    }

    /**
     * Mutable collector of settings. Every setter except setLinkListener returns this for
     * chaining, and build() may be called several times to make configs that differ only in what
     * changed between the calls.
     */
    public static class Builder {
        /**
         * Colour fields start as R.color resource ids, and the colour setters store any int
         * without telling ids and colour values apart.
         */
        private int titleBarColor = R.color.translucent;
        private int logoBottom;
        private boolean finishOnBack = false;
        private String welcomeText = "欢迎登录";
        private int welcomeTextSize = 20;
        private int navBgColor = R.color.nav_bg;
        private int welcomeTextColor = R.color.white;
        private String backIconName = "quick_login_back";
        /**
         * Integer.MIN_VALUE is the default for most sizes and margins and marks a value the caller
         * never set; it reaches the config only when no setter overwrote it.
         */
        private int backIconWidth = Integer.MIN_VALUE;
        private int backIconHeight = Integer.MIN_VALUE;
        private boolean backHidden = false;
        private int backIconMarginLeft = Integer.MIN_VALUE;
        private int backIconMarginTop = Integer.MIN_VALUE;
        private int backIconMarginRight = Integer.MIN_VALUE;
        private int backIconMarginBottom = Integer.MIN_VALUE;
        private boolean showPrivacyCheckbox = false;
        private boolean privacyChecked = false;
        private int pageBackgroundColor = R.color.white_bg;
        private boolean logoHidden = false;
        private int logoWidth = Integer.MIN_VALUE;
        private int logoHeight = Integer.MIN_VALUE;
        private int logoTop;
        private int logoMarginLeft = Integer.MIN_VALUE;
        private int logoMarginTop = Integer.MIN_VALUE;
        private int logoMarginRight = Integer.MIN_VALUE;
        private int logoMarginBottom = Integer.MIN_VALUE;
        private int phoneColor = R.color.black;
        private int phoneSize = Integer.MIN_VALUE;
        private int phoneTop;
        private int phoneWidth;
        private int phoneMarginLeft = Integer.MIN_VALUE;
        private int phoneMarginTop = Integer.MIN_VALUE;
        private int phoneMarginRight = Integer.MIN_VALUE;
        private int phoneMarginBottom = Integer.MIN_VALUE;
        private int sloganColor = R.color.slogan;
        private int sloganTop = Integer.MIN_VALUE;
        private int sloganMarginLeft = Integer.MIN_VALUE;
        private int sloganMarginTop = Integer.MIN_VALUE;
        private int sloganMarginRight = Integer.MIN_VALUE;
        private int sloganSize = Integer.MIN_VALUE;
        private String loginButtonText = "一键登录";
        private int loginButtonTextColor = R.color.white;
        private int loginButtonHeight = Integer.MIN_VALUE;
        private int loginButtonWidth = Integer.MIN_VALUE;
        private int loginButtonColor = Integer.MIN_VALUE;
        private String loginButtonBackgroundName = "quick_login_login";
        private int loginButtonMarginLeft = Integer.MIN_VALUE;
        private int loginButtonMarginTop = Integer.MIN_VALUE;
        private int loginButtonMarginRight = Integer.MIN_VALUE;
        private int loginButtonMarginBottom = Integer.MIN_VALUE;
        private String protocolPrefix = "";
        private String protocolSuffix = "";
        private String protocolOneName = "";
        private String protocolTwoName = "";
        private int protocolBaseColor = R.color.privacy_base_color;
        private int protocolColor = R.color.privacy_color;
        private int protocolMarginLeft = Integer.MIN_VALUE;
        private int protocolMarginTop = Integer.MIN_VALUE;
        private int protocolMarginRight = Integer.MIN_VALUE;
        private int protocolMarginBottom = Integer.MIN_VALUE;
        private String checkboxName = "quick_login_check";
        private boolean privacyAtTop = false;
        private boolean privacyAtBottom = false;
        private boolean autoCheckPrivacy = false;
        private boolean privacyRequired = false;
        private int agreeTextSize = Integer.MIN_VALUE;
        private String agreeText = "同意";
        private String separator1 = "、";
        private String separator2 = "、";
        /**
         * No initial value, unlike the two separators above.
         */
        private String separator3;
        private boolean switchEnabled = false;
        private String switchText = "切换其它登录方式";
        private int switchTextColor = R.color.switch_text_color;
        private int switchTextMarginTop = Integer.MIN_VALUE;
        private View.OnClickListener switchListener;
        private int privacyMarginLeft = Integer.MIN_VALUE;
        private int privacyMarginTop = Integer.MIN_VALUE;
        private int privacyMarginRight = Integer.MIN_VALUE;
        private int privacyMarginBottom = Integer.MIN_VALUE;
        /**
         * Created lazily by the first addCustomViewItem call, so it stays null when no item is
         * added.
         */
        private List<CustomViewItem> customViewItems;
        private View customView;
        private boolean customViewAtBottom;
        private int offsetX = Integer.MIN_VALUE;
        private int offsetY = Integer.MIN_VALUE;
        private float dimAmount = 0.3f;
        private int gravity = 17;
        private int dialogOffsetX = 0;
        private int dialogOffsetY = 0;
        private OnLinkClickListener privacyLinkListener;
        private OnLinkClickListener serviceLinkListener;
        private OnLinkClickListener linkListener;
        private boolean linkClickEnabled = false;
        private Integer privacyTextSize;
        private Integer privacyTextTop;
        private Integer checkboxSize;
        private View.OnClickListener loginListener;
        /**
         * topOffset, extraOffsetY and extraOffsetZ start at 0 while extraOffsetX starts as null,
         * so by default the toast is short, has no set gravity and has zero offsets.
         */
        private Integer topOffset = 0;
        private Integer extraOffsetX;
        private Integer extraOffsetY = 0;
        private Integer extraOffsetZ = 0;
        private Float widthRatio;
        private Float heightRatio;
        private CharSequence privacyHintText = "请先同意条款";
        private String privacyPolicyUrl;
        private String userAgreementUrl;
        private String titleBarText;
        private Drawable titleBarBackground;
        private String logoName;
        private Drawable logoDrawable;
        private Drawable loginButtonBackground;
        private Drawable backIcon;

        public Builder setDimAmount(float amount) {
            this.dimAmount = amount;
            return this;
        }

        public Builder setPageBackgroundColor(int color) {
            this.pageBackgroundColor = color;
            return this;
        }

        /**
         * The second argument also becomes the agreement link colour returned by
         * getAgreementColor.
         */
        public Builder setProtocolColors(int baseColor, int color) {
            this.protocolBaseColor = baseColor;
            this.protocolColor = color;
            return this;
        }

        public Builder setTitleBarBackground(Drawable background) {
            this.titleBarBackground = background;
            return this;
        }

        public Builder setLoginListener(View.OnClickListener listener) {
            this.loginListener = listener;
            return this;
        }

        public Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        /**
         * Creates the list on first use and appends one new CustomViewItem per call in call order,
         * so adding the same view twice gives two items.
         */
        public Builder addCustomViewItem(View view, View.OnClickListener listener) {
            if (this.customViewItems == null) {
                this.customViewItems = new ArrayList<>();
            }

            CustomViewItem item = new CustomViewItem();
            item.setView(view);
            item.setOnClickListener(listener);
            this.customViewItems.add(item);
            return this;
        }

        /**
         * The stored listener is also returned by getPrivacyPolicyListener.
         */
        public Builder setPrivacyLinkListener(OnLinkClickListener listener) {
            this.privacyLinkListener = listener;
            return this;
        }

        /**
         * Also sets the toast text read through getToastText.
         */
        public Builder setPrivacyHintText(CharSequence text) {
            this.privacyHintText = text;
            return this;
        }

        public Builder setRatios(Float width, Float height) {
            this.widthRatio = width;
            this.heightRatio = height;
            return this;
        }

        public Builder setPrivacyTextTop(Integer top) {
            this.privacyTextTop = top;
            return this;
        }

        /**
         * Both arguments must be non-null: they are unboxed into int fields, and a null throws
         * NullPointerException here.
         */
        public Builder setDialogOffset(Integer x, Integer y) {
            this.dialogOffsetX = x;
            this.dialogOffsetY = y;
            return this;
        }

        /**
         * Sets the toast gravity and its x and y offsets in that order. Nulls are stored and later
         * read as no gravity and zero offsets.
         */
        public Builder setExtraOffset(Integer x, Integer y, Integer z) {
            this.extraOffsetX = x;
            this.extraOffsetY = y;
            this.extraOffsetZ = z;
            return this;
        }

        /**
         * A null argument leaves that side unchanged, so setLoginButtonMargin(null, 40, null,
         * null) changes only the top margin and the other sides keep Integer.MIN_VALUE or an
         * earlier value. The logo, back icon, phone, protocol and privacy margin setters follow
         * the same rule.
         */
        public Builder setLoginButtonMargin(Integer left, Integer top, Integer right, Integer bottom) {
            if (left != null) {
                this.loginButtonMarginLeft = left;
            }

            if (top != null) {
                this.loginButtonMarginTop = top;
            }

            if (right != null) {
                this.loginButtonMarginRight = right;
            }

            if (bottom != null) {
                this.loginButtonMarginBottom = bottom;
            }

            return this;
        }

        public Builder setTitleBarText(String text) {
            this.titleBarText = text;
            return this;
        }

        public Builder setProtocolPrefixAndSuffix(String prefix, String suffix) {
            this.protocolPrefix = prefix;
            this.protocolSuffix = suffix;
            return this;
        }

        /**
         * Only non-null arguments replace the current values, so passing null keeps the default
         * text or separator.
         */
        public Builder setAgreeTextAndSeparators(String agreeText, String separator1, String separator2, String separator3) {
            if (agreeText != null) {
                this.agreeText = agreeText;
            }

            if (separator1 != null) {
                this.separator1 = separator1;
            }

            if (separator2 != null) {
                this.separator2 = separator2;
            }

            if (separator3 != null) {
                this.separator3 = separator3;
            }

            return this;
        }

        public Builder setPrivacyRequired(boolean required) {
            this.privacyRequired = required;
            return this;
        }

        /**
         * Takes a snapshot of the current settings. A later call after more setters yields a
         * separate config, though all configs from one Builder share the custom view list.
         */
        public AuthUiConfig build() {
            return new AuthUiConfig(this);
        }

        /**
         * Returns void, so it cannot be chained; call it as its own statement before build(). It
         * sets both the listener and the flag isDialogMode reports, so setLinkListener(l, false)
         * stores l but leaves dialog mode off.
         */
        public void setLinkListener(OnLinkClickListener listener, boolean enabled) {
            this.linkListener = listener;
            this.linkClickEnabled = enabled;
        }

        public Builder setGravity(int value) {
            this.gravity = value;
            return this;
        }

        public Builder setLoginButtonBackground(Drawable drawable) {
            this.loginButtonBackground = drawable;
            return this;
        }

        /**
         * The listener is also returned by getCloseClickListener.
         */
        public Builder setSwitchListener(View.OnClickListener listener) {
            this.switchListener = listener;
            return this;
        }

        /**
         * Addresses the privacy-policy and user-agreement links open in the web dialog.
         */
        public Builder setAgreementUrls(String privacyPolicyUrl, String userAgreementUrl) {
            this.privacyPolicyUrl = privacyPolicyUrl;
            this.userAgreementUrl = userAgreementUrl;
            return this;
        }

        /**
         * The stored listener is also returned by getUserAgreementListener.
         */
        public Builder setServiceLinkListener(OnLinkClickListener listener) {
            this.serviceLinkListener = listener;
            return this;
        }

        public Builder setCheckboxSize(Integer size) {
            this.checkboxSize = size;
            return this;
        }

        /**
         * A null argument leaves that axis at its previous value, Integer.MIN_VALUE by default.
         */
        public Builder setOffset(Integer x, Integer y) {
            if (x != null) {
                this.offsetX = x;
            }

            if (y != null) {
                this.offsetY = y;
            }

            return this;
        }

        public Builder setLogoMargin(Integer left, Integer top, Integer right, Integer bottom) {
            if (left != null) {
                this.logoMarginLeft = left;
            }

            if (top != null) {
                this.logoMarginTop = top;
            }

            if (right != null) {
                this.logoMarginRight = right;
            }

            if (bottom != null) {
                this.logoMarginBottom = bottom;
            }

            return this;
        }

        public Builder setCheckboxName(String name) {
            this.checkboxName = name;
            return this;
        }

        public Builder setProtocolNames(String protocolOneName, String protocolTwoName) {
            this.protocolOneName = protocolOneName;
            this.protocolTwoName = protocolTwoName;
            return this;
        }

        public Builder setPrivacyAtBottom(boolean b) {
            this.privacyAtBottom = b;
            return this;
        }

        /**
         * Overrides the Integer.MIN_VALUE default; the background name and drawable are kept
         * alongside and are not cleared.
         */
        public Builder setLoginButtonColor(int color) {
            this.loginButtonColor = color;
            return this;
        }

        public Builder setLogoDrawable(Drawable drawable) {
            this.logoDrawable = drawable;
            return this;
        }

        public Builder setPrivacyTextSize(Integer size) {
            this.privacyTextSize = size;
            return this;
        }

        public Builder setBackIconMargin(Integer left, Integer top, Integer right, Integer bottom) {
            if (left != null) {
                this.backIconMarginLeft = left;
            }

            if (top != null) {
                this.backIconMarginTop = top;
            }

            if (right != null) {
                this.backIconMarginRight = right;
            }

            if (bottom != null) {
                this.backIconMarginBottom = bottom;
            }

            return this;
        }

        public Builder setLoginButtonBackgroundName(String name) {
            this.loginButtonBackgroundName = name;
            return this;
        }

        public Builder setPrivacyAtTop(boolean b) {
            this.privacyAtTop = b;
            return this;
        }

        public Builder setLoginButtonTextColor(int color) {
            this.loginButtonTextColor = color;
            return this;
        }

        public Builder setBackIcon(Drawable icon) {
            this.backIcon = icon;
            return this;
        }

        /**
         * Controls the toast duration through getToastDuration: 0 gives a short toast, any other
         * value a long one, and null is read as 0.
         */
        public Builder setTopOffset(Integer offset) {
            this.topOffset = offset;
            return this;
        }

        public Builder setPhoneMargin(Integer left, Integer top, Integer right, Integer bottom) {
            if (left != null) {
                this.phoneMarginLeft = left;
            }

            if (top != null) {
                this.phoneMarginTop = top;
            }

            if (right != null) {
                this.phoneMarginRight = right;
            }

            if (bottom != null) {
                this.phoneMarginBottom = bottom;
            }

            return this;
        }

        public Builder setLoginButtonText(String text) {
            this.loginButtonText = text;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            this.logoHidden = hidden;
            return this;
        }

        public Builder setLoginButtonHeight(int height) {
            this.loginButtonHeight = height;
            return this;
        }

        public Builder setProtocolMargin(Integer left, Integer top, Integer right, Integer bottom) {
            if (left != null) {
                this.protocolMarginLeft = left;
            }

            if (top != null) {
                this.protocolMarginTop = top;
            }

            if (right != null) {
                this.protocolMarginRight = right;
            }

            if (bottom != null) {
                this.protocolMarginBottom = bottom;
            }

            return this;
        }

        public Builder setLogoName(String name) {
            this.logoName = name;
            return this;
        }

        public Builder setBackHidden(boolean hidden) {
            this.backHidden = hidden;
            return this;
        }

        public Builder setLoginButtonWidth(int width) {
            this.loginButtonWidth = width;
            return this;
        }

        /**
         * The fourth argument sets the slogan text size, not a bottom margin; a null there keeps
         * the current size.
         */
        public Builder setSloganMargin(Integer left, Integer top, Integer right, Integer sloganSize) {
            if (left != null) {
                this.sloganMarginLeft = left;
            }

            if (top != null) {
                this.sloganMarginTop = top;
            }

            if (right != null) {
                this.sloganMarginRight = right;
            }

            if (sloganSize != null) {
                this.sloganSize = sloganSize;
            }

            return this;
        }

        public Builder setBackIconName(String name) {
            this.backIconName = name;
            return this;
        }

        public Builder setShowPrivacyCheckbox(boolean b) {
            this.showPrivacyCheckbox = b;
            return this;
        }

        public Builder setLogoBottom(int bottom) {
            this.logoBottom = bottom;
            return this;
        }

        public Builder setPrivacyMargin(Integer left, Integer top, Integer right, Integer bottom) {
            if (left != null) {
                this.privacyMarginLeft = left;
            }

            if (top != null) {
                this.privacyMarginTop = top;
            }

            if (right != null) {
                this.privacyMarginRight = right;
            }

            if (bottom != null) {
                this.privacyMarginBottom = bottom;
            }

            return this;
        }

        public Builder setWelcomeText(String welcomeText) {
            this.welcomeText = welcomeText;
            return this;
        }

        public Builder setPrivacyChecked(boolean checked) {
            this.privacyChecked = checked;
            return this;
        }

        public Builder setLogoHeight(int height) {
            this.logoHeight = height;
            return this;
        }

        public Builder setSwitchText(String switchText) {
            this.switchText = switchText;
            return this;
        }

        public Builder setAutoCheckPrivacy(boolean auto) {
            this.autoCheckPrivacy = auto;
            return this;
        }

        public Builder setLogoWidth(int width) {
            this.logoWidth = width;
            return this;
        }

        public Builder setCustomViewAtBottom(boolean atBottom) {
            this.customViewAtBottom = atBottom;
            return this;
        }

        public Builder setLogoTop(int top) {
            this.logoTop = top;
            return this;
        }

        public Builder setFinishOnBack(boolean finish) {
            this.finishOnBack = finish;
            return this;
        }

        public Builder setBackIconHeight(int height) {
            this.backIconHeight = height;
            return this;
        }

        public Builder setSwitchEnabled(boolean enabled) {
            this.switchEnabled = enabled;
            return this;
        }

        public Builder setBackIconWidth(int width) {
            this.backIconWidth = width;
            return this;
        }

        public Builder setNavBgColor(int navBgColor) {
            this.navBgColor = navBgColor;
            return this;
        }

        /**
         * Also sets the colour of the agreement web dialog's title, read through
         * getDialogTitleColor.
         */
        public Builder setWelcomeTextColor(int welcomeTextColor) {
            this.welcomeTextColor = welcomeTextColor;
            return this;
        }

        /**
         * Also sets the title size of the agreement web dialog, read through getDialogTextSize.
         */
        public Builder setWelcomeTextSize(int welcomeTextSize) {
            this.welcomeTextSize = welcomeTextSize;
            return this;
        }

        public Builder setPhoneColor(int phoneColor) {
            this.phoneColor = phoneColor;
            return this;
        }

        public Builder setPhoneWidth(int width) {
            this.phoneWidth = width;
            return this;
        }

        public Builder setPhoneSize(int phoneSize) {
            this.phoneSize = phoneSize;
            return this;
        }

        public Builder setPhoneTop(int phoneTop) {
            this.phoneTop = phoneTop;
            return this;
        }

        public Builder setAgreeTextSize(int textSize) {
            this.agreeTextSize = textSize;
            return this;
        }

        public Builder setSloganColor(int sloganColor) {
            this.sloganColor = sloganColor;
            return this;
        }

        public Builder setSloganTop(int sloganTop) {
            this.sloganTop = sloganTop;
            return this;
        }

        public Builder setTitleBarColor(int titleBarColor) {
            this.titleBarColor = titleBarColor;
            return this;
        }

        public Builder setSwitchTextColor(int switchTextColor) {
            this.switchTextColor = switchTextColor;
            return this;
        }

        public Builder setSwitchTextMarginTop(int switchTextMarginTop) {
            this.switchTextMarginTop = switchTextMarginTop;
            return this;
        }
    }

}
