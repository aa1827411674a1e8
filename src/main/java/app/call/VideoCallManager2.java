/*
 * Keeps the state of one one-to-one video call in a lazily built singleton: the peer, channel,
 * per-minute diamond price, listener and the chat message that records the call. Outgoing signals
 * are wrapped as Rong CommandMessage objects and sent on the private conversation with the peer.
 * Commands from that same peer go to the listener and are then reflected in the record through
 * VideoCallUtil2. init must run before anything is sent, and computeRemaining supplies the
 * purchased time and diamonds that updateTimer later measures elapsed time against. acceptCall
 * starts a one-second Timer, and releaseTimers stops it.
 */
package app.call;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.EndVideoOrderInfo;
import com.melnetro.worldtalk.rong.VideoCallUtil2;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;

import app.util.ActivityStack;
import app.util.ImManager;

import com.alibaba.fastjson.JSON;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.util.Timer;
import java.util.TimerTask;

import melnetro.basecode.util.Logger;

/**
 * 音视频通话管理类
 */
public class VideoCallManager2 {

    private static final String logTag = "VideoCallManager3";
    /**
     * Built on the first getInstance call and then shared, so state from one call carries into the
     * next unless init, reset or computeRemaining overwrite it.
     */
    private static VideoCallManager2 instance;
    private UserInfo targetUserInfo;
    private boolean enabled = true;
    //视频是否可用
    private boolean videoEnabled;
    //目标用户ID,私聊对方ID
    private String targetUserId;
    private String callId;
    private String channelName;
    //视频总时长
    long videoDuration;
    //视频总时长
    private long totalDurationMs;
    private long pendingTimeout;
    private long pendingCallTime;
    /**
     * The chat message that records this call; every VideoCallUtil2 update here reads it, and
     * after reset it is null.
     */
    private Message callMessage;
    /**
     * True only on a tick where the whole minutes left went down; it gates recomputing
     * deductedDiamonds.
     */
    private boolean needsCheck;
    /**
     * Whole minutes left as last seen: set by computeRemaining, lowered by updateTimer.
     */
    private long remainingMinutes;
    private int diamondsPerMinute;

    OnVideoCallListener callListener;
    // 已发送的蓝钻
    private int sentDiamonds;

    private boolean outgoing;

    private long pendingPollTime;
    private long lastCheckTime;
    /**
     * Purchased time minus elapsed time, in milliseconds; goes negative once the elapsed time
     * passes the total.
     */
    private long remainingTimeMs = 0;
    /**
     * Set only by a local switchVideo; while true, toggleVideo does nothing.
     */
    private boolean videoToggleLocked;
    //可用的蓝钻
    private int totalDiamonds;
    //已消耗的蓝钻
    private int deductedDiamonds;
    //定时器TimerTask
    private TimerTask timerTask;
    //定时器Timer
    private Timer pollTimer;
    /**
     * Zero point for videoDuration and the hangup duration; stays 0 until acceptCall starts the
     * timer.
     */
    private long startTime;
    private long reservedValue;


    /**
     * Callbacks for the object passed to init; onVideoSwitched receives the new video state and
     * whether the peer was told.
     */
    public interface OnVideoCallListener {

        void onFlagChanged(boolean flag);

        void onCommand(String command, CommandMessage commandMessage);


        void onError(Message message, RongIMClient.ErrorCode errorCode);

        //durationMs毫秒
        void onDurationChanged(long duration, long timeLeft, boolean flag);

        void onVideoSwitched(boolean transmit, boolean minePrivilege);
    }

    private VideoCallManager2() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static VideoCallManager2 getInstance() {
        if (instance == null) {
            synchronized (VideoCallManager2.class) {
                if (instance == null) {
                    instance = new VideoCallManager2();
                }
            }
        }
        return instance;
    }

