/*
 * Runs one billed voice call between a user and an anchor, with AudioCallManager carrying the
 * signalling, the timer and the billing and AudioCallPresenter carrying the server requests. The
 * caller asks for a token as soon as it dials, and the callee asks for one when it presses accept;
 * each side joins the channel in onAgoraTokenResult. The callee then answers and marks the order,
 * and VoidCallback comes back as onCallConnected. The caller connects when CALL_ACCEPT arrives.
 * After that, wallet results are turned into remaining time. hangUp, a remote drop or a
 * CALL_HANGUP each end in a summary dialog, and leave() or closeCall() tears the call down.
 */
package com.melnetro.worldtalk.ui.chat.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.EndVideoOrderInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.VideoCallUtil2;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.reward.ChatRewardActivity3;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.widget.AudioCallView;
import com.melnetro.worldtalk.widget.dialog.EndVideoDialog;

import app.call.AudioCallManager;
import app.picture.style.SpeakerController;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import melnetro.basecode.util.Logger;

/**
 * 语音通话（订单计费）
 * <p>A user calls an anchor on an order (orderNum, per-minute price, channel). Both sides get an
 * Agora token for the order's channel; the anchor answers with CALL_ACCEPT and marks the order as
 * called. While connected the caller's blue diamonds are turned into remaining time by
 * AudioCallManager; the call ends when it runs out. Hanging up ends the order on the server and
 * the summary is shown on both sides.</p>
 */
