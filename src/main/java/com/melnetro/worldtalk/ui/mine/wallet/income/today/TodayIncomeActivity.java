/*
 * Shows today's income as three rows: private photo, moments circle and present. The activity
 * builds the adapter with an empty TodayIncomeInfo and asks the presenter to load. The subscriber
 * passes the raw income list back to showIncomeList. That method totals each row's channels,
 * converts the totals by the first entry's exchange rate and hands a new TodayIncomeInfo to the
 * adapter. Since showIncomeList calls the adapter directly, the adapter must exist before any
 * result arrives.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.today;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.HistoryIncomeInfo;
import com.melnetro.worldtalk.data.TodayIncomeInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.util.ArithUtils;

import java.util.List;

/**
 * Income for today
 */
public class TodayIncomeActivity extends MvpActivity<TodayIncomeContract.TodayIncomeView, TodayIncomePresenter> implements TodayIncomeContract.TodayIncomeView {

    /**
     * Adds no extras, because the screen fetches its own data through the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TodayIncomeActivity.class);
        context.startActivity(intent);
    }

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    private TodayIncomeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_income;
    }

    @Override
    protected void afterInitView() {
        // The adapter is assigned before loadData is called, because the result path in
        // showIncomeList calls adapter.updateIncome.
        adapter = new TodayIncomeAdapter(new TodayIncomeInfo());
        mRcv.setAdapter(adapter);
        presenter.loadData();
    }

    @Override
    protected void initView() {
        mToolbar.init(this, R.string.wallet_income_today);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        // Clearing the window background leaves only the layout's own background to be drawn.
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showIncomeList(List<HistoryIncomeInfo> list) {
        // A null or empty list returns early, so the adapter keeps what it last showed, at first
        // the empty TodayIncomeInfo.
        if (list == null || list.size() == 0) {
            return;
        }
        int privatePhoto = 0;
        int momentsCircle = 0;
        int present = 0;
        int size = list.size();
        // Sum the income per channel: 11 private photo, 12 moments circle, 14 and 15 present
        for (int i = 0; i < size; i++) {
            HistoryIncomeInfo info = list.get(i);
            // Entries with any other channel match no case and are dropped. For example, (11,
            // 100), (14, 30), (15, 20) and (13, 50) give privatePhoto 100, momentsCircle 0 and
            // present 50.
            switch (info.channel) {
                case 11: {
                    privatePhoto += info.totalPrice;
                }
                break;
                case 12: {
                    momentsCircle += info.totalPrice;
                }
                break;
                case 14: {
                    present += info.totalPrice;
                }
                break;
                case 15: {
                    present += info.totalPrice;
                }
                break;
            }
        }
        // Only the first entry's rate is used, so every entry is treated as sharing one rate; the
        // early return above keeps index 0 valid.
        double rate = list.get(0).exchangeRate;
        double convertiblePrivatePhoto = ArithUtils.mul(privatePhoto, rate, 2);
        double convertibleMomentsCircle = ArithUtils.mul(momentsCircle, rate, 2);
        double convertiblePresent = ArithUtils.mul(present, rate, 2);
        // Arguments go in count and convertible pairs in row order, and they are strings because
        // the adapter sets them straight into TextViews.
        TodayIncomeInfo todayIncomeInfo = new TodayIncomeInfo(String.valueOf(privatePhoto), String.valueOf(convertiblePrivatePhoto),
                String.valueOf(momentsCircle), String.valueOf(convertibleMomentsCircle),
                String.valueOf(present), String.valueOf(convertiblePresent));
        // Replaces the whole info object and redraws all three rows.
        adapter.updateIncome(todayIncomeInfo);
    }

    @NonNull
    @Override
    public TodayIncomePresenter createPresenter() {
        // Passes this activity to the presenter as its LifecycleOwner.
        return new TodayIncomePresenter(this);
    }


}
