package com.melnetro.worldtalk.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.main.MainActivity;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;

import io.rong.imlib.RongIMClient;

import server.Store;

/** Accounts and moments for the circle tests. */
final class CircleUsers {

    private CircleUsers() {
    }

    /** A new account on the server stand-in, signed in on this device (session, talkId and profile saved as the login does). */
    static Store.User signIn(String name) throws Exception {
        Store store = AppRunner.server().store;
        // A signed-in user has accepted the agreement, so the app has started its SDKs and channel.
        MyApp.getInstance().initApp();
        Store.User user = store.newUser();
        user.profile.addProperty("name", name);
        user.profile.addProperty("country", "US");
        user.profile.addProperty("language", "en");
        String token = store.newSession(user);
        UserInfo info = MyApp.getInstance().getGson().fromJson(user.profile, UserInfo.class);
        AppSettings.setToken(token);
        MyApp.getInstance().setAccessToken(user.talkId);
        AppSettings.saveUserInfo(info);
        AppSettings.markLoggedIn();
        RongIMClient.connect(token, null);
        return user;
    }

    /** The main screen of the signed-in user, on the moments tab. */
    static Activity momentsTab() {
        Activity main = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MainActivity.class)));
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(2).select();
        return AppRunner.follow(main);
    }

    /** A text moment another user published, held by the server stand-in. */
    static long momentOf(String name, String text) throws Exception {
        Store store = AppRunner.server().store;
        Store.User user = store.newUser();
        user.profile.addProperty("name", name);
        JsonObject moment = new JsonObject();
        long id = store.nextCircleId.incrementAndGet();
        moment.addProperty("id", id);
        moment.addProperty("talkId", user.talkId);
        moment.addProperty("name", name);
        moment.addProperty("content", text);
        moment.addProperty("type", 1);
        moment.addProperty("createTime", System.currentTimeMillis());
        store.moments.put(id, moment);
        return id;
    }

    /** The first shown view with the id under root. */
    static View shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
