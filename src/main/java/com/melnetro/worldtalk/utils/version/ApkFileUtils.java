package com.melnetro.worldtalk.utils.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;

/**
 * Checks on a downloaded update file.
 */
public class ApkFileUtils {

    /**
     * True when the file is an installable package of this app.
     */
    public static boolean isValidApk(Context context, String apkFilePath) {
        if (TextUtils.isEmpty(apkFilePath) || !new File(apkFilePath).isFile()) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFilePath, 0);
        return info != null && TextUtils.equals(info.packageName, context.getPackageName());
    }
}
