// Stand-in for uCrop as bundled with PictureSelector v2 (com.yalantis.ucrop, not served): util.ImageUtil.
package com.yalantis.ucrop.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class ImageUtil {

    /** True when the file at path decodes as a BMP image (by its header's mime type). */
    public static boolean isBmpImageWithMime(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return "image/bmp".equals(options.outMimeType) || "image/x-ms-bmp".equals(options.outMimeType);
    }
}
