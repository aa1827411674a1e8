/*
 * Runs one audio call over a Rong IM private conversation as a lazily created singleton. init
 * stores the peer, channel, per-minute diamond rate and listener. The outgoing methods then wrap a
 * JSON payload tagged with audioCall=true into a CommandMessage sent to targetId. startCall starts
 * a one-second fixed-rate timer; onTimerTick derives elapsed and remaining time, pulses the
 * reminder flag when the remaining whole minutes drop, notifies the listener and rewrites the
 * current call message with the running duration. Commands from the peer enter through
 * handleCommand, which ignores any sender but targetId, and reset clears targetId so nothing can
 * be sent until init runs again.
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
import com.melnetro.worldtalk.ui.chat.audio.AudioCallActivity;

import app.util.ActivityStack;
import app.util.EventLogger;
import app.util.ImManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import melnetro.basecode.util.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 语音通话管理类<br/><br/>
 * <p>
 * 整合：通话信令管理、计时器管理、翻译信令管理<br/><br/>
 * <p>
 * ❗️注意：使用前需调用 {@link #init} 方法进行初始化<br/>
 * Setup before use:call {@link #init} to initialize
 */
public class AudioCallManager {

    private static final String TAG = AudioCallManager.class.getSimpleName();

    private static AudioCallManager instance;

    /**
     * Call record message that VideoCallUtil2 updates on accept, each tick, hang-up, cancel and
     * reject; it must be set through setMessage before startCall, and reset clears it.
     */
    private Message message;//当前处理的消息

    private UserInfo userInfo;//通话者信息

    private Timer timer;          //计时器
    private TimerTask timerTask;  //Timer 的任务逻辑
    /**
     * Taken from elapsedRealtime, which is monotonic, so call durations do not jump when the wall
     * clock is changed.
     */
    private long startTime;       //记录的系统开机时间

    /**
     * Multiplied by elapsed whole minutes for usedDiamonds, and used as the one-minute reserve in
     * canSendGift and the three-minute threshold in resetCallActivityFlag.
     */
    private int diamondRate;//钻石扣取比例，即1分钟多少钻石
    /**
     * Whole minutes of budget left; updateDuration sets it from totalDuration and onTimerTick only
     * ever lowers it.
     */
    private long remainingMinutes; //剩余分钟
    private int tipDiamonds; //礼物虚拟币
    private int usedDiamonds;//已使用的钻石
    /**
     * Balance reported by updateDuration; getRemainingDiamonds subtracts usedDiamonds from it.
     */
    private int totalDiamonds;//开启时的总钻石
    private long startTimer = 0;
    private long elapsedTimer = 0;
    private long pausedTimer = 0;
    private long lastTimer = 0;
    private long lastRemindTime;

    /**
     * totalDuration minus elapsed call time in ms, recomputed each tick; it goes negative once the
     * budget is exceeded.
     */
    private long remainingTime = 0;      //剩余的时间
    /**
     * Call budget in ms, set only by updateDuration for non-anchor users.
     */
    private long totalDuration;   //总通话时长
    long videoDuration;//视频通话时长
    /**
     * True for just one tick each time the remaining whole-minute count drops, then false again on
     * the next tick.
     */
    private boolean needRemind;  //是否检测超额度

    private boolean isTranslated;          //是否开启了翻译
    private boolean isTranslationLocked;   //是否锁住了翻译开关
    private String targetId;         //通话方
    private String channelId;           //频道
    private String roomId;                 //房间ID
    private boolean enabled = true;
    private boolean isCaller;              //是否主叫


    public long getVideoDuration() {
        return videoDuration;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * 设置频道号
     *
     * @param channelId p2p模式就用userId
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }


    public String getTargetId() {
        return targetId;
    }

