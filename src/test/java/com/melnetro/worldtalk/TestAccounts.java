package com.melnetro.worldtalk;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.XiMiSplashActivity;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;

import java.io.IOException;

import app.util.AvatarUtil;
import app.util.Md5Utils;
import server.Store;

/**
 * Signed-in state for tests: the account is made on the server stand-in; the app is started from the
 * launcher (agreement accepted) and logs in through its own login screen (LoginUmengActivity,
 * password mode), as a user would.
 */
public class TestAccounts {

    /** Creates (or reuses) the account of a phone on the server stand-in; the app sends passwords as MD5. */
    public static Store.User account(String phone, String password) throws IOException {
        Store store = AppRunner.server().store;
        Store.User user = store.findByPhone(phone);
        if (user == null) {
            user = store.newUser();
            user.profile.addProperty("phone", phone);
            user.profile.addProperty("nationCode", "86");
            user.profile.addProperty("name", "User " + phone.substring(phone.length() - 4));
            user.profile.addProperty("sex", 1);
            user.profile.addProperty("country", "CN");
            user.profile.addProperty("language", "en");
            user.profile.addProperty("birthday", 800000000000L);
        }
        user.setPassword(Md5Utils.md5(password));
        return user;
    }

    /** Signs the app in as the phone's account; returns its talkId. */
    public static String signIn(String phone, String password) throws IOException {
        return signInUser(phone, password).getTalkId();
    }

    /** Signs in and returns the screen on top afterwards (MainActivity). */
    public static Activity signInScreen(String phone, String password) throws IOException {
        account(phone, password);
        return logIn(phone, password);
    }

    /** Signs in and opens Me -> Settings by taps; returns the settings screen. */
    public static Activity signInToSettings(String phone, String password) throws IOException {
        Activity main = signInScreen(phone, password);
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(4).select();
        RecyclerView options = main.findViewById(R.id.rv_me_options);
        options.scrollToPosition(options.getAdapter().getItemCount() - 1);
        AppRunner.follow(main);
        AppRunner.click(main, main.getString(R.string.setting_title));
        return AppRunner.follow(main);
    }

    /** Logs in on the app's login screen (password mode) with a phone or e-mail the server stand-in knows. */
    private static Activity logIn(String phone, String password) {
        Activity login = startApp();
        if (!(login instanceof LoginUmengActivity)) {
            login = AppRunner.start(new Intent(AppRunner.app(), LoginUmengActivity.class));
        }
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        if (!login.findViewById(R.id.image_contract_is_selected).isSelected()) {
            login.findViewById(R.id.image_contract_is_selected).performClick();
        }
        ((LoginUmengActivity) login).login();
        Activity top = AppRunner.follow(login);
        if (!AvatarUtil.isLoggedIn()) {
            throw new IllegalStateException("sign-in of " + phone + " failed on " + AppRunner.screen(top));
        }
        return top;
    }

    /** Starts the app from the launcher, accepting the agreement on first run; returns the screen on top. */
    public static Activity startApp() {
        Activity top = AppRunner.launch();
        if (top instanceof XiMiSplashActivity && AppRunner.dialog() != null) {
            AppRunner.click(top, AppRunner.app().getString(R.string.contract_agree));
            top = AppRunner.follow(top);
        }
        return top;
    }

    /** Signs in and returns the signed-in user as the app holds it (MyApp.getUserInfo()). */
    public static com.melnetro.worldtalk.data.UserInfo signInUser(String phone, String password) throws IOException {
        signInScreen(phone, password);
        return MyApp.getInstance().getUserInfo();
    }

    /**
     * Signs the app in as an account made on the server stand-in (store.newUser(), newUser(name, sex))
     * with its phone, else its e-mail, else a phone given to it here; the account gets a password first.
     * Returns the screen on top (MainActivity).
     */
    public static Activity signIn(Store.User user) {
        String account = user.get("phone") != null ? user.get("phone") : user.get("email");
        if (account == null) {
            account = String.format("170%08d", Long.parseLong(user.talkId));
            user.profile.addProperty("phone", account);
            user.profile.addProperty("nationCode", "86");
        }
        user.setPassword(Md5Utils.md5("secret00"));
        return logIn(account, "secret00");
    }

    /** Another account on the server stand-in (sex 1 man, 0 woman) with a complete profile. */
    public static Store.User newUser(String name, int sex) throws IOException {
        Store.User user = AppRunner.server().store.newUser();
        user.profile.addProperty("name", name);
        user.profile.addProperty("sex", sex);
        user.profile.addProperty("birthday", 800000000000L);
        user.profile.addProperty("country", "US");
        user.profile.addProperty("language", "en");
        user.profile.addProperty("headPortrait", "");
        return user;
    }
}
