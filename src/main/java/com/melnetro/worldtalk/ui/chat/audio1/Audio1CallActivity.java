/*
 * Runs an unbilled voice call with live translation, where CallManager carries the signalling. The
 * callee creates the channel name when it accepts and requests a token for it. setLoadingVisible
 * then joins, and the callee answers with that channel. The caller reads the channel from
 * CALL_ACCEPT, gets its own token and joins the same channel. Each side counts itself connected as
 * soon as its own join call succeeds. While translation is on, recognised speech comes back
 * through deliverTranslatedText and is sent to the other side as subtitles. Text input, gifts, a
 * translation-pack purchase dialog and screenshot reports hang off the call view's buttons.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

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
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.VideoCallUtil2;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.ui.chat.reward.ChatRewardActivity3;
import com.melnetro.worldtalk.widget.AudioCallView;
import com.melnetro.worldtalk.widget.VideoChatInputView;
import com.melnetro.worldtalk.widget.dialog.BuyTranslationDialog;

import app.call.CallManager;
import app.chat.event.BooleanHolder;
import app.chat.event.FlagHolder;
import app.picture.style.SpeakerController;

import io.agora.rtc.RtcEngine;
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

/**
 * 语音通话（无订单，带实时翻译）
 * <p>The callee picks the channel, gets an Agora token for it, joins and answers CALL_ACCEPT with
 * the channel; the caller then gets its own token for that channel and joins. Signalling goes
 * through CallManager. Recognised speech is translated and sent to the other side as
 * subtitles.</p>
 */
public class Audio1CallActivity extends Audio1BaseActivity {

    static final String EXTRA_USER_ID = "userId";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_PORTRAIT = "portrait";
    static final String EXTRA_USER_EXTRA = "extra";
    static final String EXTRA_CALL_OUT = "callOut";

    static final long DIAL_TIMEOUT_MILLIS = 60 * 1000L;
    static final int REQUEST_GIFT = 2;

    // AudioCallView 的按钮动作（接通前后含义不同）
    static final int VIEW_ACCEPT = 1;
    static final int VIEW_REJECT = 2;
    static final int VIEW_CANCEL = 3;
    static final int VIEW_SPEAKER_ON = 11;
    static final int VIEW_SPEAKER_OFF = 12;

    AudioCallView video_call_view;
    VideoChatInputView mChatInputView;

    RtcEngine rtcEngine;
    SpeakerController speakerController;
    /**
     * Kept in a field so onDestroy can dismiss a purchase dialog that is still showing.
     */
    BuyTranslationDialog buyDialog;

    private UserInfo callUser;
    private boolean callOut;
    private String channelName;
    private boolean joined;
    private boolean connected;
    private boolean ended;
    private boolean muted;
    /**
     * This is local translation state only. It drives recognition start and stop and decides
     * whether a pack update restarts recognition.
     */
    private boolean transOn;
    /**
     * Posted when dialling and removed in onConnected and onDestroy, so it fires only for a call
     * that never joined.
     */
    private final Runnable dialTimeout = this::onDialTimeout;

    /**
     * An activity context means this user is calling out; the application context (incoming
     * CALL_AUDIO_DIALING) means an incoming call.
     */
    public static void start(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, Audio1CallActivity.class);
        intent.putExtra(EXTRA_USER_ID, userInfo.getUserId());
        intent.putExtra(EXTRA_NAME, userInfo.getName());
        intent.putExtra(EXTRA_PORTRAIT, userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
        intent.putExtra(EXTRA_USER_EXTRA, userInfo.getExtra());
        boolean outgoing = context instanceof Activity;
        intent.putExtra(EXTRA_CALL_OUT, outgoing);
        if (!outgoing) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio1_call;
    }

