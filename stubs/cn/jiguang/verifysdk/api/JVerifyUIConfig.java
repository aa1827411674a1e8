// Stand-in for JiGuang JVerification (not served): the custom login page settings; kept, never shown here.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.callback = callback;
        }
    }

    private final Map<String, Object> settings;
    private final List<CustomView> customViews;

    JVerifyUIConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new HashMap<>(builder.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    /** A setting by its setter name without "set", e.g. "LogBtnText". */
    public Object get(String name) {
        return settings.get(name);
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        final Map<String, Object> settings = new HashMap<>();
        final List<CustomView> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAuthBGImgPath(String path) { return put("AuthBGImgPath", path); }
        public Builder setNeedStartAnim(boolean need) { return put("NeedStartAnim", need); }
        public Builder setStatusBarTransparent(boolean transparent) { return put("StatusBarTransparent", transparent); }
        public Builder setStatusBarDarkMode(boolean dark) { return put("StatusBarDarkMode", dark); }
        public Builder setLogoWidth(int width) { return put("LogoWidth", width); }
        public Builder setLogoHeight(int height) { return put("LogoHeight", height); }
        public Builder setLogoHidden(boolean hidden) { return put("LogoHidden", hidden); }
        public Builder setLogoImgPath(String path) { return put("LogoImgPath", path); }
        public Builder setLogoOffsetY(int y) { return put("LogoOffsetY", y); }
        public Builder setNavHidden(boolean hidden) { return put("NavHidden", hidden); }
        public Builder setNavTransparent(boolean transparent) { return put("NavTransparent", transparent); }
        public Builder setPrivacyCheckboxHidden(boolean hidden) { return put("PrivacyCheckboxHidden", hidden); }
        public Builder setPrivacyCheckboxInCenter(boolean center) { return put("PrivacyCheckboxInCenter", center); }
        public Builder setPrivacyTextCenterGravity(boolean center) { return put("PrivacyTextCenterGravity", center); }
        public Builder setPrivacyOffsetX(int x) { return put("PrivacyOffsetX", x); }
        public Builder setPrivacyOffsetY(int y) { return put("PrivacyOffsetY", y); }
        public Builder setPrivacyTopOffsetY(int y) { return put("PrivacyTopOffsetY", y); }
        public Builder setPrivacyState(boolean checked) { return put("PrivacyState", checked); }
        public Builder setPrivacyCheckboxSize(int size) { return put("PrivacyCheckboxSize", size); }
        public Builder setPrivacyTextSize(int size) { return put("PrivacyTextSize", size); }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) { return put("PrivacyNameAndUrlBeanList", list); }
        public Builder setAppPrivacyOne(String name, String url) { return put("AppPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("AppPrivacyTwo", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("AppPrivacyColor", new int[]{baseColor, linkColor}); }
        public Builder setUncheckedImgPath(String path) { return put("UncheckedImgPath", path); }
        public Builder setCheckedImgPath(String path) { return put("CheckedImgPath", path); }
        public Builder setSloganTextColor(int color) { return put("SloganTextColor", color); }
        public Builder setSloganOffsetY(int y) { return put("SloganOffsetY", y); }
        public Builder setSloganTextBold(boolean bold) { return put("SloganTextBold", bold); }
        public Builder setSloganHidden(boolean hidden) { return put("SloganHidden", hidden); }
        public Builder setNumFieldOffsetY(int y) { return put("NumFieldOffsetY", y); }
        public Builder setNumberSize(int size) { return put("NumberSize", size); }
        public Builder setNumberTextBold(boolean bold) { return put("NumberTextBold", bold); }
        public Builder setNumberColor(int color) { return put("NumberColor", color); }
        public Builder setLogBtnText(String text) { return put("LogBtnText", text); }
        public Builder setLogBtnImgPath(String path) { return put("LogBtnImgPath", path); }
        public Builder setLogBtnOffsetY(int y) { return put("LogBtnOffsetY", y); }
        public Builder setLogBtnBottomOffsetY(int y) { return put("LogBtnBottomOffsetY", y); }
        public Builder setLogBtnHeight(int height) { return put("LogBtnHeight", height); }
        public Builder setLogBtnWidth(int width) { return put("LogBtnWidth", width); }
        public Builder setLogBtnTextBold(boolean bold) { return put("LogBtnTextBold", bold); }
        public Builder setLogBtnTextSize(int size) { return put("LogBtnTextSize", size); }
        public Builder setLogBtnTextColor(int color) { return put("LogBtnTextColor", color); }

        /**
         * The Toast argument is ignored here and only the flag is stored, whereas JVerification
         * shows that toast when login is tapped while the privacy checkbox is unchecked.
         */
        public Builder enableHintToast(boolean enable, Toast toast) {
            return put("HintToast", enable);
        }

        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishOnClick, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
