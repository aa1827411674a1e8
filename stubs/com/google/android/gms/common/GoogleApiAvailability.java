// Stand-in for Google Play services (no Play services here): reports them missing unless a test set a Google identity.
package com.google.android.gms.common;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return GoogleSignIn.hasTestAccount() ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
