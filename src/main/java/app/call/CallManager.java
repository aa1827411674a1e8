/*
 * Singleton that drives one-to-one audio-call signalling with a single peer, sent as command
 * messages in a private conversation. init() sets the peer and listener. Every command goes
 * through sendCommand(), which adds "audioCall": true to the payload, and is dropped while no peer
 * is set. Accepting a call, locally or through the peer's CALL_ACCEPT, starts a one-second timer.
 * Each tick passes the elapsed time to the listener and updates the stored call message at most
 * every 10 s. reset() stops the timer and clears the peer.
 */
package app.call;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.rong.VideoCallUtil2;
import com.melnetro.worldtalk.ui.chat.audio1.Audio1CallActivity;

import app.util.ActivityStack;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.Timer;
import java.util.TimerTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import melnetro.basecode.util.Logger;

/**
 * 视频通话管理器：音频语音 + 视频互译（无视频通话）
 */
public class CallManager {

  private static final String TAG = "Audio1CallManager";
  private static CallManager instance = null;

  /**
   * Creates the instance lazily, checking again inside the class lock so that two threads racing
   * on first access do not both construct one.
   */
  public static CallManager getInstance() {
    if (instance == null) {
      synchronized (CallManager.class) {
        if (instance == null) {
          instance = new CallManager();
        }
      }
    }
    return instance;
  }

  private CallManager() {
  }

  /**
   * Call message given through setMessage(); the VideoCallUtil2 updates in reject, cancel, accept,
   * hangUp and handleCommand act on it, and reset() clears it.
   */
  private Message pendingMessage;

  /**
   * Peer user id. While it is null or empty, isInitialized() fails and commands are not sent;
   * handleCommand() also matches the sender against it.
   */
  private String targetId;

  private boolean videoSwitchOn = false; // 视频开关状态：true-开启，false-关闭

  /**
   * Set by startTimer() from elapsedRealtime(), which is monotonic, so changing the wall clock
   * does not affect call durations.
   */
  private long callStartTime; // 音频通话开始时间

  private boolean videoCall = false; // 标识是否视频通话

  private long lastTick;

  private long elapsedBase;

  private long totalDuration;

  /**
   * 回调
   */
  OnVideoCallListener callListener;

  /**
   * 定时器任务，用于上报通话时长
   */
  private TimerTask timerTask;

  /**
   * 定时器
   */
  private Timer timer;

  /**
   * 判断是否已初始化
   */
  private boolean isInitialized() {
    // Commands are only sent between init() and reset(); until then each send is logged and
    // dropped.
    if (targetId == null || targetId.isEmpty()) {
      Log.e(TAG, "未调用 init() 方法进行初始化");
      return false;
    }
    return true;
  }

  /**
   * timer tick
   */
  final void onTimerTick() {
    // Runs on the Timer's background thread, so onTick reaches the listener off the main thread;
    // ticks see roughly 0, 1000, 2000 ms, and so on.
    long time = SystemClock.elapsedRealtime() - callStartTime;
    if (callListener != null) {
      callListener.onTick(time, 0, videoCall);
    }
    // 上报通话时长
    reportDuration(time);
  }

  /**
   * 创建 TimerTask
   */
  private void createTimerTask() {
    // 若已创建 -> 销毁
    if (timerTask != null) {
      // A TimerTask cannot be scheduled a second time, so each start needs a fresh task.
      timerTask.cancel();
      timerTask = null;
    }

    timerTask = new CallTimerTask(this);
  }

