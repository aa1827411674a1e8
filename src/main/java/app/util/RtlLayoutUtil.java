/*
 * Maps start and end positions onto left and right according to whether the default locale lays
 * out right to left, so callers can set edges without checking direction themselves.
 */
package app.util;

import android.graphics.Rect;
import android.os.Build;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public class RtlLayoutUtil {

    public static boolean isRtlLayout() {
        // layout direction 1 is right-to-left
        return Build.VERSION.SDK_INT >= 19
                && TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }

    public static void setStartMargin(Rect rect, int margin) {
        setRectStartEnd(rect, margin, null);
    }

    public static void setEndMargin(Rect rect, int margin) {
        setRectStartEnd(rect, null, margin);
    }

    /**
     * A null argument leaves that edge untouched. In right-to-left mode start goes to right and
     * end to left: start 16 with end null sets rect.right to 16 and keeps rect.left.
     */
    public static void setRectStartEnd(Rect rect, Integer start, Integer end) {
        if (isRtlLayout()) {
            if (start != null) {
                rect.right = start;
            }
            if (end != null) {
                rect.left = end;
            }
        } else {
            if (start != null) {
                rect.left = start;
            }
            if (end != null) {
                rect.right = end;
            }
        }
    }

    public static void setDrawablesRelative(TextView textView, int start, int top, int end, int bottom) {
        // The ints are drawable resource ids, with 0 meaning none. Placing them at start and end
        // makes them mirror under right-to-left layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }


}
