// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): permissions.RxPermissions.
package com.luck.picture.lib.permissions;

import android.app.Activity;

/** Permission helper bound to an activity; the app only creates it. */
public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }
}