public class AudioCallActivity extends MvpActivity<VideoCallContract.View, AudioCallPresenter>
        implements VideoCallContract.View {

    static final String TAG = "AudioCallActivity";

    static final String EXTRA_USER_ID = "userId";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_PORTRAIT = "portrait";
    static final String EXTRA_USER_EXTRA = "extra";
    static final String EXTRA_CALL_OUT = "callOut";

    /**
     * A dial that has neither connected nor ended after 60 000 ms is treated as unanswered by
     * onDialTimeout.
     */
    static final long DIAL_TIMEOUT_MILLIS = 60 * 1000L;
    static final int REQUEST_GIFT = 2;
    static final int REQUEST_RECHARGE = 3;
    /**
     * Sent with reportOrder when the callee marks the order as called.
     */
    static final int CALL_TYPE_VOICE = 2;

    // AudioCallView 的按钮动作（接通前后含义不同）
    static final int VIEW_ACCEPT = 1;
    static final int VIEW_REJECT = 2;
    static final int VIEW_CANCEL = 3;
    static final int VIEW_SPEAKER_ON = 11;
    static final int VIEW_SPEAKER_OFF = 12;

    /**
     * True while the balance covers less than three minutes; AudioCallManager clears it when a
     * new balance covers more.
     */
    public static boolean isBalanceLow = false;

    AudioCallView callView;
    RtcEngine rtcEngine;
    SpeakerController speakerController;

    /**
     * callUser, callOut and the order fields are read from the launching Intent in initView and
     * stay fixed, except orderNo and channelName, which onVideoOrderCreated can replace.
     */
    private UserInfo callUser;
    private boolean callOut;
    private String orderNo;
    private String channelName;
    private int orderPrice;
    /**
     * joined, connected and ended only move from false to true. They guard against a second
     * engine, a second connect and a second teardown.
     */
    private boolean joined;
    private boolean connected;
    private boolean ended;
    private boolean muted;
    private final Runnable dialTimeout = this::onDialTimeout;

    public static void start(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, AudioCallActivity.class);
        intent.putExtra(EXTRA_USER_ID, userInfo.getUserId());
        intent.putExtra(EXTRA_NAME, userInfo.getName());
        intent.putExtra(EXTRA_PORTRAIT, userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
        intent.putExtra(EXTRA_USER_EXTRA, userInfo.getExtra());
        // Only an Activity context is taken as an outgoing call. Any other context also needs
        // FLAG_ACTIVITY_NEW_TASK, because Android refuses to start an activity outside a task.
        boolean outgoing = context instanceof Activity;
        intent.putExtra(EXTRA_CALL_OUT, outgoing);
        if (!outgoing) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_call;
    }

    @NonNull
    @Override
    public AudioCallPresenter createPresenter() {
        return new AudioCallPresenter(this);
    }

    @Override
    protected void initView() {
        // Keeps the display awake for the whole call, since no other input is expected while
        // talking.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        callView = findViewById(R.id.video_call_view);

        Intent intent = getIntent();
        String portrait = intent.getStringExtra(EXTRA_PORTRAIT);
        callUser = new UserInfo(intent.getStringExtra(EXTRA_USER_ID), intent.getStringExtra(EXTRA_NAME),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        callUser.setExtra(intent.getStringExtra(EXTRA_USER_EXTRA));
        callOut = intent.getBooleanExtra(EXTRA_CALL_OUT, false);

        RongUserInfoExtraInfo extra = null;
        try {
            // A null or malformed extra leaves orderNo and channelName null and orderPrice 0. With
            // a price of 0, showWallet never computes a remaining time.
            extra = JSON.parseObject(callUser.getExtra(), RongUserInfoExtraInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (extra != null) {
            orderNo = extra.orderNum;
            orderPrice = extra.orderPrice;
            // With no channelName in the extra, the order number doubles as the channel, so both
            // sides still meet in the same channel.
            channelName = TextUtils.isEmpty(extra.channelName) ? extra.orderNum : extra.channelName;
            TranslateManager.getInstance().setOther(extra.language, extra.country);
        }
        // The flag is static and survives earlier calls, so each call starts from "not low" until
        // the first wallet result.
        isBalanceLow = false;

        callView.setupCall(callUser, callOut, this::onAction, callUser.getName(), portrait);
        speakerController = new SpeakerController();
        speakerController.startListening();
    }

    @Override
    protected void initData() {
        AudioCallManager manager = AudioCallManager.getInstance();
        // The listener passed here receives every tick and command for this call. reset() in
        // onDestroy ends that link.
        manager.init(callUser.getUserId(), callUser, orderNo, orderPrice, callOut, new CallListener());
        manager.setRoomId(channelName);
        if (callOut) {
            manager.dial();
            // The timeout is posted on the view, so both onConnected and onDestroy remove it from
            // that same view.
            callView.postDelayed(dialTimeout, DIAL_TIMEOUT_MILLIS);
            presenter.checkOrderStatus(channelName);
            // the talk time the balance buys is known before the first tick
            presenter.loadWallet();
        }
    }

    /**
     * The VIEW_ constants are codes the view uses before the call connects. The
     * AudioCallView.ACTION_ constants come from the in-call buttons.
     */
    void onAction(int action) {
        switch (action) {
            case VIEW_ACCEPT:
                // Accepting only requests the token. The actual answer to the caller is sent from
                // onAgoraTokenResult once the token has arrived and the join has succeeded.
                presenter.checkOrderStatus(channelName);
                break;
            case VIEW_REJECT:
                AudioCallManager.getInstance().sendReject();
                // The server side of the order is refused before the screen closes, for both
                // reject and cancel.
                presenter.requestOrderStatus(orderNo);
                closeCall();
                break;
            case VIEW_CANCEL:
                AudioCallManager.getInstance().sendCancel();
                presenter.requestOrderStatus(orderNo);
                closeCall();
                break;
            case AudioCallView.ACTION_HANGUP:
                hangUp();
                break;
            case VIEW_SPEAKER_ON:
            case VIEW_SPEAKER_OFF:
                // Before the engine exists, only the controller and the view change. The engine
                // picks up the route only if it is already created.
                boolean speakerOn = action == VIEW_SPEAKER_ON;
                speakerController.setSpeakerOn(speakerOn);
                callView.setSpeakerState(speakerOn);
                if (rtcEngine != null) {
                    rtcEngine.setEnableSpeakerphone(speakerOn);
                }
                break;
            case AudioCallView.ACTION_CAMERA:
                // In this voice screen the camera button toggles muting of the local microphone
                // stream.
                muted = !muted;
                if (rtcEngine != null) {
                    rtcEngine.muteLocalAudioStream(muted);
                }
                callView.showToast(muted ? R.string.audio_call_muted : R.string.audio_call_unmuted);
                break;
            case AudioCallView.ACTION_TRANS:
                AudioCallManager.getInstance().autoSwitchTranslation(this);
                break;
            case AudioCallView.ACTION_RENEW:
                // The recharge result leads to a wallet reload in onActivityResult, and only while
                // connected.
                RechargeDialogActivity.startForResult(this, REQUEST_RECHARGE, 1);
                break;
            case AudioCallView.ACTION_GIFT:
                ChatRewardActivity3.start(this, callUser.getUserId(), REQUEST_GIFT, 2);
                break;
            case AudioCallView.ACTION_REPORT:
                report();
                break;
            default:
                break;
        }
    }

    /**
     * Draws the whole window into an ARGB bitmap and writes it as a JPEG at quality 80 into the
     * cache directory. It then uploads that file with the other user's id.
     */
    private void report() {
        View root = getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so an unmeasured window skips the
        // report.
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(getCacheDir(), "report_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            Logger.error(TAG, "screenshot failed: " + e.getMessage());
            return;
        }
        presenter.uploadImage(file.getAbsolutePath(), callUser.getUserId());
    }

    /**
     * Does anything only if the call is still waiting. The other side is told of the timeout, the
     * order is refused, and the screen closes.
     */
    private void onDialTimeout() {
        if (!connected && !ended) {
            AudioCallManager.getInstance().sendTimeout();
            presenter.requestOrderStatus(orderNo);
            callView.showToast(R.string.video_call_no_answer);
            closeCall();
        }
    }

    /**
     * The guard keeps a late second token result from creating another engine or joining twice.
     */
    private void joinChannel(AgoraToken token) {
        if (ended || joined) {
            return;
        }
        try {
            rtcEngine = RtcEngine.create(getApplicationContext(), token.getAppId(), new RtcHandler());
        } catch (Exception e) {
            Logger.error(TAG, "create rtc engine failed: " + e.getMessage());
            callView.showToast(R.string.rcv_load_error_check_net);
            closeCall();
            return;
        }
        // If the token's uid is missing or not a number, 0 is passed, which lets Agora assign a
        // uid.
        int uid = 0;
        try {
            uid = Integer.parseInt(token.getUid());
        } catch (NumberFormatException ignored) {
        }
        // joined becomes true only when joinChannel returns 0. Teardown then calls leaveChannel
        // only when a join really started.
        joined = rtcEngine.joinChannel(token.getToken(), channelName, "", uid) == 0;
    }

    /**
     * Reached from CALL_ACCEPT on the caller and from onCallConnected on the callee. The connected
     * flag makes the second arrival a no-op.
     */
    private void onConnected() {
        if (connected || ended) {
            return;
        }
        connected = true;
        callView.removeCallbacks(dialTimeout);
        // The anchor and the callee get the same accepted layout; only a non-anchor caller is
        // billed.
        callView.acceptCall(VideoCallUtil2.isAnchor || !callOut);
        AudioCallManager.getInstance().startCall();
        // Only a non-anchor caller pays, so only that side reloads the wallet to feed remaining
        // time to AudioCallManager.
        if (callOut && !VideoCallUtil2.isAnchor) {
            presenter.loadWallet();
        }
    }

    /**
     * Before connecting, hanging up means cancel for the caller and reject for the callee. After
     * connecting, ended is set at once so repeated taps or ticks send only one endVideoOrder. The
     * result arrives in onEndVideoOrderSucceed or onEndVideoOrderFailed.
     */
    void hangUp() {
        if (ended) {
            return;
        }
        if (!connected) {
            onAction(callOut ? VIEW_CANCEL : VIEW_REJECT);
            return;
        }
        ended = true;
        presenter.endVideoOrder(orderNo);
    }

    /**
     * After a successful join, finishing waits for onLeaveChannel. Without one, the screen
     * finishes here.
     */
    private void leave() {
        ended = true;
        if (rtcEngine != null && joined) {
            rtcEngine.leaveChannel();
        } else {
            finish();
        }
    }

    /**
     * Finishes at once and does not wait for onLeaveChannel. This is used for calls that end
     * without a summary.
     */
    private void closeCall() {
        ended = true;
        if (rtcEngine != null && joined) {
            rtcEngine.leaveChannel();
        }
        finish();
    }

    /**
     * The duration is the server talkTime, or the manager's own duration when that is 0, divided
     * by 1000. For example, 95000 becomes 95.
     */
    private void showSummary(EndVideoOrderInfo info) {
        if (isFinishing()) {
            return;
        }
        EndVideoDialog dialog = new EndVideoDialog.Builder(this)
                .setVideo(false)
                .setCancelable(true)
                .setDuration((info.talkTime > 0 ? info.talkTime : AudioCallManager.getInstance().getVideoDuration()) / 1000)
                .setGift(info.giftDia > 0)
                .setNumber(info.blueDia)
                .build();
        // Dismissing the summary starts leave(), so the screen closes only after the user has seen
        // the result.
        dialog.setOnDismissListener(d -> leave());
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sent gift adds to the tip total, announces the gift over signalling, and reloads the
        // wallet because the balance changed.
        if (requestCode == REQUEST_GIFT && resultCode == RESULT_OK && data != null) {
            AudioCallManager.getInstance().addTipDiamonds(data.getIntExtra("bundle_gift_value", 0));
            AudioCallManager.getInstance().sendBluediamondGift(data.getStringExtra("bundle_gift_code"),
                    data.getStringExtra("bundle_gift_order_no"));
            presenter.loadWallet();
        } else if (requestCode == REQUEST_RECHARGE && connected) {
            presenter.loadWallet();
        }
    }

    @Override
    protected void onDestroy() {
        callView.removeCallbacks(dialTimeout);
        speakerController.stopListening();
        // reset() drops the listener and call state, so callbacks from this call stop reaching a
        // destroyed activity.
        AudioCallManager.getInstance().reset();
        if (rtcEngine != null) {
            rtcEngine = null;
            RtcEngine.destroy();
        }
        super.onDestroy();
    }

    // ---- VideoCallContract.View ----

    @Override
    public void onAgoraTokenResult(boolean success) {
        // With no token, the other side is told the call is over. The caller sends cancel and the
        // callee sends reject, and then the screen closes.
        if (!success) {
            callView.showToast(R.string.rcv_load_error_check_net);
            if (callOut) {
                AudioCallManager.getInstance().sendCancel();
            } else {
                AudioCallManager.getInstance().sendReject();
            }
            closeCall();
            return;
        }
        AgoraToken token = presenter.getAgoraToken();
        joinChannel(token);
        // Only the callee answers, and only after its join succeeded. reportOrder's success
        // returns as onCallConnected.
        if (!callOut && joined) {
            AudioCallManager.getInstance().accept(channelName, token);
            presenter.reportOrder(CALL_TYPE_VOICE, orderNo);
        }
    }

    @Override
    public void onCallConnected() {
        onConnected();
    }

    @Override
    public void onEndVideoOrderSucceed(EndVideoOrderInfo info) {
        // The manager is told of the hang-up and the charge is reported before the summary is
        // shown, so both are sent even if the user closes the dialog at once.
        AudioCallManager.getInstance().hangUp(true, info);
        AudioCallManager.getInstance().reportCharge(AudioCallManager.getInstance().getVideoDuration(), info.blueDia, MyApp.getInstance().getGson().toJson(info));
        showSummary(info);
    }

    @Override
    public void onEndVideoOrderFailed() {
        // If ending the order fails, the hang-up goes out with an empty info and the screen leaves
        // without a summary.
        AudioCallManager.getInstance().hangUp(true, new EndVideoOrderInfo());
        leave();
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {
        // A zero price is skipped both because it would divide by zero and because it means no
        // order data was parsed.
        if (wallet == null || orderPrice <= 0) {
            return;
        }
        // The cast comes before the multiplications, so they run in long. For example, 250
        // diamonds at 60 per minute give 250*60*1000/60 = 250000 ms. They are low only at 180 or
        // fewer diamonds (three minutes).
        long remainingMillis = (long) wallet.blueDia * 60 * 1000 / orderPrice;
        isBalanceLow = wallet.blueDia <= orderPrice * 3;
        AudioCallManager.getInstance().updateDuration(remainingMillis, wallet.blueDia);
    }

    @Override
    public void showOrderState(boolean reminderVisible) {
    }

    @Override
    public void showOrderCleared() {
    }

    @Override
    public void showCallStatus(int status) {
        Logger.debug(TAG, "order status:" + status);
    }

    /**
     * A newly created order replaces the number and channel that later end and refuse requests
     * use.
     */
    @Override
    public void onVideoOrderCreated(String orderNo, String channelName) {
        this.orderNo = orderNo;
        this.channelName = channelName;
    }

    @Override
    public void onVideoOrderFailed(int code) {
        closeCall();
    }

    @Override
    public void showProduct(PayDrillProductInfoWrapInfo wrapInfo) {
    }

    private class CallListener implements AudioCallManager.OnVideoCallListener {

        @Override
        public void onTimeUpdate(long currentTime, long remainingTime, boolean isCheckingVideo) {
            callView.updateTime(currentTime);
            // The anchor and the callee only see elapsed time; remaining time concerns only the
            // paying caller.
            if (VideoCallUtil2.isAnchor || !callOut) {
                return;
            }
            callView.showRemainTime(remainingTime);
            // Every tick at or below zero posts a hang-up. After the first one, hangUp's ended
            // guard makes the rest do nothing.
            if (remainingTime <= 0) {
                runOnUiThread(() -> {
                    callView.showToast(R.string.video_call_balance_out);
                    hangUp();
                });
            }
        }

        @Override
        public void onTranslationChanged(boolean isTranslated, boolean isLocked) {
            callView.setTransIcon(isTranslated);
        }

        @Override
        public void onCheckChanged(boolean needCheck) {
        }

        @Override
        public void onSendError(Message message, RongIMClient.ErrorCode code) {
            Logger.error(TAG, "send command failed: " + code);
        }

        @Override
        public void onCommand(String command, CommandMessage commandMessage) {
            runOnUiThread(() -> handleCommand(command, commandMessage));
        }
    }

    /**
     * Runs on the UI thread through CallListener.onCommand. CALL_ACCEPT matters only to the
     * caller, because the callee connects through its own reportOrder result.
     */
    void handleCommand(String command, CommandMessage commandMessage) {
        switch (command) {
            case "CALL_ACCEPT":
                if (callOut) {
                    onConnected();
                }
                break;
            case "CALL_REJECT":
                callView.showToast(R.string.video_call_rejected);
                closeCall();
                break;
            case "CALL_BUSY":
                callView.showToast(R.string.video_call_busy);
                closeCall();
                break;
            case "CALL_CANCEL":
            case "CALL_TIMEOUT":
                closeCall();
                break;
            case "CALL_HANGUP":
                // Setting ended before the summary makes later local hang-ups, drops or ticks do
                // nothing. Missing or unparsable data still shows a summary built from an empty
                // info.
                if (!ended) {
                    ended = true;
                    EndVideoOrderInfo info = null;
                    try {
                        info = JSON.parseObject(commandMessage.getData(), EndVideoOrderInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showSummary(info == null ? new EndVideoOrderInfo() : info);
                }
                break;
            case "CALL_VIDEO_SWITCH_TRANS":
                boolean on = VideoCallUtil2.getSwitchTrans(commandMessage);
                callView.setTransIcon(on);
                callView.showToast(on ? R.string.video_call_other_trans_on : R.string.video_call_other_trans_off);
                break;
            case "CALL_VIDEO_SUBTITLE":
                String[] subtitle = VideoCallUtil2.getRecognitionAndTranslation(commandMessage);
                // Index 0 is the recognised text and index 1 its translation. false is passed
                // here, whereas the other voice screen passes true for its own subtitles.
                callView.showTransMessage(subtitle[0], subtitle[1], false);
                break;
            default:
                break;
        }
    }

    private class RtcHandler extends IRtcEngineEventHandler {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Logger.debug(TAG, "JOIN SUCC UID:" + uid);
        }

        /**
         * A remote drop after connecting ends the order on the server through requestEndOrder. Its
         * result reaches the same succeed and failed handlers as a normal hang-up.
         */
        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> {
                if (!ended && connected) {
                    ended = true;
                    presenter.requestEndOrder(orderNo);
                }
            });
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            // Completes leave(): once the engine reports that it has left, the screen finishes.
            runOnUiThread(AudioCallActivity.this::finish);
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            // Agora routes 3 and 4 are shown as speaker on; every other route is shown as off.
            runOnUiThread(() -> callView.setSpeakerState(routing == 3 || routing == 4));
        }

        @Override
        public void onConnectionLost() {
            // A lost connection goes through hangUp, so the call is cancelled or rejected before
            // connecting and its order ends after connecting.
            runOnUiThread(() -> {
                callView.showToast(R.string.rcv_load_error_check_net);
                hangUp();
            });
        }
    }
}
