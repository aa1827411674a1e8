/*
 * Shows the users the signed-in account has invited, previews at most three of them, and lets the
 * user share an invite link or send friend requests. After the views are set up, the first page is
 * requested from the presenter, which calls back onInviteListLoaded to fill the adapter and the
 * count label. An add-friend tap in a row goes to the presenter; on success showFriendAdded posts
 * a ContentHolder on EventBus, which this activity receives on the main thread to mark that row as
 * sent. The EventBus registration made in initView is undone in onDestroy.
 */
package com.melnetro.worldtalk.ui.mine.invite;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ShareInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.share.ShareActivity;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.invite.findmore.InviteFriendsFindMoreActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.chat.event.ContentHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class InviteFriendsActivity extends MvpActivity<InviteFriendsContract.InviteFriendsView, InviteFriendsPresenter>
        implements InviteFriendsContract.InviteFriendsView, InviteFriendsAdapter.ClickAddFriendListener {

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteFriendsActivity.class);
        context.startActivity(intent);
    }

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.txt_invite_now)
    TextView mTxtInviteNow;
    @BindView(R.id.txt_invite_find_more)
    TextView mTxtInviteFindMore;
    @BindView(R.id.txt_invite_user_count)
    TextView mTxtInviteUserCount;
    @BindView(R.id.rcv_invite_user_list)
    RecyclerView mRcvInviteUserList;

    private InviteFriendsAdapter adapter;
    /**
     * Page number sent to the presenter; nothing here changes it, so only page 1 is ever
     * requested.
     */
    private int currentPage = 1;
    /**
     * Request code given to ShareActivity; onActivityResult only delegates to the superclass, so
     * the share result is not inspected here.
     */
    private static final int REQUEST_CODE_SHARE = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activty_invite_friends;
    }

    @Override
    protected void afterInitView() {
        // Passing true makes the adapter show at most three rows even when the page holds more
        // users.
        adapter = new InviteFriendsAdapter(true);
        mRcvInviteUserList.setAdapter(adapter);
        // Shows a count of 0 until the first page arrives, so the label is not blank while
        // loading.
        mTxtInviteUserCount.setText(getString(R.string.invite_friends_invite_user_list, 0));
        // Runs here rather than in initView so the adapter already exists when the presenter calls
        // onInviteListLoaded.
        presenter.loadInviteUsers(MyApp.getInstance().getAccessToken(), currentPage);
    }

    @Override
    protected void initView() {
        // The onClickAddFriend subscriber only receives events while this registration holds;
        // onDestroy removes it.
        EventBus.getDefault().register(this);
        getWindow().setBackgroundDrawable(null);
        mToolbar.setTitle(this, R.string.invite_friends_title);
        mRcvInviteUserList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onInviteListLoaded(List<UserInfo> list, int limit, int totalCount) {
        // A null or empty page returns early, leaving the count label and the find-more label as
        // they were.
        if (list == null || list.size() <= 0) {
            return;
        }
        // The label appears only when the page holds more users than the adapter shows: with 4
        // users it is visible, with 3 it is invisible but still takes its space.
        mTxtInviteFindMore.setVisibility(list.size() > 3 ? View.VISIBLE : View.INVISIBLE);
        adapter.setNewData(list);
        // The count comes from the server's total, not from list.size(); for example 50 invited
        // users with a 20-item page still show 50.
        mTxtInviteUserCount.setText(getString(R.string.invite_friends_invite_user_list, totalCount));
    }

    @Override
    public void onLoadFailed() {

    }


    @OnClick(R.id.txt_invite_now)
    public void inviteNow() {
        // Needs a signed-in user, since getUserInfo() is dereferenced for the talk id, language
        // and head portrait that fill the share payload.
        ShareActivity.start(InviteFriendsActivity.this, REQUEST_CODE_SHARE
                , new ShareInfo(getString(R.string.share_invite)
                        , getString(com.umeng.R.string.app_name)
                        , getString(R.string.share_invite_content)
                        , getString(R.string.share_invite_url, MyApp.getInstance().getUserInfo().getTalkId(), MyApp.getInstance().getUserInfo().getLanguage())
                        , MyApp.getInstance().getUserInfo().getHeadPortrait()));
    }

    @OnClick(R.id.txt_invite_find_more)
    public void goFindMore() {
        InviteFriendsFindMoreActivity.start(InviteFriendsActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAddFriendClick(String userId) {
        presenter.addFriend(MyApp.getInstance().getAccessToken(), userId);
    }

    @Override
    public void showFriendAdded(String userId) {
        // Broadcasting rather than touching the adapter lets every registered subscriber learn of
        // the sent request; this activity handles it in onClickAddFriend.
        EventBus.getDefault().post(new ContentHolder(userId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickAddFriend(ContentHolder holder) {
        // holder.content is the talk id passed to addFriend; markRequestSent ignores ids it has
        // already seen.
        adapter.markRequestSent(holder.content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public InviteFriendsPresenter createPresenter() {
        return new InviteFriendsPresenter(this);
    }
}
