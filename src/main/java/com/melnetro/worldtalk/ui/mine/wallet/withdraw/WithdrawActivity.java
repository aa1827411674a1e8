/*
 * Shows the withdrawal screen for a wallet passed in as JSON. The screen shows the balance, its
 * converted amount, a tip with an inline icon and a three-column grid of withdrawal options. start
 * serializes MineWalletInfo with the app's Gson, and afterInitView reads it back. afterInitView
 * then asks WithdrawPresenter for the option list, which showSortList puts into the grid. The
 * apply button either opens account binding or shows the password dialog, depending on the stored
 * wallet.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.WithDrawSortInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.account.BindAliPayOrBankActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.record.WithdrawRecordActivity;
import com.melnetro.worldtalk.widget.CenteredImageSpan;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.util.DensityUtils;

import java.util.List;

public class WithdrawActivity extends MvpActivity<WithdrawContract.WithDrawView, WithdrawPresenter> implements WithdrawContract.WithDrawView {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.txt_balance)
    TextView mTxtBalance;
    @BindView(R.id.txt_balance_convertible)
    TextView mTxtBalanceConvertible;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.space)
    Space mSpace;
    @BindView(R.id.txt_apply)
    TextView mTxtApply;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;
    @BindView(R.id.txt_count_not_enough)
    TextView mTxtCountNotEnought;
    @BindView(R.id.txt_tip_content)
    TextView mTxtTipContent;
    @BindView(R.id.txt_not_auth)
    TextView mTxtNotAuthTip;
    @BindView(R.id.view_bg_bottom)
    View mViewBGBottom;

    /**
     * Set only from the intent in afterInitView. showWallet does not replace it, so applyWithDraw
     * always checks the wallet the screen was opened with.
     */
    private MineWalletInfo walletInfo;
    private static final int REQUEST_BIND_ACCOUNT = 0;
    private static final String EXTRA_BUNDLE_ALL = "bundle_all";

    /**
     * The wallet travels as a JSON string under EXTRA_BUNDLE_ALL, and afterInitView parses it back
     * with the same Gson.
     */
    public static void start(Context context, MineWalletInfo walletInfo) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra(EXTRA_BUNDLE_ALL, MyApp.getInstance().getGson().toJson(walletInfo));
        context.startActivity(intent);
    }

    @Override
    protected void afterInitView() {
        String walletInfoStr = getIntent().getStringExtra(EXTRA_BUNDLE_ALL);
        // Parses the JSON that start stored. It has to run before any code below reads walletInfo.
        walletInfo = MyApp.getInstance().getGson().fromJson(walletInfoStr, MineWalletInfo.class);

        // Builds the tip as the first text, then the icon, then the second text, so the icon sits
        // between the two strings.
        SpannableStringBuilder tip = new SpannableStringBuilder();
        tip.append(getString(R.string.wallet_withdraw_tip_content_1));
        // The placeholder character is replaced by the tip icon
        SpannableString spannableString = new SpannableString("A");
        Drawable drawable = getResources().getDrawable(R.mipmap.wallet_withdrawal_drill_tip);
        // The bounds are set to the drawable's minimum size; the image span uses these bounds to
        // size and draw the icon.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new CenteredImageSpan(drawable), 0, spannableString.length(), 2);
        tip.append(spannableString);
        tip.append(getString(R.string.wallet_withdraw_tip_content_2));
        mTxtTipContent.setText(tip);

        // totalPrice is shown as given, and the converted figure is the value of
        // getExchangeRateTotal placed into the format string.
        mTxtBalance.setText(String.valueOf(walletInfo.totalPrice));
        mTxtBalanceConvertible.setText(getString(R.string.wallet_input_convertible_money_double, String.valueOf(walletInfo.getExchangeRateTotal())));
        // Starts the screen in the apply state: grid and apply button visible, the not-enough text
        // hidden.
        showApplyState();
        // Asks for withdrawal options after the views are filled; showSortList receives the list.
        super.presenter.loadSortList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        mToolbar.setTitle(WithdrawActivity.this, R.string.wallet_withdraw);
        mToolbar.setBackVisible(true);
        mToolbar.setRightText(getString(R.string.wallet_withdraw_record_title));
        mToolbar.setRightTextColor(ContextCompat.getColor(WithdrawActivity.this, com.luck.picture.lib.R.color.colorAccent));
        // Three columns, matching the spacing decoration added in initData.
        mRcv.setLayoutManager(new GridLayoutManager(WithdrawActivity.this, 3));
    }

    @Override
    protected void initData() {
        // A 4dp gap converted to pixels for the grid decoration.
        int spacing = DensityUtils.dipToPx(WithdrawActivity.this, 4.0F);
        mRcv.addItemDecoration(new WithdrawActivityItemDecoration(WithdrawActivity.this, spacing));
        // The toolbar's right text opens the withdrawal record screen.
        mToolbar.setRightTextClickListener((v) -> {
            WithdrawRecordActivity.start(WithdrawActivity.this);
        });
    }

    @OnClick(R.id.txt_apply)
    public void applyWithDraw() {
        // With no bound account, opens BindAliPayOrBankActivity with REQUEST_BIND_ACCOUNT.
        // Otherwise it shows the password dialog, added with an empty tag.
        if (walletInfo.isNoAccount()) {
            BindAliPayOrBankActivity.start(WithdrawActivity.this, REQUEST_BIND_ACCOUNT);
        } else {
            InputPasswordDialogFragment.newInstance().show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Apply state: shows the grid and an enabled apply button on a grey bottom background, and
     * hides the not-enough text. It leaves mTxtNotAuthTip as it is.
     */
    private void showApplyState() {
        mTxtCountNotEnought.setVisibility(View.GONE);
        mRcv.setVisibility(View.VISIBLE);
        mTxtApply.setVisibility(View.VISIBLE);
        mTxtApply.setText(R.string.wallet_withdraw_apply);
        mViewBGBottom.setBackgroundColor(ContextCompat.getColor(WithdrawActivity.this, com.luck.picture.lib.R.color.bg_common_grey));
        mTxtApply.setEnabled(true);
    }

    /**
     * Not-enough state: shows only the not-enough text and hides the grid, the apply button and
     * the not-authorised tip, on a white bottom background.
     */
    private void showNotEnough() {
        mTxtCountNotEnought.setVisibility(View.VISIBLE);
        mRcv.setVisibility(View.GONE);
        mTxtApply.setVisibility(View.GONE);
        mViewBGBottom.setBackgroundColor(ContextCompat.getColor(WithdrawActivity.this, android.R.color.white));
        mTxtNotAuthTip.setVisibility(View.GONE);
    }

    /**
     * Disabled state: hides the grid and both tips and keeps the apply button visible but
     * disabled, so taps do not reach applyWithDraw.
     */
    private void showApplyDisabled() {
        mTxtCountNotEnought.setVisibility(View.GONE);
        mRcv.setVisibility(View.GONE);
        mTxtApply.setVisibility(View.VISIBLE);
        mViewBGBottom.setBackgroundColor(ContextCompat.getColor(WithdrawActivity.this, android.R.color.white));
        mTxtNotAuthTip.setVisibility(View.GONE);
        mTxtApply.setText(R.string.wallet_withdraw_apply);
        mTxtApply.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @NonNull
    @Override
    public WithdrawPresenter createPresenter() {
        // The presenter is built on this activity.
        return new WithdrawPresenter(WithdrawActivity.this);
    }

    @Override
    public void showSortList(List<WithDrawSortInfo> sortInfos) {
        // Each call builds a new adapter, so a later list replaces the grid's contents.
        WithdrawSortAdapter adapter = new WithdrawSortAdapter(sortInfos);
        // Getting a list hides the not-authorised tip.
        mTxtNotAuthTip.setVisibility(View.GONE);
        mRcv.setAdapter(adapter);
    }

    @Override
    public void showWallet(MineWalletInfo walletInfo) {
        // Refreshes only the two balance texts, using the same formatting as afterInitView.
        mTxtBalance.setText(String.valueOf(walletInfo.totalPrice));
        mTxtBalanceConvertible.setText(getString(R.string.wallet_input_convertible_money_double, String.valueOf(walletInfo.getExchangeRateTotal())));
    }
}
