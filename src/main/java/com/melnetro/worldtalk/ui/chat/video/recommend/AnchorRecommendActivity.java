/*
 * Shows a recommended anchor's avatar and name over a wave background, pulses the avatar, and
 * closes itself when a delayed handler message fires. Accepting asks for camera and audio
 * permissions, then compares the wallet's blue diamonds with the anchor's order price. If the
 * balance is short it opens the recharge dialog; otherwise the presenter creates a video order,
 * and its success calls startVideoCall, which opens the call screen and closes this one. The
 * wallet field is shared state, filled from the cache, from the presenter's wallet subject and
 * from showWallet. A missing wallet triggers a fetch whose result re-enters the balance check.
 */
package com.melnetro.worldtalk.ui.chat.video.recommend;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AnchorInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.widget.WaterWave.view.WaveLayout;

import app.picture.style.UmengHelper;
import app.util.ActivityStack;
import app.util.ClickThrottle;
import app.util.PermissionHelper;

import java.io.Serializable;

public class AnchorRecommendActivity extends MvpActivity<AnchorRecommendContract.View,
        AnchorRecommendPresenter> implements AnchorRecommendContract.View {

    /**
     * Matched in onActivityResult to tell the recharge dialog's result from other requests.
     */
    public static int RECHARGE_REQUEST_CODE = 111;

    public static final String EXTRA_USER = "USER";

    @BindView(R.id.wave_layout)
    WaveLayout waveLayout;

    @BindView(R.id.iv_video_call_head)
    ImageView ivVideoCallHead;

    @BindView(R.id.tv_video_call_name)
    TextView tvVideoCallName;

    /**
     * Measured avatar height in pixels, set when WaveStartRunnable runs; it is 0 until then.
     */
    int avatarSize;

    /**
     * Replaced by each startPulse call, and read by PulseAnimatorListener when a pulse ends.
     */
    ValueAnimator pulseAnimator;

    /**
     * Direction of the next pulse; PulseAnimatorListener flips it after each pulse, so the avatar
     * alternates growing and shrinking.
     */
    boolean expanding = true;

    private boolean sizeLocked = false;

    /**
     * Any message it receives finishes this activity, and onDestroy removes pending messages.
     */
    private Handler finishHandler = new FinishHandler(this);

    private AnchorInfo anchor;
    private MineWalletInfo wallet;

    /**
     * Uses the top activity of ActivityStack both as the intent's context and as the launcher. The
     * anchor is read back with getSerializableExtra in afterInitView.
     */
    public static void start(AnchorInfo user) {
        Intent intent = new Intent(ActivityStack.getTop(), AnchorRecommendActivity.class);
        intent.putExtra(EXTRA_USER, user);
        ActivityStack.getTop().startActivity(intent);
    }

    @Override
    @NonNull
    public AnchorRecommendPresenter createPresenter() {
        return new AnchorRecommendPresenter(this);
    }

    @Override
    protected void afterInitView() {
        // Close the screen automatically after 30 seconds
        finishHandler.sendEmptyMessageDelayed(111, 30 * 1000);

        // Starting from the cached wallet lets an accept with a known balance skip the fetch;
        // later emissions from the subject overwrite it.
        wallet = MineWalletPresenter.getCachedWallet();
        addDisposable(presenter.getWalletSubject().subscribe(wrapInfo -> {
            wallet = wrapInfo.wallet;
        }));

        Serializable obj = getIntent().getSerializableExtra(EXTRA_USER);
        // Without the extra, anchor stays null and the avatar and name are left unset.
        if(obj != null) {
            anchor = (AnchorInfo) obj;
            Glide.with(this).load(anchor.getHeadPortrait()).circleCrop().into(ivVideoCallHead);
            tvVideoCallName.setText(anchor.getName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_recommend;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void showWallet(MineWalletInfo info) {
        this.wallet = info;
        checkBalanceAndCall();
    }

    private void checkBalanceAndCall() {
        if(wallet == null) {
            presenter.loadWallet();
        } else {
            // For example, a balance of 50 against a price of 60 opens the recharge dialog, while
            // 60 against 60 creates the order.
            if(wallet.blueDia < anchor.getOrderPrice()) {
                RechargeDialogActivity.startWithBlueDiamonds(this, RECHARGE_REQUEST_CODE, 10, wallet.blueDia);
            } else {
                presenter.createVideoOrder(MyApp.getInstance().getUserInfo(), anchor);
            }
        }
    }

    @Override
    public void startVideoCall(String orderId) {
        VideoCallActivity4.start(this, anchor.getTalkId(), orderId, anchor.getOrderPrice(), anchor.getName(), anchor.getHeadPortrait());
        // Called before and after finish so neither the call screen's opening nor this screen's
        // closing plays a transition animation.
        overridePendingTransition(0, 0);
        closeSelf();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful recharge the wallet is fetched again, and showWallet then retries the
        // balance check and, if it now passes, creates the order without another tap.
        if(requestCode == RECHARGE_REQUEST_CODE) {
            if(resultCode == RESULT_OK) {
                presenter.loadWallet();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted through the wave layout so the runnable reads the avatar's measured height later
        // on the UI thread, not during this callback.
        waveLayout.postDelayed(new WaveStartRunnable(this), 1);
    }

    @OnClick({R.id.iv_video_call_reject, R.id.iv_video_call_accept})
    public void onClick(View view) {
        // Clicks that the throttle reports as too rapid are dropped before either button acts.
        if(ClickThrottle.isRapidClick()) {
            return;
        }
        int vId = view.getId();
        if(vId == R.id.iv_video_call_reject) {
            UmengHelper.trackVirtualBoxRejected();
            closeSelf();
        } else if(vId == R.id.iv_video_call_accept) {
            checkPermissionAndPay();
            // The connect event is tracked whether or not the permissions are later granted.
            UmengHelper.trackVirtualBoxConnected();
        }
    }

    private void closeSelf() {
        finish();
    }

    private void checkPermissionAndPay() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(PermissionHelper.getCameraAndAudioPermissions());
        permissionHelper.checkPermissions(isGranted -> {
            // When permissions are denied nothing happens and the screen stays open until reject
            // or the timeout.
            if(isGranted) {
                checkBalanceAndCall();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(finishHandler != null) {
            // Removing the pending finish message keeps the handler from calling finish on an
            // activity that is already destroyed.
            finishHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * When grow is true the avatar grows from 60% to 120% of avatarSize over 2.1 s, and when false it
     * shrinks back. For example, avatarSize 100 gives 60 to 120 px. With sizeLocked set, the
     * avatar snaps to avatarSize and no animator starts, which ends the loop.
     */
    public void startPulse(boolean grow) {
        pulseAnimator = new ValueAnimator();
        if(sizeLocked) {
            ivVideoCallHead.getLayoutParams().width = avatarSize;
            ivVideoCallHead.getLayoutParams().height = avatarSize;
            ivVideoCallHead.requestLayout();
            return;
        }
        if (grow) {
            pulseAnimator.setIntValues((int) (avatarSize * 0.6), (int) (avatarSize * 1.2));
            pulseAnimator.setDuration(2100);
            pulseAnimator.setInterpolator(new DecelerateInterpolator());
        } else {
            pulseAnimator.setIntValues((int) (avatarSize * 1.2), (int) (avatarSize * 0.6));
            pulseAnimator.setDuration(2100);
            pulseAnimator.setInterpolator(new AccelerateInterpolator());
        }
        pulseAnimator.addUpdateListener(new SizeUpdateListener(this));
        pulseAnimator.addListener(new PulseAnimatorListener(this));
        pulseAnimator.start();

    }

}
