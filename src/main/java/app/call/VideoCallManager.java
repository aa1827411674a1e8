/*
 * Runs one video call over a Rong IM private conversation as a lazily created singleton, with no
 * billing and with payloads sent unchanged. init stores the peer and listener; the outgoing
 * methods send CommandMessages to targetId and update the local call record through VideoCallUtil.
 * The one-second timer starts when this side accepts, or when a CALL_ACCEPT arrives while
 * VideoCallActivity5 is open. Each tick passes elapsed time to the listener and writes it to the
 * call record at most once every ten seconds. reset stops the timer and clears message and target,
 * after which sends are dropped until init runs again.
 */
package app.call;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.rong.VideoCallUtil;
import com.melnetro.worldtalk.rong.VideoCallUtil2;
import com.melnetro.worldtalk.ui.chat.video.video5.VideoCallActivity5;

import app.util.ActivityStack;

import melnetro.basecode.util.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.Timer;
import java.util.TimerTask;

public class VideoCallManager {

    private static final String TAG = VideoCallManager.class.getSimpleName();

    private static VideoCallManager instance;

    private Message message;//当前处理的消息
    private long lastCheckTime;

    private Timer timer;          //计时器
    private TimerTask timerTask;  //Timer 的任务逻辑
    private long startTime;       //记录的系统开机时间
    /**
     * Elapsed ms at the last write to the call record; startTimer zeroes it.
     */
    private long lastReportTime;//上报时长的时间
    private long elapsedTime;
    private long remainingTime = 0;

    private boolean isTranslated;          //是否开启了翻译
    private String targetId;         //通话方
    /**
     * Cleared by init and passed to onTimeUpdate as its third argument on each tick.
     */
    private boolean isConnected;//用于确定视频通话是否已经连接

    public String getTargetId() {
        return targetId;
    }

    private VideoCallManager() {
    }

