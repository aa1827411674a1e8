/*
 * Registers one vendor push service chosen by device manufacturer. Xiaomi devices register with Mi
 * push when this process is running, Huawei devices start an HMS token fetch on a new thread when
 * EnvConfig.isMainlandOrTest holds, and other devices register nothing.
 */
package e.A.a.h.push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.xiaomi.mipush.sdk.MiPushClient;

import app.util.EnvConfig;

import java.util.List;
import java.util.Locale;

/**
 * 离线推送
 */
public class OfflinePushUtil {

    static final String TAG = "OfflinePushUtil";

    /**
     * 注册推送
     */
    public static void registerPush(Context context) {
        // A fixed locale keeps the lower-casing, and so the contains checks, independent of the
        // device language.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        if (manufacturer.contains("xiaomi") && isAppInForeground(context)) {
            MiPushClient.registerPush(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        } else if (manufacturer.contains("huawei") && EnvConfig.isMainlandOrTest()) {
            HmsTokenThread hmsTokenThread = new HmsTokenThread(context);
            hmsTokenThread.start();
        }
    }

    private static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns true when the activity manager is unavailable; otherwise true only if a listed
        // process has both this pid and the package name. Process importance is not checked.
        if (activityManager == null)
            return true;
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        String packageName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for(ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == myPid && packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
