/*
 * Handles every message the Rong IM client delivers. CustomMessage content goes to
 * app.processNotification, and each CommandMessage is consumed after its name is dispatched to an
 * EventBus event, call handling or a log upload. All other content clears the sender's say-hi
 * record. Text then goes to translation handling, gifts are checked with the server, and anything
 * else is posted as a MessagePositionHolder. If the app is in the background afterwards, a system
 * notification is posted.
 */
package com.melnetro.worldtalk.app;

import android.app.Activity;
import android.app.PendingIntent;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.R;
import com.melnetro.worldtalk.data.BlackFriendStateBean;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoOrderGrapChatInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.MessageSummary;
import com.melnetro.worldtalk.rong.CustomEmotionMessage;
import com.melnetro.worldtalk.rong.CustomMessage;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.melnetro.worldtalk.rong.VideoCallUtil2;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import app.chat.ChatUtil;
import e.A.a.h.push.PushUtil;
import app.event.BlacklistStateEvent;
import app.chat.event.UploadLogEvent;
import app.chat.event.FriendDeletedEvent;
import app.chat.event.MessagePositionHolder;
import app.chat.event.VideoOrderHolder;
import app.net.RxTransformers;
import app.util.ActivityStack;
import app.util.ImManager;
import app.util.ProcessUtils;
import app.util.SayHiManager;

