// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): tools.SdkVersionUtils.
package com.luck.picture.lib.tools;

import android.os.Build;

public class SdkVersionUtils {

    /** True on Android 10 (Q) and later. */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
