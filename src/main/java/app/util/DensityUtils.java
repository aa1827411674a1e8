package app.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp to pixel conversion with the context's display metrics. Results are rounded to the
 * nearest pixel.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Like dp2px, but a non-zero size never rounds down to 0 pixels.
     */
    public static int dp2pxSize(Context context, float dp) {
        return TypedValue.complexToDimensionPixelSize(TypedValue.createComplexDimension(dp, TypedValue.COMPLEX_UNIT_DIP),
                context.getResources().getDisplayMetrics());
    }

    public static int dpToPixelSize(Context context, float dp) {
        return dp2pxSize(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }
}
