/*
 * Queries ActivityManager for facts about the running app: the current process name, whether this
 * is the main process, and whether the app has a foreground process. Each lookup matches the
 * current pid or the package name against what the system reports.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

import melnetro.basecode.util.Logger;

public class ProcessUtils {
    /**
     * 获取当前进程的名字
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager.getRunningAppProcesses();

        // Returns null when the system gives no process list.
        if (runningAppProcessInfoList == null) return null;

        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }

        // No running process has this pid.
        return null;
    }

   public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Above KITKAT_WATCH the running-process list is checked. Older releases compare the
        // package of the top activity of the most recent task instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            if (processInfos == null) {
                return true;
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
                // Only a process at foreground importance whose package list contains this app's
                // package makes the app count as foreground.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : appProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            Logger.log("SystemUtils", "the process is in foreground:" + activeProcess);
                            return false;
                        }
                    }
                }
            }
            // No foreground process holds this package, or the list was empty.
            return true;
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
            return !taskInfos.get(0).topActivity.getPackageName().equals(context.getPackageName());
        }
    }

    /**
     * 判断是否主进程*/
    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();

        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without a manager or a process list, the process is treated as the main one.
        if(manager == null || manager.getRunningAppProcesses() == null){
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        // The main process is named after the package. If no pid matched, the name stays empty and
        // the result is false.
        return context.getApplicationContext().getPackageName().equals(processName);
    }
}
