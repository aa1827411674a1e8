/*
 * Converts dp to pixels using the current density and reports the full screen size in pixels,
 * system bars included. The size lookup starts from DisplayMetrics and then tries more precise
 * sources in turn. Each source overwrites the previous width and height only when it succeeds.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DisplayUtil {

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px rather than 27.
        return (int) (dp * getDensity(context) + 0.5);
    }

    public static int[] getRealScreenSize(Context context) {
        return readRealScreenSize(context);
    }

    private static int[] readRealScreenSize(Context context) {
        int[] size = new int[2];
        int width;
        int height;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // These metrics leave out window decorations, so they are only the fallback if both later
        // lookups fail.
        display.getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        // includes window decorations (statusbar bar/menu bar)
        try {
            // getRawWidth and getRawHeight are reached through reflection; any exception leaves
            // the metrics values in place.
            Method mGetRawW = Display.class.getMethod("getRawWidth");
            width = (Integer) mGetRawW.invoke(display);
            Method mGetRawH = Display.class.getMethod("getRawHeight");
            height = (Integer) mGetRawH.invoke(display);
        } catch (Exception ignored) {
        }
        // includes window decorations (statusbar bar/menu bar)
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                Method mGetRealSize = Display.class.getMethod("getRealSize", Point.class);
                mGetRealSize.invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception ignored) {
            }
        }

        // Index 0 holds the width and index 1 the height.
        size[0] = width;
        size[1] = height;
        return size;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