    public String getCallId() {
        return callId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public UserInfo getTargetUserInfo() {
        // The looked-up user is cached, and stays cached until init replaces it.
        if (targetUserInfo == null) {
            targetUserInfo = ImManager.getUserInfo(targetUserId);
        }
        return targetUserInfo;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    /**
     * 初始化通话参数
     */
    public void init(String targetUserId, UserInfo targetUserInfo, String channelName, int
            diamondsPerMinute, boolean outgoing, OnVideoCallListener callListener) {
        // Must run before any command is sent, because sendMessage drops messages while
        // targetUserId is null or empty. Per-call flags and the sent-diamond tally are cleared
        // here, but the totals and deductions from computeRemaining and updateTimer are not.
        this.targetUserId = targetUserId;
        this.targetUserInfo = targetUserInfo;
        this.channelName = channelName;
        this.diamondsPerMinute = diamondsPerMinute;
        this.outgoing = outgoing;
        this.callListener = callListener;

        videoEnabled = false;
        videoToggleLocked = false;
        needsCheck = false;
        sentDiamonds = 0;
    }


    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }


    public void setMessage(Message message) {
        callMessage = message;
    }

    /**
     * Sends on the private conversation with targetUserId; the outcome goes to an
     * AudioSendCallback bound to this manager.
     */
    private void sendMessage(CommandMessage message) {
        if (!isInitialized()) {
            return;
        }
        Logger.info("---------->>:out:" + message.getName());
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetUserId, message,
                null, null, new AudioSendCallback(this));
    }

    /**
     * Only targetUserId is checked, so after reset every send is dropped with an error log.
     */
    private boolean isInitialized() {
        if (targetUserId == null || targetUserId.isEmpty()) {
            Log.e(logTag, "未调用 init() 方法进行初始化");
            return false;
        }
        return true;
    }

    /**
     * Commands from any other sender are only logged, which includes every command after reset.
     * For a match the listener sees the command before the record is updated, and names not listed
     * below reach only the listener.
     */
    public void handleCommand(String targetId, CommandMessage message) {
        if (targetUserId != null && targetUserId.equals(targetId)) {
            if (callListener != null) {
                callListener.onCommand(message.getName(), message);
            }
            switch (message.getName()) {
                case "CALL_ACCEPT":
                    // The peer accepted but no live call screen exists, so sendCancel signals
                    // CALL_CANCEL back to the peer and updates the record.
                    if(!ActivityStack.hasActivity(VideoCallActivity4.class) || ActivityStack.getByClass(VideoCallActivity4.class).isFinishing()){
                        sendCancel();
                    }
                    break;
                case "CALL_CANCEL":
                    VideoCallUtil2.sendCancel(callMessage, true);
                    break;
                case "CALL_REJECT":
                    VideoCallUtil2.sendReject(callMessage, true);
                    break;
                case "CALL_HANGUP":
                    // Elapsed time since startTime; the record gets 0 diamonds and an empty order
                    // id.
                    long duration = SystemClock.elapsedRealtime() - startTime;
                    VideoCallUtil2.updateAcceptMessage(callMessage, message, duration, 0, "", diamondsPerMinute, true);
                    break;
                case "CALL_BUSY":
                    VideoCallUtil2.sendBusy(callMessage, true);
                    break;
            }
        } else {
            //无效
            Logger.info(logTag, "信令不匹配 - " + "信令ID:" + targetId + " /  " + "通话人ID:" + targetUserId);
        }
    }

    /**
     * 切换视频通话状态
     * @param enable 是否启用视频
     * @param botToTop 是否通知对方
     */
    public void switchVideo(Context context, boolean enable, boolean botToTop) {
        // Notifying the peer changes the video state but not the lock; the local path sets the
        // lock to the same value, so a local enable blocks toggleVideo until a local disable.
        if(botToTop){//通知对方交换权限
            sendCommand("CALL_VIDEO_SWITCH_TRANS", VideoCallUtil2.buildSwitchTransJson(enable));
            videoEnabled = enable;
        } else {
            videoToggleLocked = enable;//本地更改
            videoEnabled = enable;
        }
        if (callListener != null) {
            callListener.onVideoSwitched(enable, botToTop);
        }
    }

    public void toggleVideo(Context context) {
        if (!videoToggleLocked) {
            // Notifies the peer and flips the current state: off becomes on, on becomes off.
            switchVideo(context, !videoEnabled, true);
        }
    }

