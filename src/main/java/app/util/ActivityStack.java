package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.melnetro.worldtalk.ui.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities of the app, oldest first. ActivityLifecycleTracker pushes each activity on
 * create and removes it on destroy.
 */
public class ActivityStack {
    private static final String MAIN_ACTIVITY = "com.melnetro.worldtalk.ui.main.MainActivity";

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void push(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created live activity, or null when none is left.
     */
    public static synchronized Activity getTop() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The activity below the top one, or the top one when it is alone.
     */
    public static synchronized Activity getPrevious() {
        if (activities.size() >= 2) {
            return activities.get(activities.size() - 2);
        }
        return getTop();
    }

    /**
     * The newest live activity of exactly this class, or null.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends Activity> T getByClass(Class<T> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == cls) {
                return (T) activity;
            }
        }
        return null;
    }

    public static boolean hasActivity(Class<? extends Activity> cls) {
        return getByClass(cls) != null;
    }

    /**
     * Like hasActivity, but an activity that is already finishing does not count.
     */
    public static boolean contains(Class<? extends Activity> cls) {
        Activity activity = getByClass(cls);
        return activity != null && !activity.isFinishing();
    }

    public static synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity but the main tab screen.
     */
    public static synchronized void finishExceptMain() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!MAIN_ACTIVITY.equals(activity.getClass().getName()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Drops the views of the live screens' presenters and ends their requests, which were made
     * against the old server address.
     */
    public static synchronized void detachPresenters() {
        for (Activity activity : activities) {
            if (activity instanceof BaseMvpActivity) {
                BaseMvpActivity<?> mvpActivity = (BaseMvpActivity<?>) activity;
                if (mvpActivity.presenter != null) {
                    mvpActivity.presenter.detach();
                }
            }
        }
    }

    /**
     * The activity a view lives in, unwrapping context wrappers; null when it has none.
     */
    public static Activity getActivityFromView(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Starts the app again from its launch intent on a cleared task.
     */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
