/*
 * Tracks whether the app is in the foreground from the activity lifecycle callbacks it receives
 * once register has been called with the Application. A resume sets resumed and cancels any
 * pending check. A pause posts a BackgroundCheckTask 500 ms later, which clears resumed only if no
 * resume came in between. The delay keeps a hand-off between two activities, where one pauses just
 * before the next resumes, from counting as going to background.
 */
package e.A.a.h.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

/**
 * 判断App是否在前台
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    static String TAG = AppForegroundTracker.class.getSimpleName();

    private static AppForegroundTracker instance = new AppForegroundTracker();

    private final int backgroundDelayMs = 500;

    boolean resumed = false;
    boolean paused = true;

    /**
     * Created with the instance during class loading, so it posts to the looper of the thread that
     * loads this class.
     */
    private Handler handler = new Handler();
    private Runnable pendingBackgroundCheck;

    private AppForegroundTracker() {
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }
    public static AppForegroundTracker getInstance() {
        return instance;
    }

    public boolean isResumed() {
        return resumed;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (pendingBackgroundCheck != null)
            handler.removeCallbacks(pendingBackgroundCheck);

        handler.postDelayed(pendingBackgroundCheck = new BackgroundCheckTask(this), backgroundDelayMs);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        resumed = true;
        if (pendingBackgroundCheck != null)
            handler.removeCallbacks(pendingBackgroundCheck);
    }

    // Not necessary methods.
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
