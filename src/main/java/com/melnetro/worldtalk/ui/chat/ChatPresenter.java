/*
 * Drives one conversation screen over RongIMClient. Outgoing text, image, GIF, voice, video-file
 * and custom-emotion content gets a JSON extra recording free-chat and payment state, is stored
 * locally as SENDING, and is carried on by callback objects built with this presenter.
 * checkSendPermission gates the media, emotion and resend paths: it calls the given
 * SendMessageCallBack directly, fails the message with a recharge tip, or first posts a chat order
 * to the server. Media uploads share three collections: sendingMessages, to which sendMediaMessage
 * adds only while it holds fewer than 5 entries; pendingMessages, for uploads parked beyond that;
 * and queuedMessages, for finished ones kept until trimmed. Server calls go through ApiClient with
 * RxJava, translation through TranslateModel, and message-state changes are posted as
 * MessageStateHolder events on EventBus.
 */
package com.melnetro.worldtalk.ui.chat;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BlackFriendStateBean;
import com.melnetro.worldtalk.data.EmotionPourDataBean;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.MineWalletWrapInfo;
import com.melnetro.worldtalk.data.RongUserInfoWrapInfo;
import com.melnetro.worldtalk.data.SystemHint;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoMessageExtra;
import com.melnetro.worldtalk.data.VideoOrderInfo;
import com.melnetro.worldtalk.data.ChatPriceInfo;
import com.melnetro.worldtalk.data.WordChatOrderInfo;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.greendao.gen.manage.RongUserInfoManager;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.progress.ProgressRequestBody;
import com.melnetro.worldtalk.rong.CustomEmotionMessage;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.melnetro.worldtalk.speech.voicemsg.VoiceRecognizeQueue;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.translate.TranslateModel;
import com.melnetro.worldtalk.ui.enotion.EmotionListTask;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.chat.ChatUtil;
import app.chat.PlaybackException;
import app.apollo.GlobalConfig;
import app.chat.event.MessageStateHolder;
import app.picture.style.FreeTimesManager;
import app.net.RxTransformers;
import app.s3.transfer.S3Uploader;
import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.util.BuglyHelper;
import app.util.ChannelUtils;
import app.util.FileUtils;
import app.util.ImManager;
import app.util.RequestBodyUtil;
import app.util.LanguageUtils;
import app.util.PayCheckUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

import io.reactivex.subjects.PublishSubject;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

public class ChatPresenter {
    /**
     * Order numbers shared by every presenter instance, since the map is static.
     * checkSendPermission reads them with the key made of senderUserId followed directly by
     * targetId, so sender "a1" and target "b2" use "a1b2". A missing key yields a null order
     * number.
     */
    public static HashMap<String, String> orderNoMap = new HashMap<>();
    static final String TAG = ChatPresenter.class.getSimpleName();
    ChatView activity;
    String targetId;
    Conversation.ConversationType conversationType;
    /**
     * Page size for each getHistoryMessages request.
     */
    private final int historyCount = 20;
    /**
     * Bound to the looper of the thread that constructs the presenter, so the delayed runnable
     * from prepareRechargeExtra runs on that thread; that thread must have a looper.
     */
    private Handler handler = new Handler();

    private EmotionListTask taskRunner;
    private TranslateModel translateModel;

    /**
     * Set before the first history request goes out, so loadHistoryMessages fetches at most once;
     * nothing in this class clears it again.
     */
    boolean historyLoaded = false;

    /**
     * Read by checkBlockedByMe and written through setBlockedByMe and updateStatus.
     */
    boolean blockedByMe;
    /**
     * Set by handleErrorCode when the IM client rejects a send with REJECTED_BY_BLACKLIST, or by
     * callers through setBlacklisted.
     */
    boolean blacklisted;
    /**
     * Non-null from construction, so the free-chat checks that call getUserType and getTalkId can
     * run before setTargetUser replaces it.
     */
    IMUserInfo targetUser = new IMUserInfo();

    /**
     * Media messages parked by sendMediaMessage while 5 uploads are in flight, keyed by local path
     * in arrival order; their sendTime stays 0. scheduleMediaSend takes the first entry when it
     * can start one.
     */
    LinkedHashMap<String, SendMessageInfo> pendingMessages = new LinkedHashMap<>();
    /**
     * Uploads in flight, keyed by local path. At most 5 are allowed by sendMediaMessage.
     */
    private LinkedHashMap<String, SendMessageInfo> sendingMessages = new LinkedHashMap<>();
    /**
     * Entries moved out of sendingMessages when their upload ends, oldest first. earliestSendTime
     * reads them, and scheduleMediaSend trims them once they and the in-flight entries together
     * number more than 5.
     */
    LinkedList<SendMessageInfo> queuedMessages = new LinkedList<>();

    /**
     * Time of the previous sendMediaMessage call, used for the interval written to the log.
     */
    long lastSendTime = 0;

    /**
     * Keeps the view, peer id and conversation type used by every later call. conversationType may
     * be null here; loadHistoryMessages then replaces it with PRIVATE.
     */
    public ChatPresenter(ChatView activity, String targetId,
                         Conversation.ConversationType conversationType) {
        this.activity = activity;
        this.targetId = targetId;
        this.conversationType = conversationType;

        translateModel = new TranslateModel();
        taskRunner = new EmotionListTask();
    }

    final void onResume() {
    }

    public void onPause() {
    }

    /**
     * Starts the per-screen loading in one go: local history, the peer's blacklist status, a
     * CHECK_BLACKLIST command to the peer, price configuration, the translation package and wallet
     * data. Each call is asynchronous, so their results can arrive in any order.
     */
    public void initChat() {
        loadHistoryMessages(null);
        checkBlacklist();
        sendBlacklistCheck();
        fetchChatConfig(5);
        loadTranslationPackage();
        loadConversationConfig();
    }

    public void setBlockedByMe(boolean blockedByMe) {
        this.blockedByMe = blockedByMe;
    }

    /**
     * Records whether the target is on this user's blacklist, e.g. false after an unblock.
     */
    public void updateStatus(boolean inBlacklist) {
        setBlockedByMe(inBlacklist);
    }

    /**
     * Returns true and, if asked, shows the restricted tips only when blockedByMe is set.
     */
    public boolean checkBlockedByMe(boolean showTips) {
        if (blockedByMe) {
            if (showTips) {
                activity.showRestrictedTips();
            }
            return true;
        }
        return false;
    }

    /**
     * Sends content straight to the peer. Unlike sendMessage it skips the free-count increment,
     * the extra stamp, the local SENDING insert and checkSendPermission; ChatSendCallback gets the
     * result.
     */
    public void sendContent(MessageContent content) {
        Message message = Message.obtain(targetId, conversationType, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new ChatSendCallback(this));
    }

