/*
 * Shows withdrawal records in a list and shares its page counter with WithdrawRecordLoadListener
 * through the package-visible page field. initView sets up the toolbar and adapter, and initData
 * attaches the listener and sends the first request. The presenter answers through showRecords
 * with a page of records or through finishRefresh when a request fails. Both end by passing a
 * count to the SwipeLoadLayout.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.record;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.data.VideoWithdrawInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import java.util.ArrayList;

/**
 * Withdrawal records of the income screen, 20 a page. Pull to refresh reloads the first page, load
 * more appends the next one; the toolbar icon opens a chat with customer service.
 */
public class WithdrawRecordActivity extends MvpActivity<WithdrawRecordContract.WithdrawRecordView, WithdrawRecordPresenter>
        implements WithdrawRecordContract.WithdrawRecordView {

    /**
     * Passed to finishLoadMoreWithNotify together with each result's size, including a size of 0
     * when a request fails.
     */
    private static final int PAGE_SIZE = 20;

    ToolbarView mToolbar;
    RecyclerView mRcv;
    SwipeLoadLayout mSwipeLoadLayout;

    private WithdrawRecordAdapter adapter;
    /**
     * The load listener resets and steps this value. It starts at 1 for the request sent from
     * initData.
     */
    int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawRecordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void initView() {
        mToolbar.init(this, R.string.wallet_withdraw_record);
        mToolbar.setRightIcon(R.mipmap.icon_contact_customer_service);
        mToolbar.setRightIconClickListener(new OpenChatListener(this));
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawRecordAdapter();
        mRcv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mSwipeLoadLayout.setOnRefreshLoadListener(new WithdrawRecordLoadListener(this));
        // The first page is requested without waiting for a gesture.
        presenter.loadRecords(page);
    }

    @Override
    public void showRecords(ArrayList<VideoWithdrawInfo> recordInfos, boolean isFirstPage) {
        // A first-page result replaces the list, and any later page is appended after the rows
        // already loaded.
        if (isFirstPage) {
            adapter.setNewData(recordInfos);
        } else {
            adapter.addData(recordInfos);
        }
        mSwipeLoadLayout.finishLoadMoreWithNotify(recordInfos.size(), PAGE_SIZE, isFirstPage);
    }

    @Override
    public void finishRefresh(boolean isFirstPage) {
        // A failed page is asked for again by the next load more.
        if (!isFirstPage) {
            // This undoes the load-more increment. If page went from 2 to 3 and page 3 failed,
            // page goes back to 2.
            page--;
        }
        // A count of 0 tells the layout that this round brought no items.
        mSwipeLoadLayout.finishLoadMoreWithNotify(0, PAGE_SIZE, isFirstPage);
    }

    @NonNull
    @Override
    public WithdrawRecordPresenter createPresenter() {
        return new WithdrawRecordPresenter(this);
    }
}
