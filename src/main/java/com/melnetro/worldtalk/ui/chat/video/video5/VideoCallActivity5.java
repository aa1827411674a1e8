/*
 * Two flags steer the call's life: joined is set only when the Agora engine accepted the join
 * request, and ended is set by every exit path and never cleared. Hang-ups, remote departures and
 * timeouts check them, so a second end event does nothing. leave() is used once a channel may be
 * open, because leaving it finishes the screen through the engine callback. closeCall() finishes
 * at once and is used before any channel exists. The dial timeout, the token request and
 * CALL_ACCEPT have to happen in that order on the caller side, and the callee's accept button
 * starts the same token path.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.VideoCallUtil;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.widget.VideoCallView5;
import com.melnetro.worldtalk.widget.VideoChatInputView;
import com.melnetro.worldtalk.widget.dialog.BuyTranslationDialog;

import app.call.VideoCallManager;
import app.chat.event.BooleanHolder;
import app.chat.event.FlagHolder;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

/**
 * 视频通话（无订单，带实时翻译）
 * <p>The callee picks the channel (its talk id and the time), asks the server for an Agora token,
 * joins and sends CALL_ACCEPT with the channel. The caller joins the same channel when CALL_ACCEPT
 * arrives. Signalling goes through VideoCallManager; recognised speech is translated and sent to
 * the other side as subtitles.</p>
 */
public class VideoCallActivity5 extends VideoBaseActivity {

    /**
     * Intent keys written by start() and read back in initView(); both sides must use the same
     * names.
     */
    static final String EXTRA_USER_ID = "userId";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_PORTRAIT = "portrait";
    static final String EXTRA_USER_EXTRA = "extra";
    static final String EXTRA_CALL_OUT = "callOut";

    /**
     * An unanswered call is given up after this long.
     */
    static final long DIAL_TIMEOUT_MILLIS = 60 * 1000L;
    /**
     * Request codes told apart in onActivityResult; REQUEST_GIFT is passed to the reward screen by
     * ACTION_GIFT.
     */
    static final int REQUEST_PAY = 1;
    static final int REQUEST_GIFT = 2;

    VideoCallView5 mVideoCallView5;
    VideoChatInputView mChatInputView;
    ImageView localIamgeView;

    RtcEngine rtcEngine;
    /**
     * -1 while no remote view is bound.
     */
    int remoteUid = -1;
    BuyTranslationDialog buyDialog;

    private UserInfo callUser;
    private boolean callOut;
    private String channelName;
    private boolean joined;
    private boolean ended;
    private FrameLayout remoteContainer;
    private FrameLayout localContainer;
    /**
     * One Runnable instance, so removeCallbacks in onRemoteUserJoined, CALL_ACCEPT and onDestroy
     * cancels the same object that initData posted.
     */
    private final Runnable dialTimeout = this::onDialTimeout;

    /**
     * An activity context means this user is calling out; the application context (used when a
     * CALL_DIALING command arrives) means an incoming call.
     */
    public static void start(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, VideoCallActivity5.class);
        intent.putExtra(EXTRA_USER_ID, userInfo.getUserId());
        intent.putExtra(EXTRA_NAME, userInfo.getName());
        // A missing portrait is sent as a null extra, and initView turns an empty or null string
        // back into a null Uri.
        intent.putExtra(EXTRA_PORTRAIT, userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
        intent.putExtra(EXTRA_USER_EXTRA, userInfo.getExtra());
        boolean outgoing = context instanceof Activity;
        intent.putExtra(EXTRA_CALL_OUT, outgoing);
        if (!outgoing) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call5;
    }

