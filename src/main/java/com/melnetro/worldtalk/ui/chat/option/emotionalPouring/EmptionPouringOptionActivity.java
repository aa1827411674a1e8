/*
 * Shows a horizontal list of chat time tiers in one of two styles, standard purchase or
 * continue-buy, chosen by a boolean extra passed through start. The tiers are copied in order from
 * the shared GlobalConfig.chatPrices list, which is filled with three defaults when empty, so a
 * list index matches a chatPrices index. The adapter and the item listener share beans and
 * selectIndex with this activity. Tapping buy returns the chosen index and the mode to the caller;
 * any other dismissal finishes with no result set.
 */
package com.melnetro.worldtalk.ui.chat.option.emotionalPouring;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.apollo.GlobalConfig;
import app.util.DensityUtils;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.melnetro.worldtalk.data.ChatPriceInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;

import java.util.ArrayList;

public class EmptionPouringOptionActivity extends MvpActivity<MvpView, MvpBasePresenter<MvpView>> {

    private boolean isContinueBuy = false;

    /**
     * Result code sent on purchase. It is a mutable static distinct from the inherited
     * Activity.RESULT_OK, so callers must compare against this value.
     */
    public static int RESULT_OK = 9999;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.emotion_pouring_buy_bg)
    View emotionPouringBuyBg;
    @BindView(R.id.btn_buy)
    TextView btnBuy;

    @BindView(R.id.tv_emotion_pouring_title)
    TextView tvEmotionPouringTitle;
    @BindView(R.id.tv_emotion_pouring_continue_buy_title)
    TextView tvEmotionPouringContinueBuyTitle;
    @BindView(R.id.iv_close)
    View ivClose;

    @BindView(R.id.iv_continue_buy_close)
    View ivContinueBuyClose;


    EmptionPouringAdapter adapter;
    /**
     * Position of the selected tier in beans; it starts at the first entry, matching the flag set
     * in afterInitView.
     */
    int selectIndex = 0;
    ArrayList<EmptionPouringAdapter.EmptionPouringBean> beans = new ArrayList<>();

    /**
     * The caller receives the outcome in onActivityResult under requestCode. The extra key must
     * match the one read in afterInitView.
     */
    public static void start(Activity activity, int requestCode, boolean isContinueBuy) {
        Intent intent = new Intent(activity, EmptionPouringOptionActivity.class);
        intent.putExtra("isContinueBuy", isContinueBuy);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void afterInitView() {
        isContinueBuy = getIntent().getBooleanExtra("isContinueBuy", false);
        // fall back to default price tiers when none have been loaded
        if (GlobalConfig.chatPrices.size() <= 0){
            // The defaults go into the shared global list itself, so later readers of that list
            // also see them.
            ChatPriceInfo chatPriceInfo = new ChatPriceInfo();
            chatPriceInfo.setPrice(218);
            chatPriceInfo.setDuration(10);
            chatPriceInfo.setSort(1);
            chatPriceInfo.setCode("emotion1");
            GlobalConfig.chatPrices.add(chatPriceInfo);

            chatPriceInfo = new ChatPriceInfo();
            chatPriceInfo.setPrice(418);
            chatPriceInfo.setDuration(30);
            chatPriceInfo.setSort(2);
            chatPriceInfo.setCode("emotion2");
            GlobalConfig.chatPrices.add(chatPriceInfo);

            chatPriceInfo = new ChatPriceInfo();
            chatPriceInfo.setPrice(618);
            chatPriceInfo.setDuration(60);
            chatPriceInfo.setSort(3);
            chatPriceInfo.setCode("emotion3");
            GlobalConfig.chatPrices.add(chatPriceInfo);
        }
        // Bean i holds the duration and price of chatPrices entry i, so a returned index can be
        // looked up in chatPrices.
        for (ChatPriceInfo chatPriceInfo : GlobalConfig.chatPrices) {
            beans.add(new EmptionPouringAdapter.EmptionPouringBean(chatPriceInfo.getDuration(), chatPriceInfo.getPrice()));
        }

        adapter = new EmptionPouringAdapter(beans, isContinueBuy);
        mRcv.setAdapter(adapter);
        // Selection is marked after the adapter is attached, so the refresh below is what draws
        // the first tier highlighted.
        if (beans.size()>0){
            beans.get(0).selected = true;
        }
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new EmptionPouringItemClickListener(EmptionPouringOptionActivity.this));

        // Both close icons are hidden first, and only the one for the current mode is shown again.
        ivClose.setVisibility(View.GONE);
        ivContinueBuyClose.setVisibility(View.GONE);
        if (isContinueBuy){
            tvEmotionPouringContinueBuyTitle.setVisibility(View.VISIBLE);
            tvEmotionPouringTitle.setVisibility(View.GONE);
            ivContinueBuyClose.setVisibility(View.VISIBLE);
            emotionPouringBuyBg.setBackgroundResource(R.mipmap.emotion_pouring_option_continue_bug_bg);
            btnBuy.setBackgroundResource(R.drawable.emotion_pouring_option_continue_buy_now_btn_bg);
            btnBuy.setTextColor(Color.WHITE);
            btnBuy.setText(R.string.add_time_now_title);
            // Continue-buy mode resizes the panel to 283 dp converted to pixels; standard mode
            // keeps the height and button text from the layout.
            ViewGroup.LayoutParams params = emotionPouringBuyBg.getLayoutParams();
            params.height = DensityUtils.dp2px(this, 283F);
            emotionPouringBuyBg.setLayoutParams(params);
            emotionPouringBuyBg.requestLayout();
        }else{
            tvEmotionPouringContinueBuyTitle.setVisibility(View.GONE);
            tvEmotionPouringTitle.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            emotionPouringBuyBg.setBackgroundResource(R.mipmap.emotion_pouring_option_bg);
            btnBuy.setBackgroundResource(R.drawable.emotion_pouring_option_buy_now_btn_bg);
            btnBuy.setTextColor(Color.parseColor("#FE5E5E"));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emotion_pouring_option;
    }

    @Override
    protected void initView() {
        mRcv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

    }

    /**
     * Of the five views wired here, only four ids have cases; a click on the panel background
     * matches none and is ignored. Close icons and the content area finish without a result, which
     * the platform reports to the caller as cancelled.
     */
    @OnClick({R.id.btn_buy, R.id.iv_close, R.id.iv_continue_buy_close, R.id.emotion_pouring_buy_bg, R.id.view_content})
    public void hide(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.iv_continue_buy_close:
            case R.id.view_content:
                exit();
                break;
            case R.id.btn_buy:
                Intent data = new Intent();
                data.putExtra("isContinueBuy", isContinueBuy);
                data.putExtra("selectIndex", selectIndex);
                setResult(RESULT_OK, data);
                exit();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        finish();
    }


    @NonNull
    @Override
    public MvpBasePresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }
}