  /**
   * 停止定时器
   */
  private void stopTimer() {
    // Cancelling the Timer ends its thread; both fields are nulled so the next startTimer() builds
    // new ones.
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
   * 启动定时器
   */
  private void startTimer() {
    // 创建 timerTask
    createTimerTask();

    // 通话计时开始
    callStartTime = SystemClock.elapsedRealtime();
    // Restarts the 10 s reporting window, so the first duration update of a new call comes about
    // 10 s in.
    lastReportedDuration = 0;

    timer = new Timer();
    // Delay 0 fires the first tick at once; fixed-rate scheduling runs missed ticks to catch up
    // after a stall.
    timer.scheduleAtFixedRate(timerTask, 0, 1000);
  }

  /**
   * 获取通话对象 ID
   */
  public String getTargetId() {
    return targetId;
  }

  /**
   * 拒绝通话
   */
  public void reject() {
    // Sends the signal first, then marks the stored call message as rejected and read.
    sendCommand("CALL_REJECT", null);
    VideoCallUtil2.sendReject(pendingMessage, false);
    VideoCallUtil2.markMessageRead(pendingMessage);
  }

  /**
   * 重置
   */
  public void reset() {
    // 停止定时器
    stopTimer();
    // 重置属性
    pendingMessage = null;
    // With targetId null, later commands are dropped until init() is called again; callListener is
    // left as it is.
    targetId = null;
  }

  /**
   * 发送通话超时
   */
  public void sendTimeout() {
    sendCommand("CALL_TIMEOUT", null);
  }

  /**
   * 初始化视频通话管理器
   */
  public void init(String targetId, OnVideoCallListener callListener) {
    // Does not touch the timer or pendingMessage; the message is supplied separately with
    // setMessage().
    this.targetId = targetId;
    this.callListener = callListener;
    this.videoSwitchOn = false;
    this.videoCall = false;
  }

  /**
   * 取消
   */
  public void cancel() {
    sendCommand("CALL_CANCEL", null);
    VideoCallUtil2.sendCancel(pendingMessage, false);
  }

  /**
   * 发送视频字幕
   */
  public void sendSubtitle(String text, String from) {
    sendCommand("CALL_VIDEO_SUBTITLE", VideoCallUtil2.buildRecognitionJson(text, from));
  }

  public void setMessage(Message message) {
    this.pendingMessage = message;
  }

  /**
   * 发送信令
   */
  private void sendCommand(String commandName, String json) {
    String payloadStr;
    // With null or empty json the payload is just {"audioCall":true}; otherwise the object is
    // parsed and the flag added, e.g. {"a":1} becomes {"a":1,"audioCall":true}.
    if (TextUtils.isEmpty(json)) {
      JSONObject jsonNode = new JSONObject();
      jsonNode.put("audioCall", true);
      payloadStr = jsonNode.toJSONString();
    } else {
      JSONObject jsonNode = JSON.parseObject(json);
      jsonNode.put("audioCall", true);
      payloadStr = jsonNode.toJSONString();
    }
    CommandMessage commandMessage = CommandMessage.obtain(commandName, payloadStr);
    sendCommandMessage(commandMessage);
  }

  /**
   * 开始拨号
   */
  public void startDialing() {
    // Sends the caller's user info as the dialing payload, then inserts a local outgoing-call
    // record for the peer.
    sendCommand("CALL_AUDIO_DIALING", VideoCallUtil2.buildUserInfoJson(MyApp.getInstance().getUserInfo()));
    VideoCallUtil2.insertOutgoingCallMessage(targetId, false);
  }

  /**
   * 接听<br/>
   * 发送 CALL_ACCEPT 指令
   */
  public void accept(String from, AgoraToken agoraToken) {
    // Order: signal the peer, record a 1000 ms starting duration, start the timer, then mark the
    // message read.
    sendCommand("CALL_ACCEPT", VideoCallUtil2.buildChannelJson(from, agoraToken));

    // 更新消息
    VideoCallUtil2.updateAcceptMessageWithoutEnd(pendingMessage, 1000, -1, 0, false);

    // 启动定时器开始上报通话时长
    startTimer();

    // 标记已读
    VideoCallUtil2.markMessageRead(pendingMessage);
  }

  /**
   * 结束通话
   */
  public void hangUp(boolean terminated) {
    // When terminated is false, no CALL_HANGUP is sent and only the local record is updated.
    if (terminated) {
      sendCommand("CALL_HANGUP", null);
    }

    // 更新消息
    long time = SystemClock.elapsedRealtime() - callStartTime;
    VideoCallUtil2.updateAcceptMessageWithoutEnd(pendingMessage, time, -1, 0, false);
  }

  /**
   * 送礼物
   */
  public void sendPinkGift(String uid, String giftName) {
    sendCommand("CALL_PINK_GIFT", VideoCallUtil2.buildGiftJson(uid, 1, giftName));
  }

  /**
   * 切换视频
   */
  public void switchVideo(Context context, boolean isOn) {
    sendCommand("CALL_VIDEO_SWITCH_TRANS", VideoCallUtil2.buildSwitchTransJson(isOn));
    // The flag is set whatever the send outcome, since failures arrive later through onSendError.
    this.videoSwitchOn = isOn;
  }

  /**
   * 发送命令消息
   */
  private void sendCommandMessage(CommandMessage commandMessage) {
    // isInitialized() logs the reason, and the command is discarded.
    if (!isInitialized()) {
      return;
    }

    // Sent to the peer's private conversation; CallMessageCallback passes send errors to the
    // listener.
    RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId,
        commandMessage, null, null, new CallMessageCallback(this));
  }