    /**
     * Sends content that is already complete, such as a text translated before sending: it is
     * counted and stamped like any new message, stored locally, then checked and sent.
     */
    public void sendMessage(MessageContent content) {
        // Counting runs before stamping, so makeRechargeChatExtra reads the free-chat state after
        // this message has been counted. An empty extra means the message is always counted.
        prepareRechargeExtra("");
        content.setExtra(makeRechargeChatExtra(content.getExtra(), ""));
        // The message is stored locally with status SENDING; sending continues in
        // LocalInsertCallback once the store returns.
        RongIMClient.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, content,
                new LocalInsertCallback(this));
    }

    /**
     * Writes extra to the message's local record by message id, not to its content.
     * UpdateExtraCallback receives the message, the new extra and whether it came from a
     * translation.
     */
    public void saveMessageExtra(Message message, String extra, boolean isTranslate) {
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extra, new UpdateExtraCallback(this, message, extra, isTranslate));
    }

    /**
     * Core path for text: count, stamp, store as SENDING, then continue in
     * LocalMessageInsertCallback with the raw text. When extra already holds isRechargeChatMsg, as
     * for a resend, it is neither counted again nor restamped with fresh free-chat values.
     */
    public void insertTextMessage(String content, String extra) {
        prepareRechargeExtra(extra);

        MessageContent textContent = TextMessage.obtain(content);
        textContent.setExtra(makeRechargeChatExtra(textContent.getExtra(), extra));

        RongIMClient.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, textContent,
                new LocalMessageInsertCallback(this, content));
    }

    public void sendImageFile(String path, final boolean compress, boolean showImage) {
        sendImageFileWithExtra(path, compress, showImage, "");
    }

    /**
     * One Uri serves as both thumbnail and local image for ImageMessage.obtain, and compress is
     * passed through. showImage goes only to ConditionalImageInsertCallback.
     */
    public void sendImageFileWithExtra(String path, final boolean compress, boolean showImage, String extra) {
        prepareRechargeExtra(extra);

        Uri imageUri = ChatUtil.toUri(path);
        MessageContent imageContent = ImageMessage.obtain(imageUri, imageUri, compress);
        imageContent.setExtra(makeRechargeChatExtra(imageContent.getExtra(), extra));

        RongIMClient.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, imageContent,
                new ConditionalImageInsertCallback(this, showImage));
    }

    public void sendGif(String filePath, final boolean showGif) {
        sendGifWithExtra(filePath, showGif, "");
    }

    /**
     * Same count, stamp and SENDING insert as for images, with a GIFMessage built from the file
     * Uri; ImageInsertCallback gets the result together with showGif.
     */
    public void sendGifWithExtra(String filePath, final boolean showGif, String extra) {
        prepareRechargeExtra(extra);

        GIFMessage gifMessage = GIFMessage.obtain(ChatUtil.toUri(filePath));
        gifMessage.setExtra(makeRechargeChatExtra(gifMessage.getExtra(), extra));

        RongIMClient.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, gifMessage,
                new ImageInsertCallback(this, showGif));
    }

    public void sendVoiceFile(String path, long seconds) {
        sendVoiceFileWithExtra(path, seconds,"");
    }

    /**
     * Accepts only an existing file of at most 100000 bytes. Otherwise it only logs, so nothing is
     * counted or stored; a 120000-byte recording, for example, is dropped with the log line.
     * seconds is cast to int for VoiceMessage.obtain.
     */
    public void sendVoiceFileWithExtra(String path, long seconds,String extra) {
        final File file = new File(path);
        if (file.exists() && file.length() <= 100000) {

            prepareRechargeExtra(extra);

            VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.fromFile(file), (int) seconds);
            voiceMessage.setExtra(makeRechargeChatExtra(voiceMessage.getExtra(),extra));

            RongIMClient.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, voiceMessage,
                    new VoiceInsertCallback(this));
        } else {
            Logger.e(TAG, "录音不存在或超过100KB");
        }
    }

    /**
     * Only received messages change: the listened flag is set on their received status and written
     * back with no callback. Sent messages are left as they are.
     */
    public void markMessageRead(Message message) {
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            Message.ReceivedStatus receiveStatus = message.getReceivedStatus();
            receiveStatus.setListened();
            RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(), receiveStatus, null);
        }
    }

    /**
     * Fetches up to historyCount (20) messages older than lastMessage, using id -1 when
     * lastMessage is null; HistoryListCallback handles the page.
     */
    public void loadHistoryMessages(@Nullable Message lastMessage) {
        // A null type from the constructor becomes PRIVATE here, and the field keeps that value
        // for every later call.
        if (conversationType == null) {
            conversationType = Conversation.ConversationType.PRIVATE;
        }
        // The flag is set before the request is issued, so later calls, including ones passing an
        // older message for paging, return without fetching.
        if (historyLoaded) {
            return;
        } else {
            historyLoaded = true;
        }
        int lastMessageId = lastMessage == null ? -1 : lastMessage.getMessageId();
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, lastMessageId, historyCount,
                new HistoryListCallback(this));
    }


    /**
     * Builds a custom tip and stores it as an outgoing message already marked SENT in the PRIVATE
     * conversation with targetId. insertOutgoingMessage only stores it locally;
     * ReceivedMessageCallback handles the stored result.
     */
    public void insertLockMoreTips() {

        RongIMCustomMessage message = RongIMCustomMessage.obtainReceiveMsgLockMoreFunTipsMessage();

        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, message,
                new ReceivedMessageCallback(this));

    }

    /**
     * Picks a hint list: chatHints or walletHints by page when logged in, defaultHints otherwise.
     * The text is matched first by the user's self language and, if none matches, by the saved
     * language tag; with no match in either, the built-in text stays. When several hints share a
     * language the last one wins, and SystemHint.curContent records the chosen text.
     */
    public void insertSystemHint(boolean isLogin,boolean isChatPage) {

        List<SystemHint> hints;

        String content = "充值有遇到什么问题吗？可通过examplechat公众号号进行充值";
        boolean hasTranslation = false;

        if (isLogin){
            if (isChatPage){
                hints = GlobalConfig.chatHints;
            }else {
                hints = GlobalConfig.walletHints;
            }
        }else{
            hints = GlobalConfig.defaultHints;
        }
        String userLanguage = TranslateManager.getInstance().getSelfLanguage();

        for (SystemHint hint : hints) {
            if (hint.language.equals(userLanguage)) {
                hasTranslation = true;
                content = hint.content;
                SystemHint.curContent = content;
            }
        }
        if (!hasTranslation) {
            String defaultLanguage = LanguageUtils.getSavedLanguageTag();

            for (SystemHint hint : hints) {
                if (hint.language.equals(defaultLanguage)) {
                    content = hint.content;
                    SystemHint.curContent = content;
                }
            }
        }

        TextMessage message = TextMessage.obtain(content);

        // Stored locally as an incoming message whose sender id is this user's own access token,
        // with a ReceivedStatus built from flag 1; ResentMessageCallback handles the stored
        // result.
        RongIMClient.getInstance().insertIncomingMessage(
                conversationType, targetId, MyApp.getInstance().getAccessToken(),
                new Message.ReceivedStatus(1),
                message, new ResentMessageCallback(this));

    }

    /**
     * Skips the tip when the view already reports the peer as blacklisted. Otherwise a blocked
     * notice is stored as an outgoing SENT message, with HistoryMessageCallback handling the
     * result.
     */
    public void insertBlockedTips() {
        if (activity.isBlacklisted()) {
            return;
        }
        RongIMCustomMessage message = RongIMCustomMessage.obtainBlockedMessage();

        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, message,
                new HistoryMessageCallback(this));
    }

    /**
     * Translates from the self language to the other side's language. For a message not marked as
     * self, an event with the partial flags is posted first. An empty contentToTrans falls back to
     * the message text when it is a text message, and the characters are counted before the
     * request. TranslateResultListener receives the message and isSelf.
     */
    public void translateAndSend(final Message message, String contentToTrans, final boolean isSelf) {
        if (!isSelf) {
            postMessageEventPartial(message, true, isSelf);
        }
        if (TextUtils.isEmpty(contentToTrans) && ChatUtil.isTextMessage(message)) {
            contentToTrans = ChatUtil.getTextContent(message);
        }
        TranslateManager.getInstance().addTransCharCount(contentToTrans);
        String targetLanguage = TranslateManager.getInstance().getOtherLanguage();
        String sourceLanguage = TranslateManager.getInstance().getSelfLanguage();
        translateModel.translate(contentToTrans, sourceLanguage, targetLanguage, new TranslateResultListener(this, message, isSelf));
    }

    /**
     * Returns the blocked-by-me state, and shows the restricted tips when it is set.
     */
    public boolean shouldTranslate() {
        return checkBlockedByMe(true);
    }

    /**
     * Runs message through checkSendPermission with RetransmitCallback as the step that runs once
     * sending is allowed. resendMessage uses this for images and GIFs that already have a media
     * URL.
     */
    public void translateMessage(Message message) {
        checkSendPermission(message, new RetransmitCallback(this));
    }


    /**
     * Translates a fixed prompt from the self language to the other language and hands the
     * TextMessage built from that prompt to TranslateListener.
     */
    public void translateProblemDescription() {
        String content = "请详细描述遇到的问题，若有相关图片请上传";
        TextMessage message = TextMessage.obtain(content);
        String sourceLanguage = TranslateManager.getInstance().getSelfLanguage();
        String targetLanguage = TranslateManager.getInstance().getOtherLanguage();
        translateModel.translate(content, sourceLanguage, targetLanguage, new TranslateListener(this, message));
    }

    /**
     * Sends a CHECK_BLACKLIST command with empty data to the peer; notifyBlacklisted sends the
     * same command name with a JSON body.
     */
    private void sendBlacklistCheck() {
        CommandMessage checkMessage = CommandMessage.obtain("CHECK_BLACKLIST", "");
        RongIMClient.getInstance()
                .sendMessage(Conversation.ConversationType.PRIVATE, targetId, checkMessage, null, null, new MessageSendCallback(this));
    }

    /**
     * Asks the IM client for the peer's blacklist status; BlacklistStatusCallback receives the
     * answer.
     */
    private void checkBlacklist() {
        RongIMClient.getInstance().getBlacklistStatus(targetId, new BlacklistStatusCallback(this));
    }

    public boolean isBlacklisted() {
        return blacklisted;
    }

    public void setBlacklisted(boolean blacklisted) {
        this.blacklisted = blacklisted;
    }

    public void setTargetUser(IMUserInfo targetUser) {
        this.targetUser = targetUser;
    }

    /**
     * With no thumbnail path in the video extra, the file goes straight to sendFileWithExtraInfo.
     * Otherwise the thumbnail at that path is uploaded first, and VideoThumbUploadListener
     * continues with the extra and the message.
     */
    private void sendFileWithThumb(Message message, @NonNull VideoMessageExtra videoMsgExtra) {
        Logger.e(TAG, "VideoMessageExtra localThumbPath:" + videoMsgExtra.getThumbUrl());
        if (TextUtils.isEmpty(videoMsgExtra.getThumbUrl())) {
            //封面为空
            sendFileWithExtraInfo(message, videoMsgExtra);
            return;
        }
        uploadFile(videoMsgExtra.getThumbUrl(), new VideoThumbUploadListener(this, videoMsgExtra, message));
    }

    /**
     * Sends an already built media message with the localized video summary as push content;
     * ChatVideoSendCallback handles the result.
     */
    final void sendVideoMessage(Message message) {
        RongIMClient.getInstance().sendMediaMessage(message, getVideoSummary(), null, new ChatVideoSendCallback(this));
    }

    /**
     * Merges the video extra into the file's extra with mergeExtra, so the video fields replace
     * the old ones except isHasPay and isRechargeChatMsg, which keep their old values. The local
     * file is then uploaded and FileMessageUploadListener continues.
     */
    void sendFileMessage(Message message, @NonNull VideoMessageExtra videoMsgExtra) {
        FileMessage fileMessage = (FileMessage) message.getContent();
        //扩展信息
        String oldExtra = fileMessage.getExtra();
        String thumbExtra = JSON.toJSONString(videoMsgExtra);
        String newExtra = mergeExtra(oldExtra, thumbExtra);
        fileMessage.setExtra(newExtra);

        uploadFile(fileMessage.getLocalPath().getPath(), new FileMessageUploadListener(this, message, fileMessage));
    }

    /**
     * Restamps content of the six handled types as free and unpaid with the given remaining count,
     * through buildFreeExtra. Content of any other type is left unchanged.
     */
    private void setExtraCount(int curCount, Message message) {
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            textMessage.setExtra(buildFreeExtra(curCount, textMessage.getExtra()));
        } else if (message.getContent() instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message.getContent();
            fileMessage.setExtra(buildFreeExtra(curCount, fileMessage.getExtra()));
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            imageMessage.setExtra(buildFreeExtra(curCount, imageMessage.getExtra()));
        } else if (message.getContent() instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            voiceMessage.setExtra(buildFreeExtra(curCount, voiceMessage.getExtra()));
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            CustomEmotionMessage customEmotionMessage = (CustomEmotionMessage) message.getContent();
            customEmotionMessage.setExtra(buildFreeExtra(curCount, customEmotionMessage.getExtra()));
        } else if (message.getContent() instanceof GIFMessage) {
            GIFMessage gifMessage = (GIFMessage) message.getContent();
            gifMessage.setExtra(buildFreeExtra(curCount, gifMessage.getExtra()));
        }
    }

    /**
     * Sets isHasPay to true in the content extra of the same six types, keeping all other keys;
     * other types are unchanged. The extra must already parse to a JSON object.
     */
    final void markMessagePaid(Message message) {
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            textMessage.setExtra(addHasPayFlag(textMessage.getExtra()));
        } else if (message.getContent() instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message.getContent();
            fileMessage.setExtra(addHasPayFlag(fileMessage.getExtra()));
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            imageMessage.setExtra(addHasPayFlag(imageMessage.getExtra()));
        } else if (message.getContent() instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            voiceMessage.setExtra(addHasPayFlag(voiceMessage.getExtra()));
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            CustomEmotionMessage customEmotionMessage = (CustomEmotionMessage) message.getContent();
            customEmotionMessage.setExtra(addHasPayFlag(customEmotionMessage.getExtra()));
        } else if (message.getContent() instanceof GIFMessage) {
            GIFMessage gifMessage = (GIFMessage) message.getContent();
            gifMessage.setExtra(addHasPayFlag(gifMessage.getExtra()));
        }
    }

    private String addHasPayFlag(String extra) {
        JSONObject json = JSON.parseObject(extra);
        json.put("isHasPay", true);
        return json.toJSONString();
    }

    /**
     * Builds the extra for new or resent content from originExtra and an optional earlier extra,
     * well. With well empty or lacking isRechargeChatMsg, the stored flag is the negation of
     * FreeTimesManager.checkFreeChat for the target; otherwise the flags of well are copied. A
     * missing or negative leftFreeMsgCount is recomputed. Example: well
     * {"isRechargeChatMsg":true,"isHasPay":true,"leftFreeMsgCount":2} puts those three values into
     * originExtra.
     */
    private String makeRechargeChatExtra(String originExtra, String well) {
        boolean isFreeChatMessage;
        boolean hasPayText = false;
        // -2 means no count has been read yet. Any negative value triggers the recount below, and
        // a recount that is still negative leaves the key out.
        int leftFreeCount = -2;
        if (TextUtils.isEmpty(well)) {
            //空扩展信息判断，若在免费次数内，不进行充值提示
            isFreeChatMessage = !FreeTimesManager
                    .checkFreeChat(targetUser.getUserType(), targetUser.getTalkId());
        } else {
            //消息为空或正常、附带扩展信息
            JSONObject json = JSON.parseObject(well);
            // A well without isRechargeChatMsg is handled like an empty one for the flag, so its
            // isHasPay is ignored, but its leftFreeMsgCount is still read.
            boolean isEmptyPropertyJson = !json.containsKey("isRechargeChatMsg");
            if (isEmptyPropertyJson) {
                //空扩展信息判断，若在免费次数内，不进行充值提示
                isFreeChatMessage = !FreeTimesManager
                        .checkFreeChat(targetUser.getUserType(), targetUser.getTalkId());
            } else {
                isFreeChatMessage = json.getBoolean("isRechargeChatMsg");
                if (json.containsKey("isHasPay")) {
                    hasPayText = json.getBoolean("isHasPay");
                }
            }
            if (json.containsKey("leftFreeMsgCount")) {
                leftFreeCount = json.getIntValue("leftFreeMsgCount");
            }
        }

        // Keys already in originExtra are kept; the two flags always overwrite theirs.
        JSONObject json = (TextUtils.isEmpty(originExtra) ? new JSONObject() : JSON.parseObject(originExtra));
        json.put("isRechargeChatMsg", isFreeChatMessage);
        json.put("isHasPay", hasPayText);

        if (leftFreeCount < 0) {
            leftFreeCount = FreeTimesManager.remainingFreeTimes(targetUser.getUserType(), targetUser.getTalkId());
        }
        if (leftFreeCount >= 0) {
            json.put("leftFreeMsgCount", leftFreeCount);
        }
        Logger.d("makeRechargeChatMsgExtra:" + json.toJSONString());
        return json.toJSONString();
    }

    /**
     * Reads isRechargeChatMsg from the content extra of the six handled types. Other types, empty
     * extras and extras without the key give false.
     */
    public  static boolean isRechargeChatMessage(Message message){
        String extra = "";

        if (message.getContent() instanceof TextMessage) {
            extra = ((TextMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof FileMessage) {
            extra = ((FileMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof ImageMessage) {
            extra = ((ImageMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof VoiceMessage) {
            extra = ((VoiceMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            extra = ((CustomEmotionMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof GIFMessage) {
            extra = ((GIFMessage) message.getContent()).getExtra();
        }
        if (!TextUtils.isEmpty(extra)) {
           JSONObject json = JSON.parseObject(extra);
            if (json.containsKey("isRechargeChatMsg")) return json.getBoolean("isRechargeChatMsg");
        }

        return false;
    }

    /**
     * isHasPay is checked first and decides alone when present; without it, isRechargeChatMsg is
     * returned instead. Example: {"isRechargeChatMsg":true,"isHasPay":false} gives false,
     * {"isRechargeChatMsg":true} gives true, and an extra with neither key gives false.
     */
    public static boolean isPaidMessage(Message message) {
        String extra = "";
        if (message.getContent() instanceof TextMessage) {
            extra = ((TextMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof FileMessage) {
            extra = ((FileMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof ImageMessage) {
            extra = ((ImageMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof VoiceMessage) {
            extra = ((VoiceMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            extra = ((CustomEmotionMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof GIFMessage) {
            extra = ((GIFMessage) message.getContent()).getExtra();
        }
        if (!TextUtils.isEmpty(extra)) {
            JSONObject json = JSON.parseObject(extra);
            if (json.containsKey("isHasPay")) return json.getBoolean("isHasPay");
            if (json.containsKey("isRechargeChatMsg")) return json.getBoolean("isRechargeChatMsg");
        }

        return false;
    }

    /**
     * Reads the message-level extra, not the content extra. Empty text and the literal "(null)"
     * are skipped before parsing, and any parse or type error leaves the result false.
     */
    public static boolean isLocalPayMessage(Message message) {
        String extra = message.getExtra();
        boolean isLocalPay = false;
        try {
            if (!TextUtils.isEmpty(extra) && !"(null)".equals(extra)) {
                JSONObject json = JSON.parseObject(extra);
                if (json.containsKey("isLocalPay")) {
                    isLocalPay = json.getBoolean("isLocalPay");
                }
            }
        } catch (Exception e) {
            // an unparsable extra counts as not paid locally
        }
        return isLocalPay;
    }

    /**
     * True only for a non-empty extra whose parsed object holds isRechargeChatMsg, whatever its
     * value. prepareRechargeExtra uses this to tell an already stamped extra from a new one.
     */
    private boolean isRechargeChatExtra(String extra) {
        return !TextUtils.isEmpty(extra) && JSON.parseObject(extra).containsKey("isRechargeChatMsg");
    }

    /**
     * Returns -1 when the type is not handled, the extra is empty or the key is absent.
     */
    public static int getLeftFreeMsgCount(Message message){
        String extra = "";

        if (message.getContent() instanceof TextMessage) {
            extra = ((TextMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof FileMessage) {
            extra = ((FileMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof ImageMessage) {
            extra = ((ImageMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof VoiceMessage) {
            extra = ((VoiceMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            extra = ((CustomEmotionMessage) message.getContent()).getExtra();
        } else if (message.getContent() instanceof GIFMessage) {
            extra = ((GIFMessage) message.getContent()).getExtra();
        }
        if (!TextUtils.isEmpty(extra)) {
            JSONObject json = JSON.parseObject(extra);
            if (json.containsKey("leftFreeMsgCount")) return json.getIntValue("leftFreeMsgCount");
        }

        return -1;
    }


    /**
     * Forces the free-chat state: isRechargeChatMsg and isHasPay become false and leftFreeMsgCount
     * takes count, while other keys from oldExtra are kept.
     */
    private String buildFreeExtra(int count, String oldExtra) {
        JSONObject json = (TextUtils.isEmpty(oldExtra) ? new JSONObject() : JSON.parseObject(oldExtra));
        json.put("isRechargeChatMsg", false);
        json.put("leftFreeMsgCount", count);
        json.put("isHasPay", false);
        return json.toJSONString();
    }

    /**
     * Counts one more message for this user and target unless well is already stamped, so a resend
     * carrying its old extra is not counted twice. When FreeTimesManager.isFreeTimesEqual holds
     * after the increment, ChatRefreshRunnable is posted to handler 500 ms later.
     */
    private void prepareRechargeExtra(String well) {
        if (isRechargeChatExtra(well)) {
            return;
        }
        FreeTimesManager.getInstance().incrementFreeTimes(MyApp.getInstance().getAccessToken(), targetId);
        if (FreeTimesManager.isFreeTimesEqual(targetUser.getUserType(), targetId)) {
            handler.postDelayed(new ChatRefreshRunnable(this), 500);
        }
    }

    /**
     * Resets the stored count for targetId to oldCount, then stamps the message with limit minus
     * oldCount before calling callback.onSend. The limit is GlobalConfig.maxRetries when the
     * user's getSex() is 1, else GlobalConfig.maxLoginFails. Example: limit 10 and oldCount 7 give
     * leftFreeMsgCount 3. A null message or callback returns before anything changes.
     */
    void handleSendCallback(Message message, int oldCount, SendMessageCallBack callback) {
        if (callback == null || message == null) {
            return;
        }
        FreeTimesManager.getInstance().setFreeTimes(targetId, oldCount);
        int limit = MyApp.getInstance().getUserInfo().getSex() == 1 ?
                GlobalConfig.maxRetries :
                GlobalConfig.maxLoginFails;

        int leftCount = limit - oldCount;

        setExtraCount(leftCount, message);

        callback.onSend(message);
        // For a target of user type 2 whose count has just reached 0, ChatPresenterRunnable runs
        // 500 ms later on a new Handler bound to the calling thread's looper.
        if (targetUser.getUserType() == 2 && leftCount == 0) {
            new Handler().postDelayed(new ChatPresenterRunnable(this), 500);
        }
    }


    /**
     * Step run once a message may be sent, either directly from checkSendPermission or after the
     * order request; each sending path supplies its own implementation.
     */
    public interface SendMessageCallBack {
        void onSend(Message message);
    }

    /**
     * Result of uploadFile: progress updates while sending, then the remote URL on success or a
     * failure call. Which of these arrive depends on the callback of the chosen upload channel.
     */
    public interface OnUploadProgressListener {
        void onFailed();

        void onProgress(int progress);

        void onSuccess(String url);
    }

    /**
     * Queries prices for the given source code together with the two channel values from
     * ChannelUtils; RechargeSortCallback handles the answer.
     */
    public void fetchChatConfig(int src) {
        ApiClient.getService().queryPayPrice(src, ChannelUtils.getBuriedPointChannel(), ChannelUtils.getChannelType())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new RechargeSortCallback(this));

    }

    /**
     * Takes the local path of an image or GIF as thumbPath, which stays null for other content.
     * When GlobalConfig.pendingCount is exactly 1, the content is sent through sendImageMessage
     * with ImageSendCallback. Any other value sends the stored message through sendMediaMessage
     * with ImageUploadSession, which receives that path.
     */
    final void sendImage(Message imgMessage) {
        String thumbPath = null;
        if (imgMessage.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) imgMessage.getContent();
            thumbPath = imageMessage.getLocalUri().getPath();
        } else if (imgMessage.getContent() instanceof GIFMessage) {
            GIFMessage gifMessage = (GIFMessage) imgMessage.getContent();
            thumbPath = gifMessage.getLocalUri().getPath();
        }

        if (GlobalConfig.pendingCount == 1) {
            RongIMClient.getInstance().sendImageMessage(
                    conversationType, targetId, imgMessage.getContent(), null, null, new ImageSendCallback(this, imgMessage));
        } else {
            RongIMClient.getInstance().sendMediaMessage(imgMessage, getVideoSummary(), null,
                    new ImageUploadSession(this, thumbPath, imgMessage));
        }
    }

    /**
     * Recalls with no push text; RecallMessageCallback receives the original message.
     */
    public void recallMessage(final Message message) {
        RongIMClient.getInstance().recallMessage(message, null, new RecallMessageCallback(this, message));
    }

    /**
     * Localized summary used as push content for media sends.
     */
    private String getVideoSummary() {
        return MyApp.getInstance().getString(R.string.summary_video);
    }

    /**
     * Exposes the wallet subject held by MineWalletPresenter; this class keeps no copy of it.
     */
    public PublishSubject<MineWalletWrapInfo> getWalletSubject() {
        return MineWalletPresenter.walletSubject;
    }

    /**
     * Parses orderType as an integer, so a non-numeric value throws NumberFormatException. For 9
     * the word goes first and the access token second, with BackgroundOrderCallback; any other
     * type swaps those two arguments and uses EmotionLoadCallback. The remaining arguments are the
     * same in both calls.
     */
    public void requestOrder(String targetId, String word, String orderType) {
        if (Integer.parseInt(orderType) == 9) {
            ApiClient.getService().saveAutomaticReport(word, MyApp.getInstance().getAccessToken(), targetId, GlobalConfig.recentCacheLimit,
                    Integer.parseInt(orderType), targetUser.getName(), "0", "0", "0", 0L)
                    .compose(RxTransformers.simpleTransformer())
                    .subscribe(new BackgroundOrderCallback(this));
        } else {
            ApiClient.getService().saveAutomaticReport(MyApp.getInstance().getAccessToken(), word, targetId, GlobalConfig.recentCacheLimit,
                    Integer.parseInt(orderType), targetUser.getName(), "0", "0", "0", 0L)
                    .compose(RxTransformers.simpleTransformer())
                    .subscribe(new EmotionLoadCallback(this));
        }
    }

    /**
     * Does nothing unless EmotionListTask.enabled is set, nor while the view is null or finishing.
     * Otherwise it shows loading and starts the emotion list load, whose result goes to
     * EmotionListCallback.
     */
    public void requestChatOpen() {
        if (EmotionListTask.enabled){
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.showLoading();
            taskRunner.loadEmotions(new EmotionListCallback(this));
        }
    }

    /**
     * Files report type 7 with the token, targetIds, count, cache limit, the target's name,
     * startCount and GlobalConfig.smsResendIntervalSec; ReportCallback receives the same three
     * strings.
     */
    private void requestLocalOrder(String count, String targetIds, String startCount) {
        ApiClient.getService().saveAutomaticReport(MyApp.getInstance().getAccessToken(), targetIds, count, GlobalConfig.recentCacheLimit,
                7, targetUser.getName(), "0", startCount, count, GlobalConfig.smsResendIntervalSec)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ReportCallback(this, count, targetIds, startCount));
    }

    /**
     * Shorthand for postMessageEventPartial with postAll false.
     */
    void postMessageEvent(Message message, boolean sendToContact) {
        postMessageEventPartial(message, false, sendToContact);
    }

    /**
     * Wraps the message in a MessageStateHolder, passes postAll to setRead and sendToContact to
     * setDeleted, and posts it on the default EventBus.
     */
    void postMessageEventPartial(Message message, boolean postAll, boolean sendToContact) {
        MessageStateHolder stateHolder = new MessageStateHolder(message);
        stateHolder.setRead(postAll);
        stateHolder.setDeleted(sendToContact);
        EventBus.getDefault().post(stateHolder);
    }

    /**
     * Like postMessageEventPartial, except that show goes to setDeleted and sendToContact to
     * setVisible.
     */
    void postMessageEventFull(Message message, boolean postAll, boolean show, boolean sendToContact) {
        MessageStateHolder stateHolder = new MessageStateHolder(message);
        stateHolder.setRead(postAll);
        stateHolder.setDeleted(show);
        stateHolder.setVisible(sendToContact);
        EventBus.getDefault().post(stateHolder);
    }

    /**
     * Writes the message's current sent status to the local store; IgnoreResultCallback receives
     * the outcome.
     */
    private void markMessageSent(Message message) {
        RongIMClient.getInstance().setMessageSentStatus(message, new IgnoreResultCallback(this));
    }

    /**
     * Sets FAILED on the object before writing it, so the stored status and the in-memory message
     * agree; UpdateStatusCallback receives the message.
     */
    final void markSendFailed(Message message) {
        message.setSentStatus(Message.SentStatus.FAILED);
        RongIMClient.getInstance().setMessageSentStatus(message, new UpdateStatusCallback(this, message));
    }

    /**
     * Media content first releases its upload slot through scheduleMediaSend, which may start a
     * parked upload; then the message is marked FAILED and stored, with MessageExtraCallback
     * handling the result. checkSendPermission calls this on each refusal, so non-media messages
     * are only marked failed.
     */
    final void handleMediaSendFailure(Message message) {
        if (message.getContent() instanceof MediaMessageContent) {
            scheduleMediaSend(message);
        }
        message.setSentStatus(Message.SentStatus.FAILED);
        RongIMClient.getInstance().setMessageSentStatus(message, new MessageExtraCallback(this, message));
    }

    /**
     * Queries the paid chat order between this user and targetId; ChatOrderCallback applies it.
     * renewChatOrder calls this after a renewal succeeds.
     */
    public void syncTargetInfo() {
        String senderId = MyApp.getInstance().getAccessToken();
        ApiClient.getService().queryChatOrder(senderId, targetId)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ChatOrderCallback(this));
    }

    /**
     * Buys more time on this pair's paid chat order with a price tier; on success the countdown is
     * refreshed and the other side gets the emotional pouring message of the tier.
     */
    public void renewChatOrder(ChatPriceInfo price) {
        WordChatOrderInfo orderInfo = new WordChatOrderInfo();
        orderInfo.setTalkId(MyApp.getInstance().getAccessToken());
        orderInfo.setAnchorTalkId(targetId);
        orderInfo.setProductCode(price.getCode());
        orderInfo.setProductPrice(price.getPrice());
        ApiClient.getService().renewChatOrder(orderInfo)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new app.net.ApiCallback<String>() {
                    @Override
                    public void onSucceed(String orderNo) {
                        syncTargetInfo();
                        sendEmotionCall(price.getSort(), price.getDuration());
                    }
                });
    }

    /**
     * A true value stored in SPUtils under the target's country name skips the request. Otherwise
     * addUserFootprint runs for that country and MarkCountryCallback handles the result.
     */
    public void loadCountryStatus() {
        if (SPUtils.getInstance().getBoolean(targetUser.getCountry(), false)) {
            return;
        }
        ApiClient.getService().addUserFootprint(MyApp.getInstance().getAccessToken(), targetUser.getCountry())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new MarkCountryCallback(this));
    }

    /**
     * Delegates to TranslateManager; nothing comes back here.
     */
    public void loadTranslationPackage() {
        TranslateManager.getInstance().getTranslationPackage();
    }

    /**
     * Fetches this user's wallet with argument 1; JsonNodeCallback handles the reply.
     */
    public void loadConversationConfig() {
        ApiClient.getService().getWallet(MyApp.getInstance().getAccessToken(), 1)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new JsonNodeCallback(this));
    }

    /**
     * Saves targetId as a friend of this user; StringResultCallback receives the result.
     */
    public void saveFriend() {
        String senderId = MyApp.getInstance().getAccessToken();
        ApiClient.getService().saveFriend(senderId, targetId)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new StringResultCallback(this));
    }

    /**
     * Sends disposeFriendRequest with code 3 for this user and targetId; ChatStateResetCallback
     * handles the reply.
     */
    public void rejectFriendRequest() {
        String senderId = MyApp.getInstance().getAccessToken();
        ApiClient.getService().disposeFriendRequest(3, senderId, targetId)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ChatStateResetCallback(this));
    }

    /**
     * The targetId parameter shadows the field, so any user can be queried; code 2 is passed as
     * given and ChatStateCallback handles the reply.
     */
    public void queryBlacklistStatus(String targetId) {
        String senderId = MyApp.getInstance().getAccessToken();
        ApiClient.getService().queryBlackList(senderId, targetId, 2)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ChatStateCallback(this));
    }

    /**
     * Plain text entry point with no earlier extra, so the message is always counted.
     */
    public void sendText(String text) {
        insertTextMessage(text, "");
    }

    /**
     * Runs the stored emotion message through checkSendPermission, with ImageSendHelper as the
     * step that sends it once allowed.
     */
    final void sendEmotionMessage(Message message) {
        checkSendPermission(message, new ImageSendHelper(this));
    }

    /**
     * Serializes type and time into an EmotionPourDataBean with the app's Gson and sends that as
     * the data of a custom message through ImManager, with no callback.
     */
    public void sendEmotionCall(int type, int time) {
        RongIMCustomMessage message = RongIMCustomMessage.obtainEmotionCallMessage();
        EmotionPourDataBean emotionSound = new EmotionPourDataBean(type, time);
        message.setData(MyApp.getInstance().getGson().toJson(emotionSound));
        ImManager.sendCustomMessage(targetId, message, null);
    }

    /**
     * Same counting, stamping and local SENDING insert as sendMessage, for an emotion built from
     * customEmotion.
     */
    public void sendCustomEmotion(EmotionInfo customEmotion) {
        prepareRechargeExtra("");
        CustomEmotionMessage emotionMessage = CustomEmotionMessage.obtain(customEmotion);
        emotionMessage.setExtra(makeRechargeChatExtra(emotionMessage.getExtra(), ""));

        RongIMClient.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, emotionMessage,
                new LocalInsertCallback(this));
    }

    /**
     * Posts the emotion's remote URL, type, width and height, with argument 1 and the logged-in
     * talk id, to insertEmoji. Skipped while the view is null or finishing; EmotionSaveCallback
     * receives the content and talk id.
     */
    public void uploadCustomEmotion(Message message) {
        if (activity != null && !activity.isFinishing()) {
            activity.showLoading();
            CustomEmotionMessage emotionMessage = (CustomEmotionMessage) message.getContent();
            String talkId = AppSettings.getLoginUser().getTalkId();
            ApiClient.getService().insertEmoji(emotionMessage.getRemoteUrl(), emotionMessage.getType(), 1, talkId,
                    emotionMessage.getWidth(), emotionMessage.getHeight())
                    .compose(RxTransformers.simpleTransformer())
                    .subscribe(new EmotionSaveCallback(this, emotionMessage, talkId));
        }
    }

    /**
     * Stores the peer's profile under this user's id in the database and in ImManager's cache,
     * then sets TranslateManager's other side to the peer's language and country, which later
     * translations read through getOtherLanguage.
     */
    private void saveTargetUserInfo(IMUserInfo userInfo) {
        String selfId = MyApp.getInstance().getAccessToken();
        String talkId = userInfo.getTalkId();
        RongUserInfoWrapInfo wrapInfo = ImManager.toWrapInfo(userInfo);
        RongUserInfoManager.addOrUpdateUserInfo(selfId, talkId, wrapInfo);
        ImManager.cacheUserInfo(talkId, wrapInfo);
        TranslateManager.getInstance().setOther(userInfo.getLanguage(), userInfo.getCountry());
    }

    /**
     * Rebuilds a failed message by type, passing the old content extra so prepareRechargeExtra
     * does not count an already stamped message again. Images and GIFs that already have a media
     * URL go through translateMessage(Message); those with only a local path are rebuilt from it.
     * Emotions post an event and go through sendEmotionMessage. Video files are rebuilt from their
     * local path and the duration stored in their extra. Other file messages and other content
     * types are not resent.
     */
    final void resendMessage(Message message) {
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            insertTextMessage(((TextMessage) message.getContent()).getContent(), textMessage.getExtra());
        } else if (message.getContent() instanceof VoiceMessage) {
            long duration = ((VoiceMessage) message.getContent()).getDuration();
            sendVoiceFileWithExtra(((VoiceMessage) message.getContent()).getUri().getPath(), duration,((VoiceMessage) message.getContent()).getExtra());
        } else if (message.getContent() instanceof GIFMessage) {
            GIFMessage gifMessage = (GIFMessage) message.getContent();
            Uri localPath = gifMessage.getLocalPath();
            if (gifMessage.getMediaUrl() != null) {
                translateMessage(message);
            } else if (localPath != null) {
                sendGifWithExtra(localPath.toString(), true,gifMessage.getExtra());
            } else {
                Logger.e(TAG, "ImageMessage Uri is null, can not be resend. Should check.");
            }
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            postMessageEvent(message, true);
            sendEmotionMessage(message);
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            Uri localPath = imageMessage.getLocalPath();
            if (imageMessage.getMediaUrl() != null) {
                translateMessage(message);
            } else if (localPath != null) {
                sendImageFileWithExtra(localPath.toString(), true, true,imageMessage.getExtra());
            } else {
                Logger.e(TAG, "ImageMessage Uri is null, can not be resend. Should check.");
            }
        } else if (message.getContent() instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message.getContent();
            String extra = fileMessage.getExtra();
            if (ChatUtil.isVideoFile(extra)) {
                int duration = (int) (ChatUtil.getVideoDuration(extra));
                sendFileWithExtra(fileMessage.getLocalPath().getPath(), duration,fileMessage.getExtra());
            }
        }
    }

    /**
     * Same merge as sendFileMessage, but the upload result goes to FileUploadProgressListener.
     */
    void sendFileWithExtraInfo(Message message, @NonNull VideoMessageExtra videoMsgExtra) {
        FileMessage fileMessage = (FileMessage) message.getContent();
        //扩展信息
        String oldExtra = fileMessage.getExtra();
        String thumbExtra = JSON.toJSONString(videoMsgExtra);
        String newExtra = mergeExtra(oldExtra, thumbExtra);
        fileMessage.setExtra(newExtra);

        uploadFile(fileMessage.getLocalPath().getPath(), new FileUploadProgressListener(this, message, fileMessage));
    }

    public void sendFile(String mineType, int duration) {
        sendFileWithExtra(mineType, duration,"");
    }

    /**
     * mineType is used as the video's local path: a thumbnail is created from it and it becomes
     * the FileMessage Uri. The extra starts as the serialized VideoMessageExtra, and
     * makeRechargeChatExtra then adds the recharge keys to it. After the local SENDING insert,
     * VideoInsertCallback receives the thumbnail path and the video extra.
     */
    public void sendFileWithExtra(String mineType, int duration,String extra) {
        prepareRechargeExtra(extra);

        String thumb = FileUtils.createVideoThumb(MyApp.getInstance(), mineType);
        VideoMessageExtra videoMsgExtra = ChatUtil.buildVideoExtra(mineType, thumb, duration);

        MessageContent fileMessage = FileMessage.obtain(ChatUtil.toUri(mineType));
        fileMessage.setExtra(JSON.toJSONString(videoMsgExtra));
        fileMessage.setExtra(makeRechargeChatExtra(fileMessage.getExtra(), extra));

        RongIMClient.getInstance().insertOutgoingMessage(
                conversationType,
                targetId,
                Message.SentStatus.SENDING,
                fileMessage,
                new VideoInsertCallback(this, thumb, videoMsgExtra));
    }

    private void uploadLocalFile(String type, String filePath, String localExtra) {
        ImManager.sendNewFriendMessage(filePath, type, localExtra, new NoopMessageCallback(this));
    }

    /**
     * Builds an order from both users' talk ids and names, this user's language and the peer's
     * country, and posts it as a JSON body to createVoiceOrder. sendVideoRequest posts the same
     * body to createVideoOrder.
     */
    public void sendVideoOrder(UserInfo userMe, IMUserInfo userInfo) {
        VideoOrderInfo orderInfo = new VideoOrderInfo(null, userMe.getTalkId(), userMe.getName(),
                userMe.getLanguage(), userInfo.getTalkId(), userInfo.getName(), userInfo.getCountry(), null);
        ApiClient.getService().createVoiceOrder(RequestBodyUtil.create(MyApp.getInstance().getGson().toJson(orderInfo)))
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new VideoOrderDialogCallback(this));
    }

    public void sendVideoRequest(UserInfo userMe, IMUserInfo userInfo) {
        VideoOrderInfo orderInfo = new VideoOrderInfo(null, userMe.getTalkId(), userMe.getName(),
                userMe.getLanguage(), userInfo.getTalkId(), userInfo.getName(), userInfo.getCountry(), null);
        ApiClient.getService().createVideoOrder(RequestBodyUtil.create(MyApp.getInstance().getGson().toJson(orderInfo)))
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new VideoOrderCallback(this));
    }

    /**
     *
     * @param contentToTrans 如果要翻译文本，则需要传递文本参数
     */
    void translateMessage(final Message message, String contentToTrans) {

        TranslateManager.getInstance().addTransCharCount(contentToTrans);
        String otherLanguage =  TranslateManager.getInstance().getOtherLanguage();

        translateModel.translate(contentToTrans, otherLanguage, null, new TranslateBeforeSendListener(this, message));
    }

    /**
     * Deletes one message by id. The three delete methods differ only in the callback that handles
     * the result, and deleteMessage also hands the message itself to DeleteAndResendCallback.
     */
    public void deleteMessageByIdWithCallback(int messageId) {
        int[] messageIds = new int[]{messageId};
        RongIMClient.getInstance().deleteMessages(messageIds, new RemoveMessageCallback(this, messageId));
    }

    public void deleteMessage(Message message) {
        int messageId = message.getMessageId();
        int[] messageIds = new int[]{messageId};
        RongIMClient.getInstance().deleteMessages(messageIds, new DeleteAndResendCallback(this, messageId, message));
    }

    public void deleteMessageById(int messageId) {
        int[] messageIds = new int[]{messageId};
        RongIMClient.getInstance().deleteMessages(messageIds, new DeleteResultCallback(this));
    }

    /**
     * Ignores null and non-voice messages. The temp file name carries the message id, so each
     * message gets its own output path, for example voice_temp_42 for id 42. A voice message with
     * no Uri is queued with a null path.
     */
    public void recognizeVoice(final Message voiceMessage) {
        if (voiceMessage == null || !(voiceMessage.getContent() instanceof VoiceMessage)) {
            return;
        }
        postMessageEventPartial(voiceMessage, true, false);

        String mineTxtName = "voice_temp_" + voiceMessage.getMessageId();
        String tempFile = FileUtils.getTempFilePath(mineTxtName);

        VoiceMessage voiceContent = (VoiceMessage) voiceMessage.getContent();
        String path = voiceContent.getUri() == null ? null : voiceContent.getUri().getPath();
        VoiceRecognizeQueue.getInstance().addRecognizeFileTask(path, tempFile, voiceMessage);
    }

    /**
     * Stores a recharge chat tip as an outgoing SENT message in the PRIVATE conversation; it is
     * inserted locally and LocalMessageCallback handles the result.
     */
    public void insertRechargeChatTips() {
        RongIMCustomMessage message = RongIMCustomMessage.obtainRechargeChatTipsMessage();
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, message,
                new LocalMessageCallback(this));
    }

    /**
     * Same local insert as insertRechargeChatTips with the other tip; checkSendPermission calls
     * this after each refusal.
     */
    public void insertRechargeTips() {
        RongIMCustomMessage message = RongIMCustomMessage.obtainRechargeTipsMessage();
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, message,
                new ChatMessageCallback(this));

    }

    /**
     * Tells the peer through a CHECK_BLACKLIST command whose data is the JSON of a
     * BlackFriendStateBean with blackFriend set to true.
     */
    public void notifyBlacklisted() {
        BlackFriendStateBean isCheckBLackFriend = new BlackFriendStateBean();
        isCheckBLackFriend.setBlackFriend(true);
        String content = MyApp.getInstance().getGson().toJson(isCheckBLackFriend);
        CommandMessage checkMessage = CommandMessage.obtain("CHECK_BLACKLIST", content);

        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,
                targetId, checkMessage, null, null, new BlacklistNotifyCallback(this));
    }

    /**
     * Uploads a local file over one of three channels and reports through listener: 2 uses
     * S3Uploader, 1 a multipart request to the app server with progress relayed, and 0 CosUploader
     * with a sample chat config. An empty path, a missing file or any other channel value returns
     * without calling listener.
     */
    public void uploadFile(String localPath, OnUploadProgressListener listener) {
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        File file = new File(localPath);
        if (!file.exists()) {
            return;
        }
        // Example: uploadProgress 1 with maxConcurrentUploads 2 gives channel 2, S3; with
        // maxConcurrentUploads 5 channel 1 stays.
        int uploadType = GlobalConfig.uploadProgress;
        int overrideType = GlobalConfig.maxConcurrentUploads;
        // a configured channel of 0, 1 or 2 replaces the default one
        if (overrideType == 0 || overrideType == 1 || overrideType == 2) {
            uploadType = GlobalConfig.maxConcurrentUploads;
        }
        if (uploadType == 2) {
            S3Uploader.newInstance().upload(localPath, new UploadResultCallback(this, listener));
        } else if (uploadType == 1) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestFile, new UploadProgressRelay(this, listener));

            MultipartBody body = new MultipartBody.Builder()
                    .addFormDataPart("files", FileUtils.getFileName(localPath, 0), progressRequestBody)
                    .build();
            // The extension is the text after the last dot. With no dot the whole path is used,
            // and a path ending in a dot yields an empty string, which ends the method without
            // calling listener.
            String fileType = localPath.substring(localPath.lastIndexOf(".") + 1);
            if (TextUtils.isEmpty(fileType)) {
                return;
            }
            ApiClient.getService().uploadFile(fileType, 0, body)
                    .compose(RxTransformers.simpleTransformer())
                    .subscribe(new UploadUrlCallback(this, listener));
        } else if (uploadType == 0) {

            UploadConfig config = UploadConfig.createSampleConfig(MyApp.getInstance());
            config.setFilePath(localPath);
            config.uploadType = UploadConfig.TypeEnum.Chat;
            config.setRemoteDir("image//" + FileUtils.getFileName(localPath, 0));

            CosUploader oss = new CosUploader("image/", CosUploader.PUT_TYPE.SAMPLE,
                    new OssUploadCallback(this, listener));
            oss.uploadFilesSimple(config);
        }
    }

    /**
     * Returns the oldest entry in insertion order, or null for a null or empty map.
     * scheduleMediaSend uses it to pick the next parked upload and to test whether any upload is
     * in flight.
     */
    public <K, V> Map.Entry<K, V> firstEntry(LinkedHashMap<K, V> map) {
        if (map == null) {
            return null;
        }
        if (map.entrySet().iterator().hasNext()) {
            return map.entrySet().iterator().next();
        } else {
            return null;
        }
    }

    // Starts the next pending upload and moves the finished one into the recent queue
    final void scheduleMediaSend(Message message) {
        // Non-media messages are ignored. The key is the same local path that sendMediaMessage
        // used for this message.
        if ((message.getContent() instanceof MediaMessageContent)) {
            String key = ((MediaMessageContent) message.getContent()).getLocalPath().getPath();
            // 5 is the same in-flight cap that sendMediaMessage checks. It is tested before this
            // message's own slot is released below, so a parked upload is started only if there is
            // room before that release.
            if (sendingMessages.size() < 5) {
                // The oldest parked message is the one started next.
                Map.Entry<String, SendMessageInfo> nextEntry = firstEntry(pendingMessages);
                if (nextEntry != null) {
                    SendMessageInfo messageInfo = nextEntry.getValue();
                    final String nextKey = ((MediaMessageContent)messageInfo.message.getContent()).getLocalPath().getPath();
                    long sendInterval = 1800;
                    Map.Entry<String, SendMessageInfo> firstEntry = firstEntry(sendingMessages);
                    if (firstEntry != null) {
                        long sendTime = earliestSendTime(sendingMessages, queuedMessages);
                        long delta = System.currentTimeMillis() - sendTime;
                        sendInterval -= delta;
                        Log.e("mixtime", "preMinTime:"+sendTime+"  tmpMixTime:"+sendInterval+"  mixTime:"+(sendInterval > 0 ? sendInterval : 1)+"  twiceMixTime:"+delta);
                    }

                    // RemoveSendingTask receives the next key and its info and runs 800 ms later
                    // on the current thread's looper.
                    new Handler(Looper.myLooper()).postDelayed(new RemoveSendingTask(this, nextKey, messageInfo), 800);

                }
            }

            // The finished message moves from sendingMessages to the end of queuedMessages; a
            // message not found in sendingMessages leaves both collections as they are.
            if (sendingMessages.containsKey(key)) {
                queuedMessages.add(sendingMessages.get(key));
                sendingMessages.remove(key);

                // When queued and in-flight entries together number more than 5, the oldest queued
                // entries are removed, count minus 3 of them or as many as the queue holds.
                // Example: 5 queued and 1 sending make 6, so 3 are removed and 2 stay queued.
                int count = queuedMessages.size() + sendingMessages.size();
                if (count > 5) {
                    int removeCount = count - 3;
                    for (int i = 0; i < removeCount; i++) {
                        if (queuedMessages.size() <= 0) {
                            break;
                        } else {
                            queuedMessages.removeFirst();
                        }
                    }
                }
            }
        }
    }

    /**
     * Smallest sendTime over both collections, or Long.MAX_VALUE when both are empty; its only
     * caller asks only while sendingMessages has an entry.
     */
    private long earliestSendTime(LinkedHashMap<String, SendMessageInfo> sendingMessages, LinkedList<SendMessageInfo> queuedMessages) {
        long minTime = Long.MAX_VALUE;
        for (final Map.Entry<String, SendMessageInfo> messageInfoEntry : sendingMessages.entrySet()) {
            long sendTime = messageInfoEntry.getValue().sendTime;
            if (sendTime < minTime) {
                minTime = sendTime;
            }
        }
        for (SendMessageInfo sendingInfo : queuedMessages) {
            long sendTime = sendingInfo.sendTime;
            if (sendTime < minTime) {
                minTime = sendTime;
            }
        }
        return minTime;
    }

    /**
     * Bookkeeping for one media upload. sendTime is set when the entry enters sendingMessages in
     * sendMediaMessage and stays 0 for parked entries.
     */
    static class SendMessageInfo {
        long sendTime;
        Message message;
    }

    /**
     * Applies the upload cap before the permission check. With 5 uploads in flight, media is
     * parked in pendingMessages under its local path and the method returns; a path already parked
     * is ignored. A path already in flight is ignored too, and any other media entry is recorded
     * with the current time. Non-media content skips this bookkeeping. Whatever gets through goes
     * to checkSendPermission with MessageForwardCallback.
     */
    final void sendMediaMessage(final Message message) {
        if (message.getContent() instanceof MediaMessageContent) {
            String path = ((MediaMessageContent) message.getContent()).getLocalPath().getPath();
            //是否有正在上传的任务
            if (sendingMessages.size() >= 5) {
                //超出最大上传数
                if (pendingMessages.containsKey(path)) {
                    return;
                }
                SendMessageInfo messageInfo = new SendMessageInfo();
                messageInfo.message = message;
                pendingMessages.put(path, messageInfo);
                return;
            }
            if (sendingMessages.containsKey(path)) {
                return;
            }
            SendMessageInfo messageInfo = new SendMessageInfo();
            messageInfo.message = message;
            messageInfo.sendTime = System.currentTimeMillis();
            sendingMessages.put(path, messageInfo);

        }

        Log.e("mixtime", "两次发送差:" + (System.currentTimeMillis() - lastSendTime));
        lastSendTime = System.currentTimeMillis();

        checkSendPermission(message, new MessageForwardCallback(this));
    }

    /**
     * Decides whether message may be sent now, in one of three ways: callback.onSend is called
     * directly, the message is failed and a recharge tip inserted, or a chat order is posted and
     * SendMessageRequestCallback receives the message and callback. No refusal happens while
     * MineWalletPresenter has no cached wallet.
     */
    public void checkSendPermission(final Message message, SendMessageCallBack callback) {
        boolean needCharge = MyApp.getInstance().getLoginState() != 1;

        // With getLoginState() equal to 1, messages to a target on the FreeTimesManager block list
        // and paid messages pass at once. Otherwise a cached wallet whose blueDia is below
        // GlobalConfig.codeLength refuses the message, whether or not free chat is enabled.
        if (!needCharge) {
            //判断是否为屏蔽用户
            if (FreeTimesManager.isInBlockList(targetUser.getTalkId())) {
                callback.onSend(message);
                return;
            }

            if (isPaidMessage(message)) {
                callback.onSend(message);
                return;
            }

            if (FreeTimesManager.isFreeChatEnabled()
                    && MineWalletPresenter.getCachedWallet() != null
                    && MineWalletPresenter.getCachedWallet().blueDia < GlobalConfig.codeLength) {
                handleMediaSendFailure(message);
                insertRechargeTips();
                return;
            }

            if (!FreeTimesManager.isFreeChatEnabled() && MineWalletPresenter.getCachedWallet() != null
                    && MineWalletPresenter.getCachedWallet().blueDia < GlobalConfig.codeLength) {
                handleMediaSendFailure(message);
                insertRechargeTips();
                return;
            }
        } else {
            // For any other login state, messages not stamped as recharge messages and paid ones
            // pass at once. A low wallet refuses when free chat is enabled; with it disabled, a
            // refusal also needs canUseFreeChat to be false for the target.
            if (!isRechargeChatMessage(message)) {
                callback.onSend(message);
                return;
            }
            if (isPaidMessage(message)) {
                callback.onSend(message);
                return;
            }
            if (FreeTimesManager.isFreeChatEnabled()
                    && MineWalletPresenter.getCachedWallet() != null
                    && MineWalletPresenter.getCachedWallet().blueDia < GlobalConfig.codeLength) {
                handleMediaSendFailure(message);
                insertRechargeTips();
                return;
            }
            if (!FreeTimesManager.isFreeChatEnabled()
                    && !FreeTimesManager.canUseFreeChat(targetUser.getUserType(), targetUser.getTalkId())
                    && MineWalletPresenter.getCachedWallet() != null
                    && MineWalletPresenter.getCachedWallet().blueDia < GlobalConfig.codeLength) {
                handleMediaSendFailure(message);
                insertRechargeTips();
                return;
            }
        }
        // Messages reaching this point go to the server as a one-chat order built from this user's
        // id, language and name.
        WordChatOrderInfo orderInfo = new WordChatOrderInfo();
        orderInfo.setTalkId(MyApp.getInstance().getAccessToken());
        orderInfo.setLanguage(MyApp.getInstance().getUserInfo().getLanguage());
        orderInfo.setName(MyApp.getInstance().getUserInfo().getName());


        // A target of user type 2 is named as the anchor by its own talk id; any other type uses
        // the fixed id, together with the fixed anchor name and country set below.
        if (targetUser.getUserType() != 2) {
            orderInfo.setAnchorTalkId("18888");
        } else {
            orderInfo.setAnchorTalkId(targetUser.getTalkId());
        }

        orderInfo.setAnchorName("官方账号");
        orderInfo.setAnchorCountry("CN");
        // The order number comes from orderNoMap under the message's sender id plus target id; a
        // missing key leaves it null.
        orderInfo.setOrderNo(orderNoMap.get(message.getSenderUserId()+message.getTargetId()));
        // 1 when free chat is enabled, 2 otherwise; chatNum is the stored count for targetId.
        orderInfo.setIsLocalChatMsgCount(FreeTimesManager.isFreeChatEnabled() ? 1 : 2);
        orderInfo.setChatNum(FreeTimesManager.getInstance().getFreeTimes2(targetId));
        ApiClient.getService().createOneChatOrder(orderInfo)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new SendMessageRequestCallback(this, message, callback));
    }

    /**
     * Fetches the profile of talkId, sending this user's country and language;
     * TargetUserInfoCallback handles the reply.
     */
    public void requestUserDetail(String talkId) {
        String senderId = MyApp.getInstance().getAccessToken();
        ApiClient.getService().queryUserIm(senderId, talkId, MyApp.getInstance().getUserInfo().getCountry(), MyApp.getInstance().getUserInfo().getLanguage())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new TargetUserInfoCallback(this));
    }

    /**
     * Only a blacklist rejection has an effect: the flag is set and a blocked tip is inserted,
     * unless the view already reports the blacklist.
     */
    public void handleErrorCode(RongIMClient.ErrorCode errorCode) {
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            blacklisted = true;
            insertBlockedTips();
        }
    }

    /**
     * Builds a report with the code, the peer and sender ids, this user's country (empty when
     * there is no user info), phone model, Android version and ROM name, and passes it to
     * BuglyHelper as a PlaybackException.
     */
    void reportSendError(int code, String message) {
        String firm = MyApp.getInstance().getUserInfo() != null ?
                MyApp.getInstance().getUserInfo().getCountry() : "";
        message = "融云消息异常 -- " + message + "\nCode:" + code + "\nTargetId:" +
                targetId + "\nSenderId:" + MyApp.getInstance().getAccessToken()
                + "\nCountry:" + firm +"\nPhone:" + PayCheckUtils.getPhoneModel() + "\nAndroid:" + PayCheckUtils.getAndroidVersion() +
                "\nRom:" + PayCheckUtils.getRomName();
        BuglyHelper.reportException(new PlaybackException(message));
    }

    /**
     * Always logs. Blacklist rejections stop after the log line; any other code is reported like
     * reportSendError, with both the code value and its name.
     */
    void logRongError(RongIMClient.ErrorCode errorCode, String message) {
        Logger.e(TAG, message + " 异常提示码:" + errorCode.getValue() + "  异常:" + errorCode);
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            return;
        }
        String firm = MyApp.getInstance().getUserInfo() != null ?
                MyApp.getInstance().getUserInfo().getCountry() : "";
        message = "融云消息异常 -- " + message + "\nCode:" + errorCode.getValue() + " - " + errorCode + "\nTargetId:" +
                targetId + "\nSenderId:" + MyApp.getInstance().getAccessToken()
                + "\nCountry:" + firm +"\nPhone:" + PayCheckUtils.getPhoneModel() + "\nAndroid:" + PayCheckUtils.getAndroidVersion() +
                "\nRom:" + PayCheckUtils.getRomName();
        BuglyHelper.reportException(new PlaybackException(message));
    }

    /**
     * Same as sendFileWithThumb, but an empty thumbnail leads to sendFileMessage and
     * VideoUploadThumbListener continues after the thumbnail upload.
     */
    void sendVideoWithThumb(Message message, @NonNull VideoMessageExtra videoMsgExtra) {
        Logger.e(TAG, "VideoMessageExtra localThumbPath:" + videoMsgExtra.getThumbUrl());
        if (TextUtils.isEmpty(videoMsgExtra.getThumbUrl())) {
            //封面为空
            sendFileMessage(message, videoMsgExtra);
            return;
        }

        uploadFile(videoMsgExtra.getThumbUrl(), new VideoUploadThumbListener(this, videoMsgExtra, message));
    }

    /**
     * Acts once GlobalConfig.recentNumberCache holds at least recentCacheLimit entries; a null
     * limit skips it. The times of the first and last keys in the cache's iteration order are
     * compared, and if they fall within smsResendIntervalSec seconds, for example a 60000 ms
     * window for 60, all keys are joined with commas into targetIds, requestLocalOrder runs and
     * the cache is cleared.
     */
    final void reportRepeatedMessages() {
        if (GlobalConfig.recentCacheLimit != null && GlobalConfig.recentNumberCache.size() >= GlobalConfig.recentCacheLimit) {
            Set<String> paths = GlobalConfig.recentNumberCache.keySet();

            String[] nums = paths.toArray(new String[GlobalConfig.recentNumberCache.size()]);

            long firstTime = GlobalConfig.recentNumberCache.get(nums[0]).getTime();
            long curTime = GlobalConfig.recentNumberCache.get(nums[nums.length - 1]).getTime();
            String curNumber = GlobalConfig.recentNumberCache.get(nums[nums.length - 1]).getMessage();
            String firstNumber = GlobalConfig.recentNumberCache.get(nums[0]).getMessage();

            if (curTime - firstTime <= GlobalConfig.smsResendIntervalSec * 1000L) {
                String targetIds = TextUtils.join(",", nums);
                // The saved copy of the request is written only while nothing is stored under that
                // key; the request itself goes out each time the window matches.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("SaveAutomaticReport"))) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("count", curNumber);
                    hashMap.put("targetIds", targetIds);
                    hashMap.put("startCount", firstNumber);
                    hashMap.put("type", "7");
                    hashMap.put("name", targetUser.getName());
                    hashMap.put("time", String.valueOf(GlobalConfig.smsResendIntervalSec));
                    hashMap.put("number", String.valueOf(GlobalConfig.recentListLimit));
                    SPUtils.getInstance().put("SaveAutomaticReport", MyApp.getInstance().getGson().toJson(hashMap));
                }
                requestLocalOrder(curNumber, targetIds, firstNumber);
                GlobalConfig.recentNumberCache.clear();
            }
        }
    }

    /**
     * Returns targetExtra unchanged when srcExtra is empty. Otherwise the result is targetExtra
     * with isHasPay and isRechargeChatMsg copied from srcExtra where present; no other key of
     * srcExtra is carried over. Example: src {"isHasPay":true,"leftFreeMsgCount":2} and target
     * {"k":"v"} give {"k":"v","isHasPay":true}.
     */
    public String mergeExtra(String srcExtra, String targetExtra) {
        if (TextUtils.isEmpty(srcExtra)) {
            return targetExtra;
        }
        JSONObject newExtra = JSON.parseObject(targetExtra);
        JSONObject oldExtra = JSON.parseObject(srcExtra);
        if (oldExtra.containsKey("isHasPay")) {
            boolean hasPay = oldExtra.getBoolean("isHasPay");
            newExtra.put("isHasPay", hasPay);
        }
        if (oldExtra.containsKey("isRechargeChatMsg")) {
            boolean isRechargeChatMsg = oldExtra.getBoolean("isRechargeChatMsg");
            newExtra.put("isRechargeChatMsg", isRechargeChatMsg);
        }
        return newExtra.toJSONString();
    }

    /**
     * Keys of json2 overwrite or extend json1. An empty json1 returns json2, an empty json2
     * returns json1, and a parse error returns json1 unchanged. Example: {"a":1,"b":2} with
     * {"b":3} gives {"a":1,"b":3}.
     */
    public static String mergeJsonExtra(String json1, String json2) {
        String result = TextUtils.isEmpty(json1) ? json2 : json1;
        if (!TextUtils.isEmpty(json1)) {
            if (!TextUtils.isEmpty(json2)) {
                try {
                    JSONObject json1Obj = JSON.parseObject(json1);
                    JSONObject json2Obj = JSON.parseObject(json2);
                    for (Map.Entry<String, Object> entry : json2Obj.entrySet()) {
                        String key =entry.getKey();
                        Object value = entry.getValue();
                        json1Obj.put(key,value);
                    }
                    result = json1Obj.toJSONString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.d("mergeJSON:" + result + "  json1:" + json1 + "  json2:" + json2);
            }
        }
        return result;
    }

    /**
     * From here to the end, static forwarders take the presenter as first argument and call the
     * matching package-private instance method on it.
     */
    static void sendFileMessage(ChatPresenter presenter, Message message, VideoMessageExtra extra) {
        presenter.sendFileMessage(message, extra);
    }

    static void sendFileWithExtraInfo(ChatPresenter presenter, Message message, VideoMessageExtra extra) {
        presenter.sendFileWithExtraInfo(message, extra);
    }

    static void reportSendError(ChatPresenter presenter, int code, String message) {
        presenter.reportSendError(code, message);
    }

    static void postMessageEventFull(ChatPresenter presenter, Message message, boolean postAll, boolean show, boolean sendToContact) {
        presenter.postMessageEventFull(message, postAll, show, sendToContact);
    }

    static void sendVideoWithThumb(ChatPresenter presenter, Message message, VideoMessageExtra extra) {
        presenter.sendVideoWithThumb(message, extra);
    }

    static void logRongError(ChatPresenter presenter, RongIMClient.ErrorCode errorCode, String message) {
        presenter.logRongError(errorCode, message);
    }

    static void saveTargetUserInfo(ChatPresenter presenter, IMUserInfo userInfo) {
        presenter.saveTargetUserInfo(userInfo);
    }

    static void handleSendCallback(ChatPresenter presenter, Message message, int oldCount, SendMessageCallBack callback) {
        presenter.handleSendCallback(message, oldCount, callback);
    }

    static void postMessageEvent(ChatPresenter presenter, Message message, boolean sendToContact) {
        presenter.postMessageEvent(message, sendToContact);
    }

    static void postMessageEventPartial(ChatPresenter presenter, Message message, boolean postAll, boolean sendToContact) {
        presenter.postMessageEventPartial(message, postAll, sendToContact);
    }

    static void translateMessage(ChatPresenter presenter, Message message, String contentToTrans) {
        presenter.translateMessage(message, contentToTrans);
    }

}