    /**
     * Falls back to a lookup by targetId when init was given a null UserInfo, and caches the
     * result.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = ImManager.getUserInfo(targetId);
        }
        return userInfo;
    }

    private AudioCallManager() {
    }

    /**
     * Double-checked creation, so two threads racing on the first call still get one shared
     * manager.
     */
    public static AudioCallManager getInstance() {
        if (instance == null) {
            synchronized (AudioCallManager.class) {
                if (instance == null) {
                    instance = new AudioCallManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查 targetId 是否已初始化
     */
    private boolean isInitialized() {
        // Gate used by sendMessage: with no targetId every outgoing command is dropped after
        // logging.
        if (targetId == null || targetId.isEmpty()) {
            Log.e(TAG, "未调用 init() 方法进行初始化");
            return false;
        }
        return true;
    }

    /**
     *
     * 定时器tick
     * <p>计算通话时长与剩余时长，回调监听并上报时长</p>
     *
     */
    final void onTimerTick() {
        // 计算当前累计时间
        videoDuration = SystemClock.elapsedRealtime() - startTime;
        // Whole minutes elapsed, truncated: 125000 ms gives 2.
        int difference = (int) (videoDuration / 60 / 1000);
        // 计算剩余时间
        remainingTime = (totalDuration - videoDuration);
        // 检查是否需要检测视频时长( 从remianingTime中计算 )
        long duration = remainingTime / 1000 / 60;
        // Example: with totalDuration 300000 and remainingMinutes 5, a tick with 299000 ms left
        // gives duration 4, so remainingMinutes becomes 4 and needRemind turns true; the next tick
        // still gives 4, so needRemind turns false.
        if (remainingMinutes - duration > 0) {
            remainingMinutes = duration;
            needRemind = true;
        } else if (needRemind) {
            needRemind = false;
        }
        if (listener != null) {
            listener.onTimeUpdate(videoDuration, remainingTime, needRemind);
        }
        Logger.log("总共时长：" + totalDuration + "; 视频时长：" + videoDuration + "; 实时剩余时长：" + remainingTime + "; 是否检测：" + needRemind);
        if (needRemind) {
            // usedDiamonds is only refreshed on reminder ticks: rate 10 and 2 elapsed minutes give
            // 20, so getRemainingDiamonds can lag by up to a minute.
            usedDiamonds = difference * diamondRate;
            Logger.log("目前为止视频扣的蓝钻数量：" + usedDiamonds);
        }
        // Writes the running duration into the call message on every tick, not only at hang-up.
        uploadDuration(videoDuration);
    }

    /**
     * 【计时器】任务调度
     */
    private void scheduleTimerTask() {
        // Cancelling the previous task first means a restarted timer never leaves an older task
        // running.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new ForwardTimerTask(this);
    }

    /**
     * 【计时器】停止
     */
    private void stopTimer() {
        // Both are nulled so a later startTimer builds a fresh Timer, since a cancelled Timer
        // cannot schedule again.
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
        // startTime must be set before scheduling, because the zero delay lets the first tick run
        // at once and read it.
        startTime = SystemClock.elapsedRealtime();
        timer = new Timer();
        // Ticks run on the Timer's own background thread, so onTimerTick and the listener's
        // onTimeUpdate are called off the main thread.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * 初始化
     * <p>⚠️注意：使用前需调用此方法初始化</p>
     *
     * @param targetId    通讯目标
     * @param userInfo    通讯目标信息
     * @param channelId   通讯频道
     * @param diamondRate 用于记录消耗钻石的比例
     * @param isCaller    是否主叫
     * @param listener    通信监听
     */
    public void init(String targetId, UserInfo userInfo, String channelId, int diamondRate, boolean isCaller, OnVideoCallListener listener) {
        this.targetId = targetId;
        this.userInfo = userInfo;
        this.channelId = channelId;
        this.diamondRate = diamondRate;
        this.isCaller = isCaller;
        this.listener = listener;

        // Only translation, reminder and tip state are reset here; durations and diamond totals
        // stay until updateDuration supplies new ones.
        isTranslated = false;
        isTranslationLocked = false;
        needRemind = false;
        tipDiamonds = 0;
    }

    /**
     * Set by init and read by the send callback and tick code; it may be null, so every use is
     * null-checked.
     */
    OnVideoCallListener listener;

    /**
     * 通话状态回调接口
     */
    public interface OnVideoCallListener {
        void onTimeUpdate(long currentTime, long remainingTime, boolean isCheckingVideo);

        void onTranslationChanged(boolean isTranslated, boolean isLocked);

        void onCheckChanged(boolean needCheck);

        void onSendError(Message message, RongIMClient.ErrorCode code);

        void onCommand(String command, CommandMessage commandMessage);
    }

    /**
     * 主动接通：自己流程
     * <p>
     * 作用：
     * 1. 拨号
     * <p/>
     */
    public void dial() {
        // The anchor flag is cleared first and set only for user type 2 with no channel;
        // updateDuration skips the budget update while it is true.
        VideoCallUtil2.isAnchor = false;
        String info = VideoCallUtil2.buildOrderCallInfo(MyApp.getInstance().getUserInfo(), channelId, diamondRate, false, roomId);//构建信令对象的信息
        if (MyApp.getInstance().getUserInfo().getUserType() == 2 && TextUtils.isEmpty(channelId)) {
            VideoCallUtil2.isAnchor = true;
        }
        // The command is sent before the outgoing call record is inserted locally.
        sendCommand("CALL_AUDIO_DIALING", info);
        VideoCallUtil2.insertOutgoingCallMessage(targetId, false);
    }

    /**
     * 用户接受语音/视频通话
     * <p>
     * 作用：
     * 1. 发送接受回调
     * 2. 发送声网token、channel数据
     */
    public void accept(String channelId, AgoraToken agoraInfo) {
        // Only sends the channel and token; the timer is started separately by startCall.
        String info = VideoCallUtil2.buildChannelJson(channelId, agoraInfo);
        sendCommand("CALL_ACCEPT", info);
    }

    /**
     * 开始通话：更新接听消息、启动计时器并标记消息已读
     */
    public void startCall() {
        // Writes an initial 1000 ms duration to the call message before the timer starts its
        // per-second updates.
        VideoCallUtil2.updateAcceptMessageWithoutEnd(message, 1000, 0, diamondRate, false);
        startTimer();
        VideoCallUtil2.markMessageRead(message);
    }

    /**
     * 发送信令：挂断
     *
     * @param isHangUp 是否主动挂断
     * @param info     通话的订单信息
     */
    public void hangUp(boolean isHangUp, EndVideoOrderInfo info) {
        // Sends only when this side hangs up; the timer keeps running until reset stops it.
        if (isHangUp) {
            sendCommand("CALL_HANGUP", JSON.toJSONString(info));
        }
    }

    /**
     * 发送信令：主动取消
     * <p>
     * 作用：
     * 1. 本端的信息处理
     * <p/>
     */
    public void sendCancel() {
        // Sends the cancel to the peer, then marks the local call record as cancelled.
        sendCommand("CALL_CANCEL", null);
        VideoCallUtil2.sendCancel(message, false);
    }

    /**
     * 发送信令：发起超时
     * <p>
     * 作用：
     * 1. 对方的信息处理
     * <p/>
     */
    public void sendTimeout() {
        // Only notifies the peer; no local record is changed.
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
        VideoCallUtil2.sendReject(message, false);
        VideoCallUtil2.markMessageRead(message);
    }

    /**
     * 发送信令：是否使用翻译状态更改
     */
    public void setTranslation(Context context, boolean isTranslated, boolean sendToRemote) {
        if (isTranslated) {
            EventLogger.logEventWithContext(context, "V2--聊天窗口--翻译--时长");
        } else {
            EventLogger.logEvent(context, "V2--聊天窗口--翻译--时长");
        }

        // A local change is sent and leaves the lock as it is; a change from the peer
        // (sendToRemote false) sets both lock and state, so the peer turning translation on locks
        // out autoSwitchTranslation and turning it off unlocks it.
        if (sendToRemote) {
            String info = VideoCallUtil2.buildSwitchTransJson(isTranslated);
            sendCommand("CALL_VIDEO_SWITCH_TRANS", info);
            this.isTranslated = isTranslated;
        } else {
            this.isTranslationLocked = isTranslated;
            this.isTranslated = isTranslated;
        }
        if (listener != null) {
            listener.onTranslationChanged(isTranslated, this.isTranslationLocked);
        }
    }

    /**
     * 自动切换翻译模式
     */
    public void autoSwitchTranslation(Context context) {
        // Toggles only while unlocked, and always sends the new state to the peer.
        if (!isTranslationLocked) {
            setTranslation(context, !isTranslated, true);
        }
    }

    /**
     * 信令接受-发送字幕
     * <p>
     * 作用：
     * 1. 更新接收端语音的上下字幕
     * <p/>
     */
    public void sendSubtitle(String language, String translation) {
        String info = VideoCallUtil2.buildRecognitionJson(language, translation);
        sendCommand("CALL_VIDEO_SUBTITLE", info);
    }

    /**
     * 发送信令：礼物信息信息更新
     */
    public void sendBluediamondGift(String giftId, String giftName) {
        // The gift count is fixed at 1.
        String info = VideoCallUtil2.buildGiftJson(giftId, 1, giftName);
        sendCommand("CALL_BLUEDIAMOND_GIFT", info);
    }

    public void sendBluediamondGiftNotice(String giftId, String giftName) {
        String info = VideoCallUtil2.buildGiftJson(giftId, 1, giftName);
        sendCommand("CALL_BLUEDIAMOND_GIFT", info);
    }

    /**
     * For non-anchors, remainingTime becomes the new budget: 180000 ms gives 3 whole minutes,
     * returned and stored. Anchors get 0 and no change.
     */
    public long updateDuration(long remainingTime, int remainingDiamonds) {
        long remainingMinutes = 0;
        if (!VideoCallUtil2.isAnchor) {
            totalDuration = remainingTime;
            totalDiamonds = remainingDiamonds;
            this.remainingMinutes = totalDuration / 1000 / 60;
            remainingMinutes = this.remainingMinutes;
            resetCallActivityFlag(remainingDiamonds);
        }
        return remainingMinutes;
    }

    private void resetCallActivityFlag(int remainingDiamonds) {
        // With rate 10 the low-balance flag clears only above 30 diamonds; exactly 30 leaves it,
        // and it is never set to true here.
        if (remainingDiamonds > diamondRate * 3) {//钻石足够 3分钟
            AudioCallActivity.isBalanceLow = false;
        }
    }

    public int getRemainingDiamonds() {
        return totalDiamonds - usedDiamonds;
    }

    /**
     * @param diamonds 礼物蓝钻数量
     * @return true	可以送礼物<br>
     * false	不能送礼物
     */
    public boolean canSendGift(int diamonds) {
        int remainingDiamonds = getRemainingDiamonds();
        // Strictly more than one minute's rate must remain after the gift: remaining 100, rate 10
        // and gift 90 leave 10, which is not more than 10, so false.
        boolean result = remainingDiamonds - diamonds > diamondRate;
        Logger.log("剩余蓝钻：" + remainingDiamonds + "; 礼物蓝钻：" + diamonds + "; 是否可送：" + result);
        return result;
    }

    /**
     * 通话时长上报
     */
    public void reportCharge(long videoDuration, int needUploadDurations, String recordId) {
        VideoCallUtil2.updateAcceptMessage(message, null, videoDuration, needUploadDurations, recordId, diamondRate, false);
    }

    /**
     * 发送信令
     */
    private void sendCommand(String commandType, String message) {
        // Every payload gets audioCall=true; a null or empty one becomes an object with only that
        // key, and a non-empty one is parsed as a JSON object first.
        if (TextUtils.isEmpty(message)) {
            JSONObject json = new JSONObject();
            json.put("audioCall", true);
            message = json.toJSONString();
        } else {
            JSONObject json = JSON.parseObject(message);
            json.put("audioCall", true);
            message = json.toJSONString();
        }
        CommandMessage commandMessage = CommandMessage.obtain(commandType, message);//构造提示消息内容 type和content
        sendMessage(commandMessage);
    }

    private void sendMessage(CommandMessage commandMessage) {
        if (!isInitialized()) {
            return;
        }

        // Private conversation with no push content or push data; failures are handed to
        // ForwardSendCallback.
        RongIMClient.getInstance().sendMessage(
                Conversation.ConversationType.PRIVATE,
                targetId,
                commandMessage,
                null,
                null,
                new ForwardSendCallback(this)
        );
    }

    public void handleCommand(String targetIdFrom, CommandMessage commandMessage) {
        String currentTargetId = targetId;
        // A null targetId (after reset or before init) also fails this check, so stray commands
        // are dropped and logged.
        if (currentTargetId == null || !currentTargetId.equals(targetIdFrom)) {
            Logger.logWithTag(TAG, "信令不匹配 - 信令ID:" + targetIdFrom + " /  通话人ID:" + this.targetId);
            return;
        } else {
            if (listener != null) {
                // The listener sees every matching command, including unknown names, before the
                // local handling below.
                listener.onCommand(commandMessage.getName(), commandMessage);
            }
        }
        switch (commandMessage.getName()) {
            case "CALL_ACCEPT":
                //被接听
                if (!ActivityStack.hasActivity(AudioCallActivity.class) || ActivityStack.getByClass(AudioCallActivity.class).isFinishing()) {
                    sendCancel();
                }
                break;
            case "CALL_HANGUP":
                //被挂断
                long duration = SystemClock.elapsedRealtime() - startTime;
                VideoCallUtil2.updateAcceptMessage(message, commandMessage, duration, 0, "", diamondRate, false);
                break;
            case "CALL_BUSY":
                //忙碌中
                VideoCallUtil2.sendBusy(message, false);
                break;
            case "CALL_REJECT":
                //用户拒绝
                VideoCallUtil2.sendReject(message, false);
                break;
            case "CALL_CANCEL":
                //发起者取消
                VideoCallUtil2.sendCancel(message, false);
                break;
            default:
                break;
        }
    }

    /**
     * 添加虚拟币
     */
    public void addTipDiamonds(int forDiamond) {
        // Negative amounts are ignored, so the tip total never decreases.
        if (forDiamond >= 0) {
            tipDiamonds += forDiamond;
        }
    }

    /**
     * 上报通话时长,每秒一次
     */
    private void uploadDuration(long videoDuration) {
        // Passes the accumulated tip total with the duration, so each tick's write carries the
        // latest gifts.
        VideoCallUtil2.updateAcceptMessageWithoutEnd(message, videoDuration, tipDiamonds, diamondRate, false);
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * 重置所有数据
     */
    public void reset() {
        // Listener, diamond totals, user info and channel survive a reset; only timer, message and
        // target are cleared.
        stopTimer();
        message = null;
        targetId = null;
    }
}