    /**
     * The record is first set to 1000 ms with no diamonds sent, then the timer takes startTime and
     * starts ticking, then the message is marked read.
     */
    public void acceptCall() {
        VideoCallUtil2.updateAcceptMessageWithoutEnd(callMessage, 1000L, 0, diamondsPerMinute, true);
        startTimers();
        VideoCallUtil2.markMessageRead(callMessage);
    }

    public void rejectCall() {
        // The peer is signalled before the local record is updated and marked read.
        sendCommand("CALL_REJECT", null);
        VideoCallUtil2.sendReject(callMessage, true);
        VideoCallUtil2.markMessageRead(callMessage);
    }

    public void sendCancel() {
        sendCommand("CALL_CANCEL", null);
        VideoCallUtil2.sendCancel(callMessage, true);
    }

    public void sendCallFail(String errorCode, AgoraToken agoraToken) {
        sendCommand("CALL_FAIL", VideoCallUtil2.buildChannelJson(errorCode, agoraToken));
    }

    public void sendCallAccept(String channel, AgoraToken agoraToken) {
        sendCommand("CALL_ACCEPT", VideoCallUtil2.buildChannelJson(channel, agoraToken));
    }

    public void sendSubtitle(String elapsed, String subtitle) {
        sendCommand("CALL_VIDEO_SUBTITLE", VideoCallUtil2.buildRecognitionJson(elapsed, subtitle));
    }

    public void sendDialing(boolean receiverOnline, String callType) {
        // isAnchor is cleared first and set only when the current user has type 2 and no channel
        // name exists yet; while it is true, computeRemaining stores nothing and returns 0.
        VideoCallUtil2.isAnchor = false;
        String json = VideoCallUtil2.buildOrderCallInfo(MyApp.getInstance().getUserInfo(), channelName, diamondsPerMinute, receiverOnline, callType);
        if (MyApp.getInstance().getUserInfo().getUserType() == 2 && TextUtils.isEmpty(channelName)) {
            VideoCallUtil2.isAnchor = true;
        }
        sendCommand("CALL_DIALING", json);
        VideoCallUtil2.insertOutgoingCallMessage(targetUserId, true);
    }

    public void sendTimeout() {
        sendCommand("CALL_TIMEOUT", null);
    }

    private void sendCommand(String action, String extra) {
        sendMessage(CommandMessage.obtain(action, extra));
    }

    public void sendDiamondGift(String giftId, String extra) {
        sendCommand("CALL_BLUEDIAMOND_GIFT", VideoCallUtil2.buildGiftJson(giftId, 1, extra));
    }

    public int getAvailableDiamonds() {
        // totalDiamonds comes from computeRemaining and deductedDiamonds from updateTimer: with
        // 300 and 60 the result is 240.
        return totalDiamonds - deductedDiamonds;
    }

    /**
     * 按情况更新视频通话是否可用
     *
     * @param gift 礼物的蓝钻价格
     */
    private void updateVideoFlag(int gift) {
        // Only ever clears the flag: at 20 per minute any value above 60 clears it, and 60 or less
        // leaves it as it was. computeRemaining passes the total diamonds here.
        if (gift > diamondsPerMinute * 3) {
            VideoCallActivity4.videoAvailable = false;
        }
    }

    public boolean canSendGift(int gift) {
        int available = getAvailableDiamonds();
        // A gift is allowed only if more than one minute's price stays after it: available 100,
        // gift 60, price 40 gives 40 > 40, which is false.
        boolean result = available - gift > diamondsPerMinute;
        Logger.debug("剩余蓝钻：" + available + "; 礼物蓝钻：" + gift + "; 是否可送：" + result);
        return result;
    }

    public void addSentDiamonds(int diamonds) {
        // Negative amounts are ignored, so the tally only grows until init clears it.
        if (diamonds >= 0) {
            sentDiamonds += diamonds;
        }
    }

    public void sendDiamondGiftRecord(String orderId, String giftId) {
        sendCommand("CALL_BLUEDIAMOND_GIFT", VideoCallUtil2.buildGiftJson(orderId, 1, giftId));
    }

