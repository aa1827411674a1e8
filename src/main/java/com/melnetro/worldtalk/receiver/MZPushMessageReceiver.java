/*
 * Receives Flyme (Meizu) push callbacks, passes the relevant ones to Rong's PushManager, and
 * re-broadcasts each event as an intent scoped to this app's package. Each broadcast carries
 * PUSH.CHANNEL 5, and the "TPUSH.FEEDBACK" value differs by event: 5 for arrival, 4 for click and
 * deletion, and 1 for registration. Clicks and deletions are told apart by the "action" extra.
 * Each notification callback parses the message's custom JSON to copy msgId and busiMsgId as
 * longs. Every broadcast block sits in a catch-all that silently drops any failure.
 */
package com.melnetro.worldtalk.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.platform.meizu.MeiZuReceiver;

import org.json.JSONObject;

public class MZPushMessageReceiver extends MeiZuReceiver {

    private static final String TAG = "MZPushMessageReceiver";

    /**
     * 接收服务器推送的透传消息
     */
    @Override
    public void onMessage(Context context, String s) {
        try {
            Log.i(TAG, "onMessage " + s);
            // A pass-through message is re-broadcast as a PUSH_MESSAGE intent with type 1, the raw
            // text as content and an empty custom_content.
            Intent intent = new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE");
            intent.putExtra("PUSH.CHANNEL", 5);
            intent.putExtra("content", s);
            intent.putExtra("custom_content", "");
            intent.putExtra("type", 1);
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (Throwable ignored) {
        }

    }

    /**
     * 接收服务器推送的通知消息
     */
    @Override
    public void onNotificationArrived(Context context, MzPushMessage meizuPushMessage) {
        // Rong is notified outside the try block, before the broadcast is attempted. A null
        // result, meaning the custom content did not convert to a Rong message, skips that
        // notification.
        io.rong.push.notification.PushNotificationMessage message = PushUtils.transformToPushMessage(meizuPushMessage.getSelfDefineContentString());
        if (message != null) {
            PushManager.getInstance().onNotificationMessageArrived(context, PushType.MEIZU, message);
        }

        try {
            Intent intent = new Intent("com.tencent.android.tpush.action.FEEDBACK");
            intent.putExtra("TPUSH.FEEDBACK", 5);
            intent.putExtra("PUSH.CHANNEL", 5);
            intent.putExtra("content", meizuPushMessage.getContent());
            intent.putExtra("title", meizuPushMessage);
            String selfDefineContentString = meizuPushMessage.getSelfDefineContentString();
            intent.putExtra("custom_content", selfDefineContentString);
            intent.putExtra("type", 2);
            // The custom content is parsed only when non-empty, and each id is copied only when
            // its key is present and not JSON null. For example, {"msgId":"42"} adds msgId 42L and
            // no busiMsgId. A non-numeric id throws, and the catch below then drops the broadcast
            // and the super call.
            if (selfDefineContentString != null && !TextUtils.isEmpty(selfDefineContentString)) {
                JSONObject jsonObject = new JSONObject(selfDefineContentString);
                if (!jsonObject.isNull("msgId")) {
                    intent.putExtra("msgId", Long.valueOf(jsonObject.getString("msgId")));
                }

                if (!jsonObject.isNull("busiMsgId")) {
                    intent.putExtra("busiMsgId", Long.valueOf(jsonObject.getString("busiMsgId")));
                }
            }

            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            // The superclass runs only after the broadcast has been sent, so any earlier exception
            // also skips it.
            super.onNotificationArrived(context, meizuPushMessage);
        } catch (Throwable ignored) {
        }

    }

    /**
     * 通知点击回调
     */
    @Override
    public void onNotificationClicked(Context context, MzPushMessage meizuPushMessage) {
        // The Rong message is built before the try block but used only at the very end, after the
        // broadcast is sent.
        io.rong.push.notification.PushNotificationMessage message = PushUtils.transformToPushMessage(meizuPushMessage.getSelfDefineContentString());

        try {
            // Unlike arrival, the superclass handles the click first, before the broadcast is
            // built.
            super.onNotificationClicked(context, meizuPushMessage);
            Intent intent = new Intent("com.tencent.android.tpush.action.FEEDBACK");
            intent.putExtra("TPUSH.FEEDBACK", 4);
            intent.putExtra("PUSH.CHANNEL", 5);
            intent.putExtra("content", meizuPushMessage.getContent());
            intent.putExtra("title", meizuPushMessage);
            String selfDefineContentString = meizuPushMessage.getSelfDefineContentString();
            intent.putExtra("custom_content", selfDefineContentString);
            intent.putExtra("action", 0);
            // The timestamp is in whole seconds, truncated by integer division; for example,
            // 12345678 ms becomes 12345.
            intent.putExtra("timestamps", System.currentTimeMillis() / 1000L);
            intent.putExtra("type", 2);
            if (selfDefineContentString != null && !TextUtils.isEmpty(selfDefineContentString)) {
                JSONObject jsonObject = new JSONObject(selfDefineContentString);
                if (!jsonObject.isNull("msgId")) {
                    intent.putExtra("msgId", Long.valueOf(jsonObject.getString("msgId")));
                }

                if (!jsonObject.isNull("busiMsgId")) {
                    intent.putExtra("busiMsgId", Long.valueOf(jsonObject.getString("busiMsgId")));
                }
            }

            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            // Rong gets the same intent that was just broadcast, and only when conversion
            // succeeded and nothing above threw.
            if (message != null) {
                PushManager.getInstance().onNotificationMessageClicked(context, intent, PushType.MEIZU, message);
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * Flyme 推送的消息被用户删除的回调
     */
    @Override
    public void onNotificationDeleted(Context context, MzPushMessage meizuPushMessage) {
        try {
            // A deletion runs the superclass, then broadcasts with action 2, and never notifies
            // Rong.
            super.onNotificationDeleted(context, meizuPushMessage);
            Intent intent = new Intent("com.tencent.android.tpush.action.FEEDBACK");
            intent.putExtra("TPUSH.FEEDBACK", 4);
            intent.putExtra("PUSH.CHANNEL", 5);
            intent.putExtra("content", meizuPushMessage.getContent());
            intent.putExtra("title", meizuPushMessage);
            String selfDefineContentString = meizuPushMessage.getSelfDefineContentString();
            intent.putExtra("custom_content", selfDefineContentString);
            intent.putExtra("action", 2);
            intent.putExtra("timestamps", System.currentTimeMillis() / 1000L);
            intent.putExtra("type", 2);
            if (selfDefineContentString != null && !TextUtils.isEmpty(selfDefineContentString)) {
                JSONObject jsonObject = new JSONObject(selfDefineContentString);
                if (!jsonObject.isNull("msgId")) {
                    intent.putExtra("msgId", Long.valueOf(jsonObject.getString("msgId")));
                }

                if (!jsonObject.isNull("busiMsgId")) {
                    intent.putExtra("busiMsgId", Long.valueOf(jsonObject.getString("busiMsgId")));
                }
            }

            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (Throwable ignored) {
        }

    }

    /**
     * 注销 Flyme 推送的回调
     */
    @Deprecated
    @Override
    public void onUnRegister(Context context, boolean b) {
    }

    /**
     * 注册 Flyme 推送的回调
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // Provide token to RongIM.
        PushManager.getInstance().onReceiveToken(context, PushType.MEIZU, registerStatus.getPushId());

        // The token is handed to Rong above, outside this block, so a logging or broadcast failure
        // cannot stop registration from reaching Rong.
        try {
            Log.i(TAG, "onRegisterStatus " + registerStatus + " " + context.getPackageName());
            Log.i(TAG, "onRegister pushID " + registerStatus.getPushId());
            Intent intent = new Intent("com.tencent.android.tpush.action.FEEDBACK");
            // The registration broadcast carries the status code and the push id as
            // other_push_token, with feedback value 1.
            intent.putExtra("TPUSH.ERRORCODE", Integer.valueOf(registerStatus.code));
            intent.putExtra("other_push_token", registerStatus.getPushId());
            intent.putExtra("TPUSH.FEEDBACK", 1);
            intent.putExtra("PUSH.CHANNEL", 5);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (Throwable ignored) {
        }

    }

    /**
     * 此方法可用于监控接收到的Flyme推送的消息
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Every intent is logged, then dispatched by the superclass; any throwable from that
            // dispatch is swallowed here.
            Log.i(TAG, "onReceive : Intent Package" + intent.getPackage() + "///" + intent.describeContents());
            super.onReceive(context, intent);
        } catch (Throwable ignored) {
        }

    }

}
