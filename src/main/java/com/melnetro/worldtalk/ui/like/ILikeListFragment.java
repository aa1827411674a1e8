package com.melnetro.worldtalk.ui.like;

import melnetro.basecode.util.ToastUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.adapter.LikeListAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.MvpDelegateActivity;
import com.melnetro.worldtalk.ui.match.MatchSucceedActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoContract;
import com.melnetro.worldtalk.ui.mine.PersonalInfoPresenter;
import com.melnetro.worldtalk.widget.EmptyContentView;
import com.melnetro.worldtalk.widget.ListDividerDecoration;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.net.RxTransformers;
import app.util.StatusViewHolder;

public class ILikeListFragment extends MvpDelegateActivity<PersonalInfoContract.PersonalInfoView, PersonalInfoPresenter>
        implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, PersonalInfoContract.PersonalInfoView {
    /**
     * Package-visible so LikeListRequestCallback can end the refresh or load-more on it.
     */
    SwipeLoadLayout swipeLayout;
    private RecyclerView recyclerView;


    /**
     * Also read and filled by LikeListRequestCallback.
     */
    LikeListAdapter adapter;
    /**
     * Shows the error state when a load fails.
     */
    StatusViewHolder statusHelper;
    /**
     * Page to ask for on the next load-more; LikeListRequestCallback sets it to the page just
     * loaded plus one, so after page 1 succeeds it is 2.
     */
    int nextPage;
    /**
     * Set in onActivityResult from a super-love result and read by refreshView; null until such a
     * result comes back.
     */
    private UserInfo matchedUser;

    /**
     * Builds an empty-state view whose button closes the host activity, attaches it to the adapter
     * and redraws; LikeListRequestCallback calls it when page 1 has no users.
     */
    final void showEmptyView() {
        EmptyContentView content = new EmptyContentView(super.context);
        content.setMessage(R.string.like_empty_msg_i_like);
        content.setButton(R.string.like_empty_btn_i_like, (View.OnClickListener) v -> finishHost());
        adapter.setEmptyView(content);
        adapter.notifyDataSetChanged();
    }

    /**
     * Ties PersonalInfoActivity's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_MATCH = 1001;

    private void finishHost() {
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ilike;
    }

    /**
     * Loading starts from initViews instead.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void initViews() {
        adapter = new LikeListAdapter(super.context);
        adapter.setOnItemChildClickListener(this);
        recyclerView.addItemDecoration(new ListDividerDecoration(super.context));
        recyclerView.setLayoutManager(new LinearLayoutManager(super.context));
        // A retry from the error view always reloads the first page.
        statusHelper = new StatusViewHolder(adapter, super.context, v -> loadILikeList(1));
        statusHelper.hideLoading();
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshLoadMoreListener(this);
        // Page 1 is requested as soon as the views are wired.
        loadILikeList(1);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void refreshView() {
        // Updates the matched user's row before opening the match screen for that user.
        adapter.updateStatus(matchedUser, 3);
        MatchSucceedActivity.launch(super.context, matchedUser);
    }

    @Override
    public void showUserInfo(UserInfo info) {
    }

    @Override
    public void showErrorToast(String msg) {
    }

    @Override
    public int getEditState() {
        return 0;
    }

    @Override
    public void showFriendAdded(String preId) {
    }

    @Override
    public void setStep(int index) {
    }

    @Override
    public void showNotFound(String msg) {
    }

    @Override
    public void setEditable(boolean editable) {

    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showMessage2(String msg) {
        // Of the message callbacks here, only this one reaches the user, as a short toast.
        ToastUtil.showShort(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMatchOption(int type) {
    }

    public static ILikeListFragment newInstance() {
        ILikeListFragment fragment = new ILikeListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Sends pageType as the page number, with 1 for a fresh first page; the callback gets the same
     * value so it can tell a refresh from a load-more.
     */
    private void loadILikeList(int pageType) {
        ApiClient.getService().queryEdgeLove(20, pageType, userId).compose(RxTransformers.destroyTransformer(this))
                .subscribe(new LikeListRequestCallback(this, pageType));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for REQUEST_CODE_MATCH is handled; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE_MATCH)) {
            int result = data.getIntExtra("bundle_match_result_status", 0);
            // Only a super-love status leads to parsing the returned user; other statuses do
            // nothing.
            if (result == PersonalInfoActivity.MATCH_RESULT_SUPER_LOVE) {
                String matchResult = data.getStringExtra("bundle_match_result_user");
                // The matched user arrives as a JSON string extra and is parsed with the app's
                // shared Gson, then kept for refreshView.
                matchedUser = MyApp.getInstance().getGson().fromJson(matchResult, UserInfo.class);
                presenter.showError(matchedUser.getTalkId());
            }
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_item_like_list_heart) {
            UserInfo info = (UserInfo) adapter.getData().get(position);
        } else if (view.getId() == R.id.ryt_container) {
            // A row tap opens that user's profile for a result, so a match made there comes back
            // through onActivityResult.
            UserInfo info = (UserInfo) this.adapter.getData().get(position);
            PersonalInfoActivity.startForResult(this, info.getTalkId(), REQUEST_CODE_MATCH, info);
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Asks for the page after the last one loaded, as stored by the callback.
        loadILikeList(nextPage);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh starts again at page 1, which the callback treats as a first page.
        loadILikeList(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @Override
    protected void onViewInflated(View view) {
        // initViews uses both views, so these lookups must have run before it.
        swipeLayout = view.findViewById(R.id.swipe_load_fragment_i_like);
        recyclerView = view.findViewById(R.id.rv_fragment_i_like);
    }
}
