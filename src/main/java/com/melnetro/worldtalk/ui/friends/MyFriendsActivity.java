/*
 * Shows the current user's friends in a paged list, with a live search that can fall back to
 * looking up one remote user, and offers chat, delete and add-friend actions. initView builds two
 * MyFriendAdapter lists and their status helpers, then afterInitView sets the refresh listener and
 * requests page 1. Replies come back through view callbacks such as appendFriendList,
 * showSearchResults and showUser. Typing is debounced and drives performSearch, which swaps the
 * friend list for the search list. Deletions set friendsChanged, and onStop then posts
 * NameEnabledHolder(true).
 */
package com.melnetro.worldtalk.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.chat.event.FriendDeletedEvent;
import app.chat.event.NameEnabledHolder;
import app.util.ClickThrottle;
import app.util.EventLogger;
import app.util.RecyclerViewUtil;
import app.util.RegionUtil;
import app.util.RtlLayoutUtil;
import app.util.StatusViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.permissions.RxPermissions;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.AddFriendActivity;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.chat.rongim.RongIMConversationChatFragment;
import com.melnetro.worldtalk.ui.friends.add.FriendContract;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;
import com.melnetro.worldtalk.widget.decoration.DividerItemDecoration;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.ToastUtil;

public class MyFriendsActivity extends MvpActivity<MyFriendAndSearchContract.MyFriendAndSearchFriendView, MyFriendAndSearchPresenter> implements MyFriendAndSearchContract.MyFriendAndSearchFriendView, FriendContract.FriendView,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Intent extra key under which AddFriendActivity receives the talk ids already shown in the
     * friend list.
     */
    public static final String FRIENDS_LIST = "FRIENDS_LIST";
    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.rcv_my_friends)
    RecyclerView mRcvMyFriends;
    @BindView(R.id.rcv_my_friends_search)
    RecyclerView mRcvMyFriendsSearch;
    @BindView(R.id.swipe_load_layout_my_friends)
    SwipeLoadLayout mSwipeLoadLayoutMyFriends;
    @BindView(R.id.swipe_load_layout_my_friends_search)
    SwipeLoadLayout mSwipeLoadLayoutMyFriendsSearch;
    @BindView(R.id.lyt_input)
    View mLytInput;
    @BindView(R.id.edt_input)
    EditText mEditTextInput;
    @BindView(R.id.img_cancel)
    View mImgCancel;
    @BindView(R.id.ll_add_friend_user)
    View mViewUser;
    @BindView(R.id.iv_add_friend_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_add_friend_user_talk_id)
    TextView tvUserTalkId;
    @BindView(R.id.tv_add_friend_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_add_friend_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_add_friend_user_status)
    TextView tvStatus;
    @BindView(R.id.user_flag_layout)
    UserFlagLinearLayout mUserFlagLinearLayout;
    private MyFriendAdapter friendAdapter;
    private MyFriendAdapter searchAdapter;
    private StatusViewHolder friendAdapterHelper;
    private StatusViewHolder searchAdapterHelper;
    /**
     * appendFriendList replaces the adapter data when this is 1 and appends otherwise.
     */
    int page = 1;
    /**
     * Cleared by appendFriendList, onLoadMoreFailed and onRefreshFailed.
     */
    boolean isLoading;
    /**
     * User last shown in the lookup card. onFriendActionClick reads its isFriend value to choose
     * between chat and add.
     */
    private UserInfo searchedUser;
    /**
     * Starts as the own id and is replaced by the id of each user shown in the card. The chat and
     * add actions send this id.
     */
    private String currentTalkId;
    private RxPermissions permissions;
    /**
     * Set by markFriendsChanged and never reset in this class, so every later onStop posts the
     * event again.
     */
    private boolean friendsChanged = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friends;
    }

    @Override
    protected void afterInitView() {
        // The refresh listener gets the same own id that the first load uses.
        String talkId = MyApp.getInstance().getAccessToken();
        mSwipeLoadLayoutMyFriends.setOnRefreshLoadListener(new FriendRefreshListener(this, talkId));
        // Both status helpers are created in initView, so this must run after it or the fields are
        // still null.
        friendAdapterHelper.hideLoading();
        searchAdapterHelper.hideLoading();
        presenter.queryCachedFriendList(page, talkId);
    }

    @Override
    protected void initView() {
        currentTalkId = MyApp.getInstance().getAccessToken();
        // Registered here and unregistered in onDestroy, so onDeleteFriendEvent receives
        // FriendDeletedEvent only while the activity exists.
        EventBus.getDefault().register(this);
        mToolbar.setTitle(this, R.string.chat_my_friends);
        mRcvMyFriends.setLayoutManager(new LinearLayoutManager(this));
        mRcvMyFriendsSearch.setLayoutManager(new LinearLayoutManager(this));
        // The friend adapter gets true and the search adapter gets false. Both report child clicks
        // to onItemChildClick.
        friendAdapter = new MyFriendAdapter(true);
        searchAdapter = new MyFriendAdapter(false);
        friendAdapter.setOnItemChildClickListener(this);
        searchAdapter.setOnItemChildClickListener(this);
        mRcvMyFriends.setAdapter(friendAdapter);
        mRcvMyFriendsSearch.setAdapter(searchAdapter);
        // Each StatusViewHolder wraps one adapter and draws its loading, empty and error states on
        // a white background.
        friendAdapterHelper = new StatusViewHolder(friendAdapter, this);
        friendAdapterHelper.setBackgroundRes(com.luck.picture.lib.R.color.white);
        searchAdapterHelper = new StatusViewHolder(searchAdapter, this);
        searchAdapterHelper.setBackgroundRes(com.luck.picture.lib.R.color.white);
        permissions = new RxPermissions(this);
        mRcvMyFriendsSearch.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divider_f5f5f9));
        mRcvMyFriends.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divider_f5f5f9));
        // The search list can neither refresh nor load more; only the friend list pages.
        mSwipeLoadLayoutMyFriendsSearch.setLoadMoreEnabled(false);
        mSwipeLoadLayoutMyFriendsSearch.setRefreshEnabled(false);
        RecyclerViewUtil.disableItemAnimations(mRcvMyFriends);
        RecyclerViewUtil.disableItemAnimations(mRcvMyFriendsSearch);
        // tvStatus is the only view given this activity as click listener, so onClick always means
        // the card's action button.
        tvStatus.setOnClickListener(this);
        mRcvMyFriends.addOnScrollListener(new FriendListScrollListener(this));
    }

    @Override
    protected void initData() {
        mToolbar.setRightIconClickListener(v -> {
            // Collects the talk ids currently loaded in the friend adapter and passes them under
            // FRIENDS_LIST, so only loaded pages are included.
            ArrayList<String> talkIds = new ArrayList<>();
            for (UserInfo i : friendAdapter.getData()) {
                talkIds.add(i.getTalkId());
            }
            Intent intent = new Intent(this, AddFriendActivity.class);
            intent.putStringArrayListExtra(FRIENDS_LIST, talkIds);
            startActivity(intent);
        });
        // Each change waits for 300 ms of quiet before performSearch runs on the main thread.
        // textChanges also emits the current text on subscribe, so one search runs at startup with
        // an empty keyword. addDisposable holds the subscription.
        addDisposable(RxTextView
                .textChanges(mEditTextInput)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> performSearch()));
        // Starting empty view for the search list. showSearchResults replaces it with one that
        // names the keyword.
        View view = LayoutInflater.from(this).inflate(R.layout.search_message_layout, null);
        searchAdapter.setEmptyView(view);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserInfo userInfo = (UserInfo) adapter.getItem(position);
        // Rapid repeat taps are dropped before anything else, and a missing item ends the handler.
        if (ClickThrottle.isRapidClick()) return;
        if (userInfo == null) return;
        switch (view.getId()) {
            case R.id.view_container:
                ChatActivity.launchChat(this, userInfo);
                break;
            case R.id.img_delete:
                // Sends the own id and the tapped friend's id. The row is removed only when
                // showWarning or a FriendDeletedEvent arrives, not here.
                presenter.deleteFriend(MyApp.getInstance().getAccessToken(), userInfo.getTalkId());
                break;
        }
    }

    @Override
    public void onLoadMoreFailed() {
        isLoading = false;
    }

    @Override
    public void onClick(View v) {
        onFriendActionClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFriendEvent(FriendDeletedEvent friendDeletedEvent) {
        // Runs on the main thread, as declared, and removes the friend whose id the event carries,
        // then flags the change for onStop.
        friendAdapter.removeFriend(friendDeletedEvent.talkId);
        markFriendsChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posts on every stop after any deletion, because friendsChanged is never cleared.
        if (friendsChanged) {
            EventBus.getDefault().post(new NameEnabledHolder(true));
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @OnClick(R.id.img_cancel)
    public void showMyFriend() {
        mImgCancel.setVisibility(View.GONE);
        // Clearing the text also fires the debounced search 300 ms later. That search sees an
        // empty keyword and runs resetSearchView, which repeats these resets and also hides the
        // user card.
        mEditTextInput.setText("");
        searchAdapter.setNewData(new ArrayList<>());
        mSwipeLoadLayoutMyFriends.setVisibility(View.VISIBLE);
        mSwipeLoadLayoutMyFriendsSearch.setVisibility(View.GONE);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyFriendsActivity.class);
        context.startActivity(intent);
    }


    private void showUserOrHide(UserInfo user) {
        // A null user hides the lookup card; any other user is drawn into it.
        if (user == null) {
            mViewUser.setVisibility(View.GONE);
        } else {
            showSearchedUser(user);
        }
    }

    private void showSearchedUser(UserInfo user) {
        searchedUser = user;
        mViewUser.setVisibility(View.VISIBLE);
        currentTalkId = user.getTalkId();
        String talkId = MyApp.getInstance().getAccessToken();
        // The action button is hidden when the found user is oneself.
        tvStatus.setVisibility(talkId.equals(currentTalkId) ? View.GONE : View.VISIBLE);
        tvStatus.setEnabled(true);
        tvStatus.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.theme));
        // isFriend 0 is treated as already a friend and shows the chat label; any other value
        // shows add.
        if (user.getIsFriend() == 0) {
            tvStatus.setText(R.string.add_friend_user_chat);
        } else {
            tvStatus.setText(R.string.add_friend_user_add);
        }
        // A match in the loaded friend list overrides the server flag. It forces the chat label
        // and sets isFriend to 0, so onFriendActionClick opens a chat instead of sending a
        // request. Friends on pages not yet loaded are not matched.
        for (UserInfo i : friendAdapter.getData()) {
            if (TextUtils.equals(i.getTalkId(), currentTalkId)) {
                tvStatus.setText(R.string.add_friend_user_chat);
                searchedUser.setIsFriend(0);
                break;
            }
        }

        int sex = user.getSex();
        int vip = user.getVip();
        String flagStr = user.getCountry();
        // When RegionUtil knows the country code, its name and flag replace the raw code.
        // Otherwise the raw code is shown with flag resource 0, meaning no drawable.
        Region region = RegionUtil.getRegion(this, flagStr);
        int flagRes = 0;
        if (region != null) {
            flagStr = region.getName();
            flagRes = region.getFlag();
        }
        String talkIdHintStr = getString(R.string.add_friend_talk_id, user.getTalkId());
        tvUserTalkId.setText(talkIdHintStr);

        tvUserName.setText(user.getName());
        tvUserInfo.setText(flagStr);
        RtlLayoutUtil.setDrawablesRelative(tvUserInfo, flagRes, 0, 0, 0);

        if (!TextUtils.isEmpty(user.getHeadPortrait())) {
            GlideHelper.getGlideRequests(this).load(user.getHeadPortraitWithSize()).circleCrop().into(ivUserHead);
        }
        mUserFlagLinearLayout.setFlags(sex, vip, user.getTalkId(), 0, false, 4, user.getMedalCode());

        // A new listener is set each time, so the card always opens the user shown last.
        mViewUser.setOnClickListener(new OpenUserInfoClickListener(this, user));
    }

    private void performSearch() {
        // Ignored while the input row is hidden.
        if (mLytInput.getVisibility() == View.GONE) {
            return;
        }
        // The first search swaps the friend list out and shows the search list.
        if (mSwipeLoadLayoutMyFriendsSearch.getVisibility() == View.GONE) {
            mSwipeLoadLayoutMyFriendsSearch.setVisibility(View.VISIBLE);
            mSwipeLoadLayoutMyFriends.setVisibility(View.GONE);
        }
        String keyword = mEditTextInput.getText().toString();
        // An empty keyword restores the friend list instead of querying.
        if (TextUtils.isEmpty(keyword)) {
            resetSearchView();
            return;
        }
        EventLogger.logChatSearchFriend();
        // hideLoading runs only while the search list has no data yet.
        if (searchAdapter.getData().size() == 0) {
            searchAdapterHelper.hideLoading();
        }
        mImgCancel.setVisibility(View.VISIBLE);
        // The presenter searches within the data of the static
        // RongIMConversationChatFragment.conversationFriends list, not within this activity's
        // adapter.
        presenter.searchFriend(keyword, RongIMConversationChatFragment.conversationFriends.getData());
    }

    private void resetSearchView() {
        mImgCancel.setVisibility(View.GONE);
        mViewUser.setVisibility(View.GONE);
        searchAdapter.setNewData(new ArrayList<>());
        mSwipeLoadLayoutMyFriends.setVisibility(View.VISIBLE);
        mSwipeLoadLayoutMyFriendsSearch.setVisibility(View.GONE);
    }

    private void clearPlaceholder() {
    }

    @Override
    public void showSearchResults(List<UserInfo> results) {
        // When there are no local hits and the keyword is not empty, presenter.queryUser looks the
        // keyword up remotely. The results below are still applied either way.
        if(results.size() == 0){
            String keyword = mEditTextInput.getText().toString();
            if(!TextUtils.isEmpty(keyword)){
                searchRemoteUser(keyword);
            }
        }
        // Hides the card first, so a later showUser from the remote lookup can show it again.
        mViewUser.setVisibility(View.GONE);
        searchAdapter.setNewData(results);
        String keyword = mEditTextInput.getText().toString();
        View view = LayoutInflater.from(this).inflate(R.layout.search_message_layout, null);
        TextView textView = view.findViewById(R.id.search_message);
        // Formats there_are_no_related with the keyword, then colours the keyword's first
        // occurrence. If the formatted text does not contain it, indexOf returns -1 and no span is
        // set. Example: keyword "ab" found at index 10 gets the span over 10 to 12.
        String result = String.format(getString(R.string.there_are_no_related), keyword);
        SpannableString stringBuilder = new SpannableString(result);

        String str = stringBuilder.toString();
        int index = str.indexOf(keyword);
        if (index > -1) {
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#09C2AF")), index,
                    index + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(stringBuilder);
        // A fresh empty view is inflated on each result, so the message always names the latest
        // keyword.
        searchAdapter.setEmptyView(view);

    }


    @Override
    public void showUser(UserInfo user) {
        showUserOrHide(user);
    }

    @Override
    public void showUserNotFound() {
        // The error state is drawn on the search list by its status helper.
        searchAdapterHelper.showError();
    }

    public void showUserNotFoundPlaceholder() {
    }

    @Override
    public void showSearchEmpty() {
        // The empty state is also drawn on the search list, not the friend list.
        searchAdapterHelper.showEmpty();
    }

    @Override
    public void onRefreshFailed() {
        isLoading = false;
    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void onDeleteFriendSucceed(String talkId, int indexPosition) {

    }

    @Override
    public void showFriendAdded(String talkId) {
        // After a friend request is sent, the button turns light-coloured, shows the sent label
        // and stops taking clicks.
        showRequestSent();
    }

    @Override
    public void showWarning(String friend) {
        // Called after a successful delete request. It drops the row locally rather than reloading
        // the list.
        friendAdapter.removeFriend(friend);
        markFriendsChanged();
    }

    @Override
    public void showBlacklistError() {
        ToastUtil.showShort(R.string.chat_blocked_by_other);
    }

    @Override
    public void appendFriendList(List<UserInfo> friendList, int total, boolean isCache) {
        isLoading = false;

        // Page 1 replaces the list and any later page appends. isEmpty is also passed to the swipe
        // layout as the first-page flag.
        boolean isEmpty = page == 1;

        if (isEmpty) {
            friendAdapter.setNewData(friendList);
        } else {
            friendAdapter.addData(friendList);
        }
        // Only network replies report the size and total to the swipe layout; cached replies only
        // fill the adapter.
        if (!isCache) {
            mSwipeLoadLayoutMyFriends.finishLoadMoreWithNotify(friendList.size(), total, isEmpty);
        }

    }

    @Override
    public void showFriendList(List<UserInfo> friendList, int total) {

    }

    @NonNull
    @Override
    public MyFriendAndSearchPresenter createPresenter() {
        return new MyFriendAndSearchPresenter(this);
    }

    private void onFriendActionClick() {

        // Does nothing until a user has been shown in the card.
        if (searchedUser != null) {
            if (searchedUser.getIsFriend() == 0) {
                // isFriend 0 opens a private chat with the card's user, passing that user's
                // details.
                ChatActivity.launchChatWithIds(this, currentTalkId, searchedUser.getName(), searchedUser.getHeadPortrait(),
                        searchedUser.getLanguage(), searchedUser.getCountry(), searchedUser
                                .getIsFriend(), searchedUser.getUserType(), Conversation.ConversationType.PRIVATE);
            } else {
                String ownerTalkId = MyApp.getInstance().getAccessToken();

                // Any other isFriend value sends a friend request from the own id to the card's
                // user.
                presenter.addFriend(ownerTalkId, currentTalkId);
            }
        }
    }

    private void showRequestSent() {
        // Marks the request as sent: light text, sent label and clicks disabled, so the same
        // request cannot be sent again from this card.
        tvStatus.setTextColor(getResources().getColor(R.color.text_light));
        tvStatus.setText(R.string.add_friend_user_send);
        tvStatus.setEnabled(false);
    }

    private void markFriendsChanged() {
        mSwipeLoadLayoutMyFriends.isLoading();
        // Read in onStop to decide whether to post NameEnabledHolder(true).
        friendsChanged = true;
    }

    private void searchRemoteUser(String keyword) {
        // Looks up one user by the raw keyword. Its answer is expected back through the view
        // callbacks such as showUser.
        presenter.queryUser(keyword);
    }
}
