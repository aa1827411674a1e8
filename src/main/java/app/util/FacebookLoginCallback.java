/*
 * Receives Facebook login outcomes for a FacebookLogin: success passes the access token to its
 * requestProfile, while cancel and error go to its listener when set, error as the exception
 * message.
 */
package app.util;

import com.umeng.facebook.AccessToken;
import com.umeng.facebook.FacebookCallback;
import com.umeng.facebook.FacebookException;
import com.umeng.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final FacebookLogin owner;

    FacebookLoginCallback(FacebookLogin aThis) {
        this.owner = aThis;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        AccessToken accessToken = loginResult.getAccessToken();
        owner.requestProfile(accessToken);
    }

    @Override
    public void onCancel() {
        if (owner.listener != null) {
            owner.listener.onLoginCancel();
        }
    }

    @Override
    public void onError(FacebookException error) {
        if (owner.listener != null) {
            owner.listener.onLoginError(error.getMessage());
        }
    }
}
