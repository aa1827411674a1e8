// Stand-in for the Facebook login bundled with Umeng (not served): sign-in answers cancelled; only a test's own call may set a signed-in identity.
package com.umeng.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.facebook.AccessToken;
import com.umeng.facebook.CallbackManager;
import com.umeng.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken testAccessToken;

    private FacebookCallback<LoginResult> callback;
    private AccessToken current;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> target = callback;
        AccessToken token = testAccessToken;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null) {
                target.onCancel();
            } else {
                current = token;
                target.onSuccess(new LoginResult(token));
            }
        });
    }

    public void logOut() {
        current = null;
    }

    public AccessToken getCurrentAccessToken() {
        return current;
    }

    /** Test hook only (no app code calls it): later sign-ins succeed with this token; null means cancelled. */
    public static void setTestAccessToken(AccessToken token) {
        testAccessToken = token;
    }
}
