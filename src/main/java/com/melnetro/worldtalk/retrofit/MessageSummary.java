/*
 * Turns an IM message into a short preview string, taking the message content, an optional target
 * id and whether the current user sent it. Built-in text, recall, image, GIF, voice and file
 * messages map to fixed resource strings or trimmed text. Custom messages are keyed by their type
 * string, parsed into the Type enum; some types also read JSON fields from the message data to
 * fill the string. Every string is resolved through the application instance, so MyApp must be
 * initialised before the first call. Unhandled content or failed parsing yields null, except two
 * JSON-driven cases that yield an empty string.
 */
package com.melnetro.worldtalk.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.EmotionPourDataBean;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.CustomEmotionMessage;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;

import app.apollo.GlobalConfig;
import app.chat.ChatUtil;
import app.util.DateFormatter;
import app.util.ImManager;

import com.alibaba.fastjson.JSON;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSummary {
    /**
     * Passes a null targetId, so the NEW_FRIEND and MATCH_SUCCESS strings are resolved without a
     * target.
     */
    public static String summarize(MessageContent messageContent, boolean send) {
        return summarize(messageContent, null, send);
    }

    /**
     * send chooses the viewpoint: true means the current user is the sender, which changes the
     * recall, new-friend, match and emotion texts.
     */
    public static String summarize(MessageContent messageContent, String targetId, boolean send) {
        if (messageContent == null) { return null; }
        Context context = MyApp.getInstance();

        if (messageContent instanceof TextMessage) {
            String text = ((TextMessage) messageContent).getContent();
            if (text != null) {
                // Caps the preview at 100 chars, e.g. a 250-char text returns its first 100; a
                // null text falls through to the final return null.
                return text.length() > 100 ? text.substring(0, 100) : text;
            }
        } else if (messageContent instanceof RecallNotificationMessage) {
            RecallNotificationMessage recallMessage = (RecallNotificationMessage) messageContent;
            if (send) {
                return context.getString(R.string.chat_revoke);
            }

            String operatorId = recallMessage.getOperatorId();
            UserInfo userInfo = ImManager.getUserInfo(recallMessage.getOperatorId());
            // Uses the operator's display name when ImManager knows the user, otherwise the raw
            // operator id.
            return context.getString(R.string.chat_revoke_other, userInfo != null ? userInfo.getName() : operatorId);
        } else if (messageContent instanceof ImageMessage) {
            return context.getString(R.string.summary_image);
        } else if (messageContent instanceof GIFMessage || messageContent instanceof CustomEmotionMessage) {
            return "[" + context.getString(R.string.summary_emotion) + "]";
        } else if (messageContent instanceof VoiceMessage) {
            return context.getString(R.string.summary_voice);
        } else if (messageContent instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) messageContent;
            // A file counts as a video only when ChatUtil recognises its extra field; every other
            // file gets the generic file summary.
            if (ChatUtil.isVideoFile(fileMessage.getExtra())) {
                return context.getString(R.string.summary_video);
            }
            return context.getString(R.string.summary_file);
        } else if (messageContent instanceof RongIMCustomMessage) {
            String data;
            RongIMCustomMessage amsg = (RongIMCustomMessage) messageContent;
            // Checked first because Enum.valueOf throws NullPointerException for a null name,
            // which the catch below would not handle.
            if(amsg.getType() == null) return null;
            // valueOf throws IllegalArgumentException for a type string that matches no constant,
            // and such a type gets no summary.
            RongIMCustomMessage.Type msgType;
            try {
                msgType = RongIMCustomMessage.Type.valueOf(amsg.getType());
            } catch (IllegalArgumentException e) {
                return null;
            }
            switch (msgType) {
                case SAY_HI:
                    return ChatUtil.getSourceText(amsg);
                case NEW_FRIEND:
                    try {
                        JSONObject newFriend = new JSONObject(amsg.getData());
                        // requesterName is read before the send check, so a missing key throws
                        // JSONException and gives null even for received messages.
                        String requesterName = newFriend.getString("requesterName");
                        if(!send){
                            return DateFormatter.forTarget(context, targetId).getString(R.string.add_friend_be_friend_text_message);
                        }
                        return DateFormatter.forTarget(context, targetId).getString(R.string.chat_message_new_friend_requested_input, requesterName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A parse failure breaks out of the switch and reaches the final return null.
                    break;
                case BE_BLOCKED:
                    return MyApp.getInstance().getString(R.string.chat_blocked_by_other);
                case GIFT:
                    return MyApp.getInstance().getString(R.string.chat_message_gift);
                case MATCH_SUCCESS:
                    try {
                        JSONObject matchSuccess = new JSONObject(amsg.getData());
                        String sendName = matchSuccess.getString("sendName");
                        String receiverName = matchSuccess.getString("receiverName");
                        // The sender sees the receiver's name and the receiver sees the sender's,
                        // e.g. send=true with receiverName "Ann" fills the string with "Ann".
                        return DateFormatter.forTarget(context, targetId).getString(R.string.chat_message_match_success_input_summary, send ? receiverName : sendName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // All these call-signalling types share the video-call summary; only AUDIO_CALL
                // gets the bracketed audio text.
                case VIDEO_CALL:
                case CALL_DIALING:
                case CALL_AUDIO_DIALING:
                case CALL_ACCEPT:
                case CALL_REJECT:
                case CALL_CANCEL:
                case CALL_FAIL:
                case CALL_HANGUP:
                case CALL_TIMEOUT:
                case CALL_BUSY:
                    return MyApp.getInstance().getString(R.string.summary_video_call);
                case AUDIO_CALL:
                    return "[" + MyApp.getInstance().getString(R.string.summary_audio_call) + "]";
                case RECHARGE_CHAT_TIPS:
                    return MyApp.getInstance().getString(R.string.has_into_recharge_chat_mode_tips, GlobalConfig.codeLength);
                case LOCK_MORE_FUNCTION: ///< 解锁更多功能
                    return MyApp.getInstance().getString(R.string.has_lock_more_function);
                case VIDEO_AUDIO_CHAT_CONSUME:
                    com.alibaba.fastjson.JSONObject node = null;
                    try {
                        data = amsg.getData();
                        node = JSON.parseObject(data);
                        // fastjson's getBooleanValue gives false for a missing key, so the call is
                        // video when either flag is true and audio otherwise; null data makes node
                        // null and the exception path returns "".
                        boolean isVideo = node.getBooleanValue("isVideo") || node.getBooleanValue("isPayVideo");
                        if (isVideo) {
                            return MyApp.getInstance().getString(R.string.summary_video_call);
                        } else {
                            return "[" + MyApp.getInstance().getString(R.string.summary_audio_call) + "]";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                case RECEIVE_MSG_LOCK_MORE_FUNCTION:
                    return MyApp.getInstance().getString(R.string.receive_other_msg_can_lock_cur_fun, GlobalConfig.smsCooldownSec);
                case SENSITIVE_WORDS:
                    return MyApp.getInstance().getString(R.string.chat_notify);
                case ADD_WARNING_TIPS:
                    return MyApp.getInstance().getString(R.string.chat_notify);
                case EMOTION_CHAT: // 情绪倾诉
                    return emotionPourSummary(amsg, send);
                case ADD_FRIEND_TIPS:
                    // Joins the failure and recharge strings with a full-width comma and ends with
                    // "!".
                    return  MyApp.getInstance().getResources().getString(R.string.send_msg_failed)+
                            "，"+MyApp.getInstance().getResources().getString(R.string.please_recharge)+"!";
            }
        }
        // Reached by unmatched content classes, null text, JSON failures and custom types with no
        // case in the switch.
        return null;
    }

    /**
     * 情绪倾诉文案显示
     */
    private static String emotionPourSummary(RongIMCustomMessage message, boolean isSend) {
        try {
            // Null or empty data skips parsing and returns "".
            if(!TextUtils.isEmpty(message.getData())){
                EmotionPourDataBean bean = MyApp.getInstance().getGson().fromJson(message.getData(), EmotionPourDataBean.class);
                int type = bean.getType();   //1为购买
                int time = bean.getTime();
                String content;
                if(isSend){  //你发出去的
                    // Only type 1 picks the purchase texts; any other value, including 0 from an
                    // absent field, picks the renewal texts, and time fills the format argument.
                    if (type == 1) { // 购买
                        content = MyApp.getInstance().getResources().getString(R.string.buy_emotion_pouring_success, time);
                    }else{ //续约
                        content = MyApp.getInstance().getResources().getString(R.string.renew_emotion_pouring_success, time);
                    }
                }else{ //别人发给你的
                    if (type == 1) { // 购买
                        content = MyApp.getInstance().getResources().getString(R.string.other_one_buy_you_emotion_pouring_success, time);
                    }else{ //续约
                        content = MyApp.getInstance().getResources().getString(R.string.other_one_renew_you_emotion_pouring_success, time);
                    }
                }
                return content;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
