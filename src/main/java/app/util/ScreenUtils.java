package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * Screen size class and full-screen windows.
 */
public class ScreenUtils {

    /**
     * Configuration.SCREENLAYOUT_SIZE_* of the device (small, normal, large, xlarge).
     */
    public static int getDisplayType(Context context) {
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    /**
     * Hides the status and navigation bars until the user swipes them in.
     */
    public static void hideSystemUI(View decorView) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
