/*
 * Drives the message tab. initViews builds the conversation adapter, also published through static
 * fields, along with the search, exposure, like, visitor, say-hi and friend-request adapters.
 * loadData registers for EventBus events, loads the first conversation page and starts a
 * one-minute refresh timer. showList swaps the main RecyclerView between the conversation adapter
 * and the other lists. Presenter callbacks update the badges, and clearBadgeType zeroes them.
 * loadMessagesPage reads pages from Rong and keeps the paging cursor in lastConversationTime.
 * Incoming messages, pin changes, connection events and profile updates refresh the list.
 * onDestroyView cancels the timer, clears the handler and unregisters.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ChatExposureInfo;
import com.melnetro.worldtalk.data.CircleMsgNumInfo;
import com.melnetro.worldtalk.data.InteractionMessageInfo;
import com.melnetro.worldtalk.data.SystemMessageInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VisitorUserInfo;
import com.melnetro.worldtalk.greendao.gen.data.SayHiUserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.qrcode.ScanQRCodeActivity;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.rong.ConversationLoadListener;
import com.melnetro.worldtalk.rong.RongEvents;
import com.melnetro.worldtalk.rong.UIConversation;
import com.melnetro.worldtalk.ui.LazyMosbyFragment;
import com.melnetro.worldtalk.ui.chat.AddFriendActivity;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.chat.rongim.friendrequest.FriendRequestAdapter;
import com.melnetro.worldtalk.ui.chat.rongim.likeme.LikeMeAdapter;
import com.melnetro.worldtalk.ui.chat.rongim.exposure.ChatExposureActivity;
import com.melnetro.worldtalk.ui.chat.rongim.exposure.ChatExposureAdapter;
import com.melnetro.worldtalk.ui.chat.rongim.sayhi.SayHiListAdapter;
import com.melnetro.worldtalk.ui.chat.rongim.visitor.VisitorListAdapter;
import com.melnetro.worldtalk.ui.circleMsg.CircleMsgActivity;
import com.melnetro.worldtalk.ui.circleMsg.CircleMsgNewActivity;
import com.melnetro.worldtalk.widget.CustomerTabLayout;
import com.melnetro.worldtalk.widget.ExposureHeartOpenAnimView;
import com.melnetro.worldtalk.widget.ExposureProgressView;
import com.melnetro.worldtalk.widget.UnreadCountView;
import com.melnetro.worldtalk.widget.button.DragFloatActionButton;
import com.melnetro.worldtalk.widget.popup.ChatAddPopupWindow;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.chat.event.ImConnectedEvent;
import app.chat.event.ImLogoutEvent;
import app.chat.event.MessagePositionHolder;
import app.chat.event.MessageStateHolder;
import app.net.ApiCallback;
import app.net.RxTransformers;
import app.util.PermissionHelper;
import app.util.PrefsUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.ToastUtil;

/**
 * The message tab: conversations with unread counts and pinning, a search over them, the chat
 * exposure strip, and the badges and lists of friends, likes, visitors, say-hi, system notices and
 * moment interactions.
 */
