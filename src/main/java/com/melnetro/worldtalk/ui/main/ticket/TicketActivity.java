/*
 * Shows the ticket purchase screen: an SVGA animation picked by the user's sex, a description, a
 * rising join counter and a pay button priced from the first tier. initView registers for
 * EventBus, sets up the toolbar and animation, asks the presenter for prices and status, and
 * starts the counter. The presenter answers through showRechargeSorts and onTicketStatus. Status
 * is checked again on resume, after a successful payment result and on a TicketBuySuccessEvent.
 */
package com.melnetro.worldtalk.ui.main.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.dialog.TicketDialog;

import app.chat.event.TicketBuySuccessEvent;
import app.chat.event.EmptyMarkerSixteen;
import app.util.ClickThrottle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketActivity extends MvpActivity<TicketContract.TicketView, TicketPresenterImpl> implements TicketContract.TicketView {

    /**
     * onActivityResult matches this code to tell that the payment screen has returned.
     */
    public static final int REQUEST_CODE_PAY = 1001;


    @BindView(R.id.mSVGAKninghtood)
    SVGAImageView mSVGAKninghtood;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView toolbarView;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_join_num)
    TextView tvJoinNum;

    //保存充值档位信息
    private RechargeSortInfo rechargeSortInfo;

    /**
     * JoinNumTicker changes these three fields on the main thread every two seconds, for example
     * 23125648, then 23125655, then 23125668.
     */
    int joinNum = 23125648;
    int[] joinNumIncrements = {7,13,4,17,9,15,3,11,5};
    int incrementIndex = 0;

    /**
     * Posts one ticker two seconds ahead; each ticker calls this again, so a single call starts a
     * chain that lasts until onDestroy clears the handler.
     */
    final void scheduleJoinNumTick() {
        handler.postDelayed(new JoinNumTicker(this), 2000);
    }

    private void loadTicketAnimation() {
        // A sex value of 1 picks the woman asset; any other value, 0 included, picks the man
        // asset.
        String assetsName = MyApp.getInstance().getUserInfo().getSex() == 1 ?
                "svga/ticket_woman.svga" : "svga/ticket_man.svga";
        SVGAParser.Companion.shareParser().decodeFromAssets(assetsName, new VideoParseCallback(this), new SvgaPlayCallback(this));
    }
    /**
     * The no-argument Handler is bound to the looper of the thread that creates the activity,
     * which is the main thread, so tickers may update views directly.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void afterInitView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The guard stops EventBus from throwing when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        toolbarView.init(this, R.string.empty_str);
        toolbarView.setBackIcon(R.mipmap.ic_back_close);
        toolbarView.setRightIcon(R.mipmap.ic_chatter_question);
        toolbarView.setRightIconClickListener(new RightIconClickListener(this));
        loadTicketAnimation();
        presenter.loadPayPrices();

        presenter.loadTicketInfo();

        tvDes.setText(MyApp.getInstance().getUserInfo().getSex() == 0 ? "邂逅你的那个他" : "邂逅你的那个她");
        scheduleJoinNumTick();

    }

    final void showExitDialog() {
        new TicketDialog.Builder(this)
                .setConfirmListener(dialog -> {
                    dialog.dismiss();
                    finish();
                })
                .setTitle(null)
                .setCancelable(true)
                .show();
    }

    @Override
    public void showRechargeSorts(List<RechargeSortInfo> rechargeSortInfoList) {
        // Only the first tier is used, and an empty list leaves the old value in place. The int
        // cast drops any fraction, so a price of 29.9 shows as 29.
        if (rechargeSortInfoList.size() > 0) {
            rechargeSortInfo = rechargeSortInfoList.get(0);
            tvPay.setText((int) (rechargeSortInfo.price) + "元即刻开启");
        }
    }

    @Override
    public void onTicketStatus(int status) {
        // The callback passes 31 through unchanged and sends 0 for a null result or any other
        // status, so every status except 31 closes this screen.
        if (status != 31) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            presenter.loadTicketInfo();
        }
    }

    @Override
    public void onBackPressed() {
        AppSettings.exitFlag = true;
        EventBus.getDefault().post(new EmptyMarkerSixteen());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks breaks the join-counter chain, so no ticker runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_pay)
    public void onPay() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // With no tier loaded yet, a tap sends the price request again and does not open payment.
        if (rechargeSortInfo == null) {
            //如果 rechargeSortInfo == null,,重新去网络拉去一次
            presenter.loadPayPrices();
            return;
        }
        SelectPayTypeActivity.start(this, rechargeSortInfo, REQUEST_CODE_PAY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, for example when the payment
        // activity closes.
        presenter.loadTicketInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicketBuySuccessEvent(TicketBuySuccessEvent event) {
        // The annotation makes EventBus deliver this on the main thread; a purchase made elsewhere
        // triggers the same status check.
        presenter.loadTicketInfo();
    }

    @NonNull
    @Override
    public TicketPresenterImpl createPresenter() {
        return new TicketPresenterImpl(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TicketActivity.class);
        context.startActivity(intent);
    }


}