    @NonNull
    @Override
    public Audio1CallPresenter createPresenter() {
        return new Audio1CallPresenter(this);
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        String portrait = intent.getStringExtra(EXTRA_PORTRAIT);
        callUser = new UserInfo(intent.getStringExtra(EXTRA_USER_ID), intent.getStringExtra(EXTRA_NAME),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        callUser.setExtra(intent.getStringExtra(EXTRA_USER_EXTRA));
        callOut = intent.getBooleanExtra(EXTRA_CALL_OUT, false);

        RongUserInfoExtraInfo extraInfo = parseExtra(callUser.getExtra());
        if (extraInfo != null) {
            TranslateManager.getInstance().setOther(extraInfo.language, extraInfo.country);
        }

        video_call_view.setupCall(callUser, callOut, this::onAction, callUser.getName(), portrait);
        // Tapping the call view toggles subtitle visibility, but only while the text input is
        // hidden, so taps meant to close the input don't also hide subtitles.
        video_call_view.setOnFullClickListener(() -> {
            if (mChatInputView.getVisibility() != View.VISIBLE) {
                video_call_view.setTransHidden(!video_call_view.transHidden);
            }
        });
        mChatInputView.setChatViewListener(new ChatInputCallback(this));
        // The input starts hidden and is shown only by ACTION_INPUT. Back hides it again.
        mChatInputView.setVisibility(View.GONE);

        speakerController = new SpeakerController();
        speakerController.setSpeakerListener(new SpeakerStateListener(this));
        speakerController.startListening();
    }

    @Override
    protected void initData() {
        // The callee only registers its listener here and waits for accept or for a command.
        CallManager.getInstance().init(callUser.getUserId(), new CallListener());
        if (callOut) {
            CallManager.getInstance().startDialing();
            // The caller starts a 60 000 ms timer for an answer.
            video_call_view.postDelayed(dialTimeout, DIAL_TIMEOUT_MILLIS);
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

    void onAction(int action) {
        switch (action) {
            case VIEW_ACCEPT:
                // The callee names the channel from its talk id and the millisecond clock. For
                // example, talk id 42 gives "42_" followed by the current time, which keeps
                // repeated calls apart.
                channelName = MyApp.getInstance().getTalkId() + "_" + System.currentTimeMillis();
                presenter.checkOrderStatus(channelName);
                break;
            case VIEW_REJECT:
                // Reject and cancel only send signalling and close the screen, since no channel
                // was joined yet.
                CallManager.getInstance().reject();
                closeCall();
                break;
            case VIEW_CANCEL:
                CallManager.getInstance().cancel();
                closeCall();
                break;
            case AudioCallView.ACTION_HANGUP:
                endCall();
                break;
            case VIEW_SPEAKER_ON:
            case VIEW_SPEAKER_OFF:
                boolean speakerOn = action == VIEW_SPEAKER_ON;
                speakerController.setSpeakerOn(speakerOn);
                // Once the engine exists, only the engine is switched here. Before that, the view
                // shows the choice at once.
                if (rtcEngine != null) {
                    rtcEngine.setEnableSpeakerphone(speakerOn);
                } else {
                    video_call_view.setSpeakerState(speakerOn);
                }
                break;
            case AudioCallView.ACTION_CAMERA:
                // 静音 / 取消静音
                muted = !muted;
                if (rtcEngine != null) {
                    rtcEngine.muteLocalAudioStream(muted);
                }
                video_call_view.showToast(muted ? R.string.audio_call_muted : R.string.audio_call_unmuted);
                break;
            case AudioCallView.ACTION_TRANS:
                setTranslation(!transOn);
                break;
            case AudioCallView.ACTION_RENEW:
                presenter.onCallStateChanged(5);
                break;
            case AudioCallView.ACTION_GIFT:
                ChatRewardActivity3.start(this, callUser.getUserId(), REQUEST_GIFT, 1);
                break;
            case AudioCallView.ACTION_INPUT:
                mChatInputView.setVisibility(View.VISIBLE);
                mChatInputView.setInputMode(VideoChatInputView.InputMode.TEXT);
                break;
            case AudioCallView.ACTION_REPORT:
                reportCall();
                break;
            default:
                break;
        }
    }

    /**
     * CallManager is told of the new translation state, and local speech recognition is started or
     * stopped to match.
     */
    private void setTranslation(boolean on) {
        transOn = on;
        video_call_view.setTransIcon(on);
        CallManager.getInstance().switchVideo(this, on);
        if (on) {
            prepareRecognition();
        } else {
            stopRecording();
        }
    }

    /**
     * Draws the window into an ARGB bitmap, saves it as a JPEG at quality 80 in the cache
     * directory, and uploads it with the other user's id. An unmeasured window is skipped because
     * createBitmap throws for a zero size.
     */
    private void reportCall() {
        View root = getWindow().getDecorView();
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
     * Acts only while the dial is still unanswered and not ended. The other side is sent a
     * timeout, and the screen closes.
     */
    private void onDialTimeout() {
        if (!connected && !ended) {
            CallManager.getInstance().sendTimeout();
            video_call_view.showToast(R.string.video_call_no_answer);
            closeCall();
        }
    }

    private void joinChannel(AgoraToken token) {
        // Guards against a second engine when a late token result or a repeated CALL_ACCEPT
        // arrives.
        if (ended || joined) {
            return;
        }
        try {
            rtcEngine = RtcEngine.create(getApplicationContext(), token.getAppId(), new RtcEventHandler(this));
        } catch (Exception e) {
            Logger.error(TAG, "create rtc engine failed: " + e.getMessage());
            video_call_view.showToast(R.string.rcv_load_error_check_net);
            // If the engine can't be created, the call ends through endCall, so the other side is
            // told of the hang-up.
            endCall();
            return;
        }
        // The frame observer is registered before joining, so it is in place from the first audio
        // frame.
        rtcEngine.registerAudioFrameObserver(new RecordFrameObserver(this));
        int uid = 0;
        try {
            // A uid that is not a number falls back to 0, which lets Agora assign one.
            uid = Integer.parseInt(token.getUid());
        } catch (NumberFormatException ignored) {
        }
        // Being connected here means this side's join call returned 0, not that the other user has
        // arrived.
        joined = rtcEngine.joinChannel(token.getToken(), channelName, "", uid) == 0;
        if (joined) {
            onConnected();
        }
    }

    /**
     * Not guarded by itself; joinChannel's joined check keeps it to one call per screen. It also
     * cancels the dial timer so a connected call is never timed out.
     */
    private void onConnected() {
        connected = true;
        video_call_view.removeCallbacks(dialTimeout);
        video_call_view.acceptCall(false);
    }

    /**
     * Voice calls show no remote video; nothing is bound.
     */
    void setupRemoteVideo(int uid) {
        Logger.debug(TAG, "remote video ignored, uid:" + uid);
    }

    /**
     * The ended check makes a drop after a local hang-up do nothing. Otherwise the user is told, a
     * hang-up with false is signalled, and the channel is left.
     */
    void onRemoteUserOffline() {
        if (ended) {
            return;
        }
        video_call_view.showToast(R.string.video_call_other_hang_up);
        CallManager.getInstance().hangUp(false);
        leave();
    }

    /**
     * The ended guard keeps the signal and the cancelOrder request to one each, even when back and
     * the button both fire.
     */
    void endCall() {
        if (ended) {
            return;
        }
        CallManager.getInstance().hangUp(true);
        presenter.cancelOrder();
        leave();
    }

    /**
     * Recording stops before the channel is left, so no more subtitles are sent. When joined, only
     * leaveChannel is called here; otherwise the screen finishes at once.
     */
    private void leave() {
        ended = true;
        stopRecording();
        if (rtcEngine != null && joined) {
            rtcEngine.leaveChannel();
        } else {
            finish();
        }
    }

    /**
     * Closes without calling leaveChannel or stopping recording.
     */
    private void closeCall() {
        ended = true;
        finish();
    }

    @Override
    protected void deliverTranslatedText(String sourceText, String resultText, boolean fromSelf, boolean isFinal) {
        // Each result is both sent to the other side and shown locally. true marks it as coming
        // from this user's own speech.
        CallManager.getInstance().sendSubtitle(sourceText, resultText);
        video_call_view.showTransMessage(sourceText, resultText, true);
    }

    @Override
    public void onBackPressed() {
        // Back first goes to an open text input, and only when the input does not take it does
        // back end or refuse the call.
        if (mChatInputView.getVisibility() == View.VISIBLE && mChatInputView.handleBackPress()) {
            mChatInputView.setVisibility(View.GONE);
            return;
        }
        // Back after connecting hangs up. Before connecting, it cancels for the caller and rejects
        // for the callee.
        if (connected) {
            endCall();
        } else {
            onAction(callOut ? VIEW_CANCEL : VIEW_REJECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sent gift is announced over signalling; no wallet is reloaded in this unbilled screen.
        if (requestCode == REQUEST_GIFT && resultCode == RESULT_OK && data != null) {
            CallManager.getInstance().sendPinkGift(data.getStringExtra("bundle_gift_code"),
                    data.getStringExtra("bundle_gift_order_no"));
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            TranslateManager.getInstance().getTranslationPackage();
        }
    }

    @Override
    protected void onDestroy() {
        video_call_view.removeCallbacks(dialTimeout);
        speakerController.stopListening();
        if (buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
        CallManager.getInstance().reset();
        if (rtcEngine != null) {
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
        // Only a successful payment reloads the pack. The reload's own event then reaches
        // onTranslationPackUpdated.
        if (holder.flag) {
            TranslateManager.getInstance().getTranslationPackage();
        }
    }

    /**
     * The translation pack was read again; recognition restarts if translation is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslationPackUpdated(FlagHolder holder) {
        // Recognition restarts only if the user still wants translation and a pack is now held. A
        // pack that arrives while translation is off changes nothing.
        if (transOn && TranslateManager.getInstance().hasTranslateBag()) {
            prepareRecognition();
        }
    }

    // ---- CallContract.View ----

    /**
     * Result of the token request: true when the token came.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        // false means no token. The callee rejects and the caller signals a hang-up, and then the
        // screen closes without joining.
        if (!visible) {
            video_call_view.showToast(R.string.rcv_load_error_check_net);
            if (!callOut) {
                CallManager.getInstance().reject();
            } else {
                CallManager.getInstance().hangUp(true);
            }
            closeCall();
            return;
        }
        AgoraToken token = presenter.getAgoraToken();
        // A channel name in the token overrides the local one, so both the join and the answer use
        // the server's name.
        if (!TextUtils.isEmpty(token.getChannelName())) {
            channelName = token.getChannelName();
        }
        joinChannel(token);
        // The callee's answer carries the channel and token. The caller, on CALL_ACCEPT, reads the
        // channel and requests its own token.
        if (!callOut) {
            CallManager.getInstance().accept(channelName, token);
        }
    }

    @Override
    public void showRechargeList(List<RechargeSortInfo> sortList) {
        // A null or empty list shows no dialog, so there is nothing to buy.
        if (sortList == null || sortList.isEmpty()) {
            return;
        }
        buyDialog = new BuyTranslationDialog.Builder(this)
                .setSortInfos(sortList)
                .setClickListener(new BuyNowClickListener(this))
                .create();
        buyDialog.show();
    }

    @Override
    public void showOrderState(boolean reminderVisible) {
    }

    @Override
    public void showOrderCleared() {
    }

    @Override
    public void showProduct(PayDrillProductInfoWrapInfo wrapInfo) {
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {
    }

    private class CallListener implements CallManager.OnVideoCallListener {

        @Override
        public void onCommand(String commandName, CommandMessage commandMessage) {
            runOnUiThread(() -> handleCommand(commandName, commandMessage));
        }

        @Override
        public void onSendError(Message message, RongIMClient.ErrorCode e) {
            Logger.error(TAG, "send command failed: " + e);
        }

        @Override
        public void onTick(long usedTime, long balanceValue, boolean isVideoCall) {
            video_call_view.updateTime(usedTime);
        }

        @Override
        public void onVideoSwitched(boolean isVideoOn) {
        }
    }

    void handleCommand(String command, CommandMessage commandMessage) {
        switch (command) {
            case "CALL_ACCEPT":
                // Only a caller that has not joined acts; the callee and a repeated CALL_ACCEPT
                // are ignored. The channel comes from the message, so the caller joins the channel
                // the callee chose.
                if (callOut && !joined) {
                    channelName = VideoCallUtil2.getChannelId(commandMessage);
                    presenter.checkOrderStatus(channelName);
                }
                break;
            case "CALL_REJECT":
                video_call_view.showToast(R.string.video_call_rejected);
                closeCall();
                break;
            case "CALL_BUSY":
                video_call_view.showToast(R.string.video_call_busy);
                closeCall();
                break;
            case "CALL_CANCEL":
            case "CALL_TIMEOUT":
                closeCall();
                break;
            case "CALL_HANGUP":
                // With no order, a remote hang-up shows no summary. It only shows a toast and
                // leaves, and a call that has already ended ignores it.
                if (!ended) {
                    video_call_view.showToast(R.string.video_call_other_hang_up);
                    leave();
                }
                break;
            case "CALL_VIDEO_SWITCH_TRANS":
                // The other side's translation change only shows a toast. The local transOn and
                // the translate icon stay as they are.
                video_call_view.showToast(VideoCallUtil2.getSwitchTrans(commandMessage)
                        ? R.string.video_call_other_trans_on : R.string.video_call_other_trans_off);
                break;
            case "CALL_VIDEO_SUBTITLE":
                String[] subtitle = VideoCallUtil2.getRecognitionAndTranslation(commandMessage);
                video_call_view.showTransMessage(subtitle[0], subtitle[1], false);
                break;
            default:
                break;
        }
    }
}
