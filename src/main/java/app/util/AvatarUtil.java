package app.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

import app.apollo.GlobalConfig;

/**
 * The signed-in account: storing the login reply, the user's profile, sign-out, and avatar URLs.
 * The access token the app sends with every request is the user's talkId; "token" in the login
 * reply is the session token.
 */
public class AvatarUtil {

    /**
     * The reply of a login carries talkId, token and status (1 = a new account). The talkId
     * becomes the access token. With saveAll, the session token and any "userInfo" object of the
     * reply are stored as well; for a new account the caller stores its own profile. Returns
     * false when the reply has no talkId.
     */
    public static boolean checkLoginResult(JSONObject data, boolean saveAll) {
        if (data == null || TextUtils.isEmpty(data.getString("talkId"))) {
            return false;
        }
        String talkId = data.getString("talkId");
        MyApp.getInstance().setAccessToken(talkId);
        if (saveAll) {
            AppSettings.setToken(data.getString("token"));
            UserInfo userInfo = data.getObject("userInfo", UserInfo.class);
            if (userInfo == null) {
                userInfo = MyApp.getInstance().getUserInfo();
            }
            if (TextUtils.isEmpty(userInfo.getTalkId())) {
                userInfo.setTalkId(talkId);
            }
            saveUserInfo(userInfo);
        }
        return true;
    }

    public static boolean handleLoginResult(JSONObject data, boolean saveAll) {
        return checkLoginResult(data, saveAll);
    }

    public static boolean saveLoginData(JSONObject data, boolean saveAll) {
        return checkLoginResult(data, saveAll);
    }

    /**
     * Registration: the reply's talkId and token go with the profile the user filled in.
     * Returns false when the reply has no talkId.
     */
    public static boolean saveUserData(JSONObject data, UserInfo userInfo) {
        if (data == null || TextUtils.isEmpty(data.getString("talkId"))) {
            return false;
        }
        String talkId = data.getString("talkId");
        MyApp.getInstance().setAccessToken(talkId);
        AppSettings.setToken(data.getString("token"));
        UserInfo info = userInfo == null ? new UserInfo() : userInfo;
        info.setTalkId(talkId);
        saveUserInfo(info);
        return true;
    }

    public static boolean parseLoginResult(JSONObject data, UserInfo userInfo) {
        return saveUserData(data, userInfo);
    }

    /**
     * Makes the profile the current one and persists it.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        AppSettings.saveUserInfo(userInfo);
    }

    public static void cacheUserInfo(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }

    /**
     * Signed in: a talkId and a session token are stored.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(MyApp.getInstance().getAccessToken()) && !TextUtils.isEmpty(AppSettings.getToken());
    }

    /**
     * false signs the account out on this device (profile and login info are cleared).
     */
    public static void setEnabled(boolean enabled) {
        if (!enabled) {
            signOut();
        }
    }

    public static void setLoggingOut(boolean loggingOut) {
        if (loggingOut) {
            signOut();
        }
    }

    private static void signOut() {
        AppSettings.clearLoginInfo();
    }

    /**
     * A loadable URL for a stored head portrait: full URLs and local paths stay as they are, a
     * bare object name gets the image base address. Empty gives "".
     */
    public static String getAvatarUrl(String headPortrait) {
        if (TextUtils.isEmpty(headPortrait)) {
            return "";
        }
        if (headPortrait.startsWith("http://") || headPortrait.startsWith("https://")
                || headPortrait.startsWith("file:") || headPortrait.startsWith("/")
                || TextUtils.isEmpty(GlobalConfig.COS_BASE_URL)) {
            return headPortrait;
        }
        return GlobalConfig.COS_BASE_URL + headPortrait;
    }

    public static String getImageUrl(String headPortrait) {
        return getAvatarUrl(headPortrait);
    }
}
