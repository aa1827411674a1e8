// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): config.PictureConfig.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code used by forResult callers in this app. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** Result extra: ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
