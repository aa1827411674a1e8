// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): tools.PictureFileUtils.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class PictureFileUtils {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Directory for the picker's temporary files (crops): the app's external pictures dir, else its cache dir. */
    public static String getDiskCacheDir(Context context) {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}
