/*
 * Handles the user's interaction with push notifications delivered through the Rong push library.
 * A click parses the notification's push data as JSON into a SystemNotifyInfo and hands it to
 * NotifyManager for routing. Empty data, or any exception while parsing or dispatching, restarts
 * the app instead.
 */
package com.melnetro.worldtalk.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.SystemNotifyInfo;

import app.picture.style.NotifyManager;
import app.util.ActivityStack;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import melnetro.basecode.util.Logger;

public class IMPushMessageReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Returning false here does not claim the arrival, so the library's own handling of the
        // notification goes ahead.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        try {
            String pushData = pushNotificationMessage.getPushData();

            // With no payload there is nothing to route, so the app is restarted and the click
            // still counts as handled.
            if (TextUtils.isEmpty(pushData)) {
                ActivityStack.restartApp(MyApp.getInstance());
                return true;
            }

            SystemNotifyInfo systemNotifyInfo = MyApp.getInstance().getGson().fromJson(pushData, SystemNotifyInfo.class);
            NotifyManager.getInstance().handleNotify(systemNotifyInfo);

            // This is logged only after a successful dispatch; toJson on the raw string logs it
            // quoted and escaped.
            Logger.info("融云推送  onNotificationMessageClicked pushType:" + pushType + ":" + MyApp.getInstance().getGson().toJson(pushNotificationMessage.getPushData()));
        } catch (Exception e) {
            e.printStackTrace();
            // The failure path restarts with the callback's context, while the empty-data path
            // uses the application instance.
            ActivityStack.restartApp(context);
        }

        // Every path that returns reports the click as handled.
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
        Logger.info("融云推送 onThirdPartyPushState");
    }
}
