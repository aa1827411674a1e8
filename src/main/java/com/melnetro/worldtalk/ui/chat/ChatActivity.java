/*
 * Runs a private chat screen. onCreate reads the target into an IMUserInfo from the intent and
 * binds the adapter to the shared messages list. It then starts ChatPresenter's loads: profile,
 * blacklist state, target info, country status and chat opening. The presenter reports through the
 * ChatView methods, which fill the list and header, while EventBus subscribers add or update rows
 * as IM events arrive. Single appends and updates find rows by IM message id, so a repeated event
 * does not add a second row. Every send first passes canSend, and calls also pass a wallet check
 * and a blacklist check. Results from the picker, camera, gift, renewal, option, call-type and
 * recharge screens all arrive in onActivityResult.
 */
package com.melnetro.worldtalk.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.adapter.message.ChatMessageAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.dao.AppDatabase;
import com.melnetro.worldtalk.data.ChatPriceInfo;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.data.MessageEntity;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.data.RongUserInfo;
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.data.RongWarningInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.WordChatOrderInfo;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.rong.CustomEmotionMessage;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.melnetro.worldtalk.rong.UIConversation;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.ui.CameraActivity;
import com.melnetro.worldtalk.ui.chat.audio.AudioCallActivity;
import com.melnetro.worldtalk.ui.chat.audio1.Audio1CallActivity;
import com.melnetro.worldtalk.ui.chat.option.ChatOptionActivity;
import com.melnetro.worldtalk.ui.chat.option.chatselect.ChatTypeOptionActivity;
import com.melnetro.worldtalk.ui.chat.option.emotionalPouring.EmptionPouringOptionActivity;
import com.melnetro.worldtalk.ui.chat.reward.ChatRewardActivity2;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.worldtalk.ui.circle.option.SaveOptionActivity;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.ui.report.ReportActivity;
import com.melnetro.worldtalk.utils.internal.InternalChatTranslator;
import com.melnetro.worldtalk.widget.ChatInputView;
import com.melnetro.worldtalk.widget.dialog.BuyTranslationDialog;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;
import com.melnetro.worldtalk.widget.popup.ChatMsgPopupWindow;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;
import com.melnetro.worldtalk.widget.voice.VoiceMessagePlayer;

import app.apollo.GlobalConfig;
import app.chat.ChatUtil;
import app.chat.event.CountValueHolder;
import app.chat.event.EmotionChangedEvent;
import app.chat.event.RechargeLinkClickEvent;
import app.chat.event.ErrorCodeHolder;
import app.chat.event.FriendDeletedEvent;
import app.chat.event.MessagePositionHolder;
import app.chat.event.MessageStateHolder;
import app.chat.event.UserOnlineHolder;
import app.event.BlacklistStateEvent;
import app.net.RxTransformers;
import app.picture.style.PictureHelper;
import app.util.BlacklistUtils;
import app.util.ImManager;
import app.util.PermissionHelper;
import app.util.ServerTimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

/**
 * One-to-one chat with a user over the IM client: history, text, voice, pictures, videos, custom
 * emotions and gifts, with the paid-chat checks of ChatPresenter. Messages the presenter inserts or
 * sends come back as MessageStateHolder events; messages from the other side arrive as
 * MessagePositionHolder events.
 */
