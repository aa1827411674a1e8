// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): config.PictureMimeType.
package com.luck.picture.lib.config;

import android.text.TextUtils;

import java.util.Locale;

public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** True for a mime type such as "video/mp4". */
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isHttp(String path) {
        return !TextUtils.isEmpty(path) && (path.startsWith("http") || path.startsWith("https"));
    }

    /** True when the path ends in a common image suffix (.jpg, .png, ...). */
    public static boolean isSuffixOfImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".gif") || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }

    /** The image suffix of the path with its dot (".png"), ".png" when it has none. */
    public static String getLastImgType(String path) {
        if (!TextUtils.isEmpty(path)) {
            int slash = path.lastIndexOf('/');
            int dot = path.lastIndexOf('.');
            if (dot > slash) {
                String suffix = path.substring(dot).toLowerCase(Locale.ROOT);
                int query = suffix.indexOf('?');
                if (query > 0) {
                    suffix = suffix.substring(0, query);
                }
                switch (suffix) {
                    case ".png": case ".jpg": case ".jpeg": case ".bmp": case ".gif": case ".webp":
                        return suffix;
                }
            }
        }
        return ".png";
    }
}
