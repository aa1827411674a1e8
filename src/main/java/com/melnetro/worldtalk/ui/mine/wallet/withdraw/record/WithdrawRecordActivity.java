/*
 * Screen listing withdrawal records. It sets the toolbar title, a vertical list with dividers, and
 * an adapter whose rows open a record's detail screen. The refresh layout gets a refresh and load
 * listener but is hidden when the view is set up.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.decoration.DividerItemDecoration;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class WithdrawRecordActivity extends MvpActivity<WithdrawRecordContract.WithdrawRecordView,WithdrawRecordPresenter> implements WithdrawRecordContract.WithdrawRecordView {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;

    @BindView(R.id.rcv)
    RecyclerView mRcv;

    @BindView(R.id.swipe_load_layout)
    SwipeLoadLayout mSwipeLoadLayout;

    /**
     * Created in afterInitView; rows reach it only through addItems or replaceItems.
     */
    private WithdrawRecordAdapterBak adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void afterInitView() {
        adapter = new WithdrawRecordAdapterBak();
        mRcv.setAdapter(adapter);

        // GONE removes the refresh layout from display and from layout space.
        mSwipeLoadLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {

        mToolbar.init(this, R.string.wallet_withdraw_record);

        // Vertical layout, one record per row.
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        mRcv.addItemDecoration(new DividerItemDecoration(this,1,R.drawable.divider_f5f5f9));

    }

    @Override
    protected void initData() {

        mSwipeLoadLayout.setOnRefreshLoadListener(new WithdrawRecordRefreshListener(this));

    }

    /**
     * Plain start with no extras and no result expected.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context,WithdrawRecordActivity.class));
    }

    @Override
    @NonNull
    public WithdrawRecordPresenter createPresenter() {
        return new WithdrawRecordPresenter(this);
    }
}