public class RongIMConversationChatFragment extends LazyMosbyFragment<RongIMContract.RongIMView, RongIMPresenter>
        implements RongIMContract.RongIMView {

    /** Badge types (clearBadgeType, resetBadge). */
    static final int BADGE_FRIEND = 1;
    /**
     * badgeOf maps each of these values to its view; BADGE_SYSTEM maps to the badge in the list
     * header.
     */
    static final int BADGE_VISITOR = 2;
    static final int BADGE_LIKE = 3;
    static final int BADGE_SAYHI = 4;
    static final int BADGE_SYSTEM = 5;
    static final int BADGE_INTERACTIVE = 6;
    static final int BADGE_COMMENT = 7;

    /** What the main list shows. */
    private static final int LIST_CONVERSATIONS = 0;
    /**
     * Values of currentList. showList sets the main RecyclerView's adapter to match and loads page
     * 1 of that list.
     */
    private static final int LIST_LIKES = 1;
    private static final int LIST_VISITORS = 2;
    private static final int LIST_SAYHI = 3;
    private static final int LIST_FRIEND_REQUESTS = 4;

    /** The conversation list, shared with screens that act on all conversations. */
    public static ConversationAdapter conversationAdapter;
    /** Friend conversations, searched by the friends screen. */
    public static ConversationAdapter conversationFriends;

    // ---- bound by RongIMConversationChatFragment_ViewBinding ----
    ConstraintLayout mRoot;
    ImageView ivAdd;
    RecyclerView mRcvMessage;
    SwipeLoadLayout mSwipeLoadLayoutMsg;
    CustomerTabLayout mTabLayout;
    ImageView chatRongSearch;
    RecyclerView searchRecycler;
    EditText searchEdit;
    LinearLayout searchLayout;
    ConstraintLayout weightFragmentChatExposure;
    UnreadCountView readView;
    TextView friedMessage;
    TextView visitorMessage;
    TextView likeMessage;
    TextView interactiveMessage;
    TextView commentMessage;
    TextView sayhiMessage;
    UnreadCountView mBadgeLike;
    UnreadCountView badgeComment;
    LinearLayout interactiveLayout;
    UnreadCountView mBadgeSayhi;
    UnreadCountView mBadgeFriend;
    UnreadCountView mBadgeInteractive;
    View mLytFriend;
    UnreadCountView mBadgeMsg;
    UnreadCountView mBadgeVisitor;
    RecyclerView mRcvExposure;
    CircleImageView mImgExposure;
    ImageView mImgExposureNormal;
    ExposureProgressView mExposureProgressView;
    ExposureHeartOpenAnimView mExposureHeartOpenAnimView;
    DragFloatActionButton svgFloatButton;
    TextView rongStatusView;

    /** Badge of the system notice row at the head of the conversation list. */
    UnreadCountView systemBadgeView;
    /**
     * The same instance as conversationAdapter. The system header sits in front of its rows, so
     * item positions are offset by getHeaderLayoutCount.
     */
    ConversationAdapter adapter;
    /**
     * False while a page request is out; onConversationsLoaded sets it back to true.
     */
    boolean loadFinished;
    OnConversationEmptyListener emptyListener;
    /** Language of the logged-in user; "ar" mirrors the tabs. */
    String language;

    private SearchConversationAdapter searchAdapter;
    private ChatExposureAdapter exposureAdapter;
    private LikeMeAdapter likeAdapter;
    private VisitorListAdapter visitorAdapter;
    private SayHiListAdapter sayHiAdapter;
    private FriendRequestAdapter requestAdapter;
    /**
     * Starts on the conversation list. toggleItem compares against it to switch a header list on
     * and off.
     */
    private int currentList = LIST_CONVERSATIONS;
    /**
     * Paging cursor: the sent time of the last conversation in the latest page, read only when
     * loadMore is true.
     */
    private long lastConversationTime;
    /**
     * Created in loadData and cancelled in onDestroyView.
     */
    private Timer refreshTimer;
    /**
     * Main-thread handler; onDestroyView removes all its pending callbacks.
     */
    private final Handler handler = new Handler();

    /**
     * Request code for the exposure purchase, matched in onActivityResult.
     */
    static final int REQUEST_EXPOSURE = 3001;

    /**
     * Called when a conversation page comes back empty.
     */
    public interface OnConversationEmptyListener {
        void onEmpty();
    }

    public static RongIMConversationChatFragment newInstance() {
        return new RongIMConversationChatFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_conversation;
    }

    @NonNull
    @Override
    public RongIMPresenter createPresenter() {
        return new RongIMPresenter(this);
    }

    @Override
    public void initViews() {
        // With no user profile, language is empty.
        language = MyApp.getInstance().getUserInfo() == null ? "" : MyApp.getInstance().getUserInfo().getLanguage();
        adapter = new ConversationAdapter(new ArrayList<>());
        // The static field points at this instance, and each new view replaces it.
        // conversationFriends is rebuilt empty until showConversations fills it.
        conversationAdapter = adapter;
        conversationFriends = new ConversationAdapter(new ArrayList<>());
        mRcvMessage.setLayoutManager(new LinearLayoutManager(context));
        mRcvMessage.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new ConversationItemClickListener(this));

        // Inflated against the list for its layout params but not attached. addHeaderView places
        // it before every conversation row, which is why onUserInfo adds the header count to
        // positions.
        View header = LayoutInflater.from(context).inflate(R.layout.item_chat_system_header, mRcvMessage, false);
        systemBadgeView = header.findViewById(R.id.badge_system);
        header.setOnClickListener(new SystemMessageClickListener(this));
        adapter.addHeaderView(header);

        searchAdapter = new SearchConversationAdapter();
        searchRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchRecycler.setAdapter(searchAdapter);
        // A search hit opens the chat directly; a null item is ignored.
        searchAdapter.setOnItemClickListener((a, view, position) -> {
            UIConversation ui = searchAdapter.getItem(position);
            if (ui != null) {
                app.util.ImManager.openChat(context, ui);
            }
        });
        searchLayout.setVisibility(View.GONE);

        // The exposure adapter and the strip share the same horizontal layout manager.
        LinearLayoutManager exposureLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        exposureAdapter = new ChatExposureAdapter(exposureLayoutManager);
        mRcvExposure.setLayoutManager(exposureLayoutManager);
        mRcvExposure.setAdapter(exposureAdapter);

        likeAdapter = new LikeMeAdapter(context);
        likeAdapter.setOnItemChildClickListener((a, view, position) -> {
            // A locked row (no VIP, not unlocked yet) is unlocked by its like's id.
            VisitorUserInfo person = likeAdapter.getItem(position);
            if (view.getId() == R.id.view_container && person != null && !person.isUnLock()
                    && MyApp.getInstance().getUserInfo().getVip() <= 0) {
                // The unlock call carries the edge id that the adapter looks up by talk id;
                // onUnlocked then reloads page 1.
                presenter.unlock(person.getTalkId(), likeAdapter.getSearchEdgeId(person.getTalkId()));
            }
        });
        visitorAdapter = new VisitorListAdapter(context);
        visitorAdapter.setOnItemChildClickListener((a, view, position) -> {
            VisitorUserInfo visitor = visitorAdapter.getItem(position);
            if (view.getId() == R.id.img_delete && visitor != null) {
                // Deletion goes by the visitor record's id; showDeleted removes the row once it
                // succeeds.
                presenter.deleteVisitor(visitor.id);
            }
        });
        sayHiAdapter = new SayHiListAdapter(context);
        requestAdapter = new FriendRequestAdapter();
        requestAdapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.view_container) {
                // A tap on a request row opens a chat with that user, and the delete icon refuses
                // the request.
                ChatActivity.launchChat(context, requestAdapter.getItem(position));
            } else if (view.getId() == R.id.img_delete) {
                refuseFriendRequest(requestAdapter.getItem(position).getTalkId());
            }
        });
        TextView acceptAll = new TextView(context);
        acceptAll.setText(R.string.chat_friend_request_accept_all);
        // setPadding takes pixels, so the accept-all header's padding does not scale with screen
        // density.
        acceptAll.setPadding(32, 24, 32, 24);
        acceptAll.setOnClickListener(v -> acceptAllFriendRequests());
        requestAdapter.addHeaderView(acceptAll);

        // Two tabs: messages and interactive.
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.chat_tab_message));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.chat_tab_interactive));
        // The interactive row and the connection banner start hidden. onImLogout shows the banner
        // and onImConnected hides it.
        interactiveLayout.setVisibility(View.GONE);
        rongStatusView.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        mTabLayout.setOnClickItemLisener(new TabItemClickListener(this));
        mSwipeLoadLayoutMsg.setOnRefreshLoadListener(new RefreshListener(this));
        rongStatusView.setOnClickListener(new ConnectClickListener(this));
        // While no exposure runs the plain icon shows in place of img_exposure: it opens the purchase too.
        mImgExposureNormal.setOnClickListener(v -> clickExposure());
        // Popup type 0 scans a QR code once the camera permission is granted. Type 1 opens
        // add-friend with an empty query. Other types do nothing.
        ivAdd.setOnClickListener(v -> new ChatAddPopupWindow(context, type -> {
            if (type == 0) {
                PermissionHelper helper = new PermissionHelper(getActivity());
                helper.setPermissions(Manifest.permission.CAMERA);
                helper.checkPermissions(granted -> {
                    if (granted) {
                        ScanQRCodeActivity.start(getActivity());
                    }
                });
            } else if (type == 1) {
                AddFriendActivity.start(context, "");
            }
        }).show(ivAdd));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the local search over the loaded conversations.
                search(s.toString());
            }
        });
    }

    @Override
    public void loadData() {
        // Registration happens here and is undone in onDestroyView only while still registered, so
        // a view destroyed before loadData ran does not fail on unregister.
        EventBus.getDefault().register(this);
        // The first page is loaded with the current search text as its filter.
        loadMessagesPage(this, currentFilterKey(), false);
        presenter.loadConversations();
        presenter.clearUnread();
        presenter.refreshConversations();
        presenter.loadMessagesBefore(1, 0);
        presenter.loadCircleMsgNum();
        // The exposure countdown is refreshed every minute while the tab lives.
        refreshTimer = new Timer();
        // First run after one minute, then every minute. FragmentRefreshTask carries this
        // fragment, and FragmentRefreshRunnable, built on such a task, calls refreshConversations
        // only while the fragment is added.
        refreshTimer.schedule(new FragmentRefreshTask(this), 60_000L, 60_000L);
        // The tip flag is stored per access token, so each login sees the light tips until that
        // key holds true. Boolean.TRUE.equals treats a missing or non-Boolean value as not yet
        // shown.
        if (!Boolean.TRUE.equals(PrefsUtil.get(MyApp.getInstance(), "key_msg_light_tips" + MyApp.getInstance().getAccessToken(), false))
                && getActivity() != null) {
            FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
            // Posted to the exposure avatar, so the tips run after it has been laid out.
            mImgExposure.post(new ShowLightTipsTask(this, decor));
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the minute refresh; the next loadData creates a new timer.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time the tab becomes visible, the first page is reloaded with the current filter,
        // once the presenter and adapter exist.
        if (presenter != null && adapter != null) {
            loadMessagesPage(this, currentFilterKey(), false);
        }
    }

    // ---- conversations ----

    /**
     * Loads one page of conversations. Without loadMore the first page replaces the list. A
     * non-empty key keeps only conversations whose name or id contains it.
     */
    static void loadMessagesPage(RongIMConversationChatFragment fragment, String key, boolean loadMore) {
        // Without loadMore the cursor is 0, which asks Rong for the newest page. With loadMore,
        // the final sent time of the last page continues the list.
        long timestamp = loadMore ? fragment.lastConversationTime : 0L;
        fragment.loadFinished = false;
        ConversationLoadListener<List<UIConversation>> listener = new ConversationListCallback(fragment);
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<UIConversation> list = new ArrayList<>();
                // Example: key "an" and a page [Anna, Bob] keep only Anna, yet the cursor still
                // becomes Bob's sent time, because it advances for every conversation, kept or
                // not.
                for (Conversation c : conversations) {
                    UIConversation ui = UIConversation.fromConversation(fragment.context, c);
                    if (TextUtils.isEmpty(key) || contains(ui, key)) {
                        list.add(ui);
                    }
                    fragment.lastConversationTime = c.getSentTime();
                }
                // finishRefresh gets the unfiltered page size, so a filter that hides rows does
                // not change what it is told about the page.
                fragment.mSwipeLoadLayoutMsg.finishRefresh(conversations.size(), RongIMPresenter.PAGE_SIZE);
                // The second argument is true for a first page.
                listener.onLoaded(list, !loadMore);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On error the refresh ends as if an empty page had arrived.
                fragment.mSwipeLoadLayoutMsg.finishRefresh(0, RongIMPresenter.PAGE_SIZE);
                listener.onError();
            }
        }, timestamp, RongIMPresenter.PAGE_SIZE, Conversation.ConversationType.PRIVATE);
    }

    /**
     * Titles are compared in lower case, while target ids are matched as typed. Example: key "AN"
     * matches the title "anna", but only ids that contain "AN".
     */
    private static boolean contains(UIConversation ui, String key) {
        String lower = key.toLowerCase();
        return (ui.getTitle() != null && ui.getTitle().toLowerCase().contains(lower))
                || (ui.getTargetId() != null && ui.getTargetId().contains(key));
    }

    String currentFilterKey() {
        // Trimmed, so surrounding spaces do not filter; empty while the view is unbound.
        return searchEdit == null ? "" : searchEdit.getText().toString().trim();
    }

    void onConversationsLoaded() {
        loadFinished = true;
    }

    void showConversations(List<UIConversation> data) {
        // The adapter gets its own copy of the list. The unread counts of all rows are summed into
        // both the message badge and readView, and rows whose user extra marks a friend go to
        // conversationFriends.
        List<UIConversation> copy = new ArrayList<>(data);
        adapter.setNewData(copy);
        List<UIConversation> friends = new ArrayList<>();
        int unread = 0;
        for (UIConversation ui : copy) {
            unread += ui.getUnreadCount();
            if (isFriend(ui)) {
                friends.add(ui);
            }
        }
        conversationFriends.setNewData(friends);
        mBadgeMsg.setNumber(unread);
        readView.setNumber(unread);
    }

    private boolean isFriend(UIConversation ui) {
        if (TextUtils.isEmpty(ui.getUserExtra())) {
            return false;
        }
        try {
            com.melnetro.worldtalk.data.RongUserInfoExtraInfo extra = MyApp.getInstance().getGson()
                    .fromJson(ui.getUserExtra(), com.melnetro.worldtalk.data.RongUserInfoExtraInfo.class);
            // The user extra is JSON, and only an isFriend of exactly 0 counts as a friend. An
            // empty extra, malformed JSON or a missing field all count as not a friend.
            return extra != null && extra.isFriend != null && extra.isFriend == 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void showConversations(boolean conversationListUpdate, List<UIConversation> conversations) {
        // A list update replaces the rows and recomputes the badges and friends. Otherwise the
        // rows are appended and the badges and friend list stay as they were.
        if (conversationListUpdate) {
            showConversations(conversations);
        } else {
            adapter.addData(conversations);
        }
    }

    private void search(String key) {
        // An empty key clears the results by passing null.
        if (TextUtils.isEmpty(key)) {
            searchAdapter.setSearchResult(null, key);
            return;
        }
        List<UIConversation> result = new ArrayList<>();
        // Only conversations already loaded into the adapter are searched; nothing is requested
        // from Rong.
        for (UIConversation ui : adapter.getData()) {
            if (contains(ui, key)) {
                result.add(ui);
            }
        }
        searchAdapter.setSearchResult(result, key);
    }

    /**
     * Text handed over by the main page: it is searched among the conversations.
     */
    public boolean handleText(String text) {
        // Returns false when there is no text or the view is not yet bound. Otherwise it shows the
        // search row, and setting the text fires the TextWatcher, which runs the search.
        if (TextUtils.isEmpty(text) || searchEdit == null) {
            return false;
        }
        searchLayout.setVisibility(View.VISIBLE);
        searchEdit.setText(text);
        return true;
    }

    /**
     * Both message events arrive on the main thread and refresh the conversation their message
     * belongs to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessagePositionHolder holder) {
        refreshConversation(holder.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageState(MessageStateHolder holder) {
        refreshConversation(holder.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationTop(RongEvents.ConversationTopEvent event) {
        // A pin change can reorder rows, so the first page is reloaded with the current filter.
        loadMessagesPage(this, currentFilterKey(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImConnected(ImConnectedEvent event) {
        rongStatusView.setVisibility(View.GONE);
        loadMessagesPage(this, currentFilterKey(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImLogout(ImLogoutEvent event) {
        rongStatusView.setVisibility(View.VISIBLE);
    }

    /** A fetched profile names its row and gives it the avatar. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfo(io.rong.imlib.model.UserInfo userInfo) {
        // The profile's user id is matched only among private conversations; a profile for a user
        // not in the list is ignored.
        UIConversation ui = adapter.findConversation(Conversation.ConversationType.PRIVATE, userInfo.getUserId());
        if (ui != null) {
            app.util.ImManager.applyConversationInfo(ui, userInfo);
            // Header views come before the rows, so the row's data index is shifted by the header
            // count.
            adapter.notifyItemChanged(adapter.getData().indexOf(ui) + adapter.getHeaderLayoutCount());
        }
    }

    /** Puts the conversation of this message, with its latest message, at the head of the list. */
    private void refreshConversation(Message message) {
        // Ignored for a null message, or before initViews has created the adapter.
        if (message == null || adapter == null) {
            return;
        }
        // A single message is requested, and LatestMessageCallback receives it.
        RongIMClient.getInstance().getHistoryMessages(message.getConversationType(), message.getTargetId(), -1, 1,
                new LatestMessageCallback(this));
    }

    // ---- header items ----

    /** Clicks of the bound header items and of the search toggles. */
    void toggleItem(View view) {
        // A header item zeroes its badge first. Tapping the list that is already open returns to
        // conversations, and tapping another list switches to it. The interactive and comment
        // items open their own screens instead of a list.
        int id = view.getId();
        if (id == R.id.chat_rong_search) {
            searchLayout.setVisibility(View.VISIBLE);
            searchEdit.requestFocus();
        } else if (id == com.luck.picture.lib.R.id.cancel_button) {
            searchEdit.setText("");
            searchLayout.setVisibility(View.GONE);
            showList(LIST_CONVERSATIONS);
        } else if (id == R.id.lyt_friend) {
            clearBadgeType(this, BADGE_FRIEND);
            showList(currentList == LIST_FRIEND_REQUESTS ? LIST_CONVERSATIONS : LIST_FRIEND_REQUESTS);
        } else if (id == R.id.lyt_like) {
            clearBadgeType(this, BADGE_LIKE);
            showList(currentList == LIST_LIKES ? LIST_CONVERSATIONS : LIST_LIKES);
        } else if (id == R.id.lyt_visitor) {
            clearBadgeType(this, BADGE_VISITOR);
            showList(currentList == LIST_VISITORS ? LIST_CONVERSATIONS : LIST_VISITORS);
        } else if (id == R.id.lyt_sayhi) {
            clearBadgeType(this, BADGE_SAYHI);
            showList(currentList == LIST_SAYHI ? LIST_CONVERSATIONS : LIST_SAYHI);
        } else if (id == R.id.lyt_interactive_msg) {
            clearBadgeType(this, BADGE_INTERACTIVE);
            CircleMsgNewActivity.start(context);
        } else if (id == R.id.lyt_comment_msg) {
            clearBadgeType(this, BADGE_COMMENT);
            CircleMsgActivity.start(context);
        }
    }

    private void showList(int list) {
        // currentList changes before the load starts, so toggleItem sees the new list even while
        // the request is out.
        currentList = list;
        switch (list) {
            case LIST_LIKES:
                mRcvMessage.setAdapter(likeAdapter);
                presenter.loadPersons(true, 1);
                break;
            case LIST_VISITORS:
                mRcvMessage.setAdapter(visitorAdapter);
                presenter.loadVisitors(true, 1);
                break;
            case LIST_SAYHI:
                mRcvMessage.setAdapter(sayHiAdapter);
                presenter.loadSayHi(true, 1);
                break;
            case LIST_FRIEND_REQUESTS:
                mRcvMessage.setAdapter(requestAdapter);
                presenter.loadFriendRequests();
                break;
            default:
                // Back on conversations, the first page is reloaded with the search text.
                mRcvMessage.setAdapter(adapter);
                loadMessagesPage(this, currentFilterKey(), false);
                break;
        }
    }

    /** Accepts every pending friend request (status 1) and marks the listed ones accepted. */
    private void acceptAllFriendRequests() {
        ApiClient.getService().disposeBatchFriendRequest(1, MyApp.getInstance().getAccessToken())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ApiCallback<Void>() {
                    @Override
                    public void onSucceed(Void data) {
                        // The loop walks a copy of the rows and marks each request accepted by
                        // talk id; afterwards the rows that are not friends are removed.
                        for (VisitorUserInfo request : new ArrayList<>(requestAdapter.getData())) {
                            requestAdapter.acceptFriendRequest(request.getTalkId());
                        }
                        requestAdapter.removeNonFriends();
                    }
                });
    }

    /** Refuses one friend request (status 3, as the chat banner's close does) and drops its row. */
    private void refuseFriendRequest(String talkId) {
        // Status 3 refuses the request. The row is dropped only after the server confirms, so a
        // failed call leaves it listed.
        ApiClient.getService().disposeFriendRequest(3, MyApp.getInstance().getAccessToken(), talkId)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ApiCallback<Void>() {
                    @Override
                    public void onSucceed(Void data) {
                        requestAdapter.removeByTalkId(talkId);
                    }
                });
    }

    /** Zeroes one badge here and on the server. */
    static void clearBadgeType(RongIMConversationChatFragment fragment, int type) {
        // The badge is zeroed locally first; the server reset is skipped when there is no
        // presenter.
        fragment.resetBadge(type);
        if (fragment.presenter != null) {
            fragment.presenter.clearUnread(type);
        }
    }

    void resetBadge(int type) {
        // Unknown types have no badge and are ignored.
        UnreadCountView badge = badgeOf(type);
        if (badge != null) {
            badge.setNumber(0);
        }
    }

    private UnreadCountView badgeOf(int type) {
        switch (type) {
            case BADGE_FRIEND:
                return mBadgeFriend;
            case BADGE_VISITOR:
                return mBadgeVisitor;
            case BADGE_LIKE:
                return mBadgeLike;
            case BADGE_SAYHI:
                return mBadgeSayhi;
            case BADGE_SYSTEM:
                return systemBadgeView;
            case BADGE_INTERACTIVE:
                return mBadgeInteractive;
            case BADGE_COMMENT:
                return badgeComment;
            default:
                return null;
        }
    }

    /** Opens the exposure purchase; a bought exposure flies the avatar into the strip. */
    void clickExposure() {
        startActivityForResult(new Intent(context, ChatExposureActivity.class), REQUEST_EXPOSURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the exposure screen counts. With data, the presenter refreshes wait
        // until the avatar has flown into the strip and the heart animation has started; without
        // data they run at once.
        if (requestCode == REQUEST_EXPOSURE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ChatExposureActivity.playAvatarFlyAnimation(data, mImgExposure, () -> {
                    mExposureHeartOpenAnimView.animateFrom(mImgExposure);
                    presenter.refreshConversations();
                    presenter.loadMessagesBefore(1, 0);
                });
            } else {
                presenter.refreshConversations();
                presenter.loadMessagesBefore(1, 0);
            }
        }
    }

    // ---- RongIMView ----

    @Override
    public void showInteractionMessages(List<InteractionMessageInfo> interactionMessages) {
        mBadgeInteractive.setNumber(interactionMessages == null ? 0 : interactionMessages.size());
    }

    @Override
    public void showExposureList(List<ChatExposureInfo> list, int availableExposureTimes, boolean baseIncrease) {
        // A null list shows as empty, and the adapter gets the inverse of baseIncrease. The strip
        // becomes visible on any result.
        exposureAdapter.updateItems(list == null ? new ArrayList<>() : list, this, !baseIncrease);
        weightFragmentChatExposure.setVisibility(View.VISIBLE);
    }

    /** Exposure time left, 0 to 1000. */
    @Override
    public void showUnreadCount(int unreadCount) {
        mExposureProgressView.setProcess(unreadCount);
        // Example: 250 shows the exposure avatar and hides the plain icon, while 0 shows the plain
        // icon, which also opens the purchase.
        mImgExposureNormal.setVisibility(unreadCount > 0 ? View.GONE : View.VISIBLE);
        mImgExposure.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    /** Counts of friends, visitors, likes and system notices. */
    @Override
    public void showBadgeCounts(int friends, int visitors, int likes, int systems) {
        mBadgeFriend.setNumber(friends);
        mBadgeVisitor.setNumber(visitors);
        mBadgeLike.setNumber(likes);
        systemBadgeView.setNumber(systems);
    }

    @Override
    public void setLoading(boolean loading) {
        // Only the end of loading is handled; it closes the refresh as for an empty page.
        if (!loading) {
            mSwipeLoadLayoutMsg.finishRefresh(0, RongIMPresenter.PAGE_SIZE);
        }
    }

    @Override
    public void showUnreadCount(int type, int count) {
        // Unknown types are ignored.
        UnreadCountView badge = badgeOf(type);
        if (badge != null) {
            badge.setNumber(count);
        }
    }

    @Override
    public void showCircleMsgNum(CircleMsgNumInfo info) {
        if (info == null) {
            return;
        }
        // Interactive = lauds + rewards; for example, 3 lauds and 2 rewards show 5.
        // showInteractionMessages also writes this badge, with a list size, so whichever arrives
        // last is shown.
        mBadgeInteractive.setNumber(info.getLaudNum() + info.getRewardNum());
        badgeComment.setNumber(info.getCommentNum());
    }

    @Override
    public void showPersons(List<VisitorUserInfo> persons, boolean clear) {
        likeAdapter.setItems(persons, clear);
    }

    @Override
    public void showEmptyState() {
        // An empty state clears the like list.
        likeAdapter.setItems(new ArrayList<>(), true);
    }

    @Override
    public void showStatusUpdated(String uid, int status) {
        likeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUnlocked(String otherUid, Long updateTimestamp) {
        // After an unlock, the like list reloads from page 1.
        presenter.loadPersons(true, 1);
    }

    @Override
    public void showVisitorList(List<VisitorUserInfo> list, int nextPage, boolean refresh) {
        visitorAdapter.setItems(list, refresh);
    }

    @Override
    public void showDeleted(String id) {
        visitorAdapter.removeById(id);
    }

    @Override
    public void showLoadError() {
        ToastUtil.showShort(R.string.rcv_load_error_check_net);
    }

    @Override
    public void showSayHiList(List<SayHiUserInfo> list, int nextPage, boolean refresh) {
        sayHiAdapter.setItems(list, refresh);
    }

    @Override
    public void showMessages(List<SystemMessageInfo> messages, int pageSize) {
        // The system badge counts messages with a positive lastRedPointShowCount. Example: counts
        // [2, 0, 1] give 2. A null list gives 0.
        int unread = 0;
        if (messages != null) {
            for (SystemMessageInfo info : messages) {
                if (info.lastRedPointShowCount > 0) {
                    unread++;
                }
            }
        }
        systemBadgeView.setNumber(unread);
    }

    @Override
    public void showLoadError2() {
        ToastUtil.showShort(R.string.rcv_load_error_check_net);
    }

    @Override
    public void showAllRead() {
        systemBadgeView.setNumber(0);
    }

    @Override
    public void markMessageRead(Long id) {
        // Each read message lowers the badge by one, never below 0.
        systemBadgeView.setNumber(Math.max(0, systemBadgeView.getNumber() - 1));
    }

    @Override
    public void removeMessage(Long id) {
    }

    @Override
    public void onDeleteFriendSucceed(String talkId, int position) {
        // The deleted friend's conversation row is removed and the whole list is redrawn.
        adapter.removeConversationByTarget(talkId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFriendList(List<UserInfo> friends, int total) {
        // The pending friend requests, as rows of the request list.
        List<VisitorUserInfo> requests = new ArrayList<>();
        for (UserInfo user : friends) {
            // Each UserInfo is converted by a Gson round trip, so only fields whose JSON names
            // match VisitorUserInfo carry over.
            requests.add(MyApp.getInstance().getGson().fromJson(MyApp.getInstance().getGson().toJson(user), VisitorUserInfo.class));
        }
        // The request list is replaced, not appended.
        requestAdapter.setNewData(requests);
    }

    @Override
    public void appendFriendList(List<UserInfo> friends, int total, boolean hasMore) {
    }

    @Override
    public void showTip(String talkId) {
    }

    @Override
    public void showWarning(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onLoadMoreFailed() {
    }

    @Override
    public void onRefreshFailed() {
        // A failed refresh ends the pull as for an empty page.
        mSwipeLoadLayoutMsg.finishRefresh(0, RongIMPresenter.PAGE_SIZE);
    }

    @Override
    public void showMessage2(String message) {
        ToastUtil.showShort(message);
    }
}
