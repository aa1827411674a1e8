/*
 * Routes incoming RongIM call command messages and produces the local call records that go with
 * them. handleCallMessage switches on the command name. In-call commands go to whichever call
 * manager matches the top activity. Incoming dials either open a call screen or get a busy reply,
 * and gift commands are checked with the server. The build* methods write the JSON payloads that
 * the get* parsers read back. The send*, update* and insert* methods store call results as a
 * message's extra or insert call records into the private conversation, and getCallStatusText and
 * buildBlueDiamondText later turn that stored data into display text. The static fields isAnchor
 * and errorStatus are set while a call is launched or settled and are copied into the accept
 * record by updateAcceptMessage.
 */
package com.melnetro.worldtalk.rong;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.EndVideoOrderInfo;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoOrderGrapChatInfo;
import com.melnetro.worldtalk.data.VideoOrderInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.SplashActivity;
import com.melnetro.worldtalk.ui.chat.audio.AudioCallActivity;
import com.melnetro.worldtalk.ui.chat.audio1.Audio1CallActivity;
import com.melnetro.worldtalk.ui.chat.video.MeiYanSettingActivity;
import com.melnetro.worldtalk.ui.chat.video.recommend.AnchorRecommendActivity;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.worldtalk.ui.main.MainActivity;

