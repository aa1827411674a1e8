/*
 * Runs one side of a paid video call: ringing, the Agora channel, timing and ending the order.
 * start packs the peer and order data into the intent; initView reads them back and initData hands
 * them to VideoCallManager2, which sends the call signals and passes commands and timer ticks to
 * CallListener. The caller joins the channel at once and waits up to a minute for CALL_ACCEPT; the
 * callee joins on accept, then signals the caller and marks the order called. The flags joined,
 * connected and ended gate the transitions so each happens once, and presenter results come back
 * through the VideoCallContract.View methods.
 */
package com.melnetro.worldtalk.ui.chat.video.video3;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.EndVideoOrderInfo;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.VideoCallUtil2;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.translate.TranslateModel;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.VideoChatInputListener;
import com.melnetro.worldtalk.ui.chat.reward.ChatRewardActivity3;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.widget.VideoCallView3;
import com.melnetro.worldtalk.widget.VideoChatInputView;
import com.melnetro.worldtalk.widget.dialog.EndVideoDialog;

import app.call.VideoCallManager2;

import io.agora.rtc.IRtcEngineEventHandler;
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

import melnetro.basecode.util.Logger;

/**
 * 视频通话（订单计费）
 * <p>A user calls an anchor on an order (orderNum, per-minute price, channel). Both sides get an
 * Agora token for the order's channel; the anchor answers with CALL_ACCEPT and marks the order as
 * called. While connected the user's blue diamonds are turned into remaining time by
 * VideoCallManager2; the call ends when it runs out. Hanging up ends the order on the server and
 * the summary is shown on both sides.</p>
 */