    public void sendHangup(boolean caller, EndVideoOrderInfo endResultJson) {
        // Only the caller sends the hangup, with the end result as JSON; for the other side this
        // does nothing.
        if (caller) {
            sendCommand("CALL_HANGUP", JSON.toJSONString(endResultJson));
        }
    }

    /**
     * For a user (isAnchor false) the duration in milliseconds and the diamonds become the totals,
     * and the result is whole minutes, so 150000 ms gives 2; for an anchor nothing is stored and 0
     * is returned.
     */
    public long computeRemaining(long duration, int diamonds) {
        long remaining = 0L;
        if (!VideoCallUtil2.isAnchor) {//是用户的时候计算剩余时间
            totalDurationMs = duration;
            totalDiamonds = diamonds;
            remaining = remainingMinutes = totalDurationMs / 1000 / 60;
            updateVideoFlag(diamonds);
        }
        return remaining;
    }

    public void sendCallSummary(long duration, int diamonds, String liveOrderId) {
        VideoCallUtil2.updateAcceptMessage(callMessage, null, duration, diamonds, liveOrderId, diamondsPerMinute, true);
    }

    /**
     * startTime is taken before scheduling so the first tick, which runs at once with delay 0,
     * sees almost no elapsed time; later ticks follow every 1000 ms.
     */
    private void startTimers() {
        resetTimerTask();
        startTime = SystemClock.elapsedRealtime();
        pollTimer = new Timer();
        pollTimer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so the old one is cancelled and a fresh
     * AudioTickTask bound to this manager replaces it.
     */
    private void resetTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new AudioTickTask(this);
    }

    public void reset() {
        // After this, sendMessage drops every command until init runs again. Timers keep
        // running.
        callMessage = null;
        targetUserId = null;
    }

    /**
     * Example: total 180000 ms, remainingMinutes 3, elapsed 61000 ms. Remaining is 119000 ms, or 1
     * whole minute, so the change is 2, remainingMinutes becomes 1, needsCheck is true, and
     * deductedDiamonds becomes 1 elapsed minute times the price. Deductions are recomputed from
     * elapsed minutes, not added up per tick.
     */
    void updateTimer() {
        videoDuration = SystemClock.elapsedRealtime() - startTime;
        int tmpDiamonds = (int) (videoDuration / 60 / 1000);
        remainingTimeMs = totalDurationMs - videoDuration;
        long remaining = remainingTimeMs / 1000 / 60;
        long changeFrequency = remainingMinutes - remaining;//花费时间与充值时间比较
        if (changeFrequency > 0) {
            remainingMinutes = remaining;
            needsCheck = true;
        } else {
            needsCheck = false;
        }
        if (callListener != null) {
            callListener.onDurationChanged(videoDuration, remainingTimeMs, needsCheck);
        }
        Logger.debug("总共时长：" + totalDurationMs + "; 视频时长：" + videoDuration + "; 实时剩余时长：" + remainingTimeMs + "; 是否检测：" + needsCheck);
        if (needsCheck) {
            deductedDiamonds = tmpDiamonds * diamondsPerMinute;
            Logger.debug("目前为止视频扣的蓝钻数量：" + deductedDiamonds);
        }
        // Each tick also rewrites the record with the elapsed time and sentDiamonds.
        sendTimeUpdate(videoDuration);
    }

    private void sendTimeUpdate(long duration) {
        VideoCallUtil2.updateAcceptMessageWithoutEnd(callMessage, duration, sentDiamonds, diamondsPerMinute, true);
    }

    public void releaseTimers() {
        stopTimers();
    }

    /**
     * Cancels the Timer, then the task, and nulls both, so further calls do nothing.
     */
    private void stopTimers() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void setBillingMode(int mode) {
        // The mode is stored before the record is rewritten with the last elapsed time and sent
        // diamonds.
        VideoCallUtil2.errorStatus = mode;
        VideoCallUtil2.updateAcceptMessageWithoutEnd(callMessage, videoDuration, sentDiamonds, diamondsPerMinute, true
        );
    }


}
