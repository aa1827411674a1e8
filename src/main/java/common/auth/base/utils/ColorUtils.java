package common.auth.base.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

/**
 * Colours of the quick-login page are kept either as colour resource ids (the defaults) or as
 * ARGB values (set by the app); this turns either into an ARGB value.
 */
public class ColorUtils {

    public static int resolveColor(Context context, int color) {
        // Resource ids carry a package byte (0x7f for the app) and a type byte; ARGB values set
        // by the app are used as they are.
        if ((color >>> 24) == 0x7f || (color >>> 24) == 0x01) {
            try {
                return ContextCompat.getColor(context, color);
            } catch (Resources.NotFoundException e) {
                return color;
            }
        }
        return color;
    }
}
