/*
 * Shows the accumulated income history as a list with month headers, loaded page by page through
 * HistoryIncomePresenter. initView sets the layout manager and builds the year-month picker.
 * afterInitView wires the refresh listener, the adapter and the status views, then makes the first
 * load. A month chosen in the picker is stored in selectedMonth and reloaded through autoRefresh.
 * showHistory checks the page field to decide whether to replace the rows or append to them.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.history;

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

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.HistoryIncomeInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.util.DateUtils;
import app.util.StatusViewHolder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.List;

public class HistoryIncomeActivity extends MvpActivity<HistoryIncomeContract.HistoryIncomeView, HistoryIncomePresenter>
    implements HistoryIncomeContract.HistoryIncomeView {

  @BindView(com.luck.picture.lib.R.id.toolbar)
  ToolbarView mToolbar;
  @BindView(R.id.rcv)
  RecyclerView mRcv;
  @BindView(R.id.swipe_load_layout)
  SwipeLoadLayout mSwipeLoadLayout;

  /**
   * Year-month chosen in the picker, as formatted by DateUtils; it is null until a choice is made,
   * so the first load is sent with a null date.
   */
  String selectedMonth;
  private HistoryIncomeAdapter adapter;
  private StatusViewHolder loader;
  private TimePickerView datePicker;
  /**
   * Page passed to the first load; showHistory treats 1 as a fresh list and any other value as a
   * further page.
   */
  int page = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_income_detail;
  }

  @Override
  protected void initData() {
    // Relies on datePicker having already been built by initDatePicker.
    mToolbar.setRightIconClickListener(v -> datePicker.show());
  }

  @Override
  protected void afterInitView() {
    // The access token is what gets sent as the account id for history requests, both here and
    // through the refresh listener.
    String userId = MyApp.getInstance().getAccessToken();
    mSwipeLoadLayout.setOnRefreshLoadListener(new HistoryIncomeRefreshListener(this, userId));
    adapter = new HistoryIncomeAdapter();
    // The status views wrap the adapter, and their retry action starts the swipe layout's refresh.
    loader = new StatusViewHolder(adapter, this, v -> mSwipeLoadLayout.autoRefresh());
    loader.hideLoading();
    mRcv.setAdapter(adapter);
    // Loaded once the adapter and status views exist, as the answer may come at once.
    presenter.loadHistory(page, userId, selectedMonth);
  }

  @Override
  protected void initView() {
    mToolbar.init(this, R.string.wallet_income_detail);
    mToolbar.showRightIcon(true);
    mToolbar.setRightIcon(R.mipmap.wallet_income_date_choose);
    mRcv.setLayoutManager(new LinearLayoutManager(this));
    getWindow().setBackgroundDrawable(null);
    initDatePicker();
  }

  private void initDatePicker() {
    // The current year-month text is split on '-', giving the year in the first part and a 1-based
    // month in the second.
    String[] ymd = DateUtils.formatYearMonth(System.currentTimeMillis()).split("-");
    int year = Integer.valueOf(ymd[0]);
    int month = Integer.valueOf(ymd[1]);
    Calendar selectedDate = Calendar.getInstance();
    // Calendar months are 0-based and day 0 rolls back one day. So with month 5, index 5 names the
    // sixth month, and day 0 becomes the last day of the fifth, the current month.
    selectedDate.set(year, month, 0);//时间选择器默认选中时间
    Calendar startDate = Calendar.getInstance();
    // Month 0 with day 0 rolls back to the last day of December of the year before year - 20,
    // which is where the picker's range begins.
    startDate.set(year - 20, 0, 0);
    Calendar endDate = Calendar.getInstance();
    endDate.set(year, month, 0);
    datePicker = new TimePickerBuilder(this, (date, v) -> {
      // Runs when the picker is confirmed; it keeps the chosen year-month for the next load.
      selectedMonth = DateUtils.formatYearMonthDate(date);
      // The chosen month is loaded from its first page.
      mSwipeLoadLayout.autoRefresh();
    })
        .setType(new boolean[] { true, true, false, false, false, false })// 只显示年和月
        .isCyclic(true)
        .isDialog(true)
        .setRangDate(startDate, endDate)//起始终止年月日设定
        .setDate(selectedDate)//默认选中时间
        .setLabel("", "", "", "", "", "")
        .setTitleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
        .setTextColorCenter(ContextCompat.getColor(this, R.color.text_dark))
        .setBgColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        .setTextColorOut(ContextCompat.getColor(this, R.color.text_dark1))
        .setSubmitText(getString(R.string.confirm))// 确认按钮文字
        .setCancelText(getString(R.string.cancel))//取消按钮文字
        .build();
    // The dialog is only present in dialog mode. When it exists, its container is stretched full
    // width and pinned to the bottom edge.
    Dialog mDialog = datePicker.getDialog();
    if (mDialog != null) {
      FrameLayout.LayoutParams params =
          new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
              Gravity.BOTTOM);

      params.leftMargin = 0;
      params.rightMargin = 0;
      datePicker.getDialogContainerLayout()
          .setLayoutParams(params);

      Window dialogWindow = mDialog.getWindow();
      // The window can be null, and then the animation and gravity are left unchanged.
      if (dialogWindow != null) {
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
        dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
      }
    }
  }

  @Override
  public void hideLoading() {
    // HistoryIncomeObserver calls this on a request error, so here it shows the error status view.
    loader.showError();
  }

  @NonNull
  @Override
  public HistoryIncomePresenter createPresenter() {
    return new HistoryIncomePresenter(this);
  }

  @Override
  public void showHistory(List<HistoryIncomeInfo> list, int pageSize) {
    // Page 1 replaces the rows and shows the empty state when nothing came back; any other page
    // appends its rows.
    if (page == 1) {
      if (list.isEmpty()) {
        loader.showEmpty();
      }
      adapter.setNewData(list);
    } else {
      adapter.addData(list);
    }
    // Passes the number of rows received against the page size, for example 12 of 20, together
    // with whether this was the first page.
    mSwipeLoadLayout.finishLoadMoreWithNotify(list.size(), pageSize, page == 1);
  }

  public static void start(Context context) {
    // Entry point for opening the screen from any context.
    Intent starter = new Intent(context, HistoryIncomeActivity.class);
    context.startActivity(starter);
  }
}