  public void handleCommand(String fromUserId, CommandMessage commandMessage) {
    // 忽略对方 ID 不匹配的指令
    if (!TextUtils.equals(targetId, fromUserId)) {
      Logger.log(TAG, "信令不匹配 - 信令ID:" + fromUserId + " /  通话人ID:" + targetId);
      return;
    }
    if (callListener != null) {
      // The listener sees every matching command, including names the switch below does not
      // handle.
      callListener.onCommand(commandMessage.getName(), commandMessage);
    }
    switch (commandMessage.getName()) {
      case "CALL_ACCEPT":
        // 如果已退出通话界面，视为取消
        if (ActivityStack.hasActivity(Audio1CallActivity.class)) {
          // 更新消息
          VideoCallUtil2.updateAcceptMessageWithoutEnd(pendingMessage, 1000, -1, 0, false);
          startTimer();

        } else {
          cancel();
        }
        break;
      case "CALL_CANCEL":
        VideoCallUtil2.sendCancel(pendingMessage, false);
        break;
      case "CALL_REJECT":
        VideoCallUtil2.sendReject(pendingMessage, false);
        break;
      case "CALL_HANGUP":
        // 更新消息
        long time = SystemClock.elapsedRealtime() - callStartTime;
        // Final update after the peer hangs up, using updateAcceptMessage rather than the
        // WithoutEnd variant used during the call.
        VideoCallUtil2.updateAcceptMessage(
                pendingMessage, null,
                time, -1, "", 0, false);
        break;
      case "CALL_BUSY":
        VideoCallUtil2.sendBusy(pendingMessage, false);
        break;
    }
  }

  /**
   * 上报通话时长
   */
  private void reportDuration(long duration) {
    // Throttles updates to 10 s steps: a tick at 9000 ms is skipped, at 10000 it reports and
    // stores 10000, and the next report comes at 20000.
    if (duration - lastReportedDuration >= 10000) {
      lastReportedDuration = duration;
      VideoCallUtil2.updateAcceptMessageWithoutEnd(pendingMessage, duration, -1, 0, false);
    }
  }

  private long lastReportedDuration;

  public interface OnVideoCallListener {

    void onCommand(String commandName, CommandMessage commandMessage);

    /**
     * 设置消息发送失败
     *
     * @param message 消息
     */
    void onSendError(Message message, RongIMClient.ErrorCode e);

    /**
     * 计时回调
     *
     * @param usedTime     已使用时长（毫秒）
     * @param balanceValue 余额价值
     * @param isVideoCall  是否视频通话
     */
    void onTick(long usedTime, long balanceValue, boolean isVideoCall);

    /**
     * 视频开启/关闭回调
     * @param isVideoOn 是否开启视频
     */
    void onVideoSwitched(boolean isVideoOn);
  }
}
