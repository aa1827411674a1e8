/*
 * Screen for finding a user by talk id and then chatting with them or sending them a friend
 * request. A talk id from the launching intent is put in the search bar and submitted at once. The
 * presenter answers through showUser, showUserNotFound or showBlacklistError, and showUser fills
 * the result card and stores the user and its talk id. The status button on the card reads that
 * stored user to choose between opening a chat and calling addFriend, whose success disables the
 * button through showFriendAdded. Scan and invite entries are handled in the same onClick.
 */
package com.melnetro.worldtalk.ui.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.friends.add.QueryAddContract;
import com.melnetro.worldtalk.ui.friends.add.QueryAddPresenter;
import com.melnetro.worldtalk.ui.mine.invite.InviteFriendsActivity;
import com.melnetro.worldtalk.widget.ChatSearchBar;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

import app.util.PermissionHelper;
import app.util.RegionUtil;
import app.util.RtlLayoutUtil;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import melnetro.basecode.util.ToastUtil;

public class AddFriendActivity extends MvpActivity<QueryAddContract.QueryAddView, QueryAddPresenter>
        implements QueryAddContract.QueryAddView, ChatSearchBar.OnSearchInputListener, View.OnClickListener {

    private static final String EXTRA_TALK_ID = "bundle_talk_id";

    @BindView(R.id.tb_add_friend)
    ToolbarView mToolbarView;

    @BindView(R.id.add_friend_search_bar)
    ChatSearchBar mSearchBar;
    //推荐添加widget布局
    @BindView(R.id.ll_add_friend_widget)
    View mViewWidget;
    //找到用户布局
    @BindView(R.id.ll_add_friend_user)
    View mViewUser;
    //扫一扫布局
    @BindView(R.id.ll_add_friend_scan)
    View mViewScan;
    //邀请朋友布局
    @BindView(R.id.ll_add_friend_invite)
    View mViewInvite;
    //用户头像
    @BindView(R.id.iv_add_friend_user_head)
    ImageView ivUserHead;
    //用户ID
    @BindView(R.id.tv_add_friend_user_talk_id)
    TextView tvUserTalkId;
    //用户名称
    @BindView(R.id.tv_add_friend_user_name)
    TextView tvUserName;
    //用户信息
    @BindView(R.id.tv_add_friend_user_info)
    TextView tvUserInfo;
    //是否朋友
    @BindView(R.id.tv_add_friend_user_status)
    TextView tvStatus;
    //标志view
    @BindView(R.id.user_flag_layout)
    UserFlagLinearLayout mUserFlagLinearLayout;

    //搜索关键字
    private String talkId;

    //用户信息
    private UserInfo user;

    /**
     * Talk ids that force the status to the chat state in bindUser. This is null when the intent
     * has no FRIENDS_LIST, and then that check is skipped.
     */
    ArrayList<String> friendIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void afterInitView() {
        Intent intent = getIntent();
        friendIds = intent.getStringArrayListExtra("FRIENDS_LIST");
    }

    @Override
    protected void initData() {
        // Clicks on these three views go through onClick, which compares the view instance.
        mViewScan.setOnClickListener(this);
        mViewInvite.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
    }

    /**
     * 请求查询用户信息
     */
    private void queryUser(String talkId) {
        presenter.queryUser(talkId);
    }

    /**
     * 状态点击
     */
    private void onStatusClick() {
        // Does nothing until showUser has bound a user.
        if (user != null) {
            // An isFriend of 0 opens a private chat with the stored talk id. Any other value sends
            // a friend request, with the access token held by MyApp as the own id.
            if (user.getIsFriend() == 0) {
                ChatActivity.launchChatWithIds(this, talkId, user.getName(), user.getHeadPortrait(),
                        user.getLanguage(), user.getCountry(),user.getIsFriend(),user.getUserType(), Conversation.ConversationType.PRIVATE);
            } else {
                String ownTalkId = MyApp.getInstance().getAccessToken();
                presenter.addFriend(ownTalkId, talkId);
            }
        }
    }

    /**
     * 显示发送状态
     */
    private void showSentState() {
        tvStatus.setTextColor(getResources().getColor(R.color.text_light));
        tvStatus.setText(R.string.add_friend_user_send);
        // The button stays disabled until the next bindUser enables it again.
        tvStatus.setEnabled(false);
    }

    /**
     * 打开扫描器
     */
    private void openScanner() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(Manifest.permission.CAMERA);
        // The camera permission result is handed to ScanPermissionListener; this method opens
        // nothing itself.
        permissionHelper.checkPermissions(new ScanPermissionListener(this));
    }

    public static void start(Context context, String talkId) {
        Intent starter = new Intent(context, AddFriendActivity.class);
        starter.putExtra(EXTRA_TALK_ID, talkId);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        mToolbarView.init(this, R.string.add_friend_title);
        mSearchBar.setHintText(R.string.add_friend_search_bar_hint);
        mSearchBar.setOnSearchInputListener(this);

        Intent intent = getIntent();
        talkId = intent.getStringExtra(EXTRA_TALK_ID);
        mSearchBar.setText(talkId);
        // An empty or missing talk id submits nothing, so the screen opens without a query.
        onSearchSubmitted(talkId);
    }

    @NonNull
    @Override
    public QueryAddPresenter createPresenter() {
        return new QueryAddPresenter(this);
    }

    @Override
    public void showUser(UserInfo userInfo) {
        showUserIfNotNull(userInfo);
    }

    /**
     * 显示用户信息
     */
    private void showUserIfNotNull(UserInfo user) {
        // A null result leaves the card and the stored user unchanged.
        if (user == null) {
            return;
        }
        bindUser(user);
    }

    /**
     * 绑定用户数据
     */
    private void bindUser(UserInfo user) {
        this.user = user;
        mViewUser.setVisibility(View.VISIBLE);
        // From here on, talkId is the found user's id, not the typed text, so later status clicks
        // act on that user.
        this.talkId = user.getTalkId();
        // The button is hidden when the found talk id equals MyApp's access token. Otherwise it is
        // shown and enabled again after any earlier sent state.
        tvStatus.setVisibility(MyApp.getInstance().getAccessToken().equals(talkId) ? View.GONE : View.VISIBLE);
        tvStatus.setEnabled(true);
        //根据是否朋友显示状态
        tvStatus.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.theme));
        if (user.getIsFriend() == 0) {
            tvStatus.setText(R.string.add_friend_user_chat);
        } else {
            tvStatus.setText(R.string.add_friend_user_add);
        }

        //是否自己好友
        if (friendIds != null && friendIds.size() > 0) {
            if (friendIds.contains(talkId)) {
                tvStatus.setText(R.string.add_friend_user_chat);
                this.user.setIsFriend(0);
            }
        }

        int vip = user.getVip();

        int sex = user.getSex();
        String userCountry = user.getCountry();
        Region region = RegionUtil.getRegionByCode(this, userCountry);
        int flag = 0;
        // When the country code matches a region, its name and flag drawable are shown. Otherwise
        // the raw code is shown with no drawable, since flag stays 0.
        if (region != null) {
            userCountry = region.getName();
            flag = region.getFlag();
        }

        String tid = getString(R.string.add_friend_talk_id, user.getTalkId());
        tvUserTalkId.setText(tid);
        tvUserName.setText(user.getName());
        tvUserInfo.setText(userCountry);

        // Relative drawables put the flag on the start side, which is the right side in RTL
        // layouts.
        RtlLayoutUtil.setDrawablesRelative(tvUserInfo, flag, 0, 0, 0);

        // Without a head portrait the image view is cleared.
        if (!TextUtils.isEmpty(user.getHeadPortrait())) {
            GlideHelper
                    .getGlideRequests(this)
                    .load(user.getHeadPortraitWithSize())
                    .circleCrop()
                    .into(ivUserHead);
        } else {
            GlideHelper.getGlideRequests(this).clear(ivUserHead);
            ivUserHead.setImageDrawable(null);
        }

        mUserFlagLinearLayout.setFlags(sex, vip, user.getTalkId(), 0, false, 4, user.getMedalCode());

        // The listener is created with the user bound now, so a later search replaces it.
        mViewUser.setOnClickListener(new ProfileClickListener(this, user));
    }

    @Override
    public void showFriendAdded(String talkId) {
        showSentState();
    }

    @Override
    public void onSearchSubmitted(String content) {
        if (!TextUtils.isEmpty(content)) {
            queryUser(content);
        }
    }

    @Override
    public void onSearchTextChanged(String content) {
        // Typing hides the suggestion entries. Clearing the text brings them back and hides the
        // result card, but the stored user is kept.
        if (!TextUtils.isEmpty(content)) {
            mViewWidget.setVisibility(View.GONE);
        } else {
            mViewWidget.setVisibility(View.VISIBLE);
            mViewUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserNotFound() {
        ToastUtil.showShort(R.string.chat_add_search_friend_not_find);
    }

    @Override
    public void showBlacklistError() {
        ToastUtil.showShort(R.string.chat_blocked_by_other);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewScan) {
            openScanner();
        } else if (v == mViewInvite) {
            InviteFriendsActivity.start(this);
        } else if (v == tvStatus) {
            onStatusClick();
        }
    }
}
