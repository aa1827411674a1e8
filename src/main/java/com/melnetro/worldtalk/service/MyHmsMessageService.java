/*
 * Receives Huawei push messages and token updates and forwards both to the io.rong PushManager,
 * tagged with PushType.HUAWEI. Each message's data is also rebroadcast within this app as an
 * intent.
 */
package com.melnetro.worldtalk.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import io.rong.push.PushManager;
import io.rong.push.PushType;

public class MyHmsMessageService extends HmsMessageService {

    private static final String TAG = "MyHmsMessageService";

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.e(TAG, "RemoteMessage=" + remoteMessage.getData());
        try {

            // Data goes to PushManager first; an exception from it or from the broadcast is
            // printed and the message goes no further.
            PushManager.getInstance().onPushRawData(this,  PushType.HUAWEI,remoteMessage.getData());

            Log.i("PUSH.CHANNEL","PUSH message content :" + remoteMessage.getData());

            Intent intent = new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE");
            intent.putExtra("PUSH.CHANNEL",4);
            intent.putExtra("content",remoteMessage.getData());
            intent.putExtra("custom_content","");
            intent.putExtra("type",1);
            // setPackage limits the broadcast to receivers in this app's own package.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("tokentoken", "OnNewToken=" + token);
        // Each new token is passed on to PushManager under the Huawei push type.
        PushManager.getInstance().onReceiveToken(this, PushType.HUAWEI,token);
    }
}
