/*
 * Visitor list screen driven by VisitorPresenter. initData and pull to refresh load page 1, load
 * more asks for the nextPage the presenter last returned, and showVisitorList replaces or appends
 * rows. A tap on a row's delete icon asks the presenter to delete that visitor, and showDeleted
 * removes it by id. Other child taps go to openVisitor, which hands locked visitors of non-VIP
 * users to an OpenVipOrVideoDialog with a MessageListVipListener. playUnlockVideo starts a reward
 * video with an UnlockAdVideoListener for that visitor.
 */
package com.melnetro.worldtalk.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.VisitorUserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.rongim.visitor.VisitorContract;
import com.melnetro.worldtalk.ui.chat.rongim.visitor.VisitorListAdapter;
import com.melnetro.worldtalk.ui.chat.rongim.visitor.VisitorPresenter;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;
import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.util.ClickThrottle;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * Who visited my profile. VIP users open a visitor's profile directly; other users unlock one
 * visitor with VIP or a reward video. A visitor can be deleted from the list.
 */
public class MessageListActivity extends MvpActivity<VisitorContract.VisitorView, VisitorPresenter>
        implements VisitorContract.VisitorView, OnRefreshLoadListener {

    ToolbarView mToolbar;
    RecyclerView mRcvMyFriendsSearch;
    SwipeLoadLayout mSwipeLoadLayoutMyFriends;

    VisitorListAdapter visitorAdapter;
    /**
     * Set by UnlockAdVideoListener when the reward video paid out.
     */
    boolean rewardReceived;
    /**
     * Page asked for on load more. It starts at 1 and is replaced by every showVisitorList.
     */
    private int nextPage = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @NonNull
    @Override
    public VisitorPresenter createPresenter() {
        return new VisitorPresenter(this);
    }

    @Override
    protected void initView() {
        mToolbar.setTitle(this, R.string.message_list_title);
        visitorAdapter = new VisitorListAdapter(this);
        mRcvMyFriendsSearch.setLayoutManager(new LinearLayoutManager(this));
        mRcvMyFriendsSearch.setAdapter(visitorAdapter);
        visitorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeated taps are dropped before any lookup.
            if (ClickThrottle.isRapidClick()) return;
            VisitorUserInfo visitor = visitorAdapter.getItem(position);
            // A position with no item is ignored.
            if (visitor == null) return;
            if (view.getId() == R.id.img_delete) {
                presenter.deleteVisitor(visitor.id);
            } else {
                openVisitor(visitor);
            }
        });
        mSwipeLoadLayoutMyFriends.setOnRefreshLoadListener(this);
    }

    @Override
    protected void initData() {
        presenter.loadVisitors(true, 1);
    }

    private void openVisitor(VisitorUserInfo visitor) {
        // A VIP level above 0 or an already unlocked visitor goes straight to the profile, and the
        // visitor object is passed along.
        if (MyApp.getInstance().getUserInfo().getVip() > 0 || visitor.isUnLock()) {
            PersonalInfoActivity.start(this, visitor.getTalkId(), 6, visitor.getHeadPortrait(), null, visitor);
            return;
        }
        // Cancelable, so the user may dismiss it without choosing.
        OpenVipOrVideoDialog dialog = new OpenVipOrVideoDialog.Builder(this).setCancelable(true).build();
        dialog.setListener(new MessageListVipListener(this, visitor));
        dialog.show();
    }

    /**
     * Reward video that unlocks one visitor; UnlockAdVideoListener opens the profile after it.
     */
    void playUnlockVideo(VisitorUserInfo visitor) {
        // Cleared before each video, so a payout from an earlier video cannot count for this one.
        rewardReceived = false;
        showLoading();
        KsAdManager.getInstance().loadRewardVideoN(this, new UnlockAdVideoListener(this, visitor));
    }

    /**
     * Package-visible wrapper, so listeners in this package can end the loading indicator.
     */
    void hideLoadingDialog() {
        hideLoading();
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        presenter.loadVisitors(true, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        presenter.loadVisitors(false, nextPage);
    }

    @Override
    public void showVisitorList(List<VisitorUserInfo> list, int nextPage, boolean refresh) {
        // Stored before the rows are applied, so the next load more uses the presenter's page even
        // after an empty page.
        this.nextPage = nextPage;
        if (refresh) {
            visitorAdapter.setNewData(list);
        } else {
            visitorAdapter.addData(list);
        }
        // A page shorter than ten is the last one.
        int noMore = list.size() < 10 ? 1 : 0;
        // Both finish calls run regardless of refresh, so whichever spinner is running stops.
        mSwipeLoadLayoutMyFriends.finishRefresh(noMore, 1);
        mSwipeLoadLayoutMyFriends.finishLoadMore(noMore, 1);
    }

    @Override
    public void showDeleted(String id) {
        visitorAdapter.removeById(id);
    }

    @Override
    public void showLoadError() {
        // On error noMore is 0, so load more can be retried.
        mSwipeLoadLayoutMyFriends.finishRefresh(0, 1);
        mSwipeLoadLayoutMyFriends.finishLoadMore(0, 1);
    }

    @Override
    public void showMessage2(String message) {
        ToastUtil.showShort(message);
    }
}
