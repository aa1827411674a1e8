package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.adapter.ConversationAdapter;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.IMUserInfoWrapResultInfo;
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.data.RongUserInfoWrapInfo;
import com.melnetro.worldtalk.data.SystemMessageInfo;
import com.melnetro.worldtalk.data.SystemNoticeInfo;
import com.melnetro.worldtalk.data.VisitorUserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.RongUserInfoManager;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.BaseResponse;
import com.melnetro.worldtalk.retrofit.RespCode;
import com.melnetro.worldtalk.retrofit.MessageSummary;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.melnetro.worldtalk.rong.UIConversation;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.ui.EnterActivityUtils;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;

import app.apollo.Constant;
import app.chat.ChatUtil;
import app.chat.PlaybackEvents;
import app.chat.event.FriendDeletedEvent;
import app.chat.event.FriendRefreshEvent;
import app.chat.event.ImConnectedEvent;
import app.chat.event.ImLogoutEvent;
import app.chat.event.SystemMessageHolder;
import app.chat.event.UpdateGlobalUIEvent;
import app.chat.event.VisitorHolder;
import app.net.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

public class ImManager {
    /**
     * Created on the first getInstance call. Only connect and onForceOffline need the instance;
     * everything else is static.
     */
    private static ImManager instance;
    /**
     * Outer key is the access token of the logged-in account, inner key the other user's talk id,
     * so profiles of different accounts never mix. Every read and write locks this map, because
     * loadUserInfo touches it from an Rx background thread while getUserInfo reads it on the
     * caller's thread.
     */
    private static HashMap<String,HashMap<String,RongUserInfoWrapInfo>> userInfoCache = new HashMap<>();

