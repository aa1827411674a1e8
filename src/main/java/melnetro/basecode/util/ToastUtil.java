/*
 * Static entry points for showing toasts from any thread. The short and long variants take text or
 * a string resource, pass the stored app context to showToast, and post a ToastRunnable to the
 * main-thread handler, so the Toast is created and updated on the UI thread. init must run first
 * to store the context; before that, showToast sees no valid context and shows nothing.
 */
package melnetro.basecode.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    private static final String TAG = "ToastUtil";

    /**
     * Bound to the main looper when the class loads, so posted runnables run on the UI thread
     * whatever thread calls show.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    static Toast toast = null;

    private static int screenHeight;
    private static Context appContext;


    public static void showShort(String message) {
        showToast(appContext, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        showToast(appContext, resId, Toast.LENGTH_SHORT);
    }

    public static final void init(Context context) {
        appContext = context;
        screenHeight = appContext.getResources().getDisplayMetrics().heightPixels;

    }

    private static void showToast(Context context, String message, int duration) {
        // Validity is checked on the stored appContext, not the passed context. A null message is
        // logged and dropped before anything is posted.
        if (ContextValidator.isValid(appContext)) {
            if (message == null) {
                Logger.log(TAG, "Message is null");
                return;
            }
            handler.post(new ToastRunnable(context, message, duration));
        }
    }

    private static void showToast(Context context, int resId, int duration) {
        // The resource id is resolved to text on the calling thread before the string overload
        // posts it.
        showToast(context, context.getString(resId), duration);
    }

    public static void showLong(String message) {
        showToast(appContext, message, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        showToast(appContext, resId, Toast.LENGTH_LONG);
    }


}
