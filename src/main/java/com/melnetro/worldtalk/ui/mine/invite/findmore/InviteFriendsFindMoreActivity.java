/*
 * Shows a paged list of users to invite in a RecyclerView, loaded by the presenter with the
 * current access token and the page field. Results replace the list on page 1 and are appended
 * otherwise, and then the swipe layout is told how many rows arrived. Tapping add on a row sends a
 * friend request through the presenter. On success the user id is posted on EventBus, and this
 * activity's own subscriber marks that row as sent. The EventBus registration made in initView is
 * removed in onDestroy.
 */
package com.melnetro.worldtalk.ui.mine.invite.findmore;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.invite.InviteFriendsAdapter;
import com.melnetro.worldtalk.ui.mine.invite.InviteFriendsContract;
import com.melnetro.worldtalk.ui.mine.invite.InviteFriendsPresenter;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.chat.event.ContentHolder;
import app.util.StatusViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteFriendsFindMoreActivity extends MvpActivity<InviteFriendsContract.InviteFriendsView, InviteFriendsPresenter>
        implements InviteFriendsContract.InviteFriendsView, InviteFriendsAdapter.ClickAddFriendListener {


    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;

    @BindView(R.id.rcv)
    RecyclerView mRcv;

    @BindView(R.id.swipe_load_layout)
    SwipeLoadLayout mSwipeLoadLayout;

    private StatusViewHolder loadHelper;

    private InviteFriendsAdapter friendsAdapter;

    /**
     * Current page number; onInviteListLoaded treats 1 as a fresh load that replaces the whole
     * list instead of appending to it.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends_find_more;
    }

    @Override
    protected void afterInitView() {
        String token = MyApp.getInstance().getAccessToken();
        friendsAdapter = new InviteFriendsAdapter();
        // The status helper's retry action starts a swipe refresh on the layout rather than
        // calling the presenter directly.
        loadHelper = new StatusViewHolder(friendsAdapter,
                this,
                view -> {
                    mSwipeLoadLayout.startRefresh(mSwipeLoadLayout);
                });
        loadHelper.hideLoading();
        mRcv.setAdapter(friendsAdapter);
        // Requests the first page right away, before the user pulls to refresh.
        super.presenter.loadInviteUsers(token, page);
    }

    @Override
    protected void initData() {
        final String token = MyApp.getInstance().getAccessToken();

        mSwipeLoadLayout.setOnRefreshLoadListener(new InviteFriendsRefreshListener(this, token));

    }

    @Override
    public void onInviteListLoaded(List<UserInfo> users, int total, int totalPages) {
        // A null list is treated as empty so the size call and the adapter calls below do not
        // fail.
        if (users == null) {
            users = new ArrayList<>();
        }
        if (page == 1) {
            loadHelper.showEmpty();
            friendsAdapter.setNewData(users);
        } else {
            friendsAdapter.addData(users);
        }
        // Passes the batch size, the server total and whether this was the first page; for
        // example, 20 users of 45 on page 1 gives (20, 45, true).
        mSwipeLoadLayout.finishLoadMoreWithNotify(users.size(),
                total, page == 1);
    }

    @Override
    public void onLoadFailed() {
        loadHelper.showError();
    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(null);
        mToolbar.init(this, R.string.invite_friends_find_more_title);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes adapter state; holder.content carries the user id
     * that showFriendAdded posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickAddFriend(ContentHolder holder) {
        friendsAdapter.markRequestSent(holder.content);
    }

    @NonNull
    @Override
    public InviteFriendsPresenter createPresenter() {
        return new InviteFriendsPresenter(this);
    }

    @Override
    public void onAddFriendClick(String userId) {
        super.presenter.addFriend(MyApp.getInstance().getAccessToken(), userId);
    }

    @Override
    public void showFriendAdded(String userId) {
        EventBus.getDefault().post(new ContentHolder(userId));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteFriendsFindMoreActivity.class));
    }
}