    @NonNull
    @Override
    public VideoCallPresenter createPresenter() {
        return new VideoCallPresenter(this);
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        remoteContainer = findViewById(R.id.fl_video_call_remote);
        localContainer = findViewById(R.id.fl_video_call_local);

        Intent intent = getIntent();
        String portrait = intent.getStringExtra(EXTRA_PORTRAIT);
        // Rebuilds the peer's UserInfo from the intent extras alone, because a UserInfo object is
        // not put into the intent.
        callUser = new UserInfo(intent.getStringExtra(EXTRA_USER_ID), intent.getStringExtra(EXTRA_NAME),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        callUser.setExtra(intent.getStringExtra(EXTRA_USER_EXTRA));
        callOut = intent.getBooleanExtra(EXTRA_CALL_OUT, false);

        // 对方的语言
        RongUserInfoExtraInfo extraInfo = parseExtra(callUser.getExtra());
        // parseExtra returns null for empty or malformed JSON, so the peer's language is only set
        // when the extra could be read.
        if (extraInfo != null) {
            TranslateManager.getInstance().setOther(extraInfo.language, extraInfo.country);
        }

        mVideoCallView5.bindCall(callUser, callOut, this::onAction, callUser.getName(), portrait);
        mVideoCallView5.setOnFullClickListener(new VideoCallFullClickListener(this));
        mChatInputView.setChatViewListener(new VideoCallInputListener(this));
        mChatInputView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The listener is registered before dial() so that a reply from the other side can be
        // delivered to it.
        VideoCallManager.getInstance().init(callUser.getUserId(), new CallListener());
        if (callOut) {
            VideoCallManager.getInstance().dial();
            // Only the caller arms the timeout; it fires after DIAL_TIMEOUT_MILLIS unless
            // CALL_ACCEPT or a remote join removes it first.
            mVideoCallView5.postDelayed(dialTimeout, DIAL_TIMEOUT_MILLIS);
        }
    }

    private static RongUserInfoExtraInfo parseExtra(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        try {
            return JSON.parseObject(extra, RongUserInfoExtraInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Buttons of VideoCallView5.
     */
    void onAction(int action) {
        switch (action) {
            case VideoCallView5.ACTION_ACCEPT:
                // 被叫选择频道并获取 token
                channelName = MyApp.getInstance().getTalkId() + "_" + System.currentTimeMillis();
                presenter.requestAgoraToken(channelName);
                break;
            case VideoCallView5.ACTION_REJECT:
                VideoCallManager.getInstance().sendReject();
                closeCall();
                break;
            case VideoCallView5.ACTION_CANCEL:
                VideoCallManager.getInstance().sendCancel();
                closeCall();
                break;
            case VideoCallView5.ACTION_HANGUP:
                endCall();
                break;
            case VideoCallView5.ACTION_CAMERA:
                if (rtcEngine != null) {
                    rtcEngine.switchCamera();
                }
                break;
            case VideoCallView5.ACTION_TRANS:
                setTranslation(!mVideoCallView5.isTransOn());
                break;
            case VideoCallView5.ACTION_RENEW:
                // Shows translation price options through showPayPrices; an empty result shows
                // nothing.
                presenter.loadPayPrices(5);
                break;
            case VideoCallView5.ACTION_GIFT:
                com.melnetro.worldtalk.ui.chat.reward.ChatRewardActivity3.start(this, callUser.getUserId(), REQUEST_GIFT, 1);
                break;
            case VideoCallView5.ACTION_INPUT:
                mChatInputView.setVisibility(View.VISIBLE);
                mChatInputView.setInputMode(VideoChatInputView.InputMode.TEXT);
                break;
            case VideoCallView5.ACTION_REPORT:
                reportCall();
                break;
            default:
                break;
        }
    }

    private void setTranslation(boolean on) {
        mVideoCallView5.setTransOn(on);
        VideoCallManager.getInstance().setTranslation(this, on);
        if (on) {
            startRecognition();
        } else {
            stopRecognition();
        }
    }

    /**
     * A screenshot of the call goes with the report.
     */
    private void reportCall() {
        View root = getWindow().getDecorView();
        // Before layout the decor view has no size, and Bitmap.createBitmap would throw on zero
        // dimensions, so the report is skipped.
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The time suffix gives each report its own file in the cache directory, compressed below
        // as JPEG at quality 80.
        File file = new File(getCacheDir(), "report_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            Logger.error(TAG, "screenshot failed: " + e.getMessage());
            // No upload happens when the file could not be written.
            return;
        }
        presenter.uploadReportImage(file.getAbsolutePath(), callUser.getUserId());
    }

    private void onDialTimeout() {
        // A call that was already joined or ended does nothing here, so a late timeout cannot end
        // a live call.
        if (!joined && !ended) {
            VideoCallManager.getInstance().sendTimeout();
            mVideoCallView5.showToast(R.string.video_call_no_answer);
            closeCall();
        }
    }

    /**
     * Joins the channel with the token the server gave.
     */
    private void joinChannel(AgoraToken token) {
        // Guards against a second token result creating a second engine or rejoining.
        if (ended || joined) {
            return;
        }
        try {
            rtcEngine = RtcEngine.create(getApplicationContext(), token.getAppId(), new VideoCallRtcEventHandler(this));
        } catch (Exception e) {
            Logger.error(TAG, "create rtc engine failed: " + e.getMessage());
            mVideoCallView5.showToast(R.string.rcv_load_error_check_net);
            // Engine creation failed: the call is ended as a hang-up, which also sends the hang-up
            // and cancels the order.
            endCall();
            return;
        }
        rtcEngine.enableVideo();
        rtcEngine.registerAudioFrameObserver(new AgoraAudioFrameObserver(this));
        // The local preview is put in its own container, replacing any earlier view, and the
        // placeholder image is hidden once video is bound.
        SurfaceView localView = RtcEngine.CreateRendererView(getBaseContext());
        localContainer.removeAllViews();
        localContainer.addView(localView);
        rtcEngine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        localIamgeView.setVisibility(View.GONE);
        int uid = 0;
        try {
            // A token uid that is not a number leaves uid 0, which in Agora lets the SDK pick the
            // uid.
            uid = Integer.parseInt(token.getUid());
        } catch (NumberFormatException ignored) {
        }
        // Agora's joinChannel returns 0 when the request was accepted; any other code leaves
        // joined false, so leave() will finish directly instead of waiting for onLeaveChannel.
        joined = rtcEngine.joinChannel(token.getToken(), channelName, "", uid) == 0;
    }

    void setupRemoteVideo(int uid) {
        if (rtcEngine == null) {
            return;
        }
        SurfaceView remoteView = RtcEngine.CreateRendererView(getBaseContext());
        // Old remote views are removed first, so a user who rejoins does not stack a second
        // surface.
        remoteContainer.removeAllViews();
        remoteContainer.addView(remoteView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * The other side is in the channel: the call is connected.
     */
    void onRemoteUserJoined() {
        mVideoCallView5.removeCallbacks(dialTimeout);
        // Connection confirmed: the pending dial timeout is dropped and the presenter confirms the
        // order.
        presenter.confirmOrder();
    }

    void onRemoteUserOffline() {
        if (ended) {
            return;
        }
        mVideoCallView5.showToast(R.string.video_call_other_hang_up);
        // Unlike endCall, hangUp is passed false here and the order is not cancelled; then the
        // channel is left.
        VideoCallManager.getInstance().hangUp(false);
        leave();
    }

    /**
     * Hangs up this side: tells the other side, then leaves the channel (which finishes).
     */
    void endCall() {
        if (ended) {
            return;
        }
        // The order matters: the hang-up is signalled and the order cancelled before leave() sets
        // ended and tears the channel down.
        VideoCallManager.getInstance().hangUp(true);
        presenter.cancelOrder();
        leave();
    }

    private void leave() {
        // ended is set first so callbacks that arrive while the channel is being left (remote
        // offline, CALL_HANGUP) return early.
        ended = true;
        stopRecognition();
        if (rtcEngine != null && joined) {
            // onLeaveChannel finishes the screen
            rtcEngine.leaveChannel();
        } else {
            finish();
        }
    }

    private void closeCall() {
        // Used only where no channel needs leaving; finishes directly.
        ended = true;
        finish();
    }

    @Override
    protected void sendMessage(String text, String translated, boolean isFromVoice, boolean isDetected) {
        // The local speech is sent to the peer and shown with true, the flag handleCommand passes
        // as false for subtitles from the other side.
        VideoCallManager.getInstance().sendSubtitle(text, translated);
        mVideoCallView5.showTransMessage(text, translated, true);
    }

    @Override
    public void onBackPressed() {
        // The input view gets the back press first; it is hidden only when handleBackPress
        // consumed it.
        if (mChatInputView.getVisibility() == View.VISIBLE && mChatInputView.handleBackPress()) {
            mChatInputView.setVisibility(View.GONE);
            return;
        }
        // Not yet joined: the caller cancels the dial and the callee rejects the incoming call.
        if (joined) {
            endCall();
        } else if (callOut) {
            onAction(VideoCallView5.ACTION_CANCEL);
        } else {
            onAction(VideoCallView5.ACTION_REJECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GIFT && resultCode == RESULT_OK && data != null) {
            String giftCode = data.getStringExtra("bundle_gift_code");
            String orderNo = data.getStringExtra("bundle_gift_order_no");
            // The gift chosen on the reward screen is announced to the peer with its code and
            // order number.
            VideoCallManager.getInstance().sendPinkGift(giftCode, orderNo);
        } else if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            // After a translation purchase the package is read again; onTranslationPackUpdated may
            // then restart recognition.
            TranslateManager.getInstance().getTranslationPackage();
        }
    }

    @Override
    protected void onDestroy() {
        mVideoCallView5.removeCallbacks(dialTimeout);
        if (buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
        // The manager is reset even if the call never connected, so a later call starts from a
        // clean state.
        VideoCallManager.getInstance().reset();
        if (rtcEngine != null) {
            // The field is cleared before RtcEngine.destroy(), so code that checks rtcEngine for
            // null does not use a destroyed engine.
            rtcEngine = null;
            RtcEngine.destroy();
        }
        super.onDestroy();
    }

    /**
     * A paid translation pack: the pack is read again from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(BooleanHolder holder) {
        if (holder.flag) {
            TranslateManager.getInstance().getTranslationPackage();
        }
    }

    /**
     * The translation pack was read again; recognition restarts if translation is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslationPackUpdated(FlagHolder holder) {
        if (mVideoCallView5.isTransOn() && TranslateManager.getInstance().hasTranslateBag()) {
            startRecognition();
        }
    }

    // ---- VideoCallContract.View ----

    @Override
    public void onAgoraTokenResult(boolean success) {
        // Token failure: the callee rejects, the caller hangs up, and the screen closes without a
        // channel.
        if (!success) {
            mVideoCallView5.showToast(R.string.rcv_load_error_check_net);
            if (!callOut) {
                VideoCallManager.getInstance().sendReject();
            } else {
                VideoCallManager.getInstance().hangUp(true);
            }
            closeCall();
            return;
        }
        AgoraToken token = presenter.getAgoraToken();
        // A channel name in the token wins over the locally chosen one, and that name is the one
        // joined and announced.
        if (!TextUtils.isEmpty(token.getChannelName())) {
            channelName = token.getChannelName();
        }
        joinChannel(token);
        // The callee sends CALL_ACCEPT with the channel only after its own join request succeeded;
        // the caller does not send it because it joined in answer to one.
        if (!callOut && joined) {
            // 被叫：加入频道后通知主叫
            VideoCallManager.getInstance().accept(channelName);
        }
    }

    @Override
    public void showOrderStatus(boolean hasOrderStatus) {
    }

    @Override
    public void onOrderDone() {
    }

    @Override
    public void showPayPrices(List<RechargeSortInfo> sort) {
        // No prices means no dialog.
        if (sort == null || sort.isEmpty()) {
            return;
        }
        buyDialog = new BuyTranslationDialog.Builder(this)
                .setSortInfos(sort)
                .setClickListener(new PayDialogBuyNowListener(this))
                .create();
        buyDialog.show();
    }

    @Override
    public void showProduct(PayDrillProductInfoWrapInfo wrapInfo) {
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {
    }

    /**
     * Commands and ticks of VideoCallManager; ticks come on the timer thread.
     */
    private class CallListener implements VideoCallManager.OnVideoCallListener {

        @Override
        public void onTimeUpdate(long currentTime, long remainingTime, boolean isCheckingVideo) {
            // showCallTime touches views, so the tick is moved onto the UI thread.
            runOnUiThread(() -> mVideoCallView5.showCallTime(currentTime));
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
            // Commands are also moved to the UI thread, so handleCommand always runs there and its
            // reads and writes of joined, ended and channelName stay on one thread.
            runOnUiThread(() -> handleCommand(command, commandMessage));
        }
    }

    void handleCommand(String command, CommandMessage commandMessage) {
        switch (command) {
            case "CALL_ACCEPT":
                // 主叫：进入对方选好的频道
                if (callOut && !joined) {
                    mVideoCallView5.removeCallbacks(dialTimeout);
                    channelName = VideoCallUtil.getChannelId(commandMessage);
                    presenter.requestAgoraToken(channelName);
                }
                break;
            case "CALL_REJECT":
                mVideoCallView5.showToast(R.string.video_call_rejected);
                closeCall();
                break;
            case "CALL_BUSY":
                mVideoCallView5.showToast(R.string.video_call_busy);
                closeCall();
                break;
            case "CALL_CANCEL":
            case "CALL_TIMEOUT":
                // These arrive before a channel exists, so closeCall is enough.
                closeCall();
                break;
            case "CALL_HANGUP":
                // A hang-up can only follow a join, so leave() is used to leave the channel; an
                // already ended call ignores it.
                if (!ended) {
                    mVideoCallView5.showToast(R.string.video_call_other_hang_up);
                    leave();
                }
                break;
            case "CALL_VIDEO_SWITCH_TRANS":
                boolean switchTrans = VideoCallUtil.getSwitchTrans(commandMessage);
                ToastUtil.showShort(switchTrans ? R.string.video_call_other_trans_on : R.string.video_call_other_trans_off);
                break;
            case "CALL_VIDEO_SUBTITLE":
                // Index 0 is the original text and index 1 the translation, the same order
                // sendMessage passes to showTransMessage.
                String[] subtitle = VideoCallUtil.parseTranslation(commandMessage);
                mVideoCallView5.showTransMessage(subtitle[0], subtitle[1], false);
                break;
            default:
                break;
        }
    }
}
