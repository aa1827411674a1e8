/*
 * Handles video-call signalling carried in RongCloud CommandMessages, along with the local chat
 * records kept for calls. dispatchCommand routes each incoming command. A dial is handled here, by
 * ringing, sending busy or only recording it, depending on its age. Other known call commands go
 * to VideoCallManager. The build helpers write small JSON payloads that the get and parse helpers
 * and launchCallActivity read back. The send helpers that take a Message store a JSON type, plus a
 * duration for accept, in that message's local extra, which getCallTip later turns into the tip
 * text for the call.
 */
package com.melnetro.worldtalk.rong;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.SplashActivity;
import com.melnetro.worldtalk.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.worldtalk.ui.main.MainActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.text.DecimalFormat;

import app.call.VideoCallManager;
import app.util.ActivityStack;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import melnetro.basecode.util.Logger;

public class VideoCallUtil {
    static final String TAG = VideoCallUtil.class.getSimpleName();

    /**
     * The content must be a CommandMessage with a non-null name, since otherwise both the cast and
     * the string switch throw. Forwarded commands carry the conversation's target id.
     */
    public static void dispatchCommand(Message message) {
        CommandMessage commandMessage = (CommandMessage) message.getContent();
        final String curCommandName = commandMessage.getName();
        switch (curCommandName) {
            //接收到来电消息，启动
            case "CALL_DIALING":
                handleDialing(message);
                break;
            case "CALL_REJECT":
            case "CALL_ACCEPT":
            case "CALL_CANCEL":
            case "CALL_ESTABLISH":
            case "CALL_HANGUP":
            case "CALL_BUSY":
            case "CALL_TIMEOUT":
            case "CALL_VIDEO_SWITCH_TRANS":
            case "CALL_VIDEO_SUBTITLE":
                VideoCallManager.getInstance().onMessageReceived(message.getTargetId(), commandMessage);
                break;
            default:
                Logger.log(TAG, "No cur command name in video call type : " + curCommandName);
                break;
        }
    }

    /**
     * 处理接收来电指令
     */
    public static void handleDialing(Message message) {
        boolean isBusy = false;
        // This is the dial's age in server time: local now, minus the client-server offset, minus
        // the send time. Example: now 100000, offset 2000 and sent 95000 give 3000 ms, under the
        // 10 s limit, so the call is handled. An older dial rings nothing and only gets a record
        // below.
        if (System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime() - message.getSentTime() < 10 * 1000) {
            // An open call screen on the stack means the user is already in a call.
            isBusy = ActivityStack.hasActivity(VideoCallActivity5.class);
            if (isBusy) {
                //当前正在通话中,发送忙音收件
                sendBusyCommand(message.getTargetId());
            } else {
                // Rings only when the splash screen is absent from the stack or the main screen is
                // already present.
                if (!ActivityStack.hasActivity(SplashActivity.class) || ActivityStack.hasActivity(MainActivity.class)) {
                    //启动来电Activity
                    CommandMessage commandMessage = (CommandMessage) message.getContent();
                    launchCallActivity(commandMessage);
                }
            }
        }
        // Runs for every dial, fresh or stale, so each one gets a record, and isBusy is passed on
        // to the callback.
        VideoCallUtil.insertIncomingCallMessage(message, isBusy);
    }

    /**
     * Matches CALL_ anywhere in the name, not only as a prefix.
     */
    public static boolean isCallCommand(String commandName) {
        if (TextUtils.isEmpty(commandName)) {
            return false;
        } else if (commandName.contains("CALL_")) {
            return true;
        }
        return false;
    }

    /**
     * Records CALL_CANCEL as this message's local extra, and nothing goes over the network here.
     * getCallTip later reads the type back.
     */
    public static void sendCancel(Message message) {
        JSONObject node = new JSONObject();
        node.put("type", "CALL_CANCEL");
        setMessageExtra(message, node.toJSONString());
    }

