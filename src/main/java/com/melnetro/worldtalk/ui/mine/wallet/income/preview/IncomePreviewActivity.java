/*
 * Shows the user's video income in dollars and a one-line withdrawal status banner, and links to
 * withdrawal, income detail and a support chat. initView fills the amounts with placeholders and
 * asks the presenter for the wallet. afterInitView and a successful return from the withdrawal
 * screen also request the latest withdrawal record, but only for user type 2. The presenter
 * answers through showWallet, which caches the wallet for the withdrawal screen, and through
 * showWithdrawalRecords, which picks the banner text. Both callbacks share the "VideoOrderNo" key
 * kept in SPUtils, so a paid notice appears once per order.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoWithdrawInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.detail2.IncomeDetailActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.WithdrawalActivity;

import app.apollo.GlobalConfig;
import app.apollo.UserCache;
import app.util.ClickThrottle;
import app.util.DensityUtils;

import java.util.ArrayList;

public class IncomePreviewActivity extends MvpActivity<IncomePreviewContract.RechargeView, IncomePreviewPresenter> implements IncomePreviewContract.RechargeView {
    @BindView(com.luck.picture.lib.R.id.tv_toolbar_title)
    @Nullable
    TextView tvToolbarTitle;
    @BindView(com.luck.picture.lib.R.id.iv_toolbar_back)
    @Nullable
    View back;
    @BindView(R.id.iv_question)
    ImageView iv_question;
    @BindView(R.id.tv_blue_income)
    TextView tv_blue_income;
    @BindView(R.id.tv_has_withdrawal_blue)
    TextView tv_has_withdrawal_blue;
    @BindView(R.id.tv_can_withdrawal_blue)
    TextView tv_can_withdrawal_blue;
    @BindView(R.id.tv_goto_withdrawal_ui)
    TextView tvGotoWithdrawalUI;
    @BindView(R.id.cl_blue_income_contaier)
    View cl_blue_income_contaier;
    @BindView(R.id.tv_under_withdraw)
    TextView tvUnderWithdraw;
    @BindView(R.id.tv_under_withdraw_layout)
    LinearLayout tvUnderWithdrawLayout;
    @BindView(R.id.tv_under_image)
    ImageView tvunderImage;

    /**
     * Request code handed to WithdrawalActivity; onActivityResult reloads only when a result comes
     * back with this same code and RESULT_OK.
     */
    public static final int REQUEST_CODE_WITHDRAWAL = 0x79;

    /**
     * Starts as an empty MineWalletInfo, so a withdrawal tap before the first showWallet still
     * passes a non-null object; showWallet replaces it with each loaded wallet.
     */
    private MineWalletInfo walletInfo = new MineWalletInfo();

    //透明状态栏
    private void setStatusBarTransparent() {
        // The layout-fullscreen and stable flags let content draw under the status bar, which is
        // then made transparent; below API 23 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //透明状态栏 - flag的作用是让布局显示在状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * Starts the screen without extras; all data is fetched once the views are set up.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IncomePreviewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void afterInitView() {
        // Only user type 2 asks for the withdrawal record, matching the rule that shows the blue
        // income block in initView, so for other users this screen never triggers
        // showWithdrawalRecords.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo.getUserType() == 2) {
            super.presenter.loadWithdrawalRecords(1);
        }

    }

    @Override
    protected void initView() {
        setStatusBarTransparent();
        tvToolbarTitle.setText(getString(R.string.wallet_income_detail));
        iv_question.setVisibility(View.VISIBLE);
        back.setOnClickListener(new BackClickListener(this));
        // The blue income container is shown only for user type 2 and is removed from layout
        // otherwise.
        cl_blue_income_contaier.setVisibility(MyApp.getInstance().getUserInfo().getUserType() == 2 ? View.VISIBLE : View.GONE);

        // The wallet request goes out before the placeholders below are written; each amount reads
        // "0.00$" until showWallet replaces it.
        super.presenter.loadWallet();

        //默认金额是0.00
        setPriceText(tv_blue_income, 0.00f);
        setPriceText(tv_has_withdrawal_blue, 0.00f);
        setPriceText(tv_can_withdrawal_blue, 0.00f);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed withdrawal leaves the screen as it is; only a successful one
        // refreshes the wallet and, for user type 2, the latest record, so the banner reflects the
        // new order.
        if (requestCode == REQUEST_CODE_WITHDRAWAL && resultCode == Activity.RESULT_OK) {
            //提现成功，重新获取
            super.presenter.loadWallet();

            UserInfo userInfo = MyApp.getInstance().getUserInfo();
            if (userInfo.getUserType() == 2) {
                super.presenter.loadWithdrawalRecords(1);
            }

        }
    }

    @OnClick({
            R.id.tv_show_withdrawal_pink,
            R.id.tv_show_can_withdrawal_blue,
            R.id.tv_goto_withdrawal_ui,
            R.id.iv_question
    })
    public void onClick(View view) {
        // When ClickThrottle reports a rapid click, the tap is ignored before any navigation
        // starts.
        if (ClickThrottle.isRapidClick())
            return;
        switch (view.getId()) {

            case R.id.iv_question: {
                // The chat partner comes from UserCache.thirdUserInfo; if it has not been set, the
                // tap does nothing.
                UserInfo userInfo = UserCache.thirdUserInfo;
                if (userInfo == null)
                    return;
                ChatActivity.launchChatFrom(this, userInfo, 101);
                break;
            }

            // WithdrawalActivity is started for a result under REQUEST_CODE_WITHDRAWAL, which is
            // what triggers the reload in onActivityResult.
            case R.id.tv_goto_withdrawal_ui:
                //去提现页的时候加入walletInfo，提现订单显示的时候要用
                WithdrawalActivity.start(this, walletInfo, REQUEST_CODE_WITHDRAWAL);
                break;
            // The pink entry passes 3, the same value as TYPE_PINK, and the blue entry passes 0;
            // both pass 0.0f as the second value.
            case R.id.tv_show_withdrawal_pink:
                IncomeDetailActivity.start(IncomePreviewActivity.this, 3, 0.0f);
                break;
            case R.id.tv_show_can_withdrawal_blue:
                IncomeDetailActivity.start(IncomePreviewActivity.this, 0, 0.0f);
                break;
        }
    }

    @NonNull
    @Override
    public IncomePreviewPresenter createPresenter() {
        return new IncomePreviewPresenter(IncomePreviewActivity.this);
    }

    /**
     * Formats the amount with two decimals using the default locale and appends "$", then shrinks
     * only that last character to 11dp converted to pixels. For example, 12.5f becomes "12.50$"
     * and the span covers index 5 to 6. Because the size is already in pixels, the span is created
     * with dip set to false.
     */
    private void setPriceText(TextView tv, float price) {
        String priceStr = String.format("%.02f", price) + "$";
        SpannableString spannableStringUs = new SpannableString(priceStr);
        int start = priceStr.indexOf("$");
        int size = DensityUtils.dpToPx(tv.getContext(), 11f);
        spannableStringUs.setSpan(new AbsoluteSizeSpan(size, false), start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringUs);
    }

    /**
     * WithdrawalRecordSubscriber sets isPink by comparing its request type with TYPE_BLUE.
     */
    public final static int TYPE_BLUE = 1;
    public final static int TYPE_PINK = 3;

    @Override
    public void showWallet(MineWalletInfo wallet) {
        // Kept so the withdrawal button can hand the latest wallet to WithdrawalActivity.
        walletInfo = wallet;
        //蓝色标题下的金额
        setPriceText(tv_blue_income, wallet.videoUsPrice);
        //已提现金额
        setPriceText(tv_has_withdrawal_blue, wallet.alreadyVideoUsPrice);
        //可提现金额
        setPriceText(tv_can_withdrawal_blue, wallet.stayVideoUsPrice);

        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // The withdrawal button shows only when the user's broker id is in
        // GlobalConfig.reservedWords and GlobalConfig.autoRetryEnabled is on; otherwise it is
        // removed from layout.
        boolean isFilterPay = GlobalConfig.reservedWords.contains(userInfo.getBrokerId()) && GlobalConfig.autoRetryEnabled;
        tvGotoWithdrawalUI.setVisibility(isFilterPay ? View.VISIBLE : View.GONE);
        tvGotoWithdrawalUI.setText(MyApp.getInstance().getString(R.string.withdrawal_title));

        //正在提现
        if (wallet.conductVideoUsPrice > 0) {
            // A pending amount above zero shows the red withdrawing banner and clears
            // VideoOrderNo, so the next paid record is announced again. At zero, nothing here
            // touches the banner, and any text set by showWithdrawalRecords stays.
            tvUnderWithdraw.setTextColor(Color.parseColor("#F6695A"));
            tvunderImage.setImageResource(R.mipmap.trumpet_1);
            String str = String.format(getString(R.string.withdrawing), wallet.conductVideoUsPrice);
            tvUnderWithdraw.setText(str);
            tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
            SPUtils.getInstance().put("VideoOrderNo", "");
        }
    }

    @Override
    public void showWithdrawalError(boolean isPink) {

    }

    @Override
    public void showWithdrawalRecords(ArrayList<VideoWithdrawInfo> list, boolean isPink) {
        // Only the first record is inspected. A null or empty list changes nothing, and settle
        // statuses other than 2, 3 and 4 also leave the banner as it was.
        if (list != null) {
            if (list.size() > 0) {
                VideoWithdrawInfo info = list.get(0);
                // Status 2 shows the green banner once per order. With no stored order number, the
                // record's number is saved and the banner shown; the same number hides it; a
                // different number replaces the stored one and shows it. For example, a paid
                // record A on first open is stored and shown, reopening hides it, and a later paid
                // record B is stored and shown.
                if (info.getSettleStatus() == 2) {
                    //已到账  VideoOrderNo:用来存第一次显示已到账的orderNo
                    String str = String.format(getString(R.string.been_paid), info.getWithdrawalMoney());
                    tvUnderWithdraw.setText(str);
                    tvUnderWithdrawLayout.setBackgroundResource(R.drawable.new_income_preview_bg_1);
                    String orderNo = SPUtils.getInstance().getString("VideoOrderNo");
                    tvUnderWithdraw.setTextColor(Color.parseColor("#15D153"));
                    tvunderImage.setImageResource(R.mipmap.trumpet_2);
                    if (TextUtils.isEmpty(orderNo)) {
                        SPUtils.getInstance().put("VideoOrderNo", info.getOrderNo());
                        tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (orderNo.equals(info.getOrderNo())) {
                            //相同不用再显示
                            tvUnderWithdrawLayout.setVisibility(View.GONE);
                        } else {
                            //不相同再显示
                            SPUtils.getInstance().put("VideoOrderNo", info.getOrderNo());
                            tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
                        }
                    }

                } else if (info.getSettleStatus() == 4) {
                    //已驳回
                    tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
                    // Builds the amount and the rejected label, then the reason on a second line,
                    // as in "5.00$ " plus the labels. It clears the stored order number so a later
                    // paid record is announced.
                    String str = String.format("%.02f", info.getWithdrawalMoney()) + "$";
                    str += " " + getString(R.string.rejected) + "\n";
                    str += getString(R.string.reason);
                    str += "" + info.getRejectedReason();
                    tvUnderWithdraw.setText(str);
                    tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
                    SPUtils.getInstance().put("VideoOrderNo", "");
                } else if (info.getSettleStatus() == 3 && TextUtils.isEmpty(tvUnderWithdraw.getText())) {
                    //提现中
                    String str = String.format(getString(R.string.withdrawing), info.getWithdrawalMoney());
                    // Status 3 fills the banner only while its text is still empty, so a
                    // withdrawing text already set by showWallet is kept; it also clears the
                    // stored order number.
                    tvUnderWithdraw.setText(str);
                    tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
                    SPUtils.getInstance().put("VideoOrderNo", "");
                }

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_income_preview;
    }

    @Override
    protected void initData() {

    }
}
