/*
 * Shows the users who liked the current user as a paged list and lets a VIP user like them back.
 * loadPage requests 20 users per page, and LoadLikeCallback fills the adapter, moves currentPage
 * to the next page and finishes the refresh layout. Pull to refresh reloads page 1, and load more
 * requests currentPage. A heart tap calls likeUser directly, and a row tap opens the profile
 * screen, whose result may also call likeUser. LikeSucceedCallback then updates that row.
 */
package com.melnetro.worldtalk.ui.like;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melnetro.worldtalk.adapter.LikeAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.BaseFragment;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.worldtalk.widget.EmptyContentView;
import com.melnetro.worldtalk.widget.ListDividerDecoration;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.net.RxTransformers;
import app.util.StatusViewHolder;

/**
 * 喜欢我的
 */
public class LikeMeFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    private static final int REQUEST_CODE_MATCH = 1001;
    private static final int REQUEST_CODE_VIP = 1002;

    /**
     * Package-private so LoadLikeCallback and LikeSucceedCallback can update the list, the refresh
     * state and the status view.
     */
    LikeAdapter adapter;
    SwipeLoadLayout refreshLayout;

    private RecyclerView recyclerView;
    StatusViewHolder emptyStateHelper;
    /**
     * Next page for load more; LoadLikeCallback sets it to the loaded page plus one, so after page
     * 1 it is 2.
     */
    int currentPage;
    private UserInfo selectedUser;

    /**
     * LoadLikeCallback calls this when the first page comes back empty; the empty view's button
     * opens profile editing.
     */
    final void showEmptyView() {
        EmptyContentView emptyContentView = new EmptyContentView(context);
        emptyContentView.setMessage(R.string.like_empty_msg_be_liked);
        emptyContentView.setButton(R.string.like_empty_btn_be_liked, (View.OnClickListener) btn -> {
            openEditProfile();
        });
        this.adapter.setEmptyView(emptyContentView);
    }

    /**
     * 进入信息编辑
     */
    private void openEditProfile() {
        EditPersonalInformationActivity.startForResultFromFragment(this, 9527);
    }

    public static LikeMeFragment newInstance() {
        LikeMeFragment newIlikeFragment = new LikeMeFragment();
        Bundle args = new Bundle();
        newIlikeFragment.setArguments(args);
        return newIlikeFragment;
    }

    /**
     * The page number goes to LoadLikeCallback so it can tell the first page from later ones.
     */
    private void loadPage(int page) {
        ApiClient.getService()
                .queryEdgeByLove(20, page, userId)
                .compose(RxTransformers.fragmentTransformer(LikeMeFragment.this))
                .subscribe(new LoadLikeCallback(LikeMeFragment.this, page));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_MATCH) {
                // 从个人信息页返回
                selectedUser = MyApp.getInstance().getGson().fromJson(data.getStringExtra("bundle_match_result_user"), UserInfo.class);
                int status = data.getIntExtra("bundle_match_result_status", 0);
                if (status == PersonalInfoActivity.MATCH_RESULT_LIKE) { //喜欢
                    likeUser(MyApp.getInstance().getAccessToken(), selectedUser.getTalkId(), adapter.indexOfUser(selectedUser));
                }
            } else if (requestCode == REQUEST_CODE_VIP) {
                // Redraws every row after the VIP dialog returns OK.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new LikeAdapter(context);
        // recyclerView is only assigned in onViewInflated, so this method relies on that having
        // run first.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Retry from the status view reloads the first page.
        emptyStateHelper = new StatusViewHolder(adapter, context, view1 -> loadPage(1));
        adapter.setOnItemChildClickListener(this);
        recyclerView.addItemDecoration(new ListDividerDecoration(context));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyStateHelper.hideLoading();
        recyclerView.setAdapter(adapter);
        loadPage(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_me;
    }

    @Override
    protected void onViewInflated(View view) {
        refreshLayout = view.findViewById(R.id.swipe_load_fragment_like_me);
        recyclerView = view.findViewById(R.id.rv_fragment_like_me);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Any child click requires a VIP level above 0. Otherwise the VIP dialog opens with
        // REQUEST_CODE_VIP, so onActivityResult can redraw the rows when it returns.
        if (MyApp.getInstance().getUserInfo().getVip() > 0){

            if (view.getId() == R.id.iv_item_like_list_heart) {
                // Both counters go up on every heart tap, before the status check, so taps on
                // users with other statuses are counted too.
                AppCountInfoManage.addMatchSidesLikedPairingCount();
                AppCountInfoManage.addMatchLikedPairingCount();
                UserInfo userInfo = (UserInfo) this.adapter.getData().get(position);
                // Only status 1 sends a like. After success LikeSucceedCallback sets the row to
                // status 3, so a second tap on that row sends nothing.
                if (userInfo.getStatus() == 1) { // 喜欢
                    likeUser(MyApp.getInstance().getAccessToken(), userInfo.getTalkId(), position);
                }
            }else if(view.getId() == R.id.ryt_container){

                UserInfo userInfo = (UserInfo) this.adapter.getData().get(position);
                PersonalInfoActivity.launch(this, userInfo.getTalkId(), REQUEST_CODE_MATCH, userInfo);
            }

        }else {
            OpenVipDialogActivity.startFromFragment(this, context, REQUEST_CODE_VIP, 3);
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadPage(currentPage);
    }

    /**
     * Sends the like with value 1 and passes the row position to LikeSucceedCallback, which
     * updates that row on success.
     */
    private void likeUser(String accessToken, String userId, int position) {
        ApiClient.getService().saveSearchEdge(accessToken, userId, 1)
                .compose(RxTransformers.fragmentTransformer(this))
                .subscribe(new LikeSucceedCallback(this, position));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPage(1);
    }
}
