package com.melnetro.worldtalk.ui;

import android.content.Context;
import android.content.Intent;

import com.melnetro.worldtalk.ui.login.LoginUmengActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;

import app.util.AvatarUtil;

/**
 * Entry point after splash, login, registration and logout: the main page for a logged-in user,
 * else the login page. The new page starts a fresh task, so everything before it is closed and
 * back leaves the app.
 */
public class EnterActivityUtils {

    public static void enter(Context context) {
        Class<?> target = AvatarUtil.isLoggedIn() ? MainActivity.class : LoginUmengActivity.class;
        Intent intent = new Intent(context, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
