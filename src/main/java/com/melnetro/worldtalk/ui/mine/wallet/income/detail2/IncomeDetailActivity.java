/*
 * Shows an income history list in pink or blue diamond mode, with day summary rows followed by
 * that day's entries. initView picks the mode from the showType extra and sets up the header and
 * adapter. afterInitView then asks the presenter for the first page, and the reply arrives in
 * showTotals, which fills the totals and hands the page to onIncomeLoaded. Pages accumulate in
 * incomeDays and incomeDetails. buildItems turns the unconsumed part into rows using the shared
 * cursors dayIndex, detailIndex and showDayHeader, so a later page continues the last day without
 * repeating its header.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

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
import com.melnetro.worldtalk.adapter.income.NewIncomeDetailsAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.NewIncomeDay;
import com.melnetro.worldtalk.data.NewIncomeDetails;
import com.melnetro.worldtalk.data.NewIncomeTotals;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.popup.ChatTypePopupWindow;
import com.melnetro.worldtalk.widget.popup.DiamondTypePopupWindow;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.chat.dialog.DateRangePicker;
import app.util.DateUtils;
import app.util.StatusViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import melnetro.basecode.util.Logger;

public class IncomeDetailActivity extends MvpActivity<IncomeDetailContract.IncomeDetailView, IncomeDetailPresenter> implements
        IncomeDetailContract.IncomeDetailView {


    /**
     * 1000*60*60*24 = 86,400,000 milliseconds. The product is computed in int before widening to
     * long, and it fits well below Integer.MAX_VALUE.
     */
    public static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.swipe_load_layout)
    SwipeLoadLayout mSwipeLoadLayout;
    @BindView(R.id.ll_diamond_type)
    LinearLayout mLayoutDiamondType;
    @BindView(R.id.ll_chat_type)
    LinearLayout mLayoutChatType;
    @BindView(R.id.ll_time_filter)
    LinearLayout mLayoutTimeFilter;
    @BindView(R.id.text_diamond_type)
    TextView mTextDiamondType;
    @BindView(R.id.text_chat_type)
    TextView mTextChatType;
    @BindView(R.id.ll_total_video)
    LinearLayout mLayoutTotalVideo;
    @BindView(R.id.ll_total_blue_dia)
    LinearLayout mLayoutTotalBlueDia;
    @BindView(R.id.ll_total_pink_dia)
    LinearLayout mLayoutTotalPinkDia;
    @BindView(R.id.text_total_video)
    TextView mTextTotalVideo;
    @BindView(R.id.text_total_blue_dia)
    TextView mTextTotalBlueDia;
    @BindView(R.id.text_total_pink_dia)
    TextView mTextTotalPinkDia;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.content_view)
    View mContentView;
    @BindView(R.id.text_time_filter)
    TextView mTextTimeFilter;
    @BindView(R.id.tv_total_pink_dia_title)
    TextView tvTotalPinkDiaTitle;
    @BindView(R.id.total_video_title)
    TextView totalVideoTitle;
    @BindView(R.id.tv_total_all_income)
    TextView tvTotalAllIncome;

    /**
     * The field uses the screen's numbering; convertChatType translates it into the numbering sent
     * with each request.
     */
    int chatType = 0;//聊天类型：1视频，2语音，3文字，4礼物
    long startTime;
    long endTime;
    int mode;//1粉钻，2蓝钻
    int dayIndex = 0;//天索引
    int detailIndex = 0;//日明细索引
    /**
     * Only 3 selects pink mode; showWithdrawal separately checks for 1 to pick its label.
     */
    int showType;// 3 粉钻，其他蓝钻
    @BindView(R.id.rl_type_select_contaier)
    View rlTypeSelectContaier;
    @BindView(R.id.tv_has_withdrawal)
    TextView tvHasWithdrawal;


    boolean showDayHeader;//是否添加日收入到列表（因为详情页可能会加载更多，这种情况就不需要再加日头）
    ChatTypePopupWindow chatTypePopup;//聊天类型选择pop
    DiamondTypePopupWindow diamondTypePopup;//钻石类型选择Pop
    /**
     * Created in initView after the first updateDiamondTypeView call, which is why that method
     * null-checks it.
     */
    private NewIncomeDetailsAdapter incomeAdapter;

    /**
     * Wraps the adapter's empty and error states; its retry callback triggers the swipe layout's
     * auto-refresh.
     */
    private StatusViewHolder emptyStateHelper;

    /**
     * Both lists hold every page since the last refresh, and buildItems reads them from dayIndex
     * and detailIndex onward. They must not be cleared without also resetting those cursors, as
     * onIncomeLoaded does.
     */
    List<NewIncomeDetails> incomeDetails;//所有收入明细列表（用于逻辑生成adapter）
    List<NewIncomeDay> incomeDays;//所有收入统计数据（用于生成adapter）

    /**
     * 将聊天类型转换成接口需要的
     */
    final int convertChatType() {
        // Maps video 1 to 1, voice 2 to 3 and text 3 to 4. Anything else, including gift 4 and the
        // initial 0, maps to 2. onIncomeLoaded applies the reverse mapping when it reads
        // orderType.
        int type = 2;

        if (chatType == 1) {
            type = 1;
        } else if (chatType == 2) {
            type = 3;
        } else if (chatType == 3) {
            type = 4;
        }

        return type;
    }

    /**
     * 更新聊天收入类型选择
     */
    final void updateChatTypeView(int chatType) {
        // All three totals are hidden first so switching types never leaves the previous type's
        // total showing. An unknown type leaves all three hidden and the label unchanged.
        mLayoutTotalVideo.setVisibility(View.INVISIBLE);
        mLayoutTotalBlueDia.setVisibility(View.INVISIBLE);
        mLayoutTotalPinkDia.setVisibility(View.INVISIBLE);
        switch (chatType) {
            case 1:
                mLayoutTotalPinkDia.setVisibility(View.VISIBLE);
                mTextChatType.setText(R.string.income_details_video_chat);
                break;
            case 2:
                mLayoutTotalPinkDia.setVisibility(View.VISIBLE);
                mTextChatType.setText(R.string.chat_type_option_chat_audio);
                break;
            case 3:
                // Text chat is the only type that shows the count and blue-amount pair instead of
                // the single total.
                mLayoutTotalVideo.setVisibility(View.VISIBLE);
                mLayoutTotalBlueDia.setVisibility(View.VISIBLE);
                mTextChatType.setText(R.string.income_details_text_chat);
                break;
            case 4:
                mLayoutTotalPinkDia.setVisibility(View.VISIBLE);
                mTextChatType.setText(R.string.nomal_gift);
                break;
            default:
                break;
        }
    }

    /**
     * 收益类型
     */
    final void updateDiamondTypeView(int diamondType) {
        // Pink mode hides the chat-type selector and blue mode shows it; any other value changes
        // nothing.
        switch (diamondType) {
            case 1:
                mLayoutTotalVideo.setVisibility(View.INVISIBLE);
                mLayoutTotalBlueDia.setVisibility(View.INVISIBLE);
                mLayoutTotalPinkDia.setVisibility(View.VISIBLE);
                mTextDiamondType.setText(R.string.income_detail_pink_diamond);
                mLayoutChatType.setVisibility(View.GONE);
                tvTotalPinkDiaTitle.setText(R.string.income_details_total_dia_pink_tips);
                // Null on the first call from initView, before the adapter exists; onIncomeLoaded
                // sets the mode again on every refresh.
                if (incomeAdapter != null)
                    incomeAdapter.setMode(1);
                break;
            case 2:
                mLayoutChatType.setVisibility(View.VISIBLE);
                mLayoutTotalVideo.setVisibility(View.INVISIBLE);
                mLayoutTotalBlueDia.setVisibility(View.INVISIBLE);
                mLayoutTotalPinkDia.setVisibility(View.VISIBLE);
                mTextDiamondType.setText(R.string.income_detail_blue_diamond);
                tvTotalPinkDiaTitle.setText(R.string.total_all_income);
                if (incomeAdapter != null)
                    incomeAdapter.setMode(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void afterInitView() {
        // Requests page 0 as a refresh. It relies on initView having already set chatType, mode
        // and the open time range.
        presenter.loadIncomeDetail(convertChatType(), mode, 0, startTime, endTime, true);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh and load-more callbacks go through IncomeRefreshLoadListener, which is
        // given this activity.
        mSwipeLoadLayout.setOnRefreshLoadListener(new IncomeRefreshLoadListener(this));
    }

    /**
     * initView reads both extras back under the same keys.
     */
    public static void start(Context context, int showType, float withdrawalBlue) {
        Intent i = new Intent(context, IncomeDetailActivity.class);
        i.putExtra("showType", showType);
        i.putExtra("hasWithdrawalBlue", withdrawalBlue);
        context.startActivity(i);
    }

    @Override
    protected void initView() {
        //设置标题
        mToolbar.init(this, R.string.me_details);
        mToolbar.setRightIcon(R.mipmap.icon_contact_customer_service);
        // A plain OnClickListener, not debounced like the three filter containers' listeners.
        mToolbar.setRightIconClickListener(new CustomerServiceClickListener(this));
        String message = MyApp.getInstance().getResources().getString(R.string.all_msg_count);
        totalVideoTitle.setText(message);

        String string = MyApp.getInstance().getResources().getString(R.string.total_all_income);
        tvTotalAllIncome.setText(string);


        // A missing extra gives 3, so the screen opens in pink mode, and the divider is shown only
        // in blue mode.
        showType = getIntent().getIntExtra("showType", 3);
        mViewDivider.setVisibility(showType == 3 ? View.GONE : View.VISIBLE);
        mLayoutDiamondType.setVisibility(View.GONE);//总是隐藏

        IncomeDetailActivity activity = this;
        mRcv.setLayoutManager(new LinearLayoutManager(activity));

        // Removes the window background, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        //默认粉钻
        if (showType == 3) {

            // Both branches start from video chat; only mode and the labels set by
            // updateDiamondTypeView differ.
            chatType = 1;
            mode = 1;
            updateDiamondTypeView(1);
        } else {
            chatType = 1;
            mode = 2;
            updateDiamondTypeView(2);
        }

        getIntent().getFloatExtra("hasWithdrawalBlue", 0.0F);
        // Fills the withdrawal line with a newly constructed totals object so it has text before
        // the first response arrives.
        showWithdrawal(new NewIncomeTotals());

        // 默认不限时间范围
        startTime = 1;
        endTime = 9999999999999L;

        // Starts without data; the first refresh fills it through setNewData.
        incomeAdapter = new NewIncomeDetailsAdapter(null, this);

        incomeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.image_avatar:

                    // Only detail rows carry a talk ID, so taps on day headers are ignored.
                    if (adapter.getData().get(position) instanceof NewIncomeDetails) {
                        NewIncomeDetails user = (NewIncomeDetails) adapter.getData().get(position);

                        // A UserInfo holding just the avatar and name is passed to the profile
                        // screen along with the tapped view, and the default transition is turned
                        // off.
                        UserInfo item = new UserInfo();
                        item.setHeadPortrait(user.getHeadPortrait());
                        item.setName(user.getName());
                        PersonalInfoActivity.start(activity, user.getTalkId(), 0, item.getHeadPortrait(), view, item);
                        overridePendingTransition(0, 0);
                    }
                    break;
                case R.id.txt_delete:
                    // 向前找到该明细所属的日统计头，扣减其收益并移除明细，头部收益为0时一并移除
                    int goalDiaDiff = 0;
                    MultiItemEntity deleted = activity.incomeAdapter.getItem(position);
                    if (deleted instanceof NewIncomeDetails) {
                        goalDiaDiff = ((NewIncomeDetails) deleted).giftTotal;
                    }
                    // Walking backwards from the deleted row reaches its own day header first,
                    // because buildItems places each day's header before its entries. If no header
                    // is found, the loop ends and control falls through to the log line.
                    for (int i = position; i >= 0; i--) {
                        MultiItemEntity o = activity.incomeAdapter.getData().get(i);
                        if (o instanceof NewIncomeDay) {
                            // A type-4 header whose chatType is 2 keeps its total in
                            // videoTimeTotal; every other type-4 header keeps it in diaTotal.
                            if (o.getItemType() == 4) {
                                NewIncomeDay newIncomeDay = (NewIncomeDay) o;
                                if (newIncomeDay.chatType == 2) {
                                    newIncomeDay.videoTimeTotal -= goalDiaDiff;
                                } else {
                                    newIncomeDay.diaTotal -= goalDiaDiff;
                                }
                                try {
                                    // The detail is removed before the header. The header's index
                                    // i is smaller than position, so it stays valid after the
                                    // first removal.
                                    activity.incomeAdapter.remove(position);
                                    // A header left with a diaTotal of zero or less is removed
                                    // too; otherwise it is only redrawn with the reduced total.
                                    if ((((NewIncomeDay) o).diaTotal > 0)) {
                                        activity.incomeAdapter.notifyItemChanged(i);
                                    } else {
                                        activity.incomeAdapter.remove(i);
                                    }
                                    // Example: a total text of "120" with giftTotal 20 becomes
                                    // "100". Any exception here is swallowed, so rows already
                                    // removed stay removed.
                                    long totalMoney = Long.parseLong(activity.mTextTotalPinkDia.getText().toString());
                                    activity.mTextTotalPinkDia.setText(String.valueOf(totalMoney - goalDiaDiff));
                                } catch (Exception e) {

                                }
                                // Returning skips the log below, which runs only when no header
                                // was found.
                                return;
                            } else {
                                // Type-3 headers keep their total in diaTotal whatever their
                                // chatType.
                                if (o.getItemType() == 3) {
                                    NewIncomeDay newIncomeDay = (NewIncomeDay) o;
                                    newIncomeDay.diaTotal -= goalDiaDiff;
                                    try {
                                        activity.incomeAdapter.remove(position);
                                        if ((((NewIncomeDay) o).diaTotal > 0)) {
                                            activity.incomeAdapter.notifyItemChanged(i);
                                        } else {
                                            activity.incomeAdapter.remove(i);
                                        }
                                        long totalMoney = Long.parseLong(activity.mTextTotalPinkDia.getText().toString());
                                        activity.mTextTotalPinkDia.setText(String.valueOf(totalMoney - goalDiaDiff));


                                    } catch (Exception e) {

                                    }
                                    return;
                                }
                            }
                        }
                    }

                    Logger.d("-----------\u5220\u9664");


                    break;
            }
        });


        emptyStateHelper = new StatusViewHolder(incomeAdapter, this, v -> {
            mSwipeLoadLayout.autoRefresh();
        });
        emptyStateHelper.setImageRes(R.mipmap.empty_state_no_data);
        mRcv.setAdapter(incomeAdapter);

        presenter.loadWallet();
    }

    @OnClick({R.id.ll_diamond_type, R.id.ll_chat_type, R.id.ll_time_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_diamond_type:
                // Created once and reused, so the mode passed here is the one current at the first
                // tap.
                if (diamondTypePopup == null) {
                    diamondTypePopup = new DiamondTypePopupWindow(this, mode);
                }
                // A second tap on the container while the popup is open closes it rather than
                // reopening it.
                if (diamondTypePopup.isShowing()) {
                    diamondTypePopup.dismiss();
                } else {
                    // A new selection listener bound to this activity is attached each time the
                    // popup is shown.
                    diamondTypePopup.setOnItemClickListener(new DiamondTypeSelectListener(this));
                    diamondTypePopup.showAsDropDown(mViewDivider);
                }
                break;
            case R.id.ll_chat_type:
                if (chatTypePopup == null) {
                    // Created once and reused, so the popup starts from the chatType current at
                    // the first tap.
                    chatTypePopup = new ChatTypePopupWindow(this, chatType);
                }
                if (chatTypePopup.isShowing()) {
                    chatTypePopup.dismiss();
                } else {
                    chatTypePopup.setItemClickListener(new ChatTypeSelectListener(this));
                    chatTypePopup.showAsDropDown(mViewDivider);
                }
                break;
            case R.id.ll_time_filter:
                // The picker opens with today as both start and end; the chosen range comes back
                // through DateRangeSelectListener.
                new DateRangePicker.Builder(IncomeDetailActivity.this, new Date(), new Date())
                        .setOnSelectListener(new DateRangeSelectListener(this))
                        .show();
                break;
        }
    }

    @NonNull
    @Override
    public IncomeDetailPresenter createPresenter() {
        return new IncomeDetailPresenter(IncomeDetailActivity.this);
    }

    @Override
    public void showLoadError(boolean refresh) {
        // After a refresh failure the error view replaces the list. A failed load-more keeps the
        // rows already shown.
        mSwipeLoadLayout.setRefreshLoadEnabled(false, refresh);
        if (refresh) {
            emptyStateHelper.showError();
        }
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {

    }

    private void showWithdrawal(NewIncomeTotals totals) {
        if (totals == null) {
            return;
        }
        // Example: a videoUsPrice of 12.5 gives "12.50$". The title is the can-withdraw one only
        // when showType is 1.
        String priceFormat = "%.02f$";
        String title = showType == 1 ? getString(R.string.can_withdrawal_blue_title) : getString(R.string.has_withdrawal_blue_title);
        String price = String.format(priceFormat, totals.videoUsPrice);
        tvHasWithdrawal.setText(title + ":" + price);
    }

    @Override
    public void showTotals(NewIncomeTotals totals, boolean refresh) {

        showWithdrawal(totals);

        // Totals are written only on refresh, so loading more pages keeps the figures from the
        // first page.
        if (refresh) {

            // Blue mode shows a dollar amount, and text chat also puts productNum in the count
            // field. Pink mode writes diaTotal as a whole number, which the delete handler later
            // parses back.
            if (mode == 2) {
                if (chatType == 3) {
                    mTextTotalVideo.setText(String.valueOf(totals.productNum));
                    mTextTotalBlueDia.setText(String.format("%.2f$", totals.videoUsPrice));
                } else {
                    mTextTotalPinkDia.setText(String.format("%.2f$", totals.videoUsPrice));
                }
            } else {
                mTextTotalPinkDia.setText(String.valueOf(totals.diaTotal));
            }
        }

        onIncomeLoaded(totals.incomeDetails, totals.incomeToDays, refresh);
    }

    /**
     * 明细数据加载成功：1 如果是下拉刷新则刷新数据，如果是上拉加载则添加数据 2 控制RecyclerView的展示 3
     * 控制SwipeToLoadLayout的状态
     */
    private void onIncomeLoaded(List<NewIncomeDetails> incomeList, List<NewIncomeDay> incomeDays, boolean refresh) {
        // A refresh starts new lists and rewinds the buildItems cursors, so the first row of the
        // new data is a day header.
        if (refresh) {
            incomeDetails = new ArrayList<>();
            this.incomeDays = new ArrayList<>();
            dayIndex = 0;//天索引
            detailIndex = 0;//日明细索引
            showDayHeader = true;
        }
        for (NewIncomeDetails details : incomeList) {
            // Pink entries all become type 4. Blue entries map orderType 1, 3 and 4 to chat types
            // 1, 2 and 3, the reverse of convertChatType, and any other orderType to 4.
            if (mode == 1) {//粉钻红色
                details.setChatType(4);
            } else {//蓝钻颜色由视频通话和文字决定
                if (details.orderType == 1) {//视频
                    details.setChatType(1);
                } else if (details.orderType == 3) {//语音
                    details.setChatType(2);
                } else if (details.orderType == 4) {//文字
                    details.setChatType(3);
                } else {//其他
                    details.setChatType(4);
                }
            }
        }
        // In blue mode each day header takes the selected chatType, which the delete handler
        // checks to choose between videoTimeTotal and diaTotal.
        for (NewIncomeDay day : incomeDays) {
            if (mode == 1) {//粉钻红色
                day.chatType = 4;
            } else {//蓝钻颜色由视频通话和文字决定
                day.chatType = chatType;
            }
        }
        this.incomeDetails.addAll(incomeList);
        this.incomeDays.addAll(incomeDays);
        // Only rows not yet emitted are built, so the result can be appended directly on
        // load-more.
        List<MultiItemEntity> items = buildItems();
        // A refresh replaces every adapter row and reapplies the mode; load-more appends only the
        // new rows.
        if (refresh) {
            emptyStateHelper.showEmpty();
            incomeAdapter.setNewData(items);
            incomeAdapter.setMode(mode);
        } else {
            incomeAdapter.addData(items);
        }
        mSwipeLoadLayout.finishLoadMoreWithNotify(incomeList.size(), 12, refresh);
    }

    /**
     * Emits rows from the saved cursors onward. Example: days [D1, D2] with entries [a(D1), b(D1),
     * c(D2)] give D1, a, b, D2, c. A later page adding d(D2) then yields just d. Empty incomeDays
     * gives an empty list.
     */
    private List<MultiItemEntity> buildItems() {
        List<MultiItemEntity> list = new ArrayList<>();
        while (dayIndex < incomeDays.size()) {
            // showDayHeader is false only when a previous call stopped partway through this day,
            // whose header is already in the adapter.
            if (showDayHeader) {
                list.add(incomeDays.get(dayIndex));
            }
            // An entry belongs to the current day when DateUtils.formatDateUs of its createTime
            // equals the day's everyday string. Both lists must therefore list days in the same
            // order.
            while (detailIndex < incomeDetails.size() && incomeDays.get(dayIndex).everyday.equals(DateUtils.formatDateUs(incomeDetails.get(detailIndex).createTime))) {
                list.add(incomeDetails.get(detailIndex));
                // When entries run out, the method returns with dayIndex still on this day and
                // showDayHeader false, so the next page's entries for the day follow without a
                // second header.
                if (++detailIndex >= incomeDetails.size()) {
                    showDayHeader = false;
                    return list;
                }
            }
            // A day with no matching entries still gets its header before the cursor moves on.
            dayIndex++;
            showDayHeader = true;
        }
        return list;
    }

    void showTimeFilter(Date startDate, Date endDate) {
        // Start and end go on separate lines of the filter label.
        String start = DateUtils.formatDate(startDate.getTime());
        String end = DateUtils.formatDate(endDate.getTime());
        mTextTimeFilter.setText(start + "\n" + end);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_details_new;
    }
}