    private ImManager() {

    }

    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager.class) {
                // The second null check inside the lock stops two threads that both saw null
                // outside it from each creating an instance.
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }

    public static void logout(){
        RongIMClient.getInstance().logout();
    }

    public static void postConnected() {
        EventBus.getDefault().post(new ImConnectedEvent());
    }

    public static void postFriendRefresh() {
        EventBus.getDefault().post(new FriendRefreshEvent());
    }

    public static void postUserInfo(UserInfo userInfo) {
        EventBus.getDefault().post(userInfo);
    }

    public static void postImLogout(){
        EventBus.getDefault().post(new ImLogoutEvent());
    }

    /**
     * Builds an unread SystemMessageInfo from the notice. id is assigned twice, first from type
     * and then from the notice's id, so the final id is systemNoticeInfo.id.
     */
    public static void postSystemNotice(SystemNoticeInfo systemNoticeInfo) {
        SystemMessageInfo systemMessageInfo = new SystemMessageInfo();
        systemMessageInfo.type = systemNoticeInfo.type;
        systemMessageInfo.id = systemNoticeInfo.type;
        systemMessageInfo.info = systemNoticeInfo.content;
        systemMessageInfo.infoType = systemNoticeInfo.infoType;
        systemMessageInfo.title = systemNoticeInfo.title;
        systemMessageInfo.id = systemNoticeInfo.id;
        systemMessageInfo.noticeRead = false;
        EventBus.getDefault().post(new SystemMessageHolder(systemMessageInfo));
    }

    public static void postVisitor(VisitorUserInfo visitorUserInfo) {
        EventBus.getDefault().post(new VisitorHolder(visitorUserInfo));
    }

    public static void postUserRemark(String remark) {
        // The event carries the current access token and the remark; postRemarkChanged uses the
        // three-argument form with a talk id and true instead.
        EventBus.getDefault().post(new FriendDeletedEvent(MyApp.getInstance().getAccessToken(), remark));
    }

    public static void postFriendDeleted() {
        EventBus.getDefault().post(new UpdateGlobalUIEvent());
    }

    public static void postRemarkChanged(String talkId) {
        EventBus.getDefault().post(new FriendDeletedEvent(MyApp.getInstance().getAccessToken(), talkId, true));
    }

    /**
     * Does nothing outside the main process, whose name equals the package name, or when nobody is
     * logged in.
     */
    public void connect(PlaybackEvents events, Context context) {
        Logger.debug("connectIM ");
        if (!MyApp.getInstance().getApplicationInfo().packageName.equals(ProcessUtils.getCurrentProcessName(MyApp.getInstance().getApplicationContext()))) {//判断是否是主进程
            return;
        }

        if (!LoginHelper.isLoggedIn()) {
            return;
        }
        String token = MyApp.getInstance().getDeviceToken();
        Logger.info("connectIM token:" + (TextUtils.isEmpty(token) ? "empty" : "***"));
        // The connection status listener is installed before the token check, so it is in place
        // even when the device token is empty and no connect call follows.
        RongIMClient.setConnectionStatusListener(new ConnectionStatusHandler(this, context));
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // ImConnectCallback receives this manager and the playback events to handle the connect
        // outcome.
        RongIMClient.connect(token, new ImConnectCallback(this, events));
    }

    @SuppressLint("CheckResult")
    public static void noop(int i){
    }

    public static void sendGiftMessage(String title, float amount, int voucherId, int count, String imgs, String targetId){
        // Sent with a null callback, so sendCustomMessage falls back to PostSendCallback.
        RongIMCustomMessage giftMessage = RongIMCustomMessage.obtainGiftMessage(1, title, amount, voucherId, count, imgs);
        sendCustomMessage(targetId, giftMessage, null);
    }

    public static void sendMatchNotice(String targetId, com.melnetro.worldtalk.data.UserInfo roomUser) {
        // The room user's talk id becomes the recipient, targetId goes into the message body as
        // the matched talk id, and the room user's language is passed as the push argument.
        sendMatchSuccessMessage(roomUser.getTalkId(), targetId, roomUser.getName(), roomUser.getLanguage());
    }

    public static void sendServiceMessage(String content) {
        TextMessage mTextMessage = new TextMessage(content);
        // A non-empty text gets a translation JSON extra built by ChatUtil; an empty one is sent
        // without extra.
        if (!TextUtils.isEmpty(content)) {
            mTextMessage.setExtra(ChatUtil.buildTranslationJson(content));
        }
        Message imMessage = Message.obtain("18971371", Conversation.ConversationType.PRIVATE,mTextMessage);
        // The message goes to the fixed talk id on the line above, and SendMessageCallback only
        // logs a failure.
        RongIMClient.getInstance().sendMessage(imMessage, null, null, new SendMessageCallback());
    }

    public static void sendNewFriendMessage(String nick, String targetId, String push, IRongCallback.ISendMessageCallback callback){
        Message imMessage = new Message();
        imMessage.setConversationType(Conversation.ConversationType.PRIVATE);
        imMessage.setTargetId(targetId);

        RongIMCustomMessage newFriendMessage = RongIMCustomMessage.obtainNewFriendMessage(nick);
        imMessage.setContent(newFriendMessage);
        // The notification text is derived from the custom content together with the push
        // argument.
        String pushText = MessageSummary.summarize(imMessage.getContent(), push, false);
        // A caller-supplied callback replaces NewFriendCallback, so the post-send event that
        // NewFriendCallback would trigger is then up to the caller.
        if(callback!=null)
            RongIMClient.getInstance().sendMessage(imMessage, pushText, null, callback);
        else
        RongIMClient.getInstance().sendMessage(imMessage, pushText, null, new NewFriendCallback());
    }

    public static void sendMatchSuccessMessage(String targetId, String matchedTalkId, String matchedName, String push){
        Message imMessage = new Message();
        imMessage.setConversationType(Conversation.ConversationType.PRIVATE);
        imMessage.setTargetId(targetId);

        RongIMCustomMessage matchSuccessMessage = RongIMCustomMessage.obtainMatchSuccessMessage(matchedTalkId, matchedName);
        imMessage.setContent(matchSuccessMessage);
        String pushText = MessageSummary.summarize(imMessage.getContent(), push, false);
        RongIMClient.getInstance().sendMessage(imMessage, pushText, null, new MatchSuccessCallback());
    }

    public static void sendCustomMessage(String targetId, RongIMCustomMessage message, IRongCallback.ISendMessageCallback callback) {
        Message imMessage = new Message();
        imMessage.setConversationType(Conversation.ConversationType.PRIVATE);
        imMessage.setTargetId(targetId);
        imMessage.setContent(message);
        // Without a caller callback, PostSendCallback handles the result; the push text comes from
        // the custom message alone.
        if(callback!=null)
            RongIMClient.getInstance().sendMessage(imMessage, MessageSummary.summarize(message, false), null, callback);
        else
            RongIMClient.getInstance().sendMessage(imMessage, MessageSummary.summarize(message, false), null, new PostSendCallback());
    }

    public static void sendDeleteFriendCommand(String talkId) {
        Message message = new Message();
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        message.setTargetId(talkId);
        // A command message with empty data, telling the other user's client about the removal.
        message.setContent(CommandMessage.obtain("DELETE_FRIEND", ""));
        // Friend lists are refreshed only once this send succeeds, through DeleteFriendCallback.
        RongIMClient.getInstance().sendMessage(message, null, null, new DeleteFriendCallback());
    }

    public static void sendSupportMessage(String content) {
        TextMessage mTextMessage = new TextMessage(content);
        if (!TextUtils.isEmpty(content)) {
            mTextMessage.setExtra(ChatUtil.buildTranslationJson(content));
        }
        // Addressed to Constant.IM_SUPPORT_TALK_ID; DeleteAndRemoveCallback handles the result.
        Message imMessage = Message.obtain(Constant.IM_SUPPORT_TALK_ID, Conversation.ConversationType.PRIVATE,mTextMessage);
        RongIMClient.getInstance().sendMessage(imMessage, null, null, new DeleteAndRemoveCallback());
    }

    public static void uploadLog(String content){
        // Every call is logged locally, whatever the preference below says.
        Logger.debug("------------->>>" + content);
        // The text goes out as an IM message only when the "uploadLog" preference is true; it
        // defaults to false.
        if(!SPUtils.getInstance().getBoolean("uploadLog",false))
        return ;
        TextMessage mTextMessage = new TextMessage(content);

        if (!TextUtils.isEmpty(content)) {
            mTextMessage.setExtra(ChatUtil.buildTranslationJson(content));
        }
        Message imMessage = Message.obtain("18971371", Conversation.ConversationType.PRIVATE, mTextMessage);
        RongIMClient.getInstance().sendMessage(imMessage, null, null, new DeleteMessageCallback());
    }

    public static void clearUnreadStatus(String imTalkId) {
        // On success UnreadClearCallback posts UpdateGlobalUIEvent so badges redraw; a failure is
        // logged with the talk id.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, imTalkId, new UnreadClearCallback(imTalkId));
    }

    public static boolean isMainPageShowing(String tag) {
        // Returns false when no MainActivity is on the ActivityStack or it is already destroyed;
        // otherwise the page identified by tag decides.
        Activity activity = ActivityStack.getByClass(MainActivity.class);
        if (null == activity) {
            return false;
        }
        MainActivity mainActivity = (MainActivity) activity;
        if (mainActivity.isDestroyed()) {
            return false;
        }
        return mainActivity.isPageShowing(tag);
    }

    public static void openChat(Context finalContext, UIConversation uiConversation) {
        ChatActivity.launchChatFromConversation(finalContext, uiConversation, Conversation.ConversationType.PRIVATE);
    }

    @Deprecated
    public static void noopWithAdapter(String content, ConversationAdapter adapter) {
    }

    /**
     * 依次从内存缓存、本地数据库、网络获取用户信息，结果通过事件发出；只有自己的信息直接返回
     * @param talkId
     * @param forceRemote 为 true 时丢弃缓存
     * @return
     */
    @SuppressLint("CheckResult")
    public static RongUserInfoWrapInfo loadUserInfo(String talkId, boolean forceRemote) {
        // The access token serves both as the cache key and as the current user's own talk id, so
        // a talkId equal to it is answered synchronously from the stored own profile.
        String access_token = MyApp.getInstance().getAccessToken();

        //如果是自己的
        if(TextUtils.equals(talkId,access_token)){
            return toRongWrapInfo(MyApp.getInstance().getUserInfo());
        }

        // The lookup runs on the computation scheduler and always returns null to the caller. The
        // empty error consumer swallows failures, so a failed request produces no event at all.
        Observable.just(access_token).subscribeOn(Schedulers.computation()).flatMap(new Function<String, ObservableSource<RongUserInfoWrapInfo>>() {
            @Override
            public ObservableSource<RongUserInfoWrapInfo> apply(String accessToken) throws Exception {
                RongUserInfoWrapInfo rongUserInfo = null;
                synchronized (userInfoCache) {
                    // With forceRemote the memory entry is removed instead of read, so the later
                    // steps see a miss.
                    if (userInfoCache.get(accessToken) != null && userInfoCache.get(accessToken).get(talkId) != null) {
                        if(forceRemote == false){
                            rongUserInfo = userInfoCache.get(accessToken).get(talkId);
                        }else{
                            userInfoCache.get(accessToken).remove(talkId);
                        }
                    }
                }

                if (rongUserInfo == null) {
                    // A database hit is deleted when forceRemote is true, so only a fresh network
                    // copy can fill the slot.
                    rongUserInfo = RongUserInfoManager.getRongUserInfo(accessToken, talkId);
                    if (rongUserInfo != null) {
                        if (forceRemote) {
                            RongUserInfoManager.deleteRongUserInfo(accessToken, talkId);
                            rongUserInfo = null;
                        }
                    }
                }

                // An entry that fails isUseful is treated like a miss and triggers the network
                // query.
                if (rongUserInfo == null || !rongUserInfo.isUseful()) {//先查缓存，没有就网络获取
                    String country = MyApp.getInstance().getUserInfo().getCountry();
                    return ApiClient.getService().queryUserIm(accessToken, talkId, country, MyApp.getInstance().getUserInfo().getLanguage())
                            .map(new Function<BaseResponse<IMUserInfoWrapResultInfo>, RongUserInfoWrapInfo>() {
                                @Override
                                public RongUserInfoWrapInfo apply(BaseResponse<IMUserInfoWrapResultInfo> response) throws Exception {
                                    // A failed response stores nothing and leads to no cache entry
                                    // or event.
                                    if (response.getCode() != RespCode.SUCCESS || response.getData() == null) {
                                        return null;
                                    }
                                    RongUserInfoWrapInfo remoteInfo = toWrapInfo(response.getData().userIm);
                                    // The fresh profile is written to the database first; the
                                    // memory cache and the UserInfo event follow in the
                                    // subscriber.
                                    RongUserInfoManager.addUserInfo(accessToken, talkId, remoteInfo);
                                    return remoteInfo;
                                }
                            });
                }else{//成功从缓存获取 直接返回
                    return Observable.just(rongUserInfo);
                }
            }
        }).subscribe(new Consumer<RongUserInfoWrapInfo>() {
            @Override
            public void accept(RongUserInfoWrapInfo info) throws Exception {
                if(info!=null){
                    // The key is the token captured when the call started, so a result arriving
                    // after an account switch lands under the previous account.
                    cacheUserInfo(access_token, talkId, info);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        return null;
    }



    public static void insertLockTips(String targetId) {
        RongIMCustomMessage customMessage = RongIMCustomMessage.obtainLockMoreFunctionTipsMessage();
        // Inserts the tip into the local conversation marked as sent; nothing travels over the
        // network.
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, customMessage, new MessagePostCallback());
    }

    public static void insertChatConsume(String chatId ,String targetId) {
        RongIMCustomMessage customMessage = RongIMCustomMessage.obtainVideoAudioChatConsume(chatId);
        // Same as insertLockTips but carrying the chat id of the call whose cost is shown.
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, customMessage, new MessageResultCallback());
    }

    public static void deleteMessage(int msgId) {
        // deleteMessages takes an array, so the single id is wrapped in a one-element array; the
        // boolean result is ignored.
        int[] messageIds = new int[1];
        messageIds[0] = msgId;
        RongIMClient.getInstance().deleteMessages(messageIds, new IgnoringBooleanCallback());
    }

    public static void cacheUserInfo(String targetId, RongUserInfoWrapInfo wrapInfo) {
        // Public entry point that files the entry under the current account's access token.
        cacheUserInfo(MyApp.getInstance().getAccessToken(), targetId, wrapInfo);
    }

    private static void cacheUserInfo(String key, String targetId, RongUserInfoWrapInfo wrapInfo) {
        synchronized (userInfoCache) {
            // The inner map is created on the first entry for an account.
            HashMap<String, RongUserInfoWrapInfo> haveMap = userInfoCache.get(key);
            if(haveMap==null)
            {
                haveMap = new HashMap<>();
                userInfoCache.put(key,haveMap);
            }
            haveMap.put(targetId,wrapInfo);
        }
        // Posted outside the lock, so EventBus subscribers never run while the cache is held.
        ImManager.postUserInfo(wrapInfo.toUserInfo());
    }

    private static void sendTestMessages(int paySum, Long _userId) throws Exception {
        // Inserts five local text messages in SENDING state for five consecutive targets starting
        // at userId*5+paySum. For example, userId 3 and paySum 2 give targets 17 to 21.
        for (int i = 0; i < 5; i++) {
            //插入消息到本地
            int targetId = (int) (_userId * 5 + paySum + i);
            Logger.debug("targetID  " + targetId);
            TextMessage mTextMessage = TextMessage.obtain("测试内容");
            RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, String.valueOf(targetId), Message.SentStatus.SENDING, mTextMessage, new IgnoringMessageCallback());
        }

    }

    /**
     * The remark is set on imUser in any case. Only when getUserInfo finds a usable profile are
     * its extra JSON replaced, a UserInfo event posted and the database row updated. When nothing
     * is found, getUserInfo has already started a remote load instead.
     */
    public static void updateRemark(IMUserInfo imUser, String remark) {
        imUser.setRemark(remark);
        String extraS = toExtraJson(imUser);
        UserInfo userInfo = getUserInfo(imUser.getTalkId());
        if(userInfo!=null){
            userInfo.setExtra(extraS);
            postUserInfo(userInfo);

            RongUserInfoWrapInfo wrapInfo = toWrapInfo(imUser);
            RongUserInfoManager.updateUserInfo(MyApp.getInstance().getAccessToken(), imUser.getTalkId(), wrapInfo);
        }

    }

    /**
     * Works synchronously from the memory cache first, then the database; a database hit is
     * returned but not copied into the memory cache here.
     */
    public static UserInfo getUserInfo(String targetId) {
        String mToken = MyApp.getInstance().getAccessToken();
        RongUserInfoWrapInfo rongUserInfo = null;
        synchronized (userInfoCache) {
            HashMap<String, RongUserInfoWrapInfo> cacheUsers = userInfoCache.get(mToken);
            if (cacheUsers != null) {
                rongUserInfo = cacheUsers.get(targetId);
            }
        }
        // A memory entry is used only when isUseful holds; otherwise the database is consulted.
        if (rongUserInfo != null && rongUserInfo.isUseful()) {
            return rongUserInfo.toUserInfo();
        }
        rongUserInfo = RongUserInfoManager.getRongUserInfo(mToken, targetId);
        if (rongUserInfo != null && rongUserInfo.isUseful()) {
            // A usable database entry with an empty name is still returned, but a forced reload is
            // started to fill the name in later.
            if(TextUtils.isEmpty(rongUserInfo.name))
            loadUserInfo(targetId, true);
            return rongUserInfo.toUserInfo();
        }
        // Neither store has a usable profile: a forced remote load starts and null is returned
        // now, with the profile arriving later as a UserInfo event.
        loadUserInfo(targetId, true);
        return null;
    }

    /**
     * The conversation title is the user's name unless the extra JSON holds a non-empty remark.
     * For example, name A with remark B shows B, and name A with an empty remark shows A.
     */
    public static void applyConversationInfo(UIConversation conversation, UserInfo userInfo) {
        conversation.setUserExtra(userInfo.getExtra());
        conversation.setPortraitUri(userInfo.getPortraitUri());
        String _name = userInfo.getName();

        if(!TextUtils.isEmpty(userInfo.getExtra()))
        {
            RongUserInfoExtraInfo parseExtraInfo = parseExtraInfo(userInfo);
            if(parseExtraInfo!=null && !TextUtils.isEmpty(parseExtraInfo.remark))
            {
                _name = parseExtraInfo.remark;
            }
        }

        conversation.setTitle(_name);
    }

    public static RongUserInfoExtraInfo parseExtraInfo(UserInfo userInfo) {
        // An empty extra gives null; malformed JSON makes Gson throw.
        if(TextUtils.isEmpty(userInfo.getExtra()))
            return null;
        return MyApp.getInstance().getGson().fromJson(userInfo.getExtra(), RongUserInfoExtraInfo.class);
    }

    public static List<com.melnetro.worldtalk.data.UserInfo> toUserInfos(List<UIConversation> allConversations) {
        // Rebuilds app user objects from conversations: talk id, portrait (an empty string when
        // absent), and title as the name.
        List<com.melnetro.worldtalk.data.UserInfo> userInfos = new ArrayList<>();
        Gson gson = MyApp.getInstance().getGson();
        for (UIConversation conversation : allConversations){
            com.melnetro.worldtalk.data.UserInfo userInfo = new com.melnetro.worldtalk.data.UserInfo();
            userInfo.setTalkId(conversation.getTargetId());
            userInfo.setHeadPortrait(conversation.getPortraitUri() == null ? "" : conversation.getPortraitUri().toString());
            userInfo.setName(conversation.getTitle());
            // Gson returns null for a null or empty extra, so such a user keeps only the basic
            // fields.
            RongUserInfoExtraInfo profile = gson.fromJson(conversation.getUserExtra(), RongUserInfoExtraInfo.class);
            if (profile!=null) {
                userInfo.setSex(profile.sex);
                userInfo.setCountry(profile.country);
                userInfo.setIsFriend(profile.isFriend);
                userInfo.setVip(profile.vip);
                userInfo.setRemark(profile.remark);
            }
            userInfos.add(userInfo);
        }
        return userInfos;
    }

    /**
     * Matches the talk id case-sensitively, then name and remark case-insensitively; the continue
     * statements add each matching user at most once.
     */
    public static List<com.melnetro.worldtalk.data.UserInfo> searchUsers(String searchKey, List<com.melnetro.worldtalk.data.UserInfo> userInfos) {
        List<com.melnetro.worldtalk.data.UserInfo> users = new ArrayList<>();
        if (userInfos != null) {
            for (com.melnetro.worldtalk.data.UserInfo user : userInfos) {
                if(user.getTalkId().contains(searchKey))
                {
                    users.add(user);
                    continue;
                }

                if (containsIgnoreCase(searchKey, user.getName())) {
                    users.add(user);
                    continue;
                }

                if (containsIgnoreCase(searchKey, user.getRemark())) {
                    users.add(user);
                    continue;
                }
                //获取该聊天的历史消息
                RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, user.getTalkId(), -1, 50, new SearchHistoryCallback(searchKey, users, user));
            }
        }
        return users;
    }

    public void onForceOffline(int code, String msg, Context context) {
        // Whatever the code, the login status is reset first; logout, cache clearing and the
        // return to the entry screen follow after the switch.
        AppSettings.setLoginStatus(0, "");
        switch (code) {
            // 被踢下线
            case 8050: {
                // When AppSettings.selfLogout is set the toast is skipped, and the flag is cleared
                // so a later kick with code 8050 shows it again.
                if (!AppSettings.selfLogout) {
                    ToastUtil.showShort(R.string.login_im_force_offline);
                }
                AppSettings.selfLogout = false;
                break;
            }
            // 签名过期
            case 8051: {
                ToastUtil.showShort(R.string.login_im_sig_expired);
                break;
            }
            default: {
                // Unknown codes show the raw code and message.
                ToastUtil.showShort("Force Offline Code:" + code + " Msg:" + msg);
                break;
            }
        }
        // Order after the toast: end the IM session, drop the unread cache, clear the login flag,
        // then open the entry screen with the given context.
        ImManager.logout();
        UnreadCountStore.clearPreferencesCache();
        LoginHelper.setLoggedIn(false);

        EnterActivityUtils.enter(context);

    }

    /**
     * The key comes first, then the text. An empty key or empty text never matches, so an empty
     * search finds nothing by name or remark. Both sides are upper-cased with the default locale.
     */
    private static boolean containsIgnoreCase(String searchKey, String text) {
        if (TextUtils.isEmpty(searchKey) || TextUtils.isEmpty(text)) {
            return false;
        }
        if (text.toUpperCase().contains(searchKey.toUpperCase())) {
            return true;
        }
        return false;
    }

    /**
     * Unlike loadUserInfo this always queries the network. UserInfoCallback then saves the result
     * to the database and memory cache and updates the translation target.
     */
    public static void requestUserInfo(String targetId) {
        String key = MyApp.getInstance().getAccessToken();
        String country = MyApp.getInstance().getUserInfo().getCountry();

        ApiClient.getService().queryUserIm(key, targetId, country, MyApp.getInstance().getUserInfo().getLanguage())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new UserInfoCallback());

    }

    private static RongUserInfoWrapInfo toRongWrapInfo(com.melnetro.worldtalk.data.UserInfo info) {
        // Wraps the current user's own app profile; toWrapInfo below does the same for an IM
        // profile from the server.
        return new RongUserInfoWrapInfo(info.getTalkId(),info.getName(),info.getHeadPortrait(),buildExtraJson(info));
    }

    public static RongUserInfoWrapInfo toWrapInfo(IMUserInfo info) {
        return new RongUserInfoWrapInfo(info.getTalkId(),info.getName(),info.getHeadPortrait(),toExtraJson(info));
    }

    /**
     * buildExtraJson and toExtraJson write the same seven fields, so parseExtraInfo reads either
     * back alike.
     */
    private static String buildExtraJson(com.melnetro.worldtalk.data.UserInfo userItem) {
        RongUserInfoExtraInfo extraInfo = new RongUserInfoExtraInfo();
        extraInfo.remark = userItem.getRemark();
        extraInfo.country = userItem.getCountry();
        extraInfo.sex = userItem.getSex();
        extraInfo.vip = userItem.getVip();
        extraInfo.userType = userItem.getUserType();
        extraInfo.language = userItem.getLanguage();
        extraInfo.isFriend = userItem.getIsFriend();

        return MyApp.getInstance().getGson().toJson(extraInfo);
    }

    public static String toExtraJson(IMUserInfo userItem) {
        RongUserInfoExtraInfo extraInfo = new RongUserInfoExtraInfo();
        extraInfo.remark = userItem.getRemark();
        extraInfo.country = userItem.getCountry();
        extraInfo.sex = userItem.getSex();
        extraInfo.vip = userItem.getVip();
        extraInfo.userType = userItem.getUserType();
        extraInfo.language = userItem.getLanguage();
        extraInfo.isFriend = userItem.getIsFriend();

        return MyApp.getInstance().getGson().toJson(extraInfo);
    }

    public static IMUserInfo toIMUserInfo(UserInfo userItem) {
        IMUserInfo info = new IMUserInfo();
        info.setName(userItem.getName());
        info.setTalkId(userItem.getUserId());
        info.setHeadPortrait(userItem.getPortraitUri()==null?"":userItem.getPortraitUri().toString());
        RongUserInfoExtraInfo extraInfo = parseExtraInfo(userItem);
        // Returns null when the extra JSON is empty, even though name, id and portrait were
        // already set on info.
        if(extraInfo==null)return null;
        info.setRemark(extraInfo.remark);
        info.setCountry(extraInfo.country);
        info.setSex(extraInfo.sex);
        info.setVip(extraInfo.vip);
        info.setLanguage(extraInfo.language);
        info.setIsFriend(extraInfo.isFriend);
        return info;
    }

    /**
     * 保存账号的基本信息。
     *
     * @param userItem 账号的基本信息。
     */
    private static void saveUserInfo(IMUserInfo userItem) {
        String key = MyApp.getInstance().getAccessToken();
        String userId = userItem.getTalkId();
        //保存到本地数据库
        RongUserInfoWrapInfo wrapInfo = toWrapInfo(userItem);
        RongUserInfoManager.addOrUpdateUserInfo(key, userId, wrapInfo);
        //将本地保存的联系人信息设置到缓存中
        cacheUserInfo(userId, wrapInfo);
        // Every saved profile sets the other party's language and country for translation, so the
        // most recently fetched profile wins.
        TranslateManager.getInstance().setOther(userItem.getLanguage(), userItem.getCountry());
    }

    /**
     * Send result of messages whose outcome nobody waits for; a failure is logged.
     */
    private static class SendMessageCallback implements IRongCallback.ISendMessageCallback {
        @Override
        public void onAttached(Message message) {
        }

        @Override
        public void onSuccess(Message message) {
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            // The only reaction to a failure is a log line; onAttached and onSuccess do nothing.
            Logger.error("ImUtils", "send failed:" + errorCode);
        }
    }

    /**
     * A sent new-friend notice is announced like any sent message, so an open chat shows it.
     */
    private static class NewFriendCallback extends SendMessageCallback {
        @Override
        public void onSuccess(Message message) {
            new PostSendCallback().onSuccess(message);
        }
    }

    /**
     * Like NewFriendCallback, a successful match notice is handed to PostSendCallback so an open
     * chat can show it.
     */
    private static class MatchSuccessCallback extends SendMessageCallback {
        @Override
        public void onSuccess(Message message) {
            new PostSendCallback().onSuccess(message);
        }
    }

    /**
     * Once the other side has been told, the friend lists are refreshed.
     */
    private static class DeleteFriendCallback extends SendMessageCallback {
        @Override
        public void onSuccess(Message message) {
            postFriendRefresh();
        }
    }

    /**
     * Unread marks cleared: the global badges are redrawn.
     */
    private static class UnreadClearCallback extends RongIMClient.ResultCallback<Boolean> {
        /**
         * Kept only to name the conversation in the failure log.
         */
        final String targetId;

        UnreadClearCallback(String targetId) {
            this.targetId = targetId;
        }

        @Override
        public void onSuccess(Boolean cleared) {
            // The cleared flag is not inspected; any success triggers the redraw.
            EventBus.getDefault().post(new UpdateGlobalUIEvent());
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {
            Logger.error("ImUtils", "clear unread " + targetId + " failed:" + e);
        }
    }

    /**
     * Adds the user to the search result when one of the recent messages with them contains the
     * search key (text messages only, case ignored). The list fills in after searchUsers returned.
     */
    private static class SearchHistoryCallback extends RongIMClient.ResultCallback<List<Message>> {
        final String searchKey;
        /**
         * The same list object that searchUsers returned, filled in after the fact.
         */
        final List<com.melnetro.worldtalk.data.UserInfo> users;
        final com.melnetro.worldtalk.data.UserInfo user;

        SearchHistoryCallback(String searchKey, List<com.melnetro.worldtalk.data.UserInfo> users, com.melnetro.worldtalk.data.UserInfo user) {
            this.searchKey = searchKey;
            this.users = users;
            this.user = user;
        }

        @Override
        public void onSuccess(List<Message> messages) {
            // A null list leaves nothing to scan.
            if (messages == null) {
                return;
            }
            for (Message message : messages) {
                if (message.getContent() instanceof TextMessage
                        && containsIgnoreCase(searchKey, ((TextMessage) message.getContent()).getContent())) {
                    // The contains check skips a second add of the same user, for example when the
                    // input listed that user twice.
                    if (!users.contains(user)) {
                        users.add(user);
                    }
                    // Stops at the first matching message.
                    return;
                }
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {
        }
    }

    /**
     * A fetched IM profile is stored and announced.
     */
    private static class UserInfoCallback extends app.net.ApiCallback<IMUserInfoWrapResultInfo> {
        @Override
        public void onSucceed(IMUserInfoWrapResultInfo data) {
            super.onSucceed(data);
            // Null data or a missing userIm stores nothing.
            if (data != null && data.userIm != null) {
                saveUserInfo(data.userIm);
            }
        }
    }
}
