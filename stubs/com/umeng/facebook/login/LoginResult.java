// Stand-in for the Facebook login bundled with Umeng (not served): a successful sign-in.
package com.umeng.facebook.login;

import com.umeng.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
