package com.melnetro.worldtalk.wallet;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

import app.util.RsaUtil;

import java.util.Base64;

import server.Store;

/** The wallet tests' account: a new user on the server stand-in, signed in on this device. */
final class WalletUsers {

    private WalletUsers() {
    }

    static Store.User signIn(String name) throws Exception {
        Store store = AppRunner.server().store;
        // A signed-in user has accepted the agreement, so the app has started its SDKs and channel.
        MyApp.getInstance().initApp();
        Store.User user = store.newUser();
        user.profile.addProperty("name", name);
        String token = store.newSession(user);
        AppSettings.setToken(token);
        MyApp.getInstance().setAccessToken(user.talkId);
        AppSettings.saveUserInfo(MyApp.getInstance().getGson().fromJson(user.profile, UserInfo.class));
        AppSettings.markLoggedIn();
        // Pay requests are encrypted for this server stand-in's key.
        RsaUtil.PUBLIC_KEY = Base64.getEncoder().encodeToString(store.payKeys.getPublic().getEncoded());
        return user;
    }
}
