/*
 * Lists a user's consumption records as day headers, each followed by that day's entries, with a
 * total at the top and filters for diamond type, chat type and date range. initView sets the types
 * from the userType extra and builds the adapter, afterInitView requests the first page, and
 * showTotals passes each page to bindData. bindData keeps every loaded day and entry in shared
 * lists with cursor indexes, so buildGroupedItems emits only the rows that are new to this page.
 * Deleting a row adjusts its day header and the top total locally.
 */
package com.melnetro.worldtalk.ui.mine.wallet.consume;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.worldtalk.adapter.income.IncomeDetailsAdapter;
import com.melnetro.worldtalk.data.IncomeDay;
import com.melnetro.worldtalk.data.IncomeDetails;
import com.melnetro.worldtalk.data.IncomeTotals;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.popup.ConsumeChatTypePopupWindow;
import com.melnetro.worldtalk.widget.popup.DiamondTypePopupWindow;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.chat.dialog.DateRangePicker;
import app.util.DateUtils;
import app.util.StatusViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import melnetro.basecode.util.Logger;

public class ConsumeDetailActivity extends MvpActivity<ConsumeDetailContract.ConsumeDetailView, ConsumeDetailPresenter> implements ConsumeDetailContract.ConsumeDetailView {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.text_diamond_type)
    TextView mTextDiamondType;
    @BindView(R.id.ll_diamond_type)
    LinearLayout mLayoutDiamondType;
    @BindView(R.id.text_chat_type)
    TextView mTextChatType;
    @BindView(R.id.ll_chat_type)
    LinearLayout mLayoutChatType;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.text_total_pink_dia)
    TextView mTextTotalPinkDia;
    @BindView(R.id.ll_total_pink_dia)
    LinearLayout mLayoutTotalPinkDia;
    @BindView(R.id.text_total_blue_dia)
    TextView mTextTotalBlueDia;
    @BindView(R.id.ll_total_blue_dia)
    LinearLayout mLayoutTotalBlueDia;
    @BindView(R.id.text_total_video)
    TextView mTextTotalVideo;
    @BindView(R.id.ll_total_video)
    LinearLayout mLayoutTotalVideo;
    @BindView(R.id.text_time_filter)
    TextView mTextTimeFilter;
    @BindView(R.id.ll_time_filter)
    LinearLayout mLayoutTimeFilter;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.swipe_load_layout)
    SwipeLoadLayout mSwipeLoadLayout;
    @BindView(R.id.content_view)
    View mContentView;
    @BindView(R.id.tv_total_pink_dia_title)
    TextView tvTotalPinkDiaTitle;
    private IncomeDetailsAdapter adapter;
    private StatusViewHolder emptyViewHelper;
    private int userType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_details;
    }

    @Override
    protected void afterInitView() {
        // Relies on initView having already set consumeType and the time range. The true argument
        // marks a refresh, which resets the paging state in bindData.
        presenter.loadDetail(consumeType, filterType, startTime, endTime, true);
    }

    @Override
    protected void initData() {
        mSwipeLoadLayout.setOnRefreshLoadListener(new ConsumeRefreshLoadListener(this));
    }

    @Override
    protected void initView() {
        mToolbar.setUpWithTitleRes(this, R.string.me_consumer_details);
        // Only the pink block shows a total. The blue and video blocks stay invisible, so they
        // still keep their layout space.
        mLayoutTotalVideo.setVisibility(View.INVISIBLE);
        mLayoutTotalBlueDia.setVisibility(View.INVISIBLE);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        getWindow().setBackgroundDrawable(null);
        userType = getIntent().getIntExtra("userType", 1);
        // userType 1 selects consume type 1, with pink labels and no chat filter. userType 2
        // selects type 2, with blue labels and the chat filter shown. Any other value leaves
        // consumeType at 0 and the labels untouched.
        switch (userType) {
            case 1:
                consumeType = 1;
                updateDiamondTypeView(1);
                break;
            case 2:
                consumeType = 2;
                updateDiamondTypeView(2);
                break;
        }
        // A range from 1 to 9999999999999 leaves the first load practically unbounded by date
        // until the user picks a range.
        startTime = 1;
        endTime = 9999999999999L;

        adapter = new IncomeDetailsAdapter(null, this);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            switch (id) {
                case R.id.image_avatar:
                    // Only entries open a profile; a header at the tapped position is ignored.
                    Object o = adapter.getData().get(position);
                    if (o instanceof IncomeDetails) {
                        IncomeDetails details = (IncomeDetails) adapter.getData().get(position);
                        // A minimal UserInfo carrying just the avatar and name is passed with the
                        // talk id. The zero transition override turns off the default activity
                        // animation.
                        UserInfo userInfo = new UserInfo();
                        userInfo.setHeadPortrait(details.getHeadPortrait());
                        userInfo.setName(details.getName());
                        PersonalInfoActivity.start(this, details.getTalkId(), 0, details.getHeadPortrait(), view, userInfo);
                        overridePendingTransition(0, 0);
                    }
                    break;
                case R.id.txt_delete:
                    // count is the entry's giftTotal, or 0 when the row is not an entry.
                    int count = 0;
                    MultiItemEntity item = this.adapter.getItem(position);
                    if (item instanceof IncomeDetails) {
                        count = ((IncomeDetails) item).giftTotal;
                    }
                    // Walk back to the day header of the removed entry and subtract its amount there
                    for (int i = position; i >= 0; i--) {
                        MultiItemEntity item1 = this.adapter.getData().get(i);
                        if (item1 instanceof IncomeDay) {
                            // A type 4 header subtracts from videoTimeTotal when its chatType is 2
                            // and from diaTotal otherwise, while a type 3 header always uses
                            // diaTotal. Example: an entry at 5 with giftTotal 20, under a type 3
                            // header at 3 with diaTotal 20 and a top total of 100, gives 0 and 80,
                            // so row 5 and then header 3 are removed.
                            if (item1.getItemType() == 4) {
                                try {
                                    if (((IncomeDay) item1).chatType == 2) {
                                        ((IncomeDay) item1).videoTimeTotal = ((IncomeDay) item1).videoTimeTotal - count;
                                    } else {
                                        ((IncomeDay) item1).diaTotal = ((IncomeDay) item1).diaTotal - count;
                                    }
                                    // The top total is read back from its TextView. If the text is
                                    // not a number, parsing throws, the catch swallows it and no
                                    // row is removed.
                                    long aLong = Long.parseLong(mTextTotalPinkDia.getText().toString());
                                    mTextTotalPinkDia.setText(String.valueOf(aLong - count));
                                    // The entry is removed first because header index i is below
                                    // position, so i still points at the header for the update or
                                    // removal that follows.
                                    this.adapter.remove(position);
                                    if (((IncomeDay) item1).diaTotal > 0) {
                                        this.adapter.notifyItemChanged(i);
                                    } else {
                                        this.adapter.remove(i);
                                    }
                                } catch (Exception e1) {
                                }
                                // Only the nearest header above the row is adjusted, then the
                                // handler stops.
                                return;
                            } else if (item1.getItemType() == 3) {
                                try {
                                    ((IncomeDay) item1).diaTotal = ((IncomeDay) item1).diaTotal - count;
                                    long aLong = Long.parseLong(mTextTotalPinkDia.getText().toString());
                                    mTextTotalPinkDia.setText(String.valueOf(aLong - count));
                                    this.adapter.remove(position);
                                    if (((IncomeDay) item1).diaTotal > 0) {
                                        this.adapter.notifyItemChanged(i);
                                    } else {
                                        this.adapter.remove(i);
                                    }
                                } catch (Exception e1) {
                                }
                                return;
                            }
                        }
                    }
                    // Reached only when no type 3 or type 4 header lies at or above the tapped
                    // row.
                    Logger.log("-----------删除");
                    break;
            }
        });
        // Retry on the empty or error view starts a pull refresh through the swipe layout.
        emptyViewHelper = new StatusViewHolder(adapter, this, (v) -> {
            mSwipeLoadLayout.autoRefresh();
        });
        emptyViewHelper.setImageRes(R.mipmap.empty_state_no_data);
        mRcv.setAdapter(adapter);
        // filterType starts at 1, so the chat label first reads as chat and the pink total is
        // shown.
        updateChatTypeView(filterType);
    }

    @OnClick({R.id.ll_diamond_type, R.id.ll_chat_type, R.id.ll_time_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_diamond_type:
                // Each popup is built once, with the type current at its first opening. Later taps
                // reuse it and only attach a fresh selection listener, and a tap while it is
                // showing dismisses it.
                if (diamondTypePopup == null) {
                    diamondTypePopup = new DiamondTypePopupWindow(this, consumeType);
                }
                if (diamondTypePopup.isShowing()) {
                    diamondTypePopup.dismiss();
                } else {
                    diamondTypePopup.setOnItemClickListener(new DiamondTypeSelectListener(this));
                    diamondTypePopup.showAsDropDown(mViewDivider);
                }
                break;
            case R.id.ll_chat_type:
                if (chatTypePopup == null) {
                    chatTypePopup = new ConsumeChatTypePopupWindow(this, filterType);
                }
                if (chatTypePopup.isShowing()) {
                    chatTypePopup.dismiss();
                } else {
                    chatTypePopup.setOnItemClickListener(new ChatTypeSelectListener(this));
                    chatTypePopup.showAsDropDown(mViewDivider);
                }
                break;
            case R.id.ll_time_filter:
                // The picker opens with today as both start and end, not with the current filter
                // range.
                new DateRangePicker.Builder(this, new Date(), new Date())
                        .setOnSelectListener(new DateRangeListener(this))
                        .show();
                break;
        }
    }

    long startTime;
    long endTime;

    @NonNull
    @Override
    public ConsumeDetailPresenter createPresenter() {
        return new ConsumeDetailPresenter(this);
    }

    /**
     * 24*60*60*1000 equals 86,400,000, which fits in an int, so the int product does not overflow
     * before it widens to long.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Either 1 or 2, taken from userType. It selects the labels, whether the chat filter shows,
     * the chat type given to entries and the adapter's colour mode.
     */
    int consumeType;

    ConsumeChatTypePopupWindow chatTypePopup;
    DiamondTypePopupWindow diamondTypePopup;

    /**
     * Chat filter, 1 by default. Entries get chat type 1 only when consumeType is 2 and this is 1.
     */
    int filterType = 1;

    /**
     * All three total blocks are hidden first. Types 1 and 2 both show the pink total, while any
     * other type leaves every block hidden and the chat label unchanged.
     */
    final void updateChatTypeView(int type) {
        mLayoutTotalVideo.setVisibility(View.INVISIBLE);
        mLayoutTotalBlueDia.setVisibility(View.INVISIBLE);
        mLayoutTotalPinkDia.setVisibility(View.INVISIBLE);
        switch (type) {
            case 1:
                mTextChatType.setText(R.string.tab_main_chat);
                mLayoutTotalPinkDia.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLayoutTotalPinkDia.setVisibility(View.VISIBLE);
                mTextChatType.setText(R.string.me_gift);
                break;
        }
    }

    @Override
    public void showError(boolean refresh) {
        // Only a failed refresh switches the status helper to its error state. A failed load-more
        // is passed only to the swipe layout.
        mSwipeLoadLayout.setRefreshLoadEnabled(false, refresh);
        if (refresh) {
            emptyViewHelper.showError();
        }
    }

    public static void start(Context context, int userType) {
        Intent starter = new Intent(context, ConsumeDetailActivity.class);
        starter.putExtra("userType", userType);
        context.startActivity(starter);
    }

    /**
     * Type 1 hides the chat-type filter and type 2 shows it; any other value changes nothing.
     */
    final void updateDiamondTypeView(int consumeType) {
        switch (consumeType) {
            case 1:
                mTextDiamondType.setText(R.string.income_detail_pink_diamond);
                tvTotalPinkDiaTitle.setText(R.string.income_details_total_dia_pink_tips);
                mLayoutChatType.setVisibility(View.GONE);
                break;
            case 2:
                mTextDiamondType.setText(R.string.income_detail_blue_diamond);
                tvTotalPinkDiaTitle.setText(R.string.income_details_total_dia_blue_tips);
                mLayoutChatType.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showTotals(IncomeTotals totals, boolean refresh) {
        // Both diamond types show diaTotal. The total updates only on a refresh, so later pages
        // keep the first page's figure.
        if (refresh) {
            if (consumeType == 2) {
                mTextTotalPinkDia.setText(String.valueOf(totals.diaTotal));
            } else {
                mTextTotalPinkDia.setText(String.valueOf(totals.diaTotal));
            }
        }
        bindData(totals.incomeDetails, totals.incomeToDays, refresh);
    }

    /**
     * Paging state shared by bindData and buildGroupedItems. It holds all loaded entries and days,
     * the next day and entry to place, and whether that day's header still has to be emitted. A
     * refresh resets all of it.
     */
    boolean needDayHeader;
    List<IncomeDetails> detailsList;
    List<IncomeDay> daysList;
    int dayIndex = 0;
    int detailIndex = 0;

    private void bindData(List<IncomeDetails> incomeDetails, List<IncomeDay> incomeToDays, boolean refresh) {
        if (refresh) {
            detailsList = new ArrayList<>();
            daysList = new ArrayList<>();
            dayIndex = 0;
            detailIndex = 0;
            needDayHeader = true;
        }
        // Entries get chat type 1 only for consume type 2 with filter 1, and 4 otherwise. Days
        // always get 4, because getChatTypeCode returns 4 on both branches.
        for (IncomeDetails detail : incomeDetails) {
            if (consumeType == 2 && filterType == 1) {
                detail.setChatType(1);
            } else {
                detail.setChatType(4);
            }
        }
        for (IncomeDay day : incomeToDays) {
            day.chatType = getChatTypeCode();
        }
        // New items are appended to the full lists, and buildGroupedItems then emits only what the
        // saved indexes have not placed yet.
        detailsList.addAll(incomeDetails);
        daysList.addAll(incomeToDays);
        List<MultiItemEntity> groupedItems = buildGroupedItems();
        // A refresh replaces the adapter data, while a later page is appended to it.
        if (refresh) {
            emptyViewHelper.showEmpty();
            adapter.setNewData(groupedItems);
            adapter.setColorMode(consumeType);
        } else {
            adapter.addData(groupedItems);
        }
        adapter.setColorMode(consumeType);
        // The page's entry count is passed, not the number of grouped rows.
        mSwipeLoadLayout.finishLoadMoreWithNotify(incomeDetails.size(), 12, refresh);
    }

    private int getChatTypeCode() {
        int result;
        if (consumeType == 1) {
            result = 4;
        } else {
            result = 4;
        }
        return result;
    }

    // Interleaves day headers with the details of each day; the indexes keep the position for the next page
    private List<MultiItemEntity> buildGroupedItems() {
        List<MultiItemEntity> result = new ArrayList<>();
        boolean conditions = true;
        // Example: days D1 and D2 with entries a and b of D1 and c of D2 give D1, a, b, D2, c.
        // Because c is the last entry, needDayHeader becomes false and dayIndex stays on D2. If
        // the next page brings entry d of D2, d is appended without a second D2 header.
        while (conditions) {
            if (dayIndex < daysList.size()) {
                if (needDayHeader) {
                    result.add(daysList.get(dayIndex));
                }
                while (detailIndex < detailsList.size()) {
                    // A day matches an entry when everyday equals the entry's createTime formatted
                    // by formatDateUs. A day with no matching entry still gets its header. An
                    // entry that matches no remaining day holds detailIndex until a day on a later
                    // page matches it.
                    if (daysList.get(dayIndex).everyday.equals(DateUtils.formatDateUs(detailsList.get(detailIndex).createTime))) {
                        result.add(detailsList.get(detailIndex));
                        detailIndex++;
                        if (detailIndex >= detailsList.size()) {
                            needDayHeader = false;
                            return result;
                        }
                    } else {
                        break;
                    }
                }
                // The current day is done and entries remain, so move on and emit the next day's
                // header.
                dayIndex++;
                needDayHeader = true;
            } else {
                conditions = false;
            }
        }
        return result;
    }

    void updateDateText(Date startTime, Date endTime) {
        String startStr = DateUtils.formatDate(startTime.getTime());
        String endStr = DateUtils.formatDate(endTime.getTime());
        // Start and end are shown on two lines, each formatted with formatDate.
        mTextTimeFilter.setText(startStr + "\n" + endStr);
    }

}
