package com.melnetro.worldtalk.home;

import android.app.Activity;
import android.content.Intent;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.main.MainActivity;

import io.rong.imlib.RongIMClient;

import server.Store;

/** Accounts for the home tests: the app's user (signed in on this device) and others on the server stand-in. */
final class HomeUsers {

    private HomeUsers() {
    }

    /** Signs the app in as a new account (a man in CN) with the phone; returns the main screen. */
    static Activity signIn(String phone) throws Exception {
        return signIn(newMe(phone));
    }

    /** The account (a man in CN) that signIn(phone) makes, for tests that set its server state before signing in. */
    static Store.User newMe(String phone) throws Exception {
        Store.User user = newUser("User " + phone.substring(phone.length() - 4), 1);
        user.profile.addProperty("phone", phone);
        user.profile.addProperty("country", "CN");
        return user;
    }

    /** Signs the app in as the account; returns the screen on top (the main screen). */
    static Activity signIn(Store.User user) throws Exception {
        Store store = AppRunner.server().store;
        // A signed-in user has accepted the agreement, so the app has started its SDKs and channel.
        MyApp.getInstance().initApp();
        String token = store.newSession(user);
        AppSettings.setToken(token);
        MyApp.getInstance().setAccessToken(user.talkId);
        AppSettings.saveUserInfo(MyApp.getInstance().getGson().fromJson(user.profile, UserInfo.class));
        AppSettings.markLoggedIn();
        RongIMClient.connect(token, null);
        return AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MainActivity.class)));
    }

    static Store.User me(String phone) throws Exception {
        return AppRunner.server().store.findByPhone(phone);
    }

    /** Another account (sex 1 man, 2 woman) with a complete profile. */
    static Store.User newUser(String name, int sex) throws Exception {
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