    public static void sendReject(Message message) {
        JSONObject node = new JSONObject();
        node.put("type", "CALL_REJECT");
        setMessageExtra(message, node.toJSONString());
    }

    /**
     * Null is ignored. The read flag is set on the in-memory status first, then saved by message
     * id.
     */
    public static void markMessageRead(Message message) {
        if (message == null) {
            return;
        }
        message.getReceivedStatus().setRead();
        RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(), message.getReceivedStatus(), new LeftEventCallback());
    }

    static void sendDialing(Message message) {
        JSONObject node = new JSONObject();
        node.put("type", "CALL_DIALING");
        setMessageExtra(message, node.toJSONString());
    }

    /**
     * Missing data, a missing key or any parse failure gives false. The key is the one
     * buildSwitchTransJson writes.
     */
    public static boolean getSwitchTrans(CommandMessage commandMessage) {
        try {
            String data = commandMessage.getData();
            Boolean switchTrans = JSON.parseObject(data).getBoolean("switchTrans");
            if (switchTrans != null)
                return switchTrans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the keys that buildUserInfoJson writes. headPortrait must be present because it goes
     * straight to Uri.parse. Parse errors are not caught here and reach the caller. Language and
     * country travel in the UserInfo extra as JSON.
     */
    public static void launchCallActivity(CommandMessage commandMessage) {
        String data = commandMessage.getData();
        Logger.log("VideoCallUtil", data);
        JSONObject node = JSON.parseObject(data);
        Uri headPortrait = Uri.parse(node.getString("headPortrait"));
        String talkId = node.getString("talkId");
        String name = node.getString("name");
        UserInfo userInfo = new UserInfo(talkId, name, headPortrait);
        RongUserInfoExtraInfo extraInfo = new RongUserInfoExtraInfo();
        extraInfo.language = node.getString("language");
        extraInfo.country = node.getString("country");
        userInfo.setExtra(JSON.toJSONString(extraInfo));
        VideoCallActivity5.start(MyApp.getInstance(), userInfo);
    }

    public static void sendBusy(Message message) {
        JSONObject node = new JSONObject();
        node.put("type", "CALL_BUSY");
        setMessageExtra(message, node.toJSONString());
    }

    /**
     * Reads the key that buildChannelInfo writes, and gives null on any failure.
     */
    public static String getChannelId(CommandMessage commandMessage) {
        try {
            return JSON.parseObject(commandMessage.getData()).getString("channelId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String buildChannelInfo(String channelName) {
        JSONObject node = new JSONObject();
        node.put("channelId", channelName);
        return node.toJSONString();
    }

    /**
     * Stores an outgoing video-call record marked SENT in the private conversation without sending
     * anything.
     */
    public static void insertVideoCallMessage(String targetId) {
        RongIMCustomMessage rcCustomMessage = RongIMCustomMessage.obtainVideoCallMessage();
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, rcCustomMessage, new PlainSendCallback());
    }

    /**
     * Returns a two-element array with recognition first. An entry stays empty when parsing fails
     * before it is read, and is null when its key is missing. The keys are the ones
     * buildTranslationJson writes.
     */
    public static String[] parseTranslation(CommandMessage commandMessage) {
        String recognition = "";
        String translation = "";
        try {
            String data = commandMessage.getData();
            JSONObject node = JSON.parseObject(data);
            recognition = node.getString("recognition");
            translation = node.getString("translation");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[]{recognition, translation};
    }

    public static String buildUserInfoJson(com.melnetro.worldtalk.data.UserInfo userInfo) {
        JSONObject node = new JSONObject();
        node.put("talkId", userInfo.getTalkId());
        node.put("name", userInfo.getName());
        node.put("headPortrait", userInfo.getHeadPortrait());
        node.put("language", userInfo.getLanguage());
        node.put("country", userInfo.getCountry());
        return node.toJSONString();
    }

    public static String buildSwitchTransJson(boolean switchTrans) {
        JSONObject node = new JSONObject();
        node.put("switchTrans", switchTrans);
        return node.toJSONString();
    }

    public static String buildTranslationJson(String recognition, String translation) {
        JSONObject node = new JSONObject();
        node.put("recognition", recognition);
        node.put("translation", translation);
        return node.toJSONString();
    }

    /**
     * Missing, empty or unparsable JSON leaves type empty, which matches no case and yields an
     * empty tip. isForward picks between paired strings, but for cancel the pairing runs the other
     * way from reject and dialing. Only accept uses the duration.
     */
    public static String getCallTip(Context context, String commandMsgJson, boolean isForward) {
        String tip = "";
        String type = "";
        Long duration = null;
        if (null != commandMsgJson && !commandMsgJson.isEmpty()) {
            try {
                JSONObject node = JSON.parseObject(commandMsgJson);
                type = node.getString("type");
                duration = node.getLong("duration");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        switch (type) {
            case "CALL_DIALING":
                tip = context.getString(isForward ? R.string.chat_video_timeout_opposite : R.string.chat_video_timeout);
                break;
            case "CALL_REJECT":
                tip = context.getString(isForward ? R.string.chat_video_reject_opposite : R.string.chat_video_reject);
                break;
            case "CALL_CANCEL":
                tip = context.getString(isForward ? R.string.chat_video_cancel : R.string.chat_video_cancel_opposite);
                break;
            case "CALL_ACCEPT":
                tip = context.getString(R.string.chat_video_hangup, formatDuration(duration));
                break;
            case "CALL_BUSY":
                tip = context.getString(R.string.chat_video_busy);
                break;
        }
        return tip;
    }

    /**
     * Duration is in milliseconds. Null, zero or negative is treated as 1000, giving "00:01".
     * Example: 125000 gives minute 2 and second 5, so "02:05".
     */
    private static String formatDuration(Long duration) {
        if (duration == null || duration <= 0) {
            duration = 1000l;
        }
        String result = "";
        // Math.rint rounds half to even, so 1500 ms gives 2 s and 2500 ms also gives 2 s. Minutes
        // are not capped, so 3600000 ms gives "60:00".
        long seconds = (long) Math.rint(duration / 1000.0);
        long minute = seconds / 60;
        DecimalFormat decimalFormat = new DecimalFormat("00");
        result += decimalFormat.format(minute);
        long second = seconds % 60;
        decimalFormat = new DecimalFormat("00");
        result += ":" + decimalFormat.format(second);
        return result;
    }

    /**
     * Unlike sendBusy, this does send over the network. It sends a CALL_BUSY command with no data
     * to the caller, with null push content and push data.
     */
    public static void sendBusyCommand(String targetId) {
        CommandMessage commandMessage = CommandMessage.obtain("CALL_BUSY", null);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, commandMessage, null, null, new BusySendCallback());
    }

    /**
     * Reuses the original sender, received status and send time, so the record sits at the moment
     * of the call in that conversation. isBusy is passed to the callback.
     */
    public static void insertIncomingCallMessage(Message message, boolean isBusy) {
        RongIMCustomMessage rcCustomMessage = RongIMCustomMessage.obtainVideoCallMessage();
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                message.getTargetId(),
                message.getSenderUserId(),
                message.getReceivedStatus(),
                rcCustomMessage,
                message.getSentTime(),
                new SendResultCallback(isBusy));
    }

    /**
     * The duration stored here is what getCallTip formats for an accepted call.
     */
    public static void sendAccept(Message message, long duration, int blueDiamondNum) {
        JSONObject node = new JSONObject();
        node.put("type", "CALL_ACCEPT");
        node.put("duration", duration);
        node.put("blueDiaNum", blueDiamondNum);
        setMessageExtra(message, node.toJSONString());
    }

    /**
     * A null message is skipped. The new extra replaces the old one by message id, and the
     * callback receives both the message and the new value.
     */
    private static void setMessageExtra(Message message, final String newExtra) {
        if (message == null)
            return;
        //设置并更新
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), newExtra, new ExtraUpdateCallback(message, newExtra));
    }
}