import com.alibaba.fastjson.JSON;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class MessageReceiver implements RongIMClient.OnReceiveMessageListener{

    final MyApp app;

    MessageReceiver(MyApp app)
    {
        this.app =app;
    }

    @Override
    public boolean onReceived(Message message, int i) {
        // 自定义
        if(message.getContent() instanceof CustomMessage){
            CustomMessage customMessage = ((CustomMessage) message.getContent());
            app.processNotification(MyApp.instance, customMessage.getInfoString(),message);
            return true;
        }else if(message.getContent() instanceof CustomEmotionMessage){
            CustomEmotionMessage customEmotionMessage = ((CustomEmotionMessage) message.getContent());
            Log.e("--CustomEmotionMessage","getImageID:"+customEmotionMessage.getImageID());
            Log.e("--CustomEmotionMessage","getType:"+customEmotionMessage.getType());
            Log.e("--CustomEmotionMessage","getRemoteUrl:"+customEmotionMessage.getRemoteUrl());
        }else if(message.getContent() instanceof CommandMessage){
            CommandMessage commandMessage = (CommandMessage)message.getContent();
            // A grab-chat command with empty data is dropped. If the data fails to parse, the
            // stack trace is printed and true is still returned.
            if(TextUtils.equals(commandMessage.getName(),"MSG_RECEIVE_MSG_GRAP_CHAT")){
                //主播抢单后的回调
                if(TextUtils.isEmpty(commandMessage.getData())){
                    return true;
                }
                try {
                    VideoOrderGrapChatInfo orderGrapChatninfo = JSON.parseObject(commandMessage.getData()).toJavaObject(VideoOrderGrapChatInfo.class);
                    VideoOrderHolder pendingHolder = new VideoOrderHolder(orderGrapChatninfo);
                    EventBus.getDefault().post(pendingHolder);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }else if(TextUtils.equals(commandMessage.getName(),"DELETE_FRIEND")){
                //删除好友
                FriendDeletedEvent event = new FriendDeletedEvent(message.getSenderUserId(),message.getTargetId());
                EventBus.getDefault().post(event);
            }else if(TextUtils.equals(commandMessage.getName(),"CHECK_BLACKLIST")){
                //黑名单状态
                if(!TextUtils.isEmpty(commandMessage.getData())){
                    try {
                        BlackFriendStateBean blackFriendStateBean = app.gson.fromJson(commandMessage.getData(),BlackFriendStateBean.class);
                        BlacklistStateEvent blacklistStateEvent = new BlacklistStateEvent(blackFriendStateBean.isBlackFriend());
                        EventBus.getDefault().post(blacklistStateEvent);
                    }catch (Exception e){

                    }
                }
            }else if(VideoCallUtil2.isCallCommand(commandMessage.getName())){
                //视频聊天
                VideoCallUtil2.handleCallMessage(message);
                SayHiManager.removeSayHiRecord(message.getTargetId());
            } else if ("UPLOAD_LOG".equals(commandMessage.getName())) {
                //上传日志
                EventBus.getDefault().post(new UploadLogEvent());
            }
            // Every command message returns here, whether its name is known or not, so commands
            // never reach the notification code below.
            return true;
        }
        // Reached by emotion, text, RongIMCustomMessage and any other content type.
        SayHiManager.removeSayHiRecord(message.getTargetId());
        if(message.getContent() instanceof TextMessage){
            // 文本消息
            app.handleTranslatedMessage(message,i);
        }else if(message.getContent() instanceof RongIMCustomMessage){
            RongIMCustomMessage customMessage = (RongIMCustomMessage) message.getContent();
            try {
                JSONObject jsonObject = new JSONObject(customMessage.getData());
                // org.json's opt methods return 0 and an empty string when a key is missing, so a
                // gift without these fields is still checked.
                int giftOrderNo = jsonObject.optInt("giftOrderNo");
                String giftCode = jsonObject.optString("giftCode");
                if(customMessage.getType()!=null&&RongIMCustomMessage.Type.GIFT.name().equals(customMessage.getType())){
                    //礼物消息
                    if(!UserInfo.isWorldTalkUser(message.getTargetId())&&MyApp.getInstance().getUserInfo().getUserType()!=2){
                       //不是WorldTalk的用户不允许发送礼物到客户端
                        ChatUtil.deleteMessage(message.getMessageId());
                       return true;
                    }
                    // The last argument is 2 for a blue-diamond gift code and 1 otherwise.
                    // GiftOrderCallback handles the server result with this message and position,
                    // so no holder or notification is produced here.
                    ApiClient.getService().checkGift(message.getTargetId(),MyApp.getInstance().getAccessToken(),giftOrderNo,RewardGiftInfo.isBlueDiamond(giftCode)?2:1)
                            .compose(RxTransformers.simpleTransformer())
                            .subscribe(new GiftOrderCallback(this, message, i));
                    return true;
                }
                MessagePositionHolder holder = new MessagePositionHolder(message, i);
                EventBus.getDefault().post(holder);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            MessagePositionHolder holder = new MessagePositionHolder(message, i);
            EventBus.getDefault().post(holder);
        }

        // The title defaults to the app name and the content to the library's ticker text. Both
        // are replaced only when the sender's user info is available.
        if (ProcessUtils.isAppInBackground(app)) {
            String targetId = message.getTargetId();

            io.rong.imlib.model.UserInfo userInfo = ImManager.getUserInfo(targetId);
            String title = app.getString(R.string.app_name);
            String content = app.getString(io.rong.imlib.R.string.rc_notification_ticker_text);

            if (userInfo != null) {
                title = userInfo.getName();
                String extra = userInfo.getExtra();
                // A non-empty remark from the parsed extra takes the place of the sender's name as
                // the title.
                if (!TextUtils.isEmpty(extra)) {
                    RongUserInfoExtraInfo extraInfo = ImManager.parseExtraInfo(userInfo);
                    if (extraInfo != null && !TextUtils.isEmpty(extraInfo.remark)) {
                        title = extraInfo.remark;
                    }
                }

                // The second argument is true when the sender id equals the current access token.
                content = MessageSummary.summarize(
                        message.getContent(),
                        TextUtils.equals(
                                MyApp.getInstance().getAccessToken(),
                                message.getSenderUserId()));
            }

            // A notification that opens the chat needs a live top activity and known user info;
            // otherwise a splash notification is shown instead. If the extra parses to null here,
            // no notification is posted at all.
            Activity top = ActivityStack.getTop();
            if (top != null && !top.isFinishing() && userInfo != null) {
                RongUserInfoExtraInfo extraInfo = app.gson.fromJson(userInfo.getExtra(), RongUserInfoExtraInfo.class);
                if (extraInfo != null) {
                    int flags;
                    // Android 12 (API 31) and later require PendingIntents to declare mutability,
                    // so FLAG_IMMUTABLE is added only there.
                    if (android.os.Build.VERSION.SDK_INT >= 31) {
                        flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                    } else {
                        flags = PendingIntent.FLAG_UPDATE_CURRENT;
                    }
                    // One request code per sender, so each sender's notification keeps its own chat.
                    PendingIntent pendingIntent = PendingIntent.getActivity(top, targetId.hashCode(),
                            ChatActivity.createChatIntent(top,
                                    targetId,
                                    userInfo.getName(),
                                    userInfo.getPortraitUri() == null ? "" : userInfo.getPortraitUri().toString(),
                                    extraInfo.language,
                                    extraInfo.country,
                                    "",
                                    extraInfo.isFriend,
                                    extraInfo.userType,
                                    Conversation.ConversationType.PRIVATE),
                            flags);

                    // The AppSettings flag chooses between the silent notification and the normal
                    // one.
                    if (AppSettings.isSilentNotification())
                        PushUtil.postSilentNotification(title, content, pendingIntent);
                    else
                        PushUtil.postNotification(title, content, pendingIntent);
                }
            } else {
                PushUtil.showSplashNotification(title, content);
            }

            return true;
        }

        return false;
    }
}
