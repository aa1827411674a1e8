/*
 * Handles clicks on notifications that the app posts itself, delivered as a broadcast with a
 * custom action. The "data" extra holds JSON that is parsed into a SystemNotifyInfo and routed
 * through NotifyManager. Missing data, or any exception while parsing or routing, restarts the
 * app.
 */
package com.melnetro.worldtalk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.SystemNotifyInfo;

import app.picture.style.NotifyManager;
import app.util.ActivityStack;

import melnetro.basecode.util.Logger;

public class NotifyClickBroadcastReceiver extends BroadcastReceiver {

    /**
     * The action string that the click broadcast must carry; intents with any other action are
     * ignored.
     */
    public static final String ACTION_NOTIFY_CLICK = "notify.click.action";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), ACTION_NOTIFY_CLICK)) {
            String pushData = intent.getStringExtra("data");
            Logger.info("融云推送 NotifyClickBroadcastReceiver点击：" + intent.getStringExtra("data"));

            try {
                // An empty or absent "data" extra restarts the app through the application
                // instance and returns early.
                if (TextUtils.isEmpty(pushData)) {
                    ActivityStack.restartApp(MyApp.getInstance());
                    return;
                }

                SystemNotifyInfo systemNotifyInfo = MyApp.getInstance().getGson().fromJson(pushData, SystemNotifyInfo.class);
                NotifyManager.getInstance().handleNotify(systemNotifyInfo);
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse or routing failure, the restart uses the receiver's context instead
                // of the application instance.
                ActivityStack.restartApp(context);
            }
        }
    }
}
