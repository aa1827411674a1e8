/*
 * Shows the user's lucky-reward history as a paged list, optionally filtered by a year-month.
 * afterInitView builds the adapter and status holder, starts the first load through the presenter,
 * and connects pull-to-refresh and load-more to presenter.loadRecords using the shared pageIndex
 * and selectedDate fields. The presenter replies through showRewardList or showLoadError.
 * showRewardList reads pageIndex to choose between replacing and appending rows, so pageIndex must
 * be set before each load starts. The toolbar's right icon opens a bottom-anchored year-month
 * picker; confirming a choice stores the date and triggers a refresh of page 1.
 */
package com.melnetro.worldtalk.ui.market.lucky.record;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.UserGiftTaskRewardInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.util.DateUtils;
import app.util.StatusViewHolder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class LuckyRecordActivity extends MvpActivity<LuckyRecordContract.LuckyRecordView, LuckyRecordPresenter> implements LuckyRecordContract.LuckyRecordView {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.swipe_load_layout)
    SwipeLoadLayout mSwipeLoadLayout;

    private StatusViewHolder stateView;
    private LuckyRecordAdapter adapter;
    /**
     * Starts as null, so loads made before any picker confirmation pass null as the date.
     */
    String selectedDate;
    /**
     * 1-based page number shared by the load calls and showRewardList, where 1 means the list is
     * replaced rather than extended.
     */
    int pageIndex = 1;

    private TimePickerView pickerView;

    @Override
    protected void initView() {
        mToolbar.setup(this, R.string.activity_rule_award);
        mToolbar.setRightIconVisible(true);
        mToolbar.setRightIcon(R.mipmap.wallet_income_date_choose);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        getWindow().setBackgroundDrawable(null);

        initDatePicker();

    }

    @Override
    protected void afterInitView() {
        adapter = new LuckyRecordAdapter();
        // The status view's retry callback restarts the swipe refresh, which goes through
        // onRefresh and reloads page 1.
        stateView = new StatusViewHolder(adapter, this, view -> {
            mSwipeLoadLayout.startRefresh(mSwipeLoadLayout);
        });

        stateView.hideLoading();
        mRcv.setAdapter(adapter);
        // The first load runs before the refresh listener is attached, with page 1 and the initial
        // null date.
        presenter.loadRecords(selectedDate, pageIndex);
        mSwipeLoadLayout.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onRefresh(@NonNull RefreshLoadController controller) {
                // Resetting to 1 makes showRewardList replace the rows and the per-date totals
                // instead of appending.
                pageIndex = 1;
                presenter.loadRecords(selectedDate, pageIndex);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLoadController controller) {
                pageIndex = presenter.isPageFull(pageIndex) ? pageIndex + 1 : 1;
                presenter.loadRecords(selectedDate, pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        mToolbar.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pickerView is built by initDatePicker from initView and must exist before this
                // click can fire.
                pickerView.show();
            }
        });
    }

    @Override
    public void showLoadError() {
        stateView.showError();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    @NonNull
    public LuckyRecordPresenter createPresenter() {
        return new LuckyRecordPresenter(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LuckyRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showRewardList(UserGiftTaskRewardInfo model) {
        // On page 1 both the per-date totals and the rows are replaced; later pages only append
        // reward rows and keep the earlier totals.
        if (pageIndex == 1) {
            adapter.setDateList(model.getCounts());
            stateView.showEmpty();
            adapter.setNewData(model.getRewardList());
        } else {
            adapter.addData(model.getRewardList());
        }
        // Passes the adapter's current row count, the server total and whether this was a
        // first-page load, so the layout can end the refresh or load-more.
        mSwipeLoadLayout.finishRefreshWithNotify(adapter.getItemCount(), model.getTotal(), pageIndex == 1);
    }

    private void initDatePicker() {
        String date = DateUtils.formatYearMonth(System.currentTimeMillis());
        // The split expects the year before the month, as in "YYYY-MM", and fails on any other
        // shape.
        String[] str = date.split("-");
        int year = Integer.valueOf(str[0]);
        int month = Integer.valueOf(str[1]);
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based and day 0 rolls back one day, so with month string "03"
        // index 3 is April and day 0 becomes the last day of March, which is the current month.
        startDate.set(year, month, 0);
        //设置最小日期
        Calendar endDate = Calendar.getInstance();
        // Month 0 with day 0 resolves to the last day of December in the year before year - 20.
        endDate.set(year - 20, 0, 0);
        //设置最大日期
        Calendar selectedDate = Calendar.getInstance();
        // This local Calendar shadows the selectedDate field, which is why the callback below
        // writes this.selectedDate.
        selectedDate.set(year, month, 0);

        // The flags stand for year, month, day, hour, minute and second, so only year and month
        // columns are shown.
        boolean[] type = new boolean[]{true, true, false, false, false, false};
        pickerView = new TimePickerBuilder(this, (date1, v) -> {
            this.selectedDate = DateUtils.formatYearMonthDate(date1);
            // The refresh path resets pageIndex to 1 and reloads with the date just stored.
            mSwipeLoadLayout.autoRefresh();
        }).setType(type).isCyclic(true).isDialog(true)
                .setRangDate(endDate, selectedDate).setLabel("", "", "", "", "", "")
                .setDate(startDate).setSubmitText(getString(R.string.confirm)).setTitleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_dark)).setBgColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)).setTextColorOut(ContextCompat.getColor(this, R.color.text_dark1))
                .setCancelText(getString(R.string.cancel)).build();
        Dialog mDialog = pickerView.getDialog();
        // The dialog exists because the picker was built with isDialog(true); the null check
        // guards the layout changes below.
        if (mDialog != null) {

            // Makes the picker container full width and anchors it to the bottom of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
}
