/*
 * Shows the user's red and blue balances and opens the recharge, record, consumption and income
 * screens. MineWalletPresenter loads the wallet, and each result reaches showWallet both through
 * the static walletSubject subscription and through the load observer's direct call. The first
 * time for each access token, a RechargeGuideCover overlay is posted over the content. Recharge
 * screens report back in onActivityResult, which hands off to RechargeResultNewUserActivity and
 * reloads the wallet when a REQUEST_REFRESH result returns OK.
 */
package com.melnetro.worldtalk.ui.mine.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.consume.ConsumeDetailActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.history.HistoryIncomeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.preview.IncomePreviewActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.today.TodayIncomeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.record.RechargeRecordActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;

import app.util.PrefsUtil;

public class MineWalletActivity extends MvpActivity<MineWalletContract.MineWalletView,
        MineWalletPresenter> implements MineWalletContract.MineWalletView {

    /**
     * RechargeGuideCover uses the literal 1001 for the same request, so changing this value means
     * changing it there too.
     */
    private static final int REQUEST_RECHARGE = 1001;

    private static final int REQUEST_REFRESH = 1002;

    @BindView(R.id.text_red_balance)
    TextView mRedBalance;

    @BindView(R.id.text_blue_balance)
    TextView mBlueBalance;

    @BindView(R.id.fyt_tool_bar)
    FrameLayout mFytToolBar;

    @BindView(R.id.text_blue_recharge)
    View textBlueRecharge;

    private void showRechargeGuide() {

        // The prefs key is built from the access token, so each signed-in account sees the guide
        // once, and RechargeGuideCover is what sets the flag to true.
        boolean done = (boolean) PrefsUtil.get(this,"Key_MineWallet" +
                MyApp.getInstance().getAccessToken(), false);

        if (done) return;

        FrameLayout container = (FrameLayout) findViewById(android.R.id.content);

        // post defers the cover until after the pending layout pass, so the recharge button's
        // screen position is already known.
        container.post(new RechargeGuideCover(this, container));
    }

    public static void start(Context context) {

        context.startActivity(new Intent(context, MineWalletActivity.class));
    }

    @Override
    protected void afterInitView() {

        // A blank MineWalletInfo fills the balances until loadWallet answers.
        showWallet(new MineWalletInfo());
        presenter.loadWallet();
    }

    @Override
    protected void initView() {

        // With the window background removed, the layout itself has to paint the whole screen.
        getWindow().setBackgroundDrawable(null);

        int height = MyApp.getStatusBarHeight();

        // The window lays out under the status bar (see onCreate), so the toolbar is padded down
        // by the status bar's height.
        mFytToolBar.setPadding(0, height, 0, 0);

        // The income screens (overview and withdrawal, today's, history) open from the wallet.
        findViewById(R.id.text_income_preview).setOnClickListener(v -> IncomePreviewActivity.start(this));
        findViewById(R.id.text_income_today).setOnClickListener(v -> TodayIncomeActivity.start(this));
        findViewById(R.id.text_income_history).setOnClickListener(v -> HistoryIncomeActivity.start(this));

        showRechargeGuide();
    }

    @Override
    protected void initData() {

        // This subscription also receives wallets pushed by MineWalletPresenter.updateWallet, not
        // only the loads this screen starts.
        addDisposable(MineWalletPresenter.walletSubject.subscribe(walletWrapInfo -> {

            showWallet(walletWrapInfo.wallet);
        }));
    }

    @OnClick({R.id.lyt_cancel, R.id.text_blue_recharge, R.id.text_red_recharge, R.id
            .text_recharge_record, R.id.text_consume_record})
    public void onClick(View v) {

        // This method is reached through the binding's debounced listeners, so the routing depends
        // on the view id alone.
        switch (v.getId()) {
            case R.id.text_blue_recharge:

                RechargeActivity.start(this, REQUEST_RECHARGE, 10);
                break;
            case R.id.text_red_recharge:

                RechargeActivity.start(this, REQUEST_RECHARGE, 1);
                break;
            case R.id.text_recharge_record:

                RechargeRecordActivity.start(this);
                break;
            case R.id.text_consume_record:

                ConsumeDetailActivity.start(this, 1);
                break;
            case R.id.lyt_cancel:

                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than RESULT_OK is ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {

            case REQUEST_RECHARGE:

                // On success the follow-up uses 9527, a code this switch has no case for, so only
                // the failure path comes back here as REQUEST_REFRESH and reloads the wallet.
                if (SelectPayTypeActivity.isRechargeSuccess(data)) {
                    RechargeResultNewUserActivity.checkUserState(this, 9527, true);
                } else {
                    RechargeResultNewUserActivity.checkUserState(this, REQUEST_REFRESH, false);
                }
                break;
            case REQUEST_REFRESH:

                presenter.loadWallet();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        Window window = getWindow();

        // Lollipop and later get a transparent status bar with a background the app draws, and
        // KitKat falls back to a translucent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // These flags let content extend under the status bar, and initView offsets that with
        // toolbar padding.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public MineWalletPresenter createPresenter() {

        return new MineWalletPresenter(this);
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {

        mRedBalance.setText(String.valueOf(wallet.totalPrice));
        mBlueBalance.setText(String.valueOf(wallet.blueDia));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_wallet;
    }
}
