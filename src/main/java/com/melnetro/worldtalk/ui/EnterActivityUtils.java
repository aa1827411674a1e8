package com.melnetro.worldtalk.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.ui.user.CompleteActivity;

import app.util.AvatarUtil;

/**
 * Entry point after splash, login, registration and logout: the main page for a logged-in user,
 * the profile page (CompleteActivity) first while the profile is not complete, else the login
 * page. The new page starts a fresh task, so everything before it is closed and back leaves the app.
 */
public class EnterActivityUtils {

    public static void enter(Context context) {
        Class<?> target = !AvatarUtil.isLoggedIn() ? LoginUmengActivity.class
                : isComplete(MyApp.getInstance().getUserInfo()) ? MainActivity.class : CompleteActivity.class;
        Intent intent = new Intent(context, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * What CompleteActivity asks for and can't fill in itself: a nickname and a birthday.
     */
    private static boolean isComplete(UserInfo user) {
        return !TextUtils.isEmpty(user.getName()) && user.getBirthday() != null;
    }
}