public class ChatActivity extends ChatAudioActivity implements ChatView,
        ChatMessageAdapter.OnChatMessageListener, ChatMsgPopupWindow.OnChatMsgActionListener {

    /**
     * createChatIntent writes these keys and onCreate reads them, so changing a key means changing
     * both places.
     */
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_PORTRAIT = "portrait";
    public static final String EXTRA_LANGUAGE = "language";
    public static final String EXTRA_COUNTRY = "country";
    public static final String EXTRA_REMARK = "remark";
    public static final String EXTRA_IS_FRIEND = "isFriend";
    public static final String EXTRA_USER_TYPE = "userType";
    public static final String EXTRA_CONVERSATION_TYPE = "conversationType";
    public static final String EXTRA_FROM = "from";

    /**
     * Request codes. 1001 is the one the recharge and buy-now listeners use; 188 is the picker's.
     */
    static final int REQUEST_RECHARGE = 1001;
    static final int REQUEST_PICK_MEDIA = 188;
    /**
     * Camera results are told apart by resultCode in onActivityResult: 101 is a picture and 102 is
     * a video.
     */
    static final int REQUEST_CAMERA = 2001;
    static final int REQUEST_GIFT = 2002;
    static final int REQUEST_EMOTION_POURING = 2003;
    static final int REQUEST_OPTION = 2004;
    /**
     * The call-type sheet answers with a video or a voice result. confirmCall turns either one
     * into a confirmation dialog.
     */
    static final int REQUEST_CALL_TYPE = 2005;

    // ---- bound by ChatActivity_ViewBinding ----
    View llAddFriendRequest;
    TextView tvRequstAddFriendTitle;
    View wordChatCountDownContainer;
    TextView tvWordChatCountDown;
    ImageView textOppositeTimeImg;
    LinearLayout emptyView;
    TextView titleview;
    TextView hintView;
    TextView hintView1;
    TextView hintView2;
    View errorLayout;
    View closeImage;

    // ---- looked up in onCreate ----
    TextView tvTitle;
    TextView tvOnlineStatus;
    TextView tvOppositeTime;
    RecyclerView rcvMessages;
    ChatInputView inputView;

    LinearLayoutManager layoutManager;
    ChatMessageAdapter adapter;
    /**
     * The adapter holds this same list object, which is why it is final. Every change made here
     * must be followed by a notify call on the adapter.
     */
    final List<MessageEntity> messages = new ArrayList<>();
    /**
     * Created in onCreate after the views are found. Callbacks and clicks use it without a null
     * check; only isBlacklisted guards against it being null.
     */
    ChatPresenter chatController;

    String talkId;
    /**
     * Starts as a copy of the intent extras and is replaced in setUserInfo once the presenter
     * delivers the profile.
     */
    IMUserInfo userInfo;
    Conversation.ConversationType conversationType;
    int from;

    /** The conversation is pinned; read by the option sheet. */
    boolean isTop;
    /**
     * Stops a second long-press menu from opening while one is shown. onMessageAction sets it just
     * before the popup opens.
     */
    boolean isMenuShowing;
    /** A first-chat record exists for this pair (see insertRongUserInfo). */
    boolean hasSentMessage;
    /** The warning banner was already closed once for this pair. */
    boolean hasPendingVerify;
    ImageVerifyInfo imageVerifyInfo;
    ImageVerifyDialog verifyDialog;

    private Unbinder unbinder;
    private final Handler handler = new Handler();
    /**
     * Never null, because setRechargeSortList turns a null list into an empty one.
     */
    private List<RechargeSortInfo> rechargeSortList = new ArrayList<>();
    /**
     * Mirrors the input view's translation switch. It also decides whether incoming text is
     * translated automatically and whether the type-2 send path translates first.
     */
    private boolean translationOn;
    /**
     * Set by onRecordCancel and cleared by onRecordStart and onRecordSend, so onRecordResult can
     * drop a cancelled recording.
     */
    private boolean recordCanceled;
    private boolean online;
    /**
     * The running countdown for a paid word chat. showChatOrder cancels it before starting a new
     * one, and so does onDestroy.
     */
    private CountDownTimer wordChatTimer;

    // ---- launching ----

    public static Intent createChatIntent(Context context, String targetId, String name, String portrait, String language,
                                          String country, String remark, int isFriend, int userType,
                                          Conversation.ConversationType conversationType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_PORTRAIT, portrait);
        intent.putExtra(EXTRA_LANGUAGE, language);
        intent.putExtra(EXTRA_COUNTRY, country);
        intent.putExtra(EXTRA_REMARK, remark);
        intent.putExtra(EXTRA_IS_FRIEND, isFriend);
        intent.putExtra(EXTRA_USER_TYPE, userType);
        // The conversation type is stored as its int value, and null defaults to PRIVATE. onCreate
        // turns it back with setValue.
        intent.putExtra(EXTRA_CONVERSATION_TYPE, conversationType == null ? Conversation.ConversationType.PRIVATE.getValue()
                : conversationType.getValue());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launchChatWithIds(Context context, String talkId, String name, String portrait, String language,
                                         String country, int isFriend, int userType, Conversation.ConversationType conversationType) {
        // This entry passes an empty remark, so the header shows the name.
        context.startActivity(createChatIntent(context, talkId, name, portrait, language, country, "", isFriend, userType,
                conversationType));
    }

    public static void launchChat(Context context, UserInfo user) {
        launchChatFrom(context, user, 0);
    }

    /**
     * from tells where the chat was opened; 101 is a customer-service entry.
     */
    public static void launchChatFrom(Context context, UserInfo user, int from) {
        // A null context or user makes this do nothing.
        if (context == null || user == null) {
            return;
        }
        Intent intent = createChatIntent(context, user.getTalkId(), user.getName(), user.getHeadPortrait(), user.getLanguage(),
                user.getCountry(), "", user.getIsFriend(), user.getUserType(), Conversation.ConversationType.PRIVATE);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    /**
     * Reads language, country, remark, friend state and user type from the conversation's user
     * extra when it has one.
     */
    public static void launchChatFromConversation(Context context, UIConversation conversation,
                                                  Conversation.ConversationType conversationType) {
        if (context == null || conversation == null) {
            return;
        }
        RongUserInfoExtraInfo extra = null;
        // A missing or unreadable extra leaves extra null. The defaults below then apply: empty
        // language, country and remark, isFriend -1 and userType 1.
        if (!TextUtils.isEmpty(conversation.getUserExtra())) {
            try {
                extra = MyApp.getInstance().getGson().fromJson(conversation.getUserExtra(), RongUserInfoExtraInfo.class);
            } catch (Exception e) {
                Logger.e("ChatActivity", "bad user extra: " + e.getMessage());
            }
        }
        String portrait = conversation.getPortraitUri() == null ? "" : conversation.getPortraitUri().toString();
        // The conversation title is used when the name is empty.
        String name = TextUtils.isEmpty(conversation.getName()) ? conversation.getTitle() : conversation.getName();
        context.startActivity(createChatIntent(context, conversation.getTargetId(), name, portrait,
                extra == null ? "" : extra.language, extra == null ? "" : extra.country,
                extra == null ? "" : extra.remark,
                extra == null || extra.isFriend == null ? -1 : extra.isFriend,
                extra == null ? 1 : extra.userType, conversationType));
    }

    // ---- life cycle ----

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind and the findViewById calls, since
        // both read the inflated layout.
        setContentView(R.layout.activity_chat);
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        talkId = intent.getStringExtra(EXTRA_TARGET_ID);
        // from stays 0 unless launchChatFrom put a value in the intent.
        from = intent.getIntExtra(EXTRA_FROM, 0);
        conversationType = Conversation.ConversationType.setValue(
                intent.getIntExtra(EXTRA_CONVERSATION_TYPE, Conversation.ConversationType.PRIVATE.getValue()));
        userInfo = new IMUserInfo();
        userInfo.setTalkId(talkId);
        userInfo.setName(intent.getStringExtra(EXTRA_NAME));
        userInfo.setHeadPortrait(intent.getStringExtra(EXTRA_PORTRAIT));
        userInfo.setLanguage(intent.getStringExtra(EXTRA_LANGUAGE));
        userInfo.setCountry(intent.getStringExtra(EXTRA_COUNTRY));
        userInfo.setRemark(intent.getStringExtra(EXTRA_REMARK));
        // These defaults, -1 and 1, match the ones launchChatFromConversation uses when the extra
        // is missing.
        userInfo.setIsFriend(intent.getIntExtra(EXTRA_IS_FRIEND, -1));
        userInfo.setUserType(intent.getIntExtra(EXTRA_USER_TYPE, 1));

        tvTitle = findViewById(R.id.tv_chat_title);
        tvOnlineStatus = findViewById(R.id.tv_chat_online_status);
        tvOppositeTime = findViewById(R.id.tv_chat_opposite_time);
        rcvMessages = findViewById(R.id.rcv_chat_message);
        inputView = findViewById(R.id.chat_input_view);
        findViewById(R.id.iv_chat_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_chat_more).setOnClickListener(v -> openOptions());
        // The sheet receives whether the signed-in user has user type 2, together with the
        // target's order price. Its answer returns under REQUEST_CALL_TYPE.
        findViewById(R.id.iv_chat_call).setOnClickListener(v -> ChatTypeOptionActivity.startForResult(this, REQUEST_CALL_TYPE,
                MyApp.getInstance().getUserInfo().getUserType() == 2, userInfo.getOrderPrice()));

        layoutManager = new LinearLayoutManager(this);
        rcvMessages.setLayoutManager(layoutManager);
        // The adapter is given the same messages list, so the list changes below only need a
        // notify call to show up.
        adapter = new ChatMessageAdapter(messages, talkId, userInfo.getName(), userInfo.getHeadPortrait());
        adapter.setOnChatMessageListener(this);
        rcvMessages.setAdapter(adapter);
        rcvMessages.addOnScrollListener(new ChatHistoryScrollListener(this));
        // Touching the list closes the keyboard or panel. Returning false leaves the touch to the
        // RecyclerView, so scrolling still works.
        rcvMessages.setOnTouchListener((v, event) -> {
            inputView.setInputMode(ChatInputView.InputMode.NONE);
            return false;
        });

        inputView.setChatView(this);
        inputView.setUserInfo(userInfo);
        inputView.setShowMyselfEmotion(true);
        inputView.refreshVideoVisibility(userInfo);
        // translationOn starts false and setTranslationOn returns early on an unchanged value, so
        // a false setting leaves the input view as it is.
        setTranslationOn(TranslateManager.getInstance().isChatTrans());

        hintView.setOnClickListener(new HintViewClickListener(this));
        hintView1.setOnClickListener(new HintTextClickListener(this));
        hintView2.setOnClickListener(new SecondHintClickListener(this));
        llAddFriendRequest.setVisibility(View.GONE);
        wordChatCountDownContainer.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // The header is drawn first from the intent data. setUserInfo draws it again once the full
        // profile arrives.
        updateHeader();

        // The presenter is created only after all the views exist, because its callbacks draw into
        // them.
        chatController = new ChatPresenter(this, talkId, conversationType);
        chatController.setTargetUser(userInfo);
        chatController.initChat();
        chatController.requestUserDetail(talkId);
        chatController.queryBlacklistStatus(talkId);
        chatController.syncTargetInfo();
        chatController.loadCountryStatus();
        chatController.requestChatOpen();

        // Pin state for the option sheet, unread mark and the two one-time records of this pair.
        RongIMClient.getInstance().getTopConversationList(new ConversationListCallback(this), Conversation.ConversationType.PRIVATE);
        ImManager.clearUnreadStatus(talkId);
        // The access token serves as this user's id in both local tables, the first-chat record
        // and the warning record.
        String myId = MyApp.getInstance().getAccessToken();
        // Both lookups run on the io scheduler and report on the main thread, since their
        // observers change fields and views.
        AppDatabase.getInstance(this).userInfoDao().findBySendUidAndUid(myId, talkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatUserObserver(this));
        AppDatabase.getInstance(this).warningInfoDao().findBySendUidAndUid(myId, talkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WarningObserver(this));
        if (from == 101) {
            // Customer service: the problem prompt is translated for the other side.
            chatController.translateProblemDescription();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter receives the same lifecycle calls, in onResume and onPause.
        chatController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        chatController.onPause();
        // Voice playback stops on leaving the screen. The unread count is cleared again so
        // messages that arrived while the screen was open do not stay unread.
        VoiceMessagePlayer.getInstance().stop();
        ImManager.clearUnreadStatus(talkId);
    }

    @Override
    protected void onDestroy() {
        // The timer and any posted runnables are stopped before unbinding, so none of them runs
        // against views that were already released.
        if (wordChatTimer != null) {
            wordChatTimer.cancel();
        }
        // removeCallbacksAndMessages(null) drops every pending post, including the delayed
        // UpdateChatInfoRunnable and the delayed scroll from setInputActive.
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The input view gets Back first. The screen closes only when handleBackPressed returns
        // false.
        if (inputView != null && inputView.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    // ---- header and bound views ----

    /** The five bound click targets of ChatActivity_ViewBinding. */
    void onViewClick(View view) {
        int id = view.getId();
        // The counter opens the renewal choice, and the chosen index returns under
        // REQUEST_EMOTION_POURING.
        if (id == R.id.word_chat_count_down_container) {
            EmptionPouringOptionActivity.start(this, REQUEST_EMOTION_POURING, true);
        } else if (id == R.id.btn_add_friend || id == R.id.btn_agree_requst_add_friend) {
            // Accepts the other side's friend request (status 1).
            showLoading();
            // The loading shown above is hidden by FriendAcceptCallback on success, on failure and
            // on error.
            ApiClient.getService().disposeFriendRequest(1, MyApp.getInstance().getAccessToken(), talkId)
                    .compose(RxTransformers.simpleTransformer())
                    .subscribe(new FriendAcceptCallback(this));
        } else if (id == R.id.btn_add_to_black_list) {
            llAddFriendRequest.setVisibility(View.GONE);
            // The other side is notified and added to the IM blacklist only when the check reports
            // false. The server-side entry is saved in both cases.
            BlacklistUtils.sendBlacklistCheck(talkId, inBlackList -> {
                if (!inBlackList) {
                    chatController.notifyBlacklisted();
                    RongIMClient.getInstance().addToBlacklist(talkId, null);
                }
                // List type 2 is also the type that showRestrictedTips passes to deleteBlackList
                // when unblocking.
                ApiClient.getService().saveBlackList(MyApp.getInstance().getAccessToken(), talkId, 2)
                        .compose(RxTransformers.simpleTransformer())
                        .subscribe(new app.net.ApiCallback<Void>() {
                            @Override
                            public void onSucceed(Void data) {
                                // The presenter's state is updated only after the server has saved
                                // the entry.
                                chatController.updateStatus(true);
                                ToastUtil.showShort(R.string.chat_setting_add_to_black_list_success);
                            }
                        });
            });
        } else if (id == R.id.iv_request_add_friend_container_close) {
            llAddFriendRequest.setVisibility(View.GONE);
            // Rejects the request (status 3); the presenter clears both blacklist flags on success.
            chatController.rejectFriendRequest();
        }
    }

    @Override
    public void updateHeader() {
        if (userInfo == null || tvTitle == null) {
            return;
        }
        // A remark, when set, is shown instead of the name. A null result shows an empty title.
        String title = TextUtils.isEmpty(userInfo.getRemark()) ? userInfo.getName() : userInfo.getRemark();
        tvTitle.setText(title == null ? "" : title);
        tvOnlineStatus.setText(getString(online ? R.string.chat_online : R.string.chat_offline));
        // The other side's local time, with a day or night mark.
        if (!TextUtils.isEmpty(userInfo.getTimeZone())) {
            // The target's own zone is applied to server time. For example, 23:30 UTC in a zone of
            // UTC+9 gives hour 8, shown as 08:30 with the day icon because 6 <= 8 < 18.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(userInfo.getTimeZone()));
            calendar.setTimeInMillis(ServerTimeUtils.currentTimeMillis());
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // %02d pads each part to two digits, so 8:5 becomes 08:05.
            tvOppositeTime.setText(String.format("%02d:%02d", hour, calendar.get(Calendar.MINUTE)));
            textOppositeTimeImg.setImageResource(hour >= 6 && hour < 18 ? R.drawable.ic_chat_opposite_day : R.drawable.ic_chat_opposite_night);
            textOppositeTimeImg.setVisibility(View.VISIBLE);
            tvOppositeTime.setVisibility(View.VISIBLE);
        } else {
            textOppositeTimeImg.setVisibility(View.GONE);
            tvOppositeTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserInfo(IMUserInfo info) {
        if (info == null) {
            return;
        }
        userInfo = info;
        // The input view and adapter get the new profile too, so video visibility and row drawing
        // follow it.
        inputView.setUserInfo(info);
        inputView.refreshVideoVisibility(info);
        adapter.onUserInfoUpdated(info);
        // Rows drawn before the profile came offer translation by the other side's language, now known.
        adapter.notifyDataSetChanged();
        updateHeader();
        // A request the other side sent and this user has not answered yet (isFriend 2).
        if (info.getIsFriend() == 2) {
            tvRequstAddFriendTitle.setText(getString(R.string.chat_request_add_friend_title, info.getName()));
            llAddFriendRequest.setVisibility(View.VISIBLE);
        } else {
            llAddFriendRequest.setVisibility(View.GONE);
        }
        // The further update runs 500 ms later on the main handler. onDestroy removes it if the
        // screen closes first.
        handler.postDelayed(new UpdateChatInfoRunnable(this, info), 500);
    }

    @Override
    public void showTargetUserInfo(IMUserInfo info) {
        setUserInfo(info);
    }

    @Override
    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    @Override
    public void setOnlineStatusText(String text) {
        tvOnlineStatus.setText(text);
    }

    @Override
    public void setOnlineState(boolean online) {
        this.online = online;
        updateHeader();
    }

    @Override
    public void setFollowState(boolean followed) {
        // This uses the same codes as the rest of the screen: 0 for followed, -1 for not followed.
        userInfo.setIsFriend(followed ? 0 : -1);
        updateHeader();
    }

    private void openOptions() {
        // The sheet gets the current block state and isTop. Its result returns under
        // REQUEST_OPTION.
        ChatOptionActivity.startForResult(this, REQUEST_OPTION, userInfo, chatController.checkBlockedByMe(false), isTop);
    }

    // ---- message list ----

    @Override
    public void setMessages(List<Message> list) {
        // An empty list before adding means this is the first page, which is shown scrolled to its
        // bottom.
        boolean first = messages.isEmpty();
        int added = ChatUtil.addMessages(messages, list, userInfo);
        adapter.notifyDataSetChanged();
        if (first) {
            scrollToBottom();
        } else if (added > 0) {
            // For a later page, the list scrolls to position added at the top. With 20 rows added
            // it goes to position 20, where the row that was first before now sits.
            layoutManager.scrollToPositionWithOffset(added, 0);
        }
        // Quick replies appear only when hasSentMessage is true and the list is still empty after
        // the add.
        setEmptyViewVisible(hasSentMessage);
    }

    @Override
    public void showHistoryMessages(List<Message> list) {
        setMessages(list);
    }

    /** Adds a message at the end of the list and scrolls to it. */
    void appendMessage(Message message) {
        // Null messages and ids already in the list are ignored, so an event that repeats a
        // message adds no second row.
        if (message == null || indexOfMessage(message.getMessageId()) >= 0) {
            return;
        }
        ChatUtil.addMessage(messages, message, userInfo);
        adapter.notifyDataSetChanged();
        scrollToBottom();
        setEmptyViewVisible(false);
    }

    private int indexOfMessage(int messageId) {
        for (int i = 0; i < messages.size(); i++) {
            // A linear scan comparing IM message ids. It returns -1 when the id is absent, and
            // callers check for that.
            if (messages.get(i).mMessageId == messageId) {
                return i;
            }
        }
        return -1;
    }

    private boolean isThisConversation(Message message) {
        // TextUtils.equals handles null on either side, so a message without a target id never
        // matches a non-null talkId.
        return message != null && TextUtils.equals(message.getTargetId(), talkId);
    }

    /**
     * The quick replies show only while the conversation has no messages.
     */
    void setEmptyViewVisible(boolean visible) {
        if (emptyView == null) {
            return;
        }
        // Even when asked to show, the view stays hidden as soon as the list holds any message.
        emptyView.setVisibility(visible && messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyView() {
        setEmptyViewVisible(true);
    }

    @Override
    public void removeMessage(int messageId) {
        int index = indexOfMessage(messageId);
        if (index >= 0) {
            messages.remove(index);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void replaceMessage(Message oldMessage, Message newMessage) {
        // When the old message is not in the list, the new one is appended at the end instead.
        int index = indexOfMessage(oldMessage.getMessageId());
        if (index >= 0) {
            // The existing entity keeps its position and only its content changes, so only that
            // row is redrawn.
            messages.get(index).updateMessage(newMessage);
            adapter.notifyItemChanged(index);
        } else {
            appendMessage(newMessage);
        }
    }

    @Override
    public void attachUploadMessage(Message original, Message attached) {
        replaceMessage(original, attached);
    }

    @Override
    public void updateMessageProgress(Message message, int progress) {
        int index = indexOfMessage(message.getMessageId());
        if (index >= 0) {
            // Progress is stored on the entity, so the row shows it whenever it is drawn again.
            messages.get(index).mProgress = progress;
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void updateUploadProgress(Message message, int progress) {
        updateMessageProgress(message, progress);
    }

    @Override
    public void refreshMessages() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only the end of a refresh redraws the list; the start changes nothing.
        if (!refreshing) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToBottom() {
        if (!messages.isEmpty()) {
            // The empty check keeps the position from being -1. The scroll goes to the adapter's
            // last row.
            rcvMessages.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onMessageSent() {
        // Clearing the input and scrolling happen after the presenter has taken the text.
        clearInput();
        scrollToBottom();
    }

    @Override
    public void clearInput() {
        inputView.setText("");
    }

    /**
     * State of one of this user's own messages: a new local insert, a send result, an upload step
     * or a recall. read marks a translation or recognition in progress, deleted asks to scroll to
     * the end, and an invisible message is not shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageState(MessageStateHolder holder) {
        Message message = holder.getMessage();
        if (!isThisConversation(message) || !holder.isVisible()) {
            return;
        }
        int index = indexOfMessage(message.getMessageId());
        if (index >= 0) {
            MessageEntity entity = messages.get(index);
            entity.updateMessage(message);
            // The event's read flag is copied to isTranslating, so a row shows its translation or
            // recognition as in progress until a later event clears it.
            entity.isTranslating = holder.isRead();
            adapter.notifyItemChanged(index);
        } else {
            // A message not yet in the list is added with its translating flag already set.
            ChatUtil.addTranslatingMessage(messages, message, userInfo, holder.isRead());
            adapter.notifyDataSetChanged();
            setEmptyViewVisible(false);
        }
        if (holder.isDeleted()) {
            scrollToBottom();
        }
        // The first own message confirmed as SENT writes the first-chat record. While
        // hasSentMessage is false, later SENT events call this again.
        if (message.getMessageDirection() == Message.MessageDirection.SEND && !hasSentMessage
                && message.getSentStatus() == Message.SentStatus.SENT) {
            insertRongUserInfo(MyApp.getInstance().getAccessToken(), talkId);
        }
    }

    /**
     * A message from the other side: shown, marked read and, with translation on, translated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessagePositionHolder holder) {
        Message message = holder.message;
        if (!isThisConversation(message)) {
            return;
        }
        appendMessage(message);
        ImManager.clearUnreadStatus(talkId);
        // Only a text message without a stored translation is sent for translation, so one that
        // already carries a translation is not translated twice.
        if (translationOn && message.getContent() instanceof TextMessage
                && TextUtils.isEmpty(ChatUtil.parseTranslation(message.getContent().getExtra()))) {
            // false marks a received message. ACTION_TRANSLATE passes true for this user's own
            // messages.
            chatController.translateAndSend(message, null, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlacklistState(BlacklistStateEvent event) {
        // Only a true event reaches the presenter; a false event does not clear the flag here.
        if (event.isBlack) {
            chatController.setBlacklisted(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserOnline(UserOnlineHolder holder) {
        if (holder.user != null && TextUtils.equals(holder.user.getTalkId(), talkId)) {
            setOnlineState(holder.online);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendDeleted(FriendDeletedEvent event) {
        if (TextUtils.equals(event.userId, talkId) || TextUtils.equals(event.talkId, talkId)) {
            // The user is marked as no longer a friend straight away, then the profile is fetched
            // again.
            userInfo.setIsFriend(-1);
            chatController.requestUserDetail(talkId);
        }
    }

    /** A tapped call record calls back: 0 for a video call, 1 for a voice call, as openMessage does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallRecordClick(CountValueHolder holder) {
        if (holder.count == 0) {
            checkBalanceForVideoCall();
        } else if (holder.count == 1) {
            checkBalanceForAudioCall();
        }
    }

    /** The link of the "Please recharge" tip. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeLinkClick(RechargeLinkClickEvent event) {
        showRechargeDialog();
    }

    /** A gift page's message was refused by her blacklist: handled as the chat's own sends handle the code. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSendError(ErrorCodeHolder holder) {
        chatController.handleErrorCode(holder.errorCode);
    }

    /** Stickers added, deleted or moved on the management screen: an open emoji panel shows them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmotionChanged(EmotionChangedEvent event) {
        inputView.refreshEmojiPanel();
    }

    // ---- message actions ----

    @Override
    public void onMessageAction(View view, MessageEntity item, int type) {
        Message message = item.mMessage;
        switch (type) {
            case ChatMessageAdapter.ACTION_CONTENT_CLICK:
                openMessage(view, message);
                break;
            case ChatMessageAdapter.ACTION_CONTENT_LONG_CLICK:
                // A second long press while the menu is showing is ignored.
                if (isMenuShowing) {
                    return;
                }
                ChatMsgPopupWindow popup = new ChatMsgPopupWindow(this, item);
                popup.setActionListener(this);
                popup.setOnDismissListener(new ChatPopupDismissListener(this));
                isMenuShowing = true;
                popup.showOnMsgView(view);
                break;
            case ChatMessageAdapter.ACTION_RESEND:
                chatController.deleteMessage(message);
                break;
            case ChatMessageAdapter.ACTION_TRANSLATE:
                // Voice messages go to speech recognition; the text comes back through
                // onRecognized. Every other type is translated, and the last argument tells
                // whether the message is this user's own.
                if (message.getContent() instanceof VoiceMessage) {
                    chatController.recognizeVoice(message);
                } else {
                    chatController.translateAndSend(message, null,
                            message.getMessageDirection() == Message.MessageDirection.SEND);
                }
                break;
            default:
                break;
        }
    }

    private void openMessage(View view, Message message) {
        if (message.getContent() instanceof ImageMessage) {
            ChatUtil.showImage(this, view, (ImageMessage) message.getContent(), messages);
        } else if (message.getContent() instanceof GIFMessage) {
            ChatUtil.showGifImage(this, view, (GIFMessage) message.getContent(), messages);
        } else if (message.getContent() instanceof CustomEmotionMessage) {
            ChatUtil.showEmotionImage(this, view, (CustomEmotionMessage) message.getContent(), messages);
        } else if (message.getContent() instanceof VoiceMessage) {
            // While any voice message is playing, a tap stops playback rather than starting this
            // message. With nothing playing, the message is marked read and played.
            if (VoiceMessagePlayer.getInstance().isPlaying()) {
                VoiceMessagePlayer.getInstance().stopIfPlaying(message);
            } else {
                chatController.markMessageRead(message);
                VoiceMessagePlayer.getInstance().play(message);
            }
        } else if (message.getContent() instanceof FileMessage) {
            ChatUtil.openFileMessage(this, message.getContent());
        } else if (message.getContent() instanceof RongIMCustomMessage) {
            RongIMCustomMessage custom = (RongIMCustomMessage) message.getContent();
            // Tapping a past call record starts a new call of the same kind, through the same
            // balance and blacklist checks as the call button.
            if (ChatUtil.isCustomType(custom, RongIMCustomMessage.Type.VIDEO_CALL)) {
                checkBalanceForVideoCall();
            } else if (ChatUtil.isCustomType(custom, RongIMCustomMessage.Type.AUDIO_CALL)) {
                checkBalanceForAudioCall();
            }
        }
    }

    @Override
    public void onActionSelected(int action, MessageEntity item) {
        Message message = item.mMessage;
        switch (action) {
            case ChatMsgPopupWindow.ACTION_DELETE:
                chatController.deleteMessageByIdWithCallback(message.getMessageId());
                break;
            case ChatMsgPopupWindow.ACTION_RESEND:
                chatController.deleteMessage(message);
                break;
            case ChatMsgPopupWindow.ACTION_ADD_EMOTION:
                chatController.uploadCustomEmotion(message);
                break;
            case ChatMsgPopupWindow.ACTION_REVOKE:
                chatController.recallMessage(message);
                break;
            case ChatMsgPopupWindow.ACTION_SAVE:
                saveMedia(message);
                break;
            case ChatMsgPopupWindow.ACTION_REPORT:
                ReportActivity.start(this, talkId);
                break;
            default:
                break;
        }
    }

    private void saveMedia(Message message) {
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            // The remote URL is preferred. The local copy is used only when the message has no
            // media URL.
            saveMedia(image.getMediaUrl() != null ? image.getMediaUrl() : image.getLocalUri(), 1);
        } else if (message.getContent() instanceof FileMessage) {
            FileMessage file = (FileMessage) message.getContent();
            saveMedia(file.getMediaUrl() != null ? file.getMediaUrl() : file.getLocalPath(), 2);
        }
    }

    /** A file Uri is saved from its path on this device, any other is downloaded. */
    private void saveMedia(android.net.Uri uri, int type) {
        if (uri != null) {
            // A file Uri is passed as its plain path with local true. Any other scheme is passed
            // as the whole Uri string with local false.
            boolean local = "file".equals(uri.getScheme());
            SaveOptionActivity.start2(this, local ? uri.getPath() : uri.toString(), type, local);
        }
    }

    // ---- input bar ----

    @Override
    public void sendMessage() {
        // Null text counts as empty, and text that is only whitespace sends nothing.
        String text = inputView.getText() == null ? "" : inputView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!canSend()) {
            return;
        }
        // This path is taken only when the signed-in user has user type 2, translation is on and
        // the target's language is known.
        if (MyApp.getInstance().getUserInfo().getUserType() == 2 && translationOn
                && !TextUtils.isEmpty(userInfo.getLanguage())) {
            // Anchors send their text together with its translation into the other side's language.
            inputView.setInternalSending(true);
            // The send is completed through ChatTransListener, so this path neither sends nor
            // clears the input here.
            InternalChatTranslator.getInstance().translate(text, userInfo.getLanguage(), new ChatTransListener(this));
            return;
        }
        // Users without type 2, or with translation off, send the plain text, then clear the input
        // and scroll.
        chatController.sendText(text);
        onMessageSent();
    }

    /**
     * Blocked by the other side, own blacklist, or a pending picture check stop a send.
     */
    private boolean canSend() {
        // The checks run in order: first blocked by the other side, then this user's own
        // blacklist, then a pending picture check. The first one that applies shows its tip or
        // dialog and stops the send.
        if (chatController.isBlacklisted()) {
            chatController.insertBlockedTips();
            return false;
        }
        if (chatController.checkBlockedByMe(true)) {
            return false;
        }
        // The isVerifyImage flag is written by showVerifyId. While it stays true, every send opens
        // the picture check instead.
        if (SPUtils.getInstance().getBoolean("isVerifyImage", false)) {
            showImageVerify();
            return false;
        }
        return true;
    }

    @Override
    public void onTextInput() {
        setEmptyViewVisible(false);
    }

    @Override
    public void setInputActive(boolean active) {
        if (active) {
            // The 100 ms delay lets the keyboard or panel change the list's height before it
            // scrolls to the end.
            handler.postDelayed(this::scrollToBottom, 100);
        }
    }

    @Override
    public void onEmotionClick(EmotionInfo emotion) {
        if (canSend()) {
            chatController.sendCustomEmotion(emotion);
        }
    }

    @Override
    public void sendEmotion(EmotionInfo emotionInfo) {
        onEmotionClick(emotionInfo);
    }

    @Override
    public void onEmotionsLoaded() {
        hideLoading();
        inputView.refreshEmojiPanel();
    }

    @Override
    public void onVoiceClick() {
        PermissionHelper helper = new PermissionHelper(this);
        helper.setPermissions(Manifest.permission.RECORD_AUDIO);
        helper.checkPermissions(granted -> {
            if (granted) {
                inputView.startVoiceInput();
            }
        });
    }

    @Override
    public void onRecordStart() {
        // Reset so this recording is sent unless it is cancelled later.
        recordCanceled = false;
        // Playback is stopped before recording starts.
        VoiceMessagePlayer.getInstance().stop();
        startRecord();
    }

    @Override
    public void onRecordCancel() {
        recordCanceled = true;
        stopRecord();
    }

    @Override
    public void onRecordSend() {
        recordCanceled = false;
        // The recorder reports through onRecordResult after stopRecord. Because recordCanceled is
        // false here, that result is sent.
        stopRecord();
    }

    @Override
    public void onRecordResult(String pathName, long length, boolean isCache) {
        // A cancelled recording, or one with no file path, sends nothing.
        if (recordCanceled || TextUtils.isEmpty(pathName)) {
            return;
        }
        // SoundMan reports the recording's length in whole seconds.
        long seconds = length;
        // A recording of 0 seconds is refused with the too-short toast; 1 second or more goes on
        // to canSend.
        if (seconds < 1) {
            ToastUtil.showShort(R.string.chat_record_too_short);
            return;
        }
        if (canSend()) {
            chatController.sendVoiceFile(pathName, seconds);
        }
    }

    @Override
    public void onRecordFinished(String sourceLanguage, long srcLanguage, String translateLanguage, String s) {
    }

    @Override
    public void onVolumeChanged(double level) {
    }

    /**
     * Stores the recognized text (and its translation) on the voice message.
     */
    @Override
    public void onRecognized(long messageId, String result, String translation) {
        // The id is cast to int because list rows are looked up by int message id. An id no longer
        // in the list is ignored.
        int index = indexOfMessage((int) messageId);
        if (index < 0) {
            return;
        }
        Message message = messages.get(index).mMessage;
        String extra = ChatUtil.buildRecognitionJson(result, translation);
        // When no translation was built, the recognized text is used as both the text and the
        // translation.
        if (extra == null && !TextUtils.isEmpty(result)) {
            extra = ChatUtil.buildRecognitionJson(result, result);
        }
        if (extra != null) {
            chatController.saveMessageExtra(message, extra, false);
        } else {
            // When nothing at all was recognized, the row's in-progress mark is cleared so the row
            // stops showing it.
            messages.get(index).isTranslating = false;
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onFeatureAllowed() {
        PermissionHelper helper = new PermissionHelper(this);
        // Camera and microphone permissions are requested only when the camera is chosen; the
        // album opens without them.
        helper.setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        new CommonDialog.Builder(this)
                .setMessage(getString(R.string.chat_pick_media_title))
                .setConfirmButton(R.string.chat_pick_from_album, dialog -> {
                    dialog.dismiss();
                    // Picks come back under REQUEST_PICK_MEDIA and are sent according to their
                    // type in onActivityResult.
                    PictureHelper.openPickerByType(this, 1);
                })
                .setCancelButton(R.string.chat_pick_from_camera, dialog -> {
                    dialog.dismiss();
                    helper.checkPermissions(granted -> {
                        if (granted) {
                            // The camera result returns under REQUEST_CAMERA with the file in the
                            // "path" extra.
                            CameraActivity.start(this, REQUEST_CAMERA, false, false);
                        }
                    });
                })
                .create().show();
    }

    @Override
    public void showImageUpgrade() {
        // The image, camera and video upgrade prompts all insert the same lock tip into the chat.
        chatController.insertLockMoreTips();
    }

    @Override
    public void showCameraUpgrade() {
        chatController.insertLockMoreTips();
    }

    @Override
    public void showVideoUpgrade() {
        chatController.insertLockMoreTips();
    }

    @Override
    public void onNotBlacklisted() {
        // The gift page receives the target as JSON together with its user type. The chosen gift
        // returns under REQUEST_GIFT.
        ChatRewardActivity2.start(this, MyApp.getInstance().getGson().toJson(userInfo), REQUEST_GIFT, userInfo.getUserType());
    }

    @Override
    public void setTranslationOn(boolean on) {
        // An unchanged value returns early, leaving the input view as it is.
        if (translationOn == on) {
            return;
        }
        translationOn = on;
        inputView.setTranslationOn(on);
    }

    @Override
    public void setTranslateEnabled(boolean enabled) {
        setTranslationOn(enabled);
    }

    @Override
    public void showTranslatePurchase(boolean fromInput) {
        showBuyTranslationDialog(fromInput);
    }

    @Override
    public void showBuyTranslationDialog(boolean fromInput) {
        if (isFinishing()) {
            return;
        }
        // With no options loaded, the chat config is requested with type 5. Its result arrives
        // later through setRechargeSortList.
        if (rechargeSortList.isEmpty()) {
            chatController.fetchChatConfig(5);
        }
        // The dialog opens at once with the list currently held. State 1 marks an opening from the
        // input bar and 0 any other.
        new BuyTranslationDialog.Builder(this)
                .setSortInfos(rechargeSortList)
                .setState(fromInput ? 1 : 0)
                .setClickListener(new BuyNowClickListener(this))
                .create().show();
    }

    @Override
    public void setRechargeSortList(List<RechargeSortInfo> list) {
        // A null list becomes an empty one, so the isEmpty check in showBuyTranslationDialog never
        // meets null.
        rechargeSortList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public void showRechargeList(List<RechargeSortInfo> list) {
        setRechargeSortList(list);
    }

    // ---- notices ----

    @Override
    public void showNotice() {
        showNotice(getString(R.string.chat_notify));
    }

    @Override
    public void showNotice(String text) {
        showSystemNotice(text, 0, 0);
    }

    @Override
    public void showToast(String text) {
        ToastUtil.showShort(text);
    }

    @Override
    public void showError(String text) {
        ToastUtil.showShort(text);
    }

    @Override
    public void showBlacklistTip() {
        chatController.insertBlockedTips();
    }

    /** The target is on this user's blacklist (see onBlockedByMe): the restricted tips, not the blocked tip, apply. */
    @Override
    public boolean isBlacklisted() {
        // Returns false before onCreate has created the presenter.
        return chatController != null && chatController.checkBlockedByMe(false);
    }

    /**
     * This user has blocked the target: offer to unblock before chatting.
     */
    @Override
    public void showRestrictedTips() {
        new CommonDialog.Builder(this)
                .setMessage(getString(R.string.chat_restricted_tips))
                .setCancelButton(R.string.cancel, new DismissOnlyListener(this))
                .setConfirmButton(R.string.chat_setting_remove_from_black_list, dialog -> {
                    // The target is removed from the IM blacklist at once. The server entry of
                    // type 2 is deleted, and DismissOnSuccessCallback closes the dialog once that
                    // succeeds.
                    RongIMClient.getInstance().removeFromBlacklist(talkId, null);
                    ApiClient.getService().deleteBlackList(MyApp.getInstance().getAccessToken(), talkId, 2)
                            .compose(RxTransformers.simpleTransformer())
                            .subscribe(new DismissOnSuccessCallback(this, dialog));
                })
                .create().show();
    }

    @Override
    public void onBlockedByMe() {
        // The target is on this user's blacklist (the presenter's blockedByMe flag is set).
        Logger.d("ChatActivity", "target is blacklisted by me: " + talkId);
    }

    @Override
    public void onBlockedStateCleared() {
        // Clears only the presenter's flag. The next canSend then no longer stops on this user's
        // own blacklist.
        chatController.setBlockedByMe(false);
    }

    @Override
    public void onFriendRemoved() {
        llAddFriendRequest.setVisibility(View.GONE);
        userInfo.setIsFriend(-1);
    }

    @Override
    public void showCallInfo(String first, String second, long time) {
        ToastUtil.showShort(TextUtils.isEmpty(second) ? first : first + " " + second);
    }

    @Override
    public void onTranslateSuccess(String source, String result) {
        showTranslation(source, result);
    }

    @Override
    public void showTranslation(String source, String result) {
        ToastUtil.showShort(result);
    }

    @Override
    public void onTranslateFailed() {
        ToastUtil.showShort(R.string.chat_translate_failed);
    }

    @Override
    public void onGiftSendFailed() {
        ToastUtil.showShort(R.string.chat_gift_send_failed);
    }

    @Override
    public void onGiftSendSuccess() {
        ToastUtil.showShort(R.string.chat_gift_send_success);
    }

    @Override
    public void onChatOrderFailed() {
        ToastUtil.showShort(R.string.rcv_load_error_check_net);
    }

    @Override
    public void onVideoCallFailed() {
        ToastUtil.showShort(R.string.rcv_load_error_check_net);
    }

    @Override
    public void onAccountBanned() {
        ToastUtil.showShort(R.string.chat_account_banned);
        // The screen closes after the toast.
        finish();
    }

    @Override
    public void onSendLimitReached() {
        chatController.insertRechargeChatTips();
    }

    @Override
    public void onBalanceNotEnough() {
        showRechargeDialog();
    }

    @Override
    public void showRechargeDialog() {
        // The result returns under REQUEST_RECHARGE. RESULT_OK there runs onRechargeSuccess, which
        // reloads the translation package and the conversation config.
        RechargeDialogActivity.startForResult(this, REQUEST_RECHARGE, 10);
    }

    @Override
    public void onRechargeFailed() {
        ToastUtil.showShort(R.string.chat_recharge_failed);
    }

    @Override
    public void onRechargeSuccess() {
        chatController.loadTranslationPackage();
        chatController.loadConversationConfig();
    }

    @Override
    public void showWalletInfo(MineWalletInfo walletInfo) {
        MineWalletPresenter.updateWallet(walletInfo);
    }

    @Override
    public void showVipDialog() {
        showRechargeDialog();
    }

    /**
     * The server asked for a picture check before more messages go out.
     */
    @Override
    public void showVerifyId(String id) {
        // The flag is stored in SPUtils rather than a field, so canSend keeps opening the check
        // for as long as the flag stays true.
        SPUtils.getInstance().put("isVerifyImage", true);
        showImageVerify();
    }

    @Override
    public void showImageVerify() {
        showLoading3();
        // The picture is requested with the signed-in user's nation code and type 11.
        // ChatVerifyImageCallback receives the result together with talkId.
        ApiClient.getService().getVerifyImage(MyApp.getInstance().getUserInfo().getNationCode(),
                MyApp.getInstance().getAccessToken(), 11)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ChatVerifyImageCallback(this, talkId));
    }

    void showLoading3() {
        showLoading();
    }

    void hideLoading3() {
        hideLoading();
    }

    /**
     * Paid word chat: counts down to the order's end time; a tap on the counter renews.
     */
    @Override
    public void showChatOrder(WordChatOrderInfo orderInfo) {
        if (wordChatTimer != null) {
            wordChatTimer.cancel();
        }
        // The remaining time is measured against server time. For example, an end time 90,000 ms
        // after now gives left = 90,000, and the first tick shows formatDuration(90).
        long left = orderInfo.getEndTime() - ServerTimeUtils.currentTimeMillis();
        // An order that has already ended hides the counter and starts no timer.
        if (left <= 0) {
            wordChatCountDownContainer.setVisibility(View.GONE);
            return;
        }
        wordChatCountDownContainer.setVisibility(View.VISIBLE);
        // Stored so that the next showChatOrder and onDestroy can cancel it.
        wordChatTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvWordChatCountDown.setText(ServerTimeUtils.formatDuration(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                wordChatCountDownContainer.setVisibility(View.GONE);
            }
        }.start();
    }

    // ---- first-chat and warning records ----

    void insertRongUserInfo(String myId, String targetId) {
        // The record is keyed by target id and this user's id. On success SetChatReadyAction runs
        // and on failure ChatErrorConsumer, and addDisposable keeps the subscription.
        RongUserInfo record = new RongUserInfo(targetId, myId, MyApp.getInstance().getUserInfo().getName());
        addDisposable(AppDatabase.getInstance(this).userInfoDao().insert(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetChatReadyAction(this), new ChatErrorConsumer(this)));
    }

    void insertRongWarning(String myId, String targetId) {
        RongWarningInfo record = new RongWarningInfo(targetId, myId, MyApp.getInstance().getUserInfo().getName());
        // The flag is set before the insert finishes, so it stays set even when the write fails.
        hasPendingVerify = true;
        addDisposable(AppDatabase.getInstance(this).warningInfoDao().insert(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatStartAction(this), new ChatLoadErrorConsumer(this)));
    }

    // ---- calls ----

    /**
     * Confirms the chosen call type; a paid call names its price per minute.
     */
    private void confirmCall(boolean video) {
        String message = getString(video ? R.string.chat_video_call : R.string.chat_voice_call);
        // The price line is added only when the target has a price above 0 and the signed-in user
        // does not have user type 2. For example, price 30 adds "30" followed by the per-minute
        // text.
        if (userInfo.getOrderPrice() > 0 && MyApp.getInstance().getUserInfo().getUserType() != 2) {
            message = message + "\n" + userInfo.getOrderPrice() + getString(R.string.video_call_per_minute);
        }
        // A video confirm runs DismissAndRunListener and a voice confirm runs
        // DismissAndHandleListener. Cancel only closes the dialog.
        new CommonDialog.Builder(this)
                .setMessage(message)
                .setCancelButton(R.string.cancel, new DismissOnlyOptionListener(this))
                .setConfirmButton(R.string.confirm, video ? new DismissAndRunListener(this) : new DismissAndHandleListener(this))
                .create().show();
    }

    private boolean hasCallBalance() {
        MineWalletInfo wallet = MineWalletPresenter.getCachedWallet();
        // Only a cached wallet is checked; with none cached the call goes ahead. A price of 0
        // still needs 1: with price 0 and balance 0, 0 < max(0, 1) opens recharge. Users with type
        // 2 skip the check.
        if (wallet != null && wallet.blueDia < Math.max(userInfo.getOrderPrice(), 1)
                && MyApp.getInstance().getUserInfo().getUserType() != 2) {
            showRechargeDialog();
            return false;
        }
        return true;
    }

    void checkBalanceForAudioCall() {
        if (canSend() && hasCallBalance()) {
            // Only when both checks pass does BlackListListener receive the blacklist result and
            // go on with the voice call.
            BlacklistUtils.sendBlacklistCheck(talkId, new BlackListListener(this));
        }
    }

    void checkBalanceForVideoCall() {
        if (!canSend() || !hasCallBalance()) {
            return;
        }
        // A blocked result shows the toast and stops. Otherwise camera and microphone permission
        // is asked, and only a grant starts the video call.
        BlacklistUtils.sendBlacklistCheck(talkId, inBlackList -> {
            if (inBlackList) {
                ToastUtil.showShort(R.string.chat_blocked_by_other);
                return;
            }
            PermissionHelper helper = new PermissionHelper(this);
            helper.setPermissions(PermissionHelper.getCameraAndAudioPermissions());
            helper.checkPermissions(granted -> {
                if (granted) {
                    startVideoCall();
                }
            });
        });
    }

    /**
     * A user calling an anchor needs an order first; the order callback continues the call.
     */
    void startAudioCall() {
        // A caller without type 2 calling a type-2 target goes through the presenter's request
        // first. Every other pair opens the call screen at once, with no order number or channel.
        if (MyApp.getInstance().getUserInfo().getUserType() != 2 && userInfo.getUserType() == 2) {
            chatController.sendVideoRequest(MyApp.getInstance().getUserInfo(), userInfo);
        } else {
            Audio1CallActivity.start(this, buildCallUser(null, null));
        }
    }

    void startVideoCall() {
        if (MyApp.getInstance().getUserInfo().getUserType() != 2 && userInfo.getUserType() == 2) {
            // This is the same split as startAudioCall, but it goes through sendVideoOrder for a
            // video call.
            chatController.sendVideoOrder(MyApp.getInstance().getUserInfo(), userInfo);
        } else {
            VideoCallActivity5.start(this, buildCallUser(null, null));
        }
    }

    @Override
    public void startAudioCallDirect(String orderNo, String channelName) {
        AudioCallActivity.start(this, buildCallUser(orderNo, channelName));
    }

    @Override
    public void startVideoCallDirect(String orderNo, String channelName) {
        VideoCallActivity4.start(this, buildCallUser(orderNo, channelName));
    }

    private io.rong.imlib.model.UserInfo buildCallUser(String orderNo, String channelName) {
        // The portrait Uri is null when the target has no portrait.
        io.rong.imlib.model.UserInfo callUser = new io.rong.imlib.model.UserInfo(talkId, userInfo.getName(),
                TextUtils.isEmpty(userInfo.getHeadPortrait()) ? null : android.net.Uri.parse(userInfo.getHeadPortrait()));
        RongUserInfoExtraInfo extra = new RongUserInfoExtraInfo();
        extra.language = userInfo.getLanguage();
        extra.country = userInfo.getCountry();
        extra.userType = userInfo.getUserType();
        extra.orderPrice = userInfo.getOrderPrice();
        extra.sex = userInfo.getSex();
        extra.vip = userInfo.getVip();
        extra.orderNum = orderNo;
        extra.channelName = channelName;
        // The target's profile, together with the order number and channel when there are any,
        // goes into the call user's extra as JSON.
        callUser.setExtra(MyApp.getInstance().getGson().toJson(extra));
        return callUser;
    }

    // ---- results ----

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_MEDIA && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia item : media) {
                // A picture uses its compressed file when one exists. Videos are always sent from
                // the original path.
                String path = TextUtils.isEmpty(item.getCompressPath()) ? item.getPath() : item.getCompressPath();
                if (PictureMimeType.isVideo(item.getPictureType())) {
                    sendVideo(item.getPath());
                } else if (path != null && path.toLowerCase().endsWith(".gif")) {
                    // GIFs are recognized only by a ".gif" ending, in any letter case, and are
                    // sent with sendGif.
                    chatController.sendGif(path, true);
                } else {
                    chatController.sendImageFile(path, true, true);
                }
            }
        } else if (requestCode == REQUEST_CAMERA && data != null) {
            String path = data.getStringExtra("path");
            // 101 sends a picture and 102 a video; any other result code sends nothing.
            if (resultCode == 101) {
                chatController.sendImageFile(path, true, true);
            } else if (resultCode == 102) {
                sendVideo(path);
            }
        } else if (requestCode == REQUEST_GIFT && resultCode == RESULT_OK && data != null) {
            sendGift(data);
        } else if (requestCode == REQUEST_EMOTION_POURING && resultCode == EmptionPouringOptionActivity.RESULT_OK && data != null) {
            int index = data.getIntExtra("selectIndex", 0);
            // An index outside GlobalConfig.chatPrices is ignored, so no order is renewed.
            if (index >= 0 && index < GlobalConfig.chatPrices.size()) {
                ChatPriceInfo price = GlobalConfig.chatPrices.get(index);
                chatController.renewChatOrder(price);
            }
        } else if (requestCode == REQUEST_OPTION) {
            // A cleared history empties the local list. A pin result flips isTop, which is passed
            // to the sheet the next time it opens.
            if (resultCode == ChatOptionActivity.RESULT_CLEARED) {
                messages.clear();
                adapter.notifyDataSetChanged();
            } else if (resultCode == ChatOptionActivity.RESULT_TOP) {
                isTop = !isTop;
            }
            // The profile is fetched again whatever the option sheet returned.
            chatController.requestUserDetail(talkId);
        } else if (requestCode == REQUEST_CALL_TYPE) {
            if (resultCode == ChatTypeOptionActivity.RESULT_VIDEO_CALL) {
                confirmCall(true);
            } else if (resultCode == ChatTypeOptionActivity.RESULT_AUDIO_CALL) {
                confirmCall(false);
            }
        } else if (requestCode == REQUEST_RECHARGE && resultCode == RESULT_OK) {
            onRechargeSuccess();
        }
    }

    private void sendVideo(String path) {
        // A missing path, or a file that no longer exists, sends nothing.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        int seconds = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                // The metadata is in milliseconds and is cut to whole seconds; for example,
                // "95400" gives 95.
                seconds = (int) (Long.parseLong(duration) / 1000);
            }
        } catch (Exception e) {
            Logger.e("ChatActivity", "video duration: " + e.getMessage());
        } finally {
            try {
                // The retriever is released in every case. An error while releasing is ignored.
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
        // The file is still sent when the duration could not be read, with 0 seconds.
        chatController.sendFile(path, seconds);
    }

    /**
     * The gift was paid on the detail page; the gift message tells the other side and the
     * animation plays here.
     */
    private void sendGift(Intent data) {
        // A result without a gift code sends nothing.
        String code = data.getStringExtra("bundle_gift_code");
        if (TextUtils.isEmpty(code)) {
            return;
        }
        RewardGiftInfo giftInfo = null;
        String infoJson = data.getStringExtra("bundle_gift_info");
        if (!TextUtils.isEmpty(infoJson)) {
            giftInfo = MyApp.getInstance().getGson().fromJson(infoJson, RewardGiftInfo.class);
        }
        int displayStatus = data.getIntExtra("bundle_gift_display_status", RongIMCustomMessage.GIFT_DISPLAY_STATUS_VISIBLE);
        // When gift info is missing, both prices in the message are 0. The display status defaults
        // to visible when the extra is absent.
        RongIMCustomMessage gift = RongIMCustomMessage.obtainGiftMessage(1, code, giftInfo == null ? 0 : giftInfo.usPrice,
                giftInfo == null ? 0 : giftInfo.price, displayStatus, data.getStringExtra("bundle_gift_order_no"));
        chatController.sendContent(gift);
        // The animation plays on this device after the gift message is handed to the presenter.
        SvgaGiftActivity.start(this, code);
    }

    /** The accepted friend request updates the header and hides the request bar. */
    static class FriendAcceptCallback extends app.net.ApiCallback<Void> {
        final ChatActivity activity;

        FriendAcceptCallback(ChatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSucceed(Void data) {
            activity.hideLoading();
            activity.llAddFriendRequest.setVisibility(View.GONE);
            // 0 is the friend code, the same value setFollowState uses for followed.
            activity.userInfo.setIsFriend(0);
            activity.chatController.requestUserDetail(activity.talkId);
        }

        @Override
        public void onFailed(int code, String msg) {
            // ApiCallback's default failure handling runs before the loading is hidden, and the
            // same order is used in onError.
            super.onFailed(code, msg);
            activity.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            activity.hideLoading();
        }
    }
}
