package app.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

/**
 * Sign-in state of the account around the profile screens; the stored data is handled by
 * AvatarUtil.
 */
public class LoginHelper {
    private static final String KEY_COMPLETING = "login_profile_completing";

    public static boolean isLoggedIn() {
        return AvatarUtil.isLoggedIn();
    }

    /**
     * false signs the account out on this device.
     */
    public static void setLoggedIn(boolean loggedIn) {
        if (loggedIn) {
            AppSettings.markLoggedIn();
        } else {
            AppSettings.clearLoginInfo();
        }
    }

    public static void setLoginState(boolean loggedIn) {
        setLoggedIn(loggedIn);
    }

    public static boolean saveLoginInfo(JSONObject data, boolean saveAll) {
        return AvatarUtil.checkLoginResult(data, saveAll);
    }

    /**
     * The profile screen opened for this account: remembered until finishComplete.
     */
    public static void startComplete(UserInfo userInfo) {
        PrefsUtil.put(MyApp.getInstance(), KEY_COMPLETING, userInfo == null ? "" : userInfo.getTalkId());
    }

    /**
     * The profile was saved: it becomes the stored profile and the account counts as signed in.
     */
    public static void finishComplete(UserInfo userInfo) {
        PrefsUtil.put(MyApp.getInstance(), KEY_COMPLETING, "");
        if (userInfo != null) {
            AvatarUtil.saveUserInfo(userInfo);
        }
        AppSettings.markLoggedIn();
    }

    /**
     * Before the profile is sent again: language and country left empty get the device's.
     */
    public static void onUserInfoRefresh(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(userInfo.getLanguage())) {
            userInfo.setLanguage(RegionUtil.getLanguageCode());
        }
        if (TextUtils.isEmpty(userInfo.getCountry())) {
            userInfo.setCountry(RegionUtil.getCountryCode());
        }
    }

    /**
     * The server accepted the profile: it is stored as the current one.
     */
    public static void onUserInfoUpdated(UserInfo userInfo) {
        if (userInfo != null) {
            AvatarUtil.saveUserInfo(userInfo);
        }
    }
}
