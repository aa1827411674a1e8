/*
 * Shows one diamond type's income records in a list that refreshes and loads more. The type comes
 * from the arguments; initViews picks the header visibility and row layout, then initListeners
 * registers this class and starts a refresh. Presenter callbacks replace or append rows, or show
 * an error.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.DiamondEarning;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpDelegateActivity;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;
import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;
import com.melnetro.worldtalk.widget.ListDividerDecoration;

import app.util.StatusViewHolder;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

public class IncomeDetailFragment extends MvpDelegateActivity<IncomeDetailContract.IncomeDetailView,
        IncomeDetailPresenter> implements IncomeDetailContract.IncomeDetailView, OnRefreshLoadListener {

    public static final String KEY_DIAMOND_TYPE = "diamond_type";

    @BindView(R.id.ll_top_title)
    RelativeLayout mTopTitleLayout;
    @BindView(R.id.swipe_load_income_detail)
    SwipeLoadLayout mSwipeLoadLayout;
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;

    private int diamondType;
    private IncomeDetailAdapter adapter;
    private StatusViewHolder stateHelper;

    /**
     * initViews reads the diamond type from the arguments set here.
     */
    public static IncomeDetailFragment newInstance(int diamondType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DIAMOND_TYPE, diamondType);
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListeners() {
        mSwipeLoadLayout.setOnRefreshLoadListener(this);
        // Registered before autoRefresh, so the refresh it starts can reach onRefresh.
        mSwipeLoadLayout.autoRefresh();
    }

    @Override
    public void initViews() {
        diamondType = getArguments().getInt(KEY_DIAMOND_TYPE,1);
        // The header row is hidden for type 1 and shown for any other type.
        if (diamondType == 1) {
            mTopTitleLayout.setVisibility(View.GONE);
        }else {
            mTopTitleLayout.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ListDividerDecoration divider = new ListDividerDecoration(getContext());
        divider.setDrawLastDivider(true);
        mRecyclerView.addItemDecoration(divider);
        // Type 2 gets the blue layout and adapter mode 2; any other value, including the default
        // 1, falls back to pink mode 1.
        if (diamondType == 2) {
            adapter = new IncomeDetailAdapter(R.layout.layout_income_detail_blue_dia,2);
        }else {
            adapter = new IncomeDetailAdapter(R.layout.layout_income_detail_pink_dia,1);
        }
        // The status view's click action asks for another refresh, reloading from the first page.
        stateHelper = new StatusViewHolder(adapter, getContext(), v -> mSwipeLoadLayout.autoRefresh());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showEarnings(List<DiamondEarning> incomeEarnings, boolean refresh) {
        // A refresh replaces the rows and sets the status view's empty state; a load-more appends
        // rows and leaves the status view as it is.
        if (refresh) {
            stateHelper.showEmpty();
            adapter.setNewData(incomeEarnings);
        }else {
            adapter.addData(incomeEarnings);
        }
        // The batch size goes along with the flag; the presenter asks for up to 12 items per call.
        mSwipeLoadLayout.onRefreshStateChanged(refresh, incomeEarnings.size());
    }

    @Override
    public void showError(boolean refresh) {
        mSwipeLoadLayout.setRefreshLoadEnabled(false,refresh);
        // The error state is shown only for a failed refresh, so rows already loaded stay visible
        // when a load-more fails.
        if (refresh)
            stateHelper.showError();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController refreshLayout) {
        // Load-more uses the presenter's cursor from the last non-empty page; refresh resets it.
        presenter.loadEarnings(false,diamondType);
    }

    @NonNull
    @Override
    public IncomeDetailPresenter createPresenter() {
        return new IncomeDetailPresenter(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController refreshLayout) {
        presenter.loadEarnings(true,diamondType);
    }

    @Override
    public void showMessage2(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_detail;
    }
}
