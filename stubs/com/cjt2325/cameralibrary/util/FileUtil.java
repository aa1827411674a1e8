// Stand-in for CameraView (com.cjt2325.cameralibrary, not served): util.FileUtil.
package com.cjt2325.cameralibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Writes the bitmap as a JPEG named by the current time into folder dir of the app's
     * external pictures directory (cache dir when there is none); returns its path, "" on failure.
     */
    public static String saveBitmap(String dir, Bitmap bitmap, Context context) {
        File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (root == null) {
            root = context.getCacheDir();
        }
        File folder = new File(root, dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            return "";
        }
    }
}
