/*
 * Tracks the lifecycle of every activity for MyApp and skips any activity that
 * app.isBridgeActivityOf accepts. It keeps ActivityStack in step with activity creation and
 * destruction, and sets MyApp.appVisible on pause and resume. It keeps app.resumeCount as the
 * number of tracked activities started minus those stopped, and records app.lastPauseTime on each
 * stop. Each callback runs the same bridge check first, so every push onto the stack has a
 * matching remove and the count stays balanced.
 */
package com.melnetro.worldtalk.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.apollo.GlobalConfig;
import app.util.ActivityStack;

import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.ui.main.MainActivity;

import melnetro.basecode.util.Logger;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    final MyApp app;
    ActivityLifecycleTracker(MyApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        Logger.log("lifecircle","onActivityCreated:"+activity.getClass().getSimpleName());
        // Bridge activities return before any bookkeeping, so they never enter ActivityStack and
        // never change visibility or resumeCount.
        if (app.isBridgeActivityOf(activity))
            return;

        ActivityStack.push(activity);

        // A non-null saved state means the activity is being recreated from saved state. When
        // app.getPid() is also nonzero, the launcher intent is restarted with CLEAR_TOP and
        // CLEAR_TASK, which clear the existing task.
        if(savedInstanceState!=null&&app.getPid()!=0){
            Intent intent = app.getBaseContext().getPackageManager().getLaunchIntentForPackage(app.getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
        }
    }



    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.log("lifecircle","onActivityDestroyed："+activity);

        if (app.isBridgeActivityOf(activity))
            return;

        ActivityStack.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

        Logger.log("lifecircle","onActivityPaused:"+activity.getClass().getSimpleName());

        if (app.isBridgeActivityOf(activity))
            return;
        // Android pauses the old activity before it resumes the new one, so during a switch
        // between two tracked activities this flag briefly reads false.
        MyApp.appVisible = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        Logger.log("lifecircle","onActivityResumed:"+activity.getClass().getSimpleName());

        if (app.isBridgeActivityOf(activity))
            return;
        MyApp.appVisible = true;

        // This is called on every tracked resume, not only on the first one.
        app.showStartAd();
    }

    @Override
    public void onActivityStarted(Activity activity) {

        Logger.log("lifecircle","onActivityStarted:"+activity.getClass().getSimpleName());
        if (app.isBridgeActivityOf(activity))
            return;

        // A count of 0 before the increment means no tracked activity was started, so the app is
        // coming to the foreground. For example, a return from the background with MainActivity
        // still on the stack is counted as a launch without the splash screen.
        if (app.resumeCount == 0) {
            GlobalConfig.isFirstLaunch = false;

            if (ActivityStack.hasActivity(MainActivity.class))
                AppCountInfoManage.addNoSplashLaunchCount();
        }
        app.resumeCount ++;
    }

    @Override
    public void onActivityStopped(Activity activity) {

        Logger.log("lifecircle","onActivityStopped:"+activity.getClass().getSimpleName());
        if (app.isBridgeActivityOf(activity))
            return;

        // This mirrors the increment in onActivityStarted. After the last tracked stop the count
        // is back at 0, which is the value onActivityStarted tests.
        app.resumeCount --;
        app.lastPauseTime = System.currentTimeMillis();
        Logger.log("lifecircle", "onActivityStopped-退到了后台");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
