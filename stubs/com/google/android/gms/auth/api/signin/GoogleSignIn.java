// Stand-in for Google sign-in (no Play services here): sign-in answers cancelled; only a test's own call may set a signed-in identity.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    /** Status code of a sign-in the user cancelled. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount testAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (testAccount == null) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED, "sign-in cancelled"));
        }
        return Task.forResult(testAccount);
    }

    /** Test hook only (no app code calls it): later sign-ins return this account; null means cancelled. */
    public static void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
    }

    public static boolean hasTestAccount() {
        return testAccount != null;
    }
}