import app.apollo.GlobalConfig;
import app.call.AudioCallManager;
import app.call.CallManager;
import app.call.VideoCallManager;
import app.call.VideoCallManager2;
import app.chat.ChatUtil;
import app.net.RxTransformers;
import app.picture.style.GrapChatOverlay;
import app.util.ActivityStack;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import melnetro.basecode.util.Logger;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class VideoCallUtil2 {
    /**
     * Log tag, used only when handleCallMessage meets a command name it does not handle.
     */
    final static String TAG = "VideoCallUtil3";

    // 通话状态
    public static final int CALL_STATE_NONE = 0;       // 空闲
    public static final int CALL_STATE_DIALING = 1;    // 拨打中
    public static final int CALL_STATE_BUSY = 2;       // 占线
    public static final int CALL_STATE_ACCEPTED = 3;   // 振铃中/通话中

    /**
     * Copied into the accept record only when orderPrice is positive or end info is present. It is
     * reset to 0 here whenever end info is parsed successfully.
     */
    public static int errorStatus;

    /**
     * Reset to false for every incoming dial that is not answered busy. Set to true in
     * launchCallActivity when an order call opens and the local user type is 2. Copied into the
     * accept record by updateAcceptMessage.
     */
    public static boolean isAnchor = false;//标识是否是主播


    /**
     * Picks the manager from the class of the top activity: VideoCallActivity5 goes to
     * VideoCallManager, VideoCallActivity4 to VideoCallManager2, AudioCallActivity to
     * AudioCallManager, and Audio1CallActivity to CallManager. When none of these is on top, the
     * command is dropped with no log.
     */
    static void dispatchToCallActivity(Message message, CommandMessage commandMessage) {
        if (ActivityStack.getTop() instanceof VideoCallActivity5) {
            VideoCallManager.getInstance().handleCommand(message.getTargetId(), commandMessage);
        } else if (ActivityStack.getTop() instanceof VideoCallActivity4) {
            VideoCallManager2.getInstance().handleCommand(message.getTargetId(), commandMessage);
        } else if (ActivityStack.getTop() instanceof AudioCallActivity) {
            AudioCallManager.getInstance().handleCommand(message.getTargetId(), commandMessage);
        } else if (ActivityStack.getTop() instanceof Audio1CallActivity) {
            CallManager.getInstance().handleCommand(message.getTargetId(), commandMessage);
        }
    }

    /**
     * Returns 0 when the payload is null or cannot be parsed, or when the key is missing.
     * buildGiftJson writes giftOrderNo as a string, and getIntValue converts a numeric string. A
     * value that cannot be converted lands in the catch and also gives 0.
     */
    public static int getGiftOrderNo(CommandMessage commandMessage) {
        int giftOrderNo = 0;
        try {
            JSONObject jsonNode = JSON.parseObject(commandMessage.getData());
            giftOrderNo = jsonNode.getIntValue("giftOrderNo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return giftOrderNo;
    }

    /**
     * Always returns a two-element array of recognition then translation. If parsing fails, both
     * entries stay empty strings. If only a key is missing, its entry is null.
     */
    public static String[] getRecognitionAndTranslation(CommandMessage commandMessage) {
        String recognition = "";
        String translation = "";
        try {
            JSONObject jsonNode = JSON.parseObject(commandMessage.getData());
            recognition = jsonNode.getString("recognition");
            translation = jsonNode.getString("translation");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[]{recognition, translation};
    }


    public static boolean getSwitchTrans(CommandMessage commandMessage) {
        boolean switchTrans = false;
        try {
            JSONObject jsonNode = JSON.parseObject(commandMessage.getData());
            // The key is read as a Boolean wrapper, so a missing key leaves the false default
            // instead of failing on unboxing null.
            Boolean s = jsonNode.getBoolean("switchTrans");
            if (s != null) {
                switchTrans = s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return switchTrans;
    }

    /**
     * 发送拨打信息
     */
    static void sendDialing(Message message, boolean isVideo) {
        JSONObject jsonNode = new JSONObject();
        // Only the local message's extra is written here; nothing is sent to the peer.
        // getCallStatusText renders both dialing types with the timeout wording.
        jsonNode.put("type", isVideo ? "CALL_DIALING" : "CALL_AUDIO_DIALING");
        setMessageExtra(message, jsonNode.toJSONString(), isVideo);
    }

    /**
     * 是否是视频通话命令
     */
    public static boolean isCallCommand(String commandName) {
        // Uses a substring match, so "CALL_BUSY" and "CALL_PINK_GIFT" count while
        // "MSG_RECEIVE_MSG_GRAP_CHAT" does not. A null or empty name returns false.
        return !TextUtils.isEmpty(commandName) && commandName.contains("CALL_");
    }

    /**
     * 发送占线信息
     */
    public static void sendBusy(Message message, boolean isVideo) {
        JSONObject jsonNode = new JSONObject();
        // Stored locally so the conversation shows the busy text. The network busy reply is
        // sendBusyCommand.
        jsonNode.put("type", "CALL_BUSY");
        setMessageExtra(message, jsonNode.toJSONString(), isVideo);
    }

    public static void handleCallMessage(final Message message) {
        // The content must be a CommandMessage; any other content type fails this cast.
        CommandMessage commandMessage = (CommandMessage) message.getContent();
        String commandName = commandMessage.getName();
        Logger.debug("---------->>:in:" + MyApp.getInstance().getGson().toJson(commandMessage));
        switch (commandName) {
            case "CALL_REJECT":     // 拒绝电话
            case "CALL_ACCEPT":     // 同意通话
            case "CALL_CANCEL":     // 取消电话
            case "CALL_ESTABLISH":  // 通话开始
            case "CALL_HANGUP":     // 通话结束
            case "CALL_BUSY":       // 占线
            case "CALL_TIMEOUT":    // 超时
            case "CALL_VIDEO_SWITCH_TRANS":     // 翻译开关
            case "CALL_VIDEO_SUBTITLE":         // 字幕
                // These commands only matter to a running call screen, so they go straight to that
                // screen's manager.
                dispatchToCallActivity(message, commandMessage);
                break;

            case "CALL_DIALING":       // 视频电话
                handleDialing(message, true);
                break;
            case "CALL_AUDIO_DIALING": // 语音电话
                handleDialing(message, false);
                break;

            case "CALL_BLUEDIAMOND_GIFT":  // 蓝钻礼物
            case "CALL_PINK_GIFT":         // 粉钻礼物
                // Gifts are checked only when the peer is a WorldTalk user or the local user type
                // is 2. Any other gift message is deleted from local storage.
                if (UserInfo.isWorldTalkUser(message.getTargetId()) || MyApp.getInstance().getUserInfo().getUserType() == 2) {
                    // Blue gifts map to diamond type 2; everything else, meaning pink, maps to 1.
                    int diamondType = RewardGiftInfo.isBlueDiamond(getGiftCode(commandMessage)) ? 2 : 1;
                    ApiClient.getService().checkGift(message.getTargetId(), MyApp.getInstance().getTalkId(), getGiftOrderNo(commandMessage), diamondType)
                            .compose(RxTransformers.applySchedulers())
                            .subscribe(new CommandResultCallback(message, commandMessage));

                } else {
                    ChatUtil.deleteMessage(message.getMessageId());
                }
                break;

            default:
                Logger.debug(TAG, "No cur command name in video call type : " + commandName);
                break;
        }
    }

    /**
     * 发送拒绝信息
     */
    public static void sendReject(Message message, boolean isVideo) {
        JSONObject jsonNode = new JSONObject();
        // As with the other send* helpers, this only writes the local record's extra.
        jsonNode.put("type", "CALL_REJECT");
        setMessageExtra(message, jsonNode.toJSONString(), isVideo);
    }

    public static void sendCancel(Message message, boolean isVideo) {
        JSONObject jsonNode = new JSONObject();
        jsonNode.put("type", "CALL_CANCEL");
        setMessageExtra(message, jsonNode.toJSONString(), isVideo);
    }

    // 连接电话
    public static void handleDialing(final Message message, boolean isVideo) {
        // For a local user of type 2, a dial whose payload is null or has no orderNum is ignored
        // completely: no busy reply is sent and no record is inserted.
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            CommandMessage commandMessage = (CommandMessage) message.getContent();
            JSONObject infoNode = JSON.parseObject(commandMessage.getData());
            if (infoNode == null) return;
            if (TextUtils.isEmpty(infoNode.getString("orderNum"))) {
                return;
            }
        }

        boolean occupied = false;
        // Only dials younger than 10 seconds by server-corrected time are acted on. With delta 0,
        // sentTime 1000 and now 9000, the age is 8000 and the dial is handled. At now 12000 the
        // age is 11000, so the dial is only recorded, with occupied false.
        if ((System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime() - message.getSentTime()) < 10 * 1000) {

            CommandMessage commandMessage = (CommandMessage) message.getContent();
            JSONObject jsonNode = JSON.parseObject(commandMessage.getData());
            boolean isGrapChatShowing = GrapChatOverlay.getInstance().isShowing();
            // 抢聊来电不因抢聊界面而占线
            if (jsonNode.getBooleanValue("isGrapChat") && isGrapChatShowing) {
                isGrapChatShowing = false;
            }
            // The check uses ActivityStack.contains, so these screens cause busy anywhere in the
            // stack, not just on top.
            if (ActivityStack.contains(VideoCallActivity4.class) ||
                    ActivityStack.contains(VideoCallActivity5.class) ||
                    ActivityStack.contains(AudioCallActivity.class) ||
                    ActivityStack.contains(Audio1CallActivity.class)
                    || ActivityStack.contains(MeiYanSettingActivity.class)
                    || ActivityStack.contains(AnchorRecommendActivity.class)
                    || isGrapChatShowing
                    ) {
                occupied = true;
                // The peer is told busy, and the record inserted below is marked occupied.
                sendBusyCommand(message.getTargetId(), isVideo);
            } else {
                // Cleared before launching so launchCallActivity decides the flag afresh for this
                // call.
                isAnchor = false;//无论如何，重置标识
                // 被叫
                if (!ActivityStack.contains(SplashActivity.class) || ActivityStack.contains(MainActivity.class)) {
                    startCallFromCommand((CommandMessage) message.getContent(), isVideo);
                }
            }
        }
        // Reached for every dial that passed the orderNum check, whether it was stale, busy or
        // answered.
        insertIncomingCallMessage(message, occupied, isVideo);
    }

    /**
     * 启动通话界面
     */
    public static void startCallFromCommand(CommandMessage commandMessage, boolean isVideo) {
        // Reads the same keys that buildOrderCallInfo writes. A payload from buildUserInfoJson
        // gives a null orderNum and a price of 0.
        JSONObject infoNode = JSON.parseObject(commandMessage.getData());

        Uri headPortrait = Uri.parse(infoNode.getString("headPortrait"));
        String talkId = infoNode.getString("talkId");
        String name = infoNode.getString("name");
        io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(talkId, name, headPortrait);

        // 添加额外信息
        RongUserInfoExtraInfo extraInfo = new RongUserInfoExtraInfo();
        extraInfo.language = infoNode.getString("language");
        extraInfo.country = infoNode.getString("country");
        extraInfo.orderNum = infoNode.getString("orderNum");
        extraInfo.orderPrice = infoNode.getIntValue("orderPrice");
        extraInfo.userType = infoNode.getIntValue("userType");
        extraInfo.isGrapChat = infoNode.getBooleanValue("isGrapChat");
        extraInfo.channelName = infoNode.getString("channelName");
        // The order details travel to the call activity inside the Rong UserInfo extra, as JSON of
        // RongUserInfoExtraInfo.
        userInfo.setExtra(JSON.toJSONString(extraInfo));

        // Covers a non-anchor local user called by an anchor with no order number. These calls go
        // to the order screens, VideoCallActivity4 and AudioCallActivity, and isAnchor stays
        // false. launchCallActivity would have chosen VideoCallActivity5 or Audio1CallActivity
        // instead.
        if (TextUtils.isEmpty(extraInfo.orderNum)//无订单号
                && MyApp.getInstance().getUserInfo().getUserType() != 2//自己是用户
                && extraInfo.userType == 2
                ) {//对方是主播

            new VideoOrderInfo(null, MyApp.getInstance().getUserInfo().getTalkId(), MyApp.getInstance().getUserInfo().getName(),
                    MyApp.getInstance().getUserInfo().getLanguage(), talkId, name, extraInfo.country, null);

            if (isVideo) {
                VideoCallActivity4.start(MyApp.getInstance(), userInfo);
            } else {
                AudioCallActivity.start(MyApp.getInstance(), userInfo);
            }
            return;
        }
        launchCallActivity(isVideo, userInfo, extraInfo);
    }

    public static String getChannelId(CommandMessage commandMessage) {
        try {
            JSONObject jsonNode = JSON.parseObject(commandMessage.getData());
            // Returns null if the payload cannot be parsed or has no channelId.
            return jsonNode.getString("channelId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 发起通话，插入拨打消息
     */
    public static void insertOutgoingCallMessage(String targetId, final boolean isVideo) {
        final RongIMCustomMessage messageContent = isVideo ? RongIMCustomMessage.obtainVideoCallMessage() : RongIMCustomMessage.obtainAudioCallMessage();
        // Inserts a local record already marked SENT into the private conversation without sending
        // anything. LiteSendCallback gets the insert result.
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, messageContent, new LiteSendCallback(isVideo));
    }

    /**
     * 消息置已读
     */
    public static void markMessageRead(Message message) {
        // A null message is ignored.
        if (message == null) return;
        // The message's own status object is changed first and then saved under the message id.
        message.getReceivedStatus().setRead();
        RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(), message.getReceivedStatus(), new LeftEventCallbackB());
    }

    /**
     * Four outcomes: video with an empty orderNum opens VideoCallActivity5, and video with an
     * order opens VideoCallActivity4. Audio with an empty orderNum opens Audio1CallActivity, and
     * audio with an order opens AudioCallActivity. Only the order screens can set isAnchor, and
     * only when the local user type is 2.
     */
    private static void launchCallActivity(boolean isVideo, io.rong.imlib.model.UserInfo userInfo, RongUserInfoExtraInfo extraInfo) {
        if (isVideo) {
            if (TextUtils.isEmpty(extraInfo.orderNum)) {
                VideoCallActivity5.start(MyApp.getInstance(), userInfo);

            } else {
                if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                    isAnchor = true;//标识是主播
                }
                VideoCallActivity4.start(MyApp.getInstance(), userInfo);
            }
        } else {
            if (TextUtils.isEmpty(extraInfo.orderNum)) {
                Audio1CallActivity.start(MyApp.getInstance(), userInfo);
            } else {
                if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                    isAnchor = true;//标识是主播
                }
                AudioCallActivity.start(MyApp.getInstance(), userInfo);
            }
        }
    }

    /**
     * Produces the dial payload whose keys startCallFromCommand reads back.
     */
    public static String buildOrderCallInfo(UserInfo userInfo, String orderNum, int orderPrice, boolean isGrapChat, String channelName) {
        JSONObject jsonNode = new JSONObject();
        jsonNode.put("talkId", userInfo.getTalkId());
        jsonNode.put("name", userInfo.getName());
        jsonNode.put("headPortrait", userInfo.getHeadPortrait());
        jsonNode.put("language", userInfo.getLanguage());
        jsonNode.put("country", userInfo.getCountry());
        jsonNode.put("orderNum", orderNum);
        jsonNode.put("userType", userInfo.getUserType());
        jsonNode.put("orderPrice", orderPrice);
        jsonNode.put("isGrapChat", isGrapChat);
        jsonNode.put("channelName", channelName);
        return jsonNode.toJSONString();
    }

    /**
     * The same user fields as buildOrderCallInfo but with no order keys, so a receiver treats the
     * call as having no order.
     */
    public static String buildUserInfoJson(UserInfo userInfo) {
        JSONObject jsonNode = new JSONObject();
        jsonNode.put("talkId", userInfo.getTalkId());
        jsonNode.put("name", userInfo.getName());
        jsonNode.put("headPortrait", userInfo.getHeadPortrait());
        jsonNode.put("language", userInfo.getLanguage());
        jsonNode.put("country", userInfo.getCountry());
        jsonNode.put("userType", userInfo.getUserType());
        return jsonNode.toJSONString();
    }

    /**
     * Read back by getSwitchTrans.
     */
    public static String buildSwitchTransJson(boolean switchTrans) {
        JSONObject jsonNode = new JSONObject();
        jsonNode.put("switchTrans", switchTrans);
        return jsonNode.toJSONString();
    }

    /**
     * agoraToken must not be null. orderNum is added only when it is non-empty, and the whole
     * token is nested as a JSON string under channelInfo. getChannelId reads channelId back.
     */
    public static String buildChannelJson(String channelId, AgoraToken agoraToken) {
        JSONObject jsonNode = new JSONObject();
        jsonNode.put("channelId", channelId);
        if (!TextUtils.isEmpty(agoraToken.getOrderNum())) {
            jsonNode.put("orderNum", agoraToken.getOrderNum());
        }
        jsonNode.put("channelInfo", JSON.toJSONString(agoraToken));
        return jsonNode.toJSONString();
    }

    /**
     * Copies the local profile into an IMUserInfo and attaches it to the caller's info object,
     * which changes that object. The result is then sent as a command. Its name does not contain
     * "CALL_", so isCallCommand rejects it.
     */
    public static void sendGrabChatMessage(String targetId, VideoOrderGrapChatInfo videoOrderGrapChatInfo) {
        IMUserInfo userInfo = new IMUserInfo();
        userInfo.setSex(MyApp.getInstance().getUserInfo().getSex());
        userInfo.setName(MyApp.getInstance().getUserInfo().getName());
        userInfo.setCountry(MyApp.getInstance().getUserInfo().getCountry());
        userInfo.setLanguage(MyApp.getInstance().getUserInfo().getLanguage());

        userInfo.setVip(MyApp.getInstance().getUserInfo().getVip());
        userInfo.setBirthday(MyApp.getInstance().getUserInfo().getBirthday());
        userInfo.setTalkId(MyApp.getInstance().getUserInfo().getTalkId());
        userInfo.setHeadPortrait(MyApp.getInstance().getUserInfo().getHeadPortrait());
        userInfo.setUserType(MyApp.getInstance().getUserInfo().getUserType());
        userInfo.setOrderPrice(MyApp.getInstance().getUserInfo().getOrderPrice());

        videoOrderGrapChatInfo.userInfo = userInfo;
        CommandMessage commandMessage = CommandMessage.obtain("MSG_RECEIVE_MSG_GRAP_CHAT", MyApp.getInstance().getGson().toJson(videoOrderGrapChatInfo));
        // The push content and push data are both null.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, commandMessage, null, null, new GrapChatSendCallback());
    }

    /**
     * Read back by getRecognitionAndTranslation.
     */
    public static String buildRecognitionJson(String recognition, String translation) {
        JSONObject jsonNode = new JSONObject();
        jsonNode.put("recognition", recognition);
        jsonNode.put("translation", translation);
        return jsonNode.toJSONString();
    }

    /**
     * giftOrderNo is written as a string; getGiftOrderNo reads it as an int.
     */
    public static String buildGiftJson(String giftCode, int giftNumber, String giftOrderNo) {
        JSONObject jsonNode = new JSONObject();
        jsonNode.put("giftCode", giftCode);
        jsonNode.put("giftNumber", giftNumber);
        jsonNode.put("giftOrderNo", giftOrderNo);
        return jsonNode.toJSONString();
    }

    public static String getGiftCode(CommandMessage commandMessage) {
        // Stays null when the payload cannot be parsed or has no giftCode.
        String giftCode = null;
        try {
            JSONObject jsonNode = JSON.parseObject(commandMessage.getData());
            giftCode = jsonNode.getString("giftCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return giftCode;
    }

    // 获取通话详情
    public static String getCallStatusText(Context context, String jsonContent, String infoJson, boolean isRead) {
        // infoJson is the extra stored through setMessageExtra. Its type takes priority, and
        // jsonContent is used as the switch key only when no type was found.
        String type = "";
        String time = "";
        Long talkTime = null;
        String callTime = "";
        if (infoJson != null && !infoJson.isEmpty()) {
            try {
                JSONObject json = JSON.parseObject(infoJson);
                type = json.getString("type");
                talkTime = json.getLong("duration");
                time = json.getString("time");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        switch (TextUtils.isEmpty(type) ? jsonContent : type) {
            case "CALL_DIALING":
            case "CALL_AUDIO_DIALING":
                // For dialing and reject, isRead selects the "opposite" wording. For cancel the
                // choice runs the other way, with isRead selecting the plain string.
                callTime = context.getString(isRead ? R.string.chat_video_timeout_opposite : R.string.chat_video_timeout);
                break;
            case "CALL_REJECT":
                callTime = context.getString(isRead ? R.string.chat_video_reject_opposite : R.string.chat_video_reject);
                break;
            case "CALL_CANCEL":
                callTime = context.getString(isRead ? R.string.chat_video_cancel : R.string.chat_video_cancel_opposite);
                break;
            case "CALL_ACCEPT":
                // An accepted call shows its stored duration in milliseconds, formatted by
                // formatDuration. A hangup shows the stored time string as it is.
                callTime = context.getString(R.string.chat_video_hangup, formatDuration(talkTime));
                break;
            case "CALL_HANGUP":
                callTime = context.getString(R.string.chat_video_hangup, time);
                break;

            case "CALL_BUSY":
                callTime = context.getString(R.string.chat_video_busy);
                break;
            // An empty or unknown type gives an empty string.
            case "":
            default:
                break;
        }
        return callTime;
    }

    public static SpannableString buildBlueDiamondText(Context context, String infoJson, boolean isRead) {
        // The blue diamond count comes from infoJson and is 0 when the key is missing.
        JSONObject json = JSON.parseObject(infoJson);
        int blueDiaNum = json.getIntValue("blueDiaNum");
        // For example, blueDiaNum 5 gives " 5 * ". The asterisk sits at index 3, and the span
        // [3,4) replaces it with the icon.
        String string = " " + blueDiaNum + " * ";
        SpannableString spannableString = new SpannableString(string);

        // isRead picks the right-side icon, and otherwise the left-side one.
        ImageSpan imageSpan = isRead ? new ImageSpan(context, R.mipmap.ic_chat_video_blue_diamond_right, ImageSpan.ALIGN_BASELINE)
                : new ImageSpan(context, R.mipmap.ic_chat_video_blue_diamond_left, ImageSpan.ALIGN_BASELINE);
        int index = string.indexOf("*");
        spannableString.setSpan(imageSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private static String formatDuration(Long duration) {
        // A null or non-positive duration is shown as 1000 ms, which is "00:01".
        Long length = duration != null && duration > 0 ? duration : 1000;
        // Milliseconds are rounded up to whole seconds. For example, 61001 ms becomes 62 s, which
        // is "01:02".
        long seconds = (long) Math.ceil(length / 1000.0);
        // Minutes are not capped, so 6000 s prints as "100:00".
        String m = new DecimalFormat("00").format(seconds / 60); // 分
        DecimalFormat df1 = new DecimalFormat("00");
        df1.setRoundingMode(RoundingMode.CEILING);//设置舍入模式为向上舍入
        String s = df1.format(seconds % 60); // 秒
        return m + ":" + s;
    }

    public static void sendBusyCommand(String targetId, boolean isVideo) {
        JSONObject acceptInfo = new JSONObject();
        // The flag tells the peer whether the refused call was audio.
        acceptInfo.put("audioCall", !isVideo);
        CommandMessage commandMessage = CommandMessage.obtain("CALL_BUSY", acceptInfo.toJSONString());
        // Unlike sendBusy, this actually sends a CALL_BUSY command to the peer. BusySendCallback
        // gets the outcome.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, commandMessage, null, null, new BusySendCallback());
    }

    // 在会话列表插入收到通话消息
    public static void insertIncomingCallMessage(Message message, boolean occupied, boolean isVideo) {
        // In a private conversation the target id is the peer, and the sender id is carried over
        // from the received dial.
        String receivedId = message.getTargetId();
        String sendId = message.getSenderUserId();
        Message.ReceivedStatus status = message.getReceivedStatus();

        RongIMCustomMessage content = isVideo ? RongIMCustomMessage.obtainVideoCallMessage() : RongIMCustomMessage.obtainAudioCallMessage();
        // The original sent time is reused so the record sorts by when the dial was sent, not by
        // when it was processed.
        long time = message.getSentTime();
        RongIMClient.getInstance().insertIncomingMessage(
                Conversation.ConversationType.PRIVATE,
                receivedId, sendId, status, content, time,
                new IncomingCallInsertCallback(isVideo, occupied));
    }

    /**
     * Any time up to 60000 ms, including 0, counts as 1 minute. Above that, whole minutes are
     * counted, plus one more if the remainder exceeds 5000 ms. So 65000 gives 1, 65001 gives 2,
     * and 120000 gives 2.
     */
    private static int minutesRoundedUp(int talkTimeInMillis) {
        int minutes = 0;
        if (talkTimeInMillis <= 60000) {
            minutes = 1; // 不足1分钟按1分钟计算
        } else {
            minutes = talkTimeInMillis / 60000;
            minutes = (talkTimeInMillis % 60000) > 5000 ? minutes + 1 : minutes;
        }
        return minutes;
    }

    // 更新接听消息，需要计算通话时长、蓝钻总额、粉钻总额等信息
    public static void updateAcceptMessage(Message message, CommandMessage commandMessage, long talkTime, int blueDiaNum, String endCall, int orderPrice, boolean isVideo) {
        Logger.info("updateAcceptMessage duration:" + talkTime + " blueDiaNum:" + blueDiaNum + "  orderPrice:" + orderPrice + " endInfo:" + endCall);

        JSONObject acceptInfo = new JSONObject();
        // The cast to int wraps for durations above Integer.MAX_VALUE milliseconds.
        int talkTimeInMillis = (int) talkTime;
        int talkTimeInMinutes = minutesRoundedUp(talkTimeInMillis);
        // Estimates are written only for paid calls. usPrice is minutes times the per-minute video
        // or audio price, and blueDia is minutes times orderPrice. For example, 125000 ms at
        // orderPrice 30 gives 2 minutes and a blueDia of 60.
        if (orderPrice > 0) {
            acceptInfo.put("usPrice", Double.valueOf(isVideo ? (double) talkTimeInMinutes * GlobalConfig.videoCallUsPrice : (double) talkTimeInMinutes * GlobalConfig.audioCallUsPrice));
            acceptInfo.put("usGift", Double.valueOf(blueDiaNum * GlobalConfig.giftUsPrice));
            acceptInfo.put("giftDia", blueDiaNum);
            acceptInfo.put("blueDia", talkTimeInMinutes * orderPrice);
            acceptInfo.put("errorStatus", errorStatus);
        }

        // 有结束信息时以结束信息为准
        if (commandMessage != null) {
            try {
                EndVideoOrderInfo endVideoOrderInfo = MyApp.getInstance().getGson().fromJson(commandMessage.getData(), EndVideoOrderInfo.class);
                talkTime = endVideoOrderInfo.talkTime;
                blueDiaNum = endVideoOrderInfo.giftDia;
                errorStatus = 0;

                acceptInfo.put("usPrice", endVideoOrderInfo.usPrice);
                acceptInfo.put("usGift", endVideoOrderInfo.usGift);
                acceptInfo.put("giftDia", endVideoOrderInfo.giftDia);
                acceptInfo.put("blueDia", endVideoOrderInfo.blueDia);
                acceptInfo.put("errorStatus", errorStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(endCall)) {
            // This parse is not inside a try, so a malformed endCall string leaves the method with
            // an exception.
            EndVideoOrderInfo endVideoOrderInfo = MyApp.getInstance().getGson().fromJson(endCall, EndVideoOrderInfo.class);
            talkTime = endVideoOrderInfo.talkTime;
            blueDiaNum = endVideoOrderInfo.giftDia;
            errorStatus = 0;

            acceptInfo.put("usPrice", endVideoOrderInfo.usPrice);
            acceptInfo.put("usGift", endVideoOrderInfo.usGift);
            acceptInfo.put("giftDia", endVideoOrderInfo.giftDia);
            acceptInfo.put("blueDia", endVideoOrderInfo.blueDia);
            acceptInfo.put("errorStatus", errorStatus);
        }

        // These fields are always written. duration holds the raw talkTime or the end-info
        // talkTime, never the rounded minutes.
        acceptInfo.put("isAnchor", isAnchor);
        acceptInfo.put("isVideo", isVideo);
        acceptInfo.put("type", "CALL_ACCEPT");
        acceptInfo.put("orderPrice", orderPrice);
        acceptInfo.put("duration", talkTime);
        acceptInfo.put("blueDiaNum", blueDiaNum);
        // getCallStatusText later reads the CALL_ACCEPT type and the duration from this extra.
        setMessageExtra(message, acceptInfo.toJSONString(), isVideo);
    }

    public static void updateAcceptMessageWithoutEnd(Message message, long talkTime, int blueDiaNum, int orderPrice, boolean isVideo) {
        // A null command and an empty endCall leave only the estimated figures.
        updateAcceptMessage(message, null, talkTime, blueDiaNum, "", orderPrice, isVideo);
    }

    private static void setMessageExtra(Message message, String extra, boolean isVideo) {
        // A null message is ignored. ExtraUpdateCallbackB receives the message and the extra that
        // was written.
        if (message == null) return;
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extra, new ExtraUpdateCallbackB(message, extra));
    }
}
