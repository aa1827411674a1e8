/*
 * Shows the user's recharge orders as a paged list grouped by month, which a year-month picker can
 * filter. After setup, the first page is requested from RechargeRecordPresenter.loadRecords.
 * Results come back to showRecords, which replaces the rows on page 1 and appends later pages.
 * Refresh and load-more go through RecordRefreshLoadListener, and taps on a row's delete control
 * go through RecordItemChildClickListener. Load errors switch the empty view to its error state.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.record;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.RechargeRecordGroupInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.util.DateUtils;
import app.util.StatusViewHolder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * @Description: 充值记录查询
 */
public class RechargeRecordActivity extends MvpActivity<RechargeRecordContract.RechargeRecordView, RechargeRecordPresenter> implements RechargeRecordContract.RechargeRecordView {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.swipe_load_layout)
    SwipeLoadLayout mSwipeLoadLayout;

    /**
     * Built in initView. The toolbar's right icon only shows it, so it must exist before that icon
     * is tapped.
     */
    private TimePickerView datePicker;
    RechargeRecordAdapter adapter;
    private StatusViewHolder emptyView;
    /**
     * Page number sent to the presenter, starting at 1. showRecords compares it with 1 to choose
     * between replacing and appending rows.
     */
    int page = 1;
    /**
     * Stays null until a month is picked, so the first load in afterInitView sends a null date.
     */
    String date;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeRecordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void afterInitView() {
        adapter = new RechargeRecordAdapter();
        // The retry action of the empty/error view calls autoRefresh, so a retry goes through the
        // same refresh listener as a swipe.
        emptyView = new StatusViewHolder(adapter, this, (v) -> mSwipeLoadLayout.autoRefresh());
        emptyView.setImageRes(R.mipmap.empty_state_no_data);
        emptyView.hideLoading();

        mRcv.setAdapter(adapter);
        // The first page is requested directly here rather than through autoRefresh.
        super.presenter.loadRecords(date,page);

        mSwipeLoadLayout.setOnRefreshLoadListener(new RecordRefreshLoadListener(this));
        adapter.setOnItemChildClickListener(new RecordItemChildClickListener(this));
    }

    @Override
    protected void initData() {
        mToolbar.setRightIconClickListener(v -> datePicker.show());

    }

    @Override
    public void showLoadError() {
        emptyView.showError();
    }

    /**
     * 初始化 view
     */
    @Override
    protected void initView() {
        mToolbar.init(this, R.string.wallet_recharge_record);
        mToolbar.setRightIconVisible(true);
        mToolbar.setRightIcon(R.mipmap.wallet_income_date_choose);

        mRcv.setLayoutManager(new LinearLayoutManager(this));

        // remove window background
        getWindow().setBackgroundDrawable(null);

        initDatePicker();
    }

    private void initDatePicker() {

        // The current year and month are parsed from the text returned by
        // DateUtils.formatYearMonth, split on the dash.
        String[] yearMontharr = DateUtils.formatYearMonth(System.currentTimeMillis()).split("-");

        int currentYear = Integer.valueOf(yearMontharr[0]);
        int currentMonth = Integer.valueOf(yearMontharr[1]);

        Calendar selectedDate = Calendar.getInstance();
        // Day 0 makes the lenient Calendar roll back to the last day of the previous Calendar
        // month. With a parsed month of 5, set(year, 5, 0) asks for day 0 of June and yields May
        // 31.
        selectedDate.set(currentYear, currentMonth, 0);

        Calendar startDate = Calendar.getInstance();
        // Month 0, day 0 rolls back to December 31 of currentYear - 21, which becomes the earliest
        // point the picker allows.
        startDate.set(currentYear - 20, 0, 0);

        //系统当前时间
        Calendar endDate = Calendar.getInstance();
        // Same date as selectedDate, so the picker opens on the latest month it allows.
        endDate.set(currentYear, currentMonth, 0);

        //时间选择器
        datePicker = new TimePickerBuilder(this, (date, v) -> {
            // The picked date is formatted and stored in date, the field that is passed to
            // loadRecords.
            String time = DateUtils.formatYearMonthDate(date);
            this.date = time;
            // The chosen month is loaded from its first page.
            mSwipeLoadLayout.autoRefresh();
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCyclic(true)
                .isDialog(true)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_dark))
                .setBgColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setTextColorOut(ContextCompat.getColor(this, R.color.text_dark1))
                .setSubmitText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancel))
                .build();
        // When the picker runs as a dialog, its container is stretched to full width with zero
        // side margins and pinned to the bottom.
        Dialog dialog = datePicker.getDialog();
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * 初始化Presenter
     */
    @NonNull
    @Override
    public RechargeRecordPresenter createPresenter() {
        return new RechargeRecordPresenter(this);
    }

    @Override
    public void showRecords(RechargeRecordGroupInfo groupInfo) {
        // Page 1 replaces both the per-month totals and the rows. The totals are set before
        // setNewData so the adapter's month headers find them when the new rows bind.
        if (page == 1) {
            adapter.setMoneyCounts(groupInfo.counts);
            emptyView.showEmpty();
            adapter.setNewData(groupInfo.orders);
        } else {
            adapter.addData(groupInfo.orders);
        }
        // The layout gets the number of rows now shown, the server's total, and whether this was
        // the first page.
        mSwipeLoadLayout.finishRefreshWithNotify(adapter.getItemCount(), groupInfo.total, page == 1);
    }

    @Override
    public void onDeleteSuccess() {
    }

}