public class VideoCallActivity4 extends MvpActivity<VideoCallContract.View, VideoCallPresenter>
        implements VideoCallContract.View {

    static final String TAG = "VideoCallActivity4";

    static final String EXTRA_USER_ID = "userId";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_PORTRAIT = "portrait";
    static final String EXTRA_USER_EXTRA = "extra";
    static final String EXTRA_CALL_OUT = "callOut";

    /**
     * How long the caller rings before onDialTimeout gives up.
     */
    static final long DIAL_TIMEOUT_MILLIS = 60 * 1000L;
    static final int REQUEST_GIFT = 2;
    /**
     * Recharge results are not read in onActivityResult; ACTION_RENEW sets rechargeOpened, and
     * onResume reloads the wallet instead.
     */
    static final int REQUEST_RECHARGE = 3;
    /**
     * Call type sent when the order is marked as called.
     */
    static final int CALL_TYPE_VIDEO = 1;

    /**
     * False once a gift worth more than three minutes of the call was sent.
     */
    public static boolean videoAvailable = true;
    /**
     * Set by the recharge and gift screens while a call is open; the wallet is read again on
     * return.
     */
    public static boolean rechargeSuccess = false;
    /**
     * Set when the recharge screen is opened from the call, so onResume reloads the wallet even if
     * no success was reported.
     */
    public static boolean rechargeOpened = false;

    VideoCallView3 videoCallView;
    VideoChatInputView chatInputView;
    private FrameLayout remoteContainer;
    private FrameLayout localContainer;

    RtcEngine rtcEngine;
    /**
     * Stays -1 until the first remote stream is reported; setupRemoteVideo binds only that first
     * uid.
     */
    int remoteUid = -1;

    private UserInfo callUser;
    private boolean callOut;
    private String orderNo;
    private String channelName;
    private int orderPrice;
    /**
     * True only when joinChannel returned 0; leaveChannel is called only then, and its
     * onLeaveChannel callback is what finishes the activity after leave().
     */
    private boolean joined;
    /**
     * Set once in onConnected; the dial timeout, hang-up handling, wallet reload and duration
     * billing depend on it.
     */
    private boolean connected;
    /**
     * Set by the first action that ends the call, so later hang-ups, timeouts and remote commands
     * do nothing.
     */
    private boolean ended;
    private boolean transOn;
    private TranslateModel translateModel;
    /**
     * Kept in a field so the same Runnable that was posted can later be removed from
     * videoCallView.
     */
    private final Runnable dialTimeout = this::onDialTimeout;

    public static void start(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, VideoCallActivity4.class);
        intent.putExtra(EXTRA_USER_ID, userInfo.getUserId());
        intent.putExtra(EXTRA_NAME, userInfo.getName());
        intent.putExtra(EXTRA_PORTRAIT, userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
        intent.putExtra(EXTRA_USER_EXTRA, userInfo.getExtra());
        // An Activity context is taken as the local user dialing; any other context means an
        // incoming call, which needs FLAG_ACTIVITY_NEW_TASK to start an activity outside a task.
        boolean outgoing = context instanceof Activity;
        intent.putExtra(EXTRA_CALL_OUT, outgoing);
        if (!outgoing) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Outgoing call on a created order; the order number doubles as the channel name.
     */
    public static void start(Context context, String talkId, String orderNo, int orderPrice, String name, String headPortrait) {
        // The order data travels in the user's extra JSON, the same route an incoming call's
        // UserInfo uses.
        UserInfo userInfo = new UserInfo(talkId, name, TextUtils.isEmpty(headPortrait) ? null : Uri.parse(headPortrait));
        RongUserInfoExtraInfo extra = new RongUserInfoExtraInfo();
        extra.orderNum = orderNo;
        extra.orderPrice = orderPrice;
        extra.channelName = orderNo;
        extra.userType = 2;
        userInfo.setExtra(JSON.toJSONString(extra));
        start(context, userInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call4;
    }

    @NonNull
    @Override
    public VideoCallPresenter createPresenter() {
        return new VideoCallPresenter(this);
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoCallView = findViewById(R.id.video_call_view);
        chatInputView = findViewById(R.id.input_panel);
        remoteContainer = findViewById(R.id.fl_video_call_remote);
        localContainer = findViewById(R.id.fl_video_call_local);

        Intent intent = getIntent();
        String portrait = intent.getStringExtra(EXTRA_PORTRAIT);
        callUser = new UserInfo(intent.getStringExtra(EXTRA_USER_ID), intent.getStringExtra(EXTRA_NAME),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        callUser.setExtra(intent.getStringExtra(EXTRA_USER_EXTRA));
        callOut = intent.getBooleanExtra(EXTRA_CALL_OUT, false);

        // If the extra JSON can't be parsed, orderNo and channelName stay null and orderPrice 0,
        // and showWallet then ignores the balance.
        RongUserInfoExtraInfo extra = null;
        try {
            extra = JSON.parseObject(callUser.getExtra(), RongUserInfoExtraInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (extra != null) {
            orderNo = extra.orderNum;
            orderPrice = extra.orderPrice;
            // Falls back to the order number when no channel is given, matching the outgoing start
            // overload.
            channelName = TextUtils.isEmpty(extra.channelName) ? extra.orderNum : extra.channelName;
            TranslateManager.getInstance().setOther(extra.language, extra.country);
        }
        // Static, so it is reset for each call rather than kept from the previous one.
        videoAvailable = true;
        translateModel = new TranslateModel();

        videoCallView.showCallInfo(callUser, callOut, this::onAction, callUser.getName(), portrait, false);
        // A tap on the video toggles the subtitle panel only while the text input is hidden.
        videoCallView.setOnFullClickListener(() -> {
            if (chatInputView.getVisibility() != View.VISIBLE) {
                videoCallView.setTransVisible(!videoCallView.transVisible);
            }
        });
        chatInputView.setChatViewListener(new InputListener(this));
        chatInputView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The manager must be initialised before any signal below is sent.
        VideoCallManager2.getInstance().init(callUser.getUserId(), callUser, orderNo, orderPrice, callOut, new CallListener());
        if (callOut) {
            VideoCallManager2.getInstance().sendDialing(false, channelName);
            // Posted on the view's handler; onConnected and onDestroy remove it.
            videoCallView.postDelayed(dialTimeout, DIAL_TIMEOUT_MILLIS);
            // 主叫先进入频道等待
            presenter.fetchAgoraToken(channelName);
            // the talk time the balance buys is known before the call connects
            presenter.loadWallet();
        }
    }

    void onAction(int action) {
        switch (action) {
            case VideoCallView3.ACTION_ACCEPT:
                // The callee fetches a token only on accept; the presenter then calls
                // setCameraEnabled, which joins.
                presenter.fetchAgoraToken(channelName);
                break;
            case VideoCallView3.ACTION_REJECT:
                VideoCallManager2.getInstance().rejectCall();
                // The status result only reaches showCallStatus, which logs it.
                presenter.getOrderStatus(orderNo);
                closeCall();
                break;
            case VideoCallView3.ACTION_CANCEL:
                VideoCallManager2.getInstance().sendCancel();
                presenter.getOrderStatus(orderNo);
                closeCall();
                break;
            case VideoCallView3.ACTION_HANGUP:
                hangUp();
                break;
            case VideoCallView3.ACTION_CAMERA:
                if (rtcEngine != null) {
                    rtcEngine.switchCamera();
                }
                break;
            case VideoCallView3.ACTION_TRANS:
                // Turns translation on or off locally and informs the other side through
                // switchVideo.
                transOn = !transOn;
                videoCallView.updateTransStatus(transOn);
                VideoCallManager2.getInstance().switchVideo(this, transOn, true);
                break;
            case VideoCallView3.ACTION_RENEW:
                // Set before the screen opens so onResume reloads the wallet on return.
                rechargeOpened = true;
                RechargeDialogActivity.startForResult(this, REQUEST_RECHARGE, 1);
                break;
            case VideoCallView3.ACTION_GIFT:
                ChatRewardActivity3.start(this, callUser.getUserId(), REQUEST_GIFT, 2);
                break;
            case VideoCallView3.ACTION_INPUT:
                chatInputView.setVisibility(View.VISIBLE);
                chatInputView.setInputMode(VideoChatInputView.InputMode.TEXT);
                break;
            case VideoCallView3.ACTION_REPORT:
                report();
                break;
            default:
                break;
        }
    }

    private void report() {
        // Captures the whole window as a JPEG in the cache dir and uploads it with the peer's id.
        // Nothing is done before layout gives the window a size, and nothing is uploaded if
        // writing fails.
        View root = getWindow().getDecorView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        // ARGB_8888 takes 4 bytes a pixel, so a 1080 by 2340 window needs about 10 MB.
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
     * Typed text: translated to the other side's language when translation is on, then sent as a
     * subtitle.
     */
    void sendText(String text) {
        String self = TranslateManager.getInstance().getSelfLanguage();
        String other = TranslateManager.getInstance().getOtherLanguage();
        // The text is sent as is when translation is off, the other language is unknown, or both
        // sides use the same language.
        if (!transOn || TextUtils.isEmpty(other) || other.equals(self)) {
            sendSubtitle(text, text);
            return;
        }
        translateModel.translate(text, self, other, new TranslateModel.OnTranslateListener() {
            @Override
            public void onTranslateSuccess(String trans) {
                sendSubtitle(text, trans);
            }

            @Override
            public void onTranslateFailed(int code, Throwable t) {
                Logger.error(TAG, "翻译失败 Code:" + code);
                // On failure the original text is sent, so the message still reaches the peer.
                sendSubtitle(text, text);
            }
        });
    }

    private void sendSubtitle(String text, String translation) {
        VideoCallManager2.getInstance().sendSubtitle(text, translation);
        // Shown locally with true; subtitles from the peer in handleCommand pass false.
        videoCallView.setTransContent(text, translation, true);
    }

    private void onDialTimeout() {
        // Acts only while still ringing; connected or ended calls are left alone.
        if (!connected && !ended) {
            VideoCallManager2.getInstance().sendTimeout();
            presenter.getOrderStatus(orderNo);
            videoCallView.showToast(R.string.video_call_no_answer);
            closeCall();
        }
    }

    private void joinChannel(AgoraToken token) {
        // Both the caller's initial fetch and a later token result may arrive here, so a second
        // join or a join after ending is ignored.
        if (ended || joined) {
            return;
        }
        try {
            // If the engine can't be created the call is closed, which for the caller sends no
            // cancel to the peer.
            rtcEngine = RtcEngine.create(getApplicationContext(), token.getAppId(), new RtcHandler());
        } catch (Exception e) {
            Logger.error(TAG, "create rtc engine failed: " + e.getMessage());
            videoCallView.showToast(R.string.rcv_load_error_check_net);
            closeCall();
            return;
        }
        rtcEngine.enableVideo();
        SurfaceView localView = RtcEngine.CreateRendererView(getBaseContext());
        localContainer.removeAllViews();
        localContainer.addView(localView);
        rtcEngine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        // A non-numeric uid in the token leaves uid at 0, which asks Agora to assign one.
        int uid = 0;
        try {
            uid = Integer.parseInt(token.getUid());
        } catch (NumberFormatException ignored) {
        }
        // joined records only a zero return code, so a failed join is never left.
        joined = rtcEngine.joinChannel(token.getToken(), channelName, "", uid) == 0;
    }

    void setupRemoteVideo(int uid) {
        // Needs the engine and binds only the first remote uid; later reports are ignored.
        if (rtcEngine == null || remoteUid != -1) {
            return;
        }
        remoteUid = uid;
        SurfaceView remoteView = RtcEngine.CreateRendererView(getBaseContext());
        remoteContainer.removeAllViews();
        remoteContainer.addView(remoteView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * Both sides are in the channel and the call was accepted: timing and billing start.
     */
    private void onConnected() {
        // The caller reaches here by CALL_ACCEPT, the callee by onCallConnected, each at most
        // once.
        if (connected || ended) {
            return;
        }
        connected = true;
        videoCallView.removeCallbacks(dialTimeout);
        videoCallView.showInCall();
        VideoCallManager2.getInstance().acceptCall();
        // Only a non-anchor side loads its wallet; showWallet turns the balance into remaining
        // time.
        if (!VideoCallUtil2.isAnchor) {
            presenter.loadWallet();
        }
    }

    /**
     * This side ends the call: the order is ended on the server, its result goes to the other
     * side with CALL_HANGUP.
     */
    void hangUp() {
        if (ended) {
            return;
        }
        // Before connection, hanging up becomes a cancel for the caller or a reject for the
        // callee, which also closes the screen.
        if (!connected) {
            onAction(callOut ? VideoCallView3.ACTION_CANCEL : VideoCallView3.ACTION_REJECT);
            return;
        }
        // ended is set before the server call so repeated hang-ups (back press, balance out, lost
        // connection) end the order once; the result arrives in onVideoOrderEnded. 1 marks the
        // caller, 2 the callee.
        ended = true;
        long duration = VideoCallManager2.getInstance().getVideoDuration();
        presenter.endOrderWithType(orderNo, callOut ? 1 : 2, duration);
    }

    private void leave() {
        // When joined, finishing waits for onLeaveChannel; otherwise it happens here.
        ended = true;
        VideoCallManager2.getInstance().releaseTimers();
        if (rtcEngine != null && joined) {
            rtcEngine.leaveChannel();
        } else {
            finish();
        }
    }

    private void closeCall() {
        // Finishes at once without waiting for the leave to complete.
        ended = true;
        VideoCallManager2.getInstance().releaseTimers();
        if (rtcEngine != null && joined) {
            rtcEngine.leaveChannel();
        }
        finish();
    }

    private void showSummary(EndVideoOrderInfo info) {
        // No summary once the activity is finishing, for example after a remote CALL_HANGUP raced
        // a local close.
        if (isFinishing()) {
            return;
        }
        EndVideoDialog dialog = new EndVideoDialog.Builder(this)
                .setVideo(true)
                .setCancelable(true)
                .setDuration((info.talkTime > 0 ? info.talkTime : VideoCallManager2.getInstance().getVideoDuration()) / 1000)
                .setGift(info.giftDia > 0)
                .setNumber(info.blueDia)
                .build();
        // Dismissing the summary is what leaves the channel and closes the screen.
        dialog.setOnDismissListener(d -> leave());
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the text input if the input handles it; otherwise it hangs up.
        if (chatInputView.getVisibility() == View.VISIBLE && chatInputView.handleBackPress()) {
            chatInputView.setVisibility(View.GONE);
            return;
        }
        hangUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wallet is reloaded only during a connected call, and both flags are cleared so it
        // happens once per return.
        if (connected && (rechargeSuccess || rechargeOpened)) {
            rechargeSuccess = false;
            rechargeOpened = false;
            presenter.loadWallet();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GIFT && resultCode == RESULT_OK && data != null) {
            String giftCode = data.getStringExtra("bundle_gift_code");
            int giftValue = data.getIntExtra("bundle_gift_value", 0);
            String giftOrderNo = data.getStringExtra("bundle_gift_order_no");
            // The gift value is recorded first, then the gift message goes to the peer, and the
            // wallet reload recomputes remaining time.
            VideoCallManager2.getInstance().addSentDiamonds(giftValue);
            VideoCallManager2.getInstance().sendDiamondGift(giftCode, giftOrderNo);
            presenter.loadWallet();
        }
    }

    @Override
    protected void onDestroy() {
        videoCallView.removeCallbacks(dialTimeout);
        VideoCallManager2.getInstance().releaseTimers();
        VideoCallManager2.getInstance().reset();
        // The field is cleared before the engine is destroyed so later callbacks see no engine.
        if (rtcEngine != null) {
            rtcEngine = null;
            RtcEngine.destroy();
        }
        super.onDestroy();
    }

    // ---- VideoCallContract.View ----

    @Override
    public void setCameraEnabled(boolean enabled) {
        // false aborts the call: the peer gets a reject or a cancel, and the screen closes.
        if (!enabled) {
            videoCallView.showToast(R.string.rcv_load_error_check_net);
            if (!callOut) {
                VideoCallManager2.getInstance().rejectCall();
            } else {
                VideoCallManager2.getInstance().sendCancel();
            }
            closeCall();
            return;
        }
        // The presenter holds the token it fetched; joinChannel uses it.
        AgoraToken token = presenter.getAgoraToken();
        joinChannel(token);
        // Only the callee signals acceptance, and only after a successful join, so the caller is
        // never told to connect to a channel the callee isn't in.
        if (!callOut && joined) {
            // 被叫接听：通知主叫并标记订单已接通
            VideoCallManager2.getInstance().sendCallAccept(channelName, token);
            presenter.updateOrderStatus(CALL_TYPE_VIDEO, orderNo);
        }
    }

    @Override
    public void onCallConnected() {
        onConnected();
    }

    @Override
    public void onCallDisconnected() {
        // The peer hung up; leave releases the timers and the channel.
        videoCallView.showToast(R.string.video_call_other_hang_up);
        leave();
    }

    @Override
    public void onVideoOrderEnded(EndVideoOrderInfo info) {
        // The peer gets the hang-up with the order result and the summary data before the local
        // summary is shown.
        VideoCallManager2.getInstance().sendHangup(true, info);
        VideoCallManager2.getInstance().sendCallSummary(VideoCallManager2.getInstance().getVideoDuration(), info.blueDia, MyApp.getInstance().getGson().toJson(info));
        showSummary(info);
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {
        // Without a positive price there is nothing to divide by, so the balance is ignored.
        if (wallet == null || orderPrice <= 0) {
            return;
        }
        // 可通话时长 = 蓝钻 / 每分钟价格
        long remainingMillis = (long) wallet.blueDia * 60 * 1000 / orderPrice;
        VideoCallManager2.getInstance().computeRemaining(remainingMillis, wallet.blueDia);
    }

    @Override
    public void showCallStatus(int status) {
        Logger.debug(TAG, "order status:" + status);
    }

    @Override
    public void setMicEnabled(boolean enabled) {
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(!enabled);
        }
    }

    @Override
    public void onOrderCancelled() {
    }

    @Override
    public void onVideoOrderCreated(String orderNo, String channelName) {
        // Replaces the order and channel read from the intent.
        this.orderNo = orderNo;
        this.channelName = channelName;
    }

    @Override
    public void onVideoOrderFailed(int code) {
        // Any failure code closes the call without signalling the peer.
        closeCall();
    }

    @Override
    public void showProduct(PayDrillProductInfoWrapInfo wrapInfo) {
    }

    private class CallListener implements VideoCallManager2.OnVideoCallListener {

        @Override
        public void onFlagChanged(boolean flag) {
        }

        @Override
        public void onCommand(String command, CommandMessage commandMessage) {
            // Commands are handed to the UI thread before handling.
            runOnUiThread(() -> handleCommand(command, commandMessage));
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            Logger.error(TAG, "send command failed: " + errorCode);
        }

        @Override
        public void onDurationChanged(long duration, long timeLeft, boolean flag) {
            videoCallView.updateChatTime(duration);
            // Only a caller who is not an anchor is shown remaining time and cut off when it runs
            // out.
            if (VideoCallUtil2.isAnchor || !callOut) {
                return;
            }
            videoCallView.showRemainingTime(timeLeft);
            if (timeLeft <= 0) {
                // Later ticks at or below zero call hangUp again, which returns at once because
                // ended is set.
                runOnUiThread(() -> {
                    videoCallView.showToast(R.string.video_call_balance_out);
                    hangUp();
                });
            }
        }

        @Override
        public void onVideoSwitched(boolean transmit, boolean minePrivilege) {
        }
    }

    void handleCommand(String command, CommandMessage commandMessage) {
        switch (command) {
            case "CALL_ACCEPT":
                // The callee ignores CALL_ACCEPT; it connects through onCallConnected.
                if (callOut) {
                    // 主叫已在频道中，对方接听后开始计时
                    onConnected();
                }
                break;
            case "CALL_REJECT":
                videoCallView.showToast(R.string.video_call_rejected);
                closeCall();
                break;
            case "CALL_BUSY":
                videoCallView.showToast(R.string.video_call_busy);
                closeCall();
                break;
            case "CALL_CANCEL":
            case "CALL_TIMEOUT":
            case "CALL_FAIL":
                closeCall();
                break;
            case "CALL_HANGUP":
                // The peer ended the order; its result in the command data feeds the summary. A
                // missing or bad payload gives an empty info, so the duration falls back to the
                // local one.
                if (!ended) {
                    ended = true;
                    EndVideoOrderInfo info = null;
                    try {
                        info = JSON.parseObject(commandMessage.getData(), EndVideoOrderInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (info == null) {
                        info = new EndVideoOrderInfo();
                    }
                    showSummary(info);
                }
                break;
            case "CALL_VIDEO_SWITCH_TRANS":
                videoCallView.showToast(VideoCallUtil2.getSwitchTrans(commandMessage)
                        ? R.string.video_call_other_trans_on : R.string.video_call_other_trans_off);
                break;
            case "CALL_VIDEO_SUBTITLE":
                // Element 0 is the peer's recognised text and element 1 its translation.
                String[] subtitle = VideoCallUtil2.getRecognitionAndTranslation(commandMessage);
                videoCallView.setTransContent(subtitle[0], subtitle[1], false);
                break;
            default:
                break;
        }
    }

    /**
     * Engine events come on the engine's thread; UI work is posted.
     */
    private class RtcHandler extends IRtcEngineEventHandler {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Logger.debug(TAG, "JOIN SUCC UID:" + uid);
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            // The remote view is bound on the first state-2 report for a uid.
            if (state == 2) {
                runOnUiThread(() -> setupRemoteVideo(uid));
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> {
                // Only an established call that hasn't ended is closed through finishOrder when
                // the peer drops.
                if (!ended && connected) {
                    // 对方掉线：按异常结束订单
                    ended = true;
                    presenter.finishOrder(orderNo, callOut ? 1 : 2, VideoCallManager2.getInstance().getVideoDuration());
                }
            });
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            // Leaving the channel finishes the activity; this completes leave() and closeCall().
            runOnUiThread(VideoCallActivity4.this::finish);
        }

        @Override
        public void onConnectionLost() {
            // Hangs up, which ends the order if connected or cancels/rejects if still ringing.
            runOnUiThread(() -> {
                videoCallView.showToast(R.string.rcv_load_error_check_net);
                hangUp();
            });
        }
    }

    /**
     * Only the send button matters in a call; the chat callbacks do nothing.
     */
    private static class InputListener implements VideoChatInputListener {
        /**
         * Holds the activity, since a static class has no implicit outer reference.
         */
        final VideoCallActivity4 activity;

        InputListener(VideoCallActivity4 activity) {
            this.activity = activity;
        }

        @Override
        public void resumeChat() {
            // Used as the send action: non-empty text is sent, then the input is cleared and
            // hidden.
            String text = activity.chatInputView.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                activity.sendText(text);
                activity.chatInputView.setText("");
                activity.chatInputView.setInputMode(VideoChatInputView.InputMode.NONE);
                activity.chatInputView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean isChatEnabled() {
            // false tells the input view that chat is not enabled during a call.
            return false;
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void hideLoadingDialog() {
        }

        @Override
        public void showRechargeDialog() {
        }

        @Override
        public void dismissRechargeDialog() {
        }

        @Override
        public void showGiftPanel() {
        }

        @Override
        public void hideGiftPanel() {
        }

        @Override
        public void showErrorLayout() {
        }

        @Override
        public void hideErrorLayout() {
        }

        @Override
        public void scrollToBottom() {
        }

        @Override
        public void clearInput() {
        }

        @Override
        public void refreshTitle() {
        }

        @Override
        public void updateHeader() {
        }

        @Override
        public void hideKeyboard() {
        }

        @Override
        public void refreshMessages() {
        }

        @Override
        public void addMessage(Message message, int position) {
        }

        @Override
        public void showToast(String toast) {
        }

        @Override
        public void showCallInvite(String content, String channelNo, long time) {
        }

        @Override
        public void setUserInfo(IMUserInfo userInfo) {
        }

        @Override
        public void setSendEnabled(boolean enabled) {
        }

        @Override
        public void setUnreadCount(int unreadCount) {
        }

        @Override
        public void setMessages(List<Message> list) {
        }
    }
}
