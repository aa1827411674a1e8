package melnetro.basecode.util;

import android.app.Activity;
import android.content.Context;

/**
 * Whether a context can still show UI: set, and not a finishing or destroyed activity.
 */
class ContextValidator {

    static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
