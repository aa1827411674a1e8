/*
 * Displays the user's blacklist as a paged list with pull-to-refresh and load-more, and lets the
 * user open a blocked user's profile or remove them. Refresh and load-more ask BlackListPresenter
 * for page data, and the presenter answers through showBlackList on success or finishLoad on
 * failure. Tapping the action icon only sends a removal request; the row disappears later, when
 * the presenter calls removeItem with the talk id. The adapter and state holder built in initView
 * are used by showBlackList and finishLoad, so they must exist before any response arrives.
 */
package com.melnetro.worldtalk.ui.set.blacklist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.BlackListInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.widget.ListDividerDecoration;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.util.AvatarUtil;
import app.util.EventLogger;
import app.util.StatusViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BlackListActivity
        extends MvpActivity<BlackListContract.BlackListView, BlackListPresenter>
        implements BlackListContract.BlackListView, OnRefreshLoadListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Bound by ButterKnife using the picture library's toolbar id, as the binding class shows.
     */
    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbarView;
    @BindView(R.id.swipe_load_black_list)
    SwipeLoadLayout mSwipeLoadLayout;
    @BindView(R.id.rv_black_list)
    RecyclerView mRecyclerView;

    /**
     * Built in initView, and holds the rows that removeItem and removeAt index into.
     */
    private BlackListAdapter adapter;
    private StatusViewHolder stateLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlackListActivity.class));
    }

    @Override
    protected void initData() {
        // The listener is registered before autoRefresh so that the first refresh reaches
        // onRefresh and loads page one.
        mSwipeLoadLayout.setOnRefreshLoadListener(this);
        mSwipeLoadLayout.autoRefresh(mSwipeLoadLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void afterInitView() {
        return;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        // Passing true restarts from page 1, while onLoadMore passes false so the presenter
        // continues from its stored page.
        super.presenter.loadList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        super.presenter.loadList(false);
    }


    @Override
    public void showBlackList(List<BlackListInfo> talkList, int nextPage, boolean refresh) {
        // A refresh replaces every row and re-arms load-more. A later page is appended through
        // adapter.addData.
        if (refresh) {
            stateLayout.showEmpty();
            adapter.setNewData(talkList);
            mSwipeLoadLayout.resetLoadMore();
        } else {
            adapter.addData(talkList);
        }
        mSwipeLoadLayout.onLoadStateChanged(false, 1);
    }

    @Override
    protected void initView() {
        mToolbarView.setup(this, R.string.black_list);
        ListDividerDecoration decoration = new ListDividerDecoration(this);
        // A divider is drawn after the last row as well.
        decoration.setDrawLastDivider(true);
        adapter = new BlackListAdapter(R.layout.item_simple_user);
        // Tapping the empty/error state starts a new refresh
        stateLayout = new StatusViewHolder(adapter, this, view -> mSwipeLoadLayout.autoRefresh(mSwipeLoadLayout));
        stateLayout.setImageRes(R.mipmap.empty_state_no_data);
        stateLayout.hideLoading();
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void finishLoad(boolean refresh) {
        // A failed load turns refreshing and loading off, and a failed refresh also shows the
        // error state, which retries through the listener set in initView when tapped.
        mSwipeLoadLayout.setRefreshLoadEnabled(false, refresh);
        if (refresh) {
            stateLayout.showError();
        }
    }

    @Override
    public void removeItem(String talkId) {
        // Scans the adapter's rows for the entry whose blacklisted talk id matches the one the
        // server confirmed as removed, and removes it from the adapter.
        List<BlackListInfo> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (talkId.equals(list.get(i).getBlackTalkId())) {
                adapter.remove(i);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The head case checks the item for null before using it.
        BlackListInfo blackUser = (BlackListInfo) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_item_simple_user_head:
                if (blackUser != null) {
                    // Builds a minimal UserInfo from the entry's avatar, name and talk id for the
                    // profile screen, which also receives the tapped view for its transition.
                    UserInfo user = new UserInfo();
                    user.setHeadPortrait(blackUser.getHeadPortrait());
                    user.setName(blackUser.getName());
                    user.setTalkId(blackUser.getBlackTalkId());
                    PersonalInfoActivity.startWithTransition(view.getContext(), blackUser.getBlackTalkId(), 0, AvatarUtil.getImageUrl(blackUser.getHeadPortrait()), view, user);
                    // Passing 0 for both arguments disables the default enter and exit animations.
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.iv_item_simple_user_act:
                // This only requests removal, and the row stays until removeItem runs after the
                // server responds.
                removeAt(position);
                break;
            default:
                break;
        }
    }

    @Override
    @NonNull
    public BlackListPresenter createPresenter() {
        return new BlackListPresenter(this);
    }


    /**
     * Logs the event, then checks the position against the current data size so a stale position
     * sends no request.
     */
    private void removeAt(int position) {
        EventLogger.logSettingsBlacklistRemove();
        List<BlackListInfo> list = adapter.getData();
        if (position < list.size()) {
            BlackListInfo black = list.get(position);
            super.presenter.removeFromBlackList(black.getBlackTalkId());
        }
    }
}