    /**
     * Double-checked creation, so concurrent first calls share one manager.
     */
    public static VideoCallManager getInstance() {
        if (instance == null) {
            synchronized (VideoCallManager.class) {
                if (instance == null) {
                    instance = new VideoCallManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查 targetId 是否已初始化
     *
     * @return true 如果已初始化，否则 false
     */
    private boolean isInitialized() {
        // Gate used by sendMessage: with no targetId the command is dropped after logging.
        if (targetId == null || targetId.isEmpty()) {
            Log.e(TAG, "未调用 init() 方法进行初始化");
            return false;
        }
        return true;
    }

    /**
     * 定时器tick
     * <p>计算通话时长，回调监听并按间隔上报时长</p>
     *
     */
    final void onTimerTick() {
        // 计算当前累计时间
        long currentTime = SystemClock.elapsedRealtime() - startTime;
        if (listener != null) {
            // Video calls have no budget, so remaining time is always passed as 0.
            listener.onTimeUpdate(currentTime, 0, isConnected);
        }
        reportDuration(currentTime);
    }

    /**
     * 【计时器】任务调度
     */
    private void scheduleTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Cancelling the old task first keeps a restart from leaving two tasks ticking.
        timerTask = new VideoTickTask(this);
    }

    /**
     * 【计时器】停止
     */
    private void stopTimer() {
        // Both are nulled so startTimer can create a fresh Timer, since a cancelled one cannot be
        // reused.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 【计时器】开始
     */
    private void startTimer() {
        scheduleTimerTask();
        startTime = SystemClock.elapsedRealtime();
        // With the mark at 0, the first record write comes on the first tick at or after 10000 ms.
        lastReportTime = 0;
        timer = new Timer();
        // First tick runs at once, later ones every 1000 ms on the Timer's background thread,
        // where the listener is also called.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * 初始化
     * <p>⚠️注意：使用前需调用此方法初始化</p>
     *
     * @param targetId 通讯目标
     * @param listener 通信监听
     */
    public void init(String targetId, OnVideoCallListener listener) {
        this.targetId = targetId;
        this.listener = listener;
        isTranslated = false;
        isConnected = false;
    }

    OnVideoCallListener listener;

    /**
     * 通话状态回调接口
     */
    public interface OnVideoCallListener {
        void onTimeUpdate(long currentTime, long remainingTime, boolean isCheckingVideo);

        void onCheckChanged(boolean needCheck);

        void onSendError(Message message, RongIMClient.ErrorCode code);

        void onCommand(String command, CommandMessage commandMessage);
    }

    /**
     * 主动拨号
     */
    public void dial() {
        // Sends this user's info with the dial command, then inserts the local video call record.
        String info = VideoCallUtil.buildUserInfoJson(MyApp.getInstance().getUserInfo());
        sendCommand("CALL_DIALING", info);
        VideoCallUtil.insertVideoCallMessage(targetId);
    }

    /**
     * 用户接受语音/视频通话
     * <p>
     * 作用：
     * 1. 发送接受回调
     * 2. 开始计时
     */
    public void accept(String channelId) {
        String info = VideoCallUtil.buildChannelInfo(channelId);
        sendCommand("CALL_ACCEPT", info);
        // The record gets an initial 1000 ms duration before the timer starts, so setMessage must
        // have been called first.
        VideoCallUtil.sendAccept(message, 1000, -1);
        startTimer();
        VideoCallUtil.markMessageRead(message);
    }

    public void hangUp(boolean isHangUp) {
        if (isHangUp) {
            sendCommand("CALL_HANGUP", null);
        }
        // Runs even when the peer hung up (isHangUp false), so the record always ends with the
        // final duration.
        long duration = SystemClock.elapsedRealtime() - startTime;
        VideoCallUtil.sendAccept(message, duration, -1);
    }

    /**
     * 发送信令：主动取消
     * <p>
     * 作用：
     * 1. 本端的信息处理
     * <p/>
     */
    public void sendCancel() {
        sendCommand("CALL_CANCEL", null);
        // Sends the cancel, then marks the local record cancelled.
        VideoCallUtil.sendCancel(message);
    }

    /**
     * 发送信令：发起超时
     * <p>
     * 作用：
     * 1. 对方的信息处理
     * <p/>
     */
    public void sendTimeout() {
        sendCommand("CALL_TIMEOUT", null);
    }

    /**
     * 发送信令：拒绝拨号
     * <p>
     * 作用：
     * 1. 本端的信息处理
     * <p/>
     */
    public void sendReject() {
        sendCommand("CALL_REJECT", null);
        VideoCallUtil.sendReject(message);
        VideoCallUtil.markMessageRead(message);
    }

    /**
     * 发送信令：是否使用翻译状态更改
     */
    public void setTranslation(Context context, boolean isTranslated) {
        // Always sent to the peer; no listener callback follows, since the interface has no
        // translation method.
        String info = VideoCallUtil.buildSwitchTransJson(isTranslated);
        sendCommand("CALL_VIDEO_SWITCH_TRANS", info);
        this.isTranslated = isTranslated;
    }

    /**
     * 信令接受-发送字幕
     * <p>
     * 作用：
     * 1. 更新接收端语音的上下字幕
     * <p/>
     */
    public void sendSubtitle(String language, String translation) {
        String info = VideoCallUtil.buildTranslationJson(language, translation);
        sendCommand("CALL_VIDEO_SUBTITLE", info);
    }

    /**
     * 发送信令：礼物信息信息更新
     */
    public void sendPinkGift(String giftId, String giftName) {
        // The gift payload comes from VideoCallUtil2 with a count fixed at 1.
        String info = VideoCallUtil2.buildGiftJson(giftId, 1, giftName);
        sendCommand("CALL_PINK_GIFT", info);
    }

    /**
     * 发送信令
     */
    private void sendCommand(String commandType, String message) {
        // The payload is passed through unchanged and may be null.
        CommandMessage commandMessage = CommandMessage.obtain(commandType, message);//构造提示消息内容 type和content
        sendMessage(commandMessage);
    }

    private void sendMessage(CommandMessage commandMessage) {
        if (!isInitialized()) {
            return;
        }

        // Private conversation with no push content or push data; send failures reach the listener
        // through VideoSendCallback.
        RongIMClient.getInstance().sendMessage(
                Conversation.ConversationType.PRIVATE,
                targetId,
                commandMessage,
                null,
                null,
                new VideoSendCallback(this)
        );
    }

    public void onMessageReceived(String targetIdFrom, CommandMessage commandMessage) {
        // With no current target the command is dropped silently; a mismatched sender is logged
        // instead.
        if (TextUtils.isEmpty(targetId)) {
            return;
        } else if (!targetId.equals(targetIdFrom)) {
            Logger.logWithTag(TAG, "信令不匹配 - 信令ID:" + targetIdFrom + " /  通话人ID:" + targetId);
            return;
        } else {
            if (listener != null) {
                listener.onCommand(commandMessage.getName(), commandMessage);
            }
        }
        switch (commandMessage.getName()) {
            case "CALL_ACCEPT":
                //被接听
                if (ActivityStack.hasActivity(VideoCallActivity5.class)) {
                    VideoCallUtil.sendAccept(message, 1000, -1);
                    startTimer();
                } else {
                    sendCancel();
                }
                break;
            case "CALL_HANGUP":
                //被挂断
                long duration = SystemClock.elapsedRealtime() - startTime;
                VideoCallUtil.sendAccept(message, duration, -1);
                break;
            case "CALL_BUSY":
                //忙碌中
                VideoCallUtil.sendBusy(message);
                break;
            case "CALL_REJECT":
                //用户拒绝
                VideoCallUtil.sendReject(message);
                break;
            case "CALL_CANCEL":
                //发起者取消
                VideoCallUtil.sendCancel(message);
                break;
            default:
                break;
        }
    }

    /**
     * Same as onMessageReceived; VideoCallUtil2 routes commands here while VideoCallActivity5 is on
     * top.
     */
    public void handleCommand(String targetIdFrom, CommandMessage commandMessage) {
        onMessageReceived(targetIdFrom, commandMessage);
    }

    private void reportDuration(long duration) {
        // Example: with a last write at 20100 ms, a tick at 25300 ms gives 5200 and skips; a tick
        // at 30100 ms writes and moves the mark to 30100.
        long time = duration - lastReportTime;
        if (time >= 1000 * 10) {
            lastReportTime = duration;
            VideoCallUtil.sendAccept(message, duration, -1);
        }
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * 重置所有数据
     */
    public void reset() {
        // The listener is kept; only the timer, message and target are cleared.
        stopTimer();
        message = null;
        targetId = null;
    }
}
