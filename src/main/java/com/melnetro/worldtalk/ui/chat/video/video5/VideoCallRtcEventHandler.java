/*
 * Turns Agora engine events into changes on VideoCallActivity5, posting every UI change with
 * runOnUiThread. Leaving the channel finishes the activity, a lost connection ends the call, a
 * remote user going offline is passed on, and a joining remote user marks the call as accepted.
 * The first remote video that starts decoding is bound once, with remoteUid == -1 as the
 * not-yet-bound marker.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import android.util.Log;

import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.huawei.R;

import io.agora.rtc.IRtcEngineEventHandler;

import com.melnetro.worldtalk.widget.dialog.CommonDialog;
import w.huaweipay.HuaweiPayProvider;

import melnetro.basecode.util.Logger;

class VideoCallRtcEventHandler extends IRtcEngineEventHandler {

    final VideoCallActivity5 activity;

    VideoCallRtcEventHandler(VideoCallActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        Logger.debug(VideoCallActivity5.TAG, "JOIN SUCC UID:" + uid);
    }

    @Override
    public void onError(int err) {
        super.onError(err);
        Logger.debug(VideoCallActivity5.TAG, "JOIN ERROR:" + err);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
        Logger.debug(VideoCallActivity5.TAG, "离开频道 状态: " + stats);
        activity.runOnUiThread(activity::finish);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        Logger.debug(VideoCallActivity5.TAG, "JOINED UID:" + uid);
        activity.runOnUiThread(() -> {
            // The engine may already be released by the time this runs on the UI thread, and then
            // nothing is touched.
            if (activity.rtcEngine == null) {
                return;
            }
            activity.mVideoCallView5.onCallAccepted();
            activity.onRemoteUserJoined();
            // The convention dialog is shown only when the stored "video" flag is false or missing
            // and HuaweiPayProvider is not enabled; nothing here sets that flag.
            if (!SPUtils.getInstance().getBoolean("video",false)){
                if (!HuaweiPayProvider.getInstance(activity).isEnabled()){
                    new CommonDialog.Builder(activity).setMessage(activity.getString(R.string.WorldTalk_Civilization_Convention)).setKnowButton(R.string.video_call_i_know, null).show();
                }
            }
        });
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        activity.runOnUiThread(() -> {
            activity.mVideoCallView5.showToast(R.string.rcv_load_error_check_net);
            activity.endCall();
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        Logger.debug(VideoCallActivity5.TAG, "用户离线:" + uid);
        activity.runOnUiThread(activity::onRemoteUserOffline);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        // Masking with 0xFFFFFFFFL logs the uid as unsigned, so -1 appears as 4294967295.
        Log.i(VideoCallActivity5.TAG, "onRemoteVideoStateChanged " + (uid & 0xFFFFFFFFL) + " " + state + " " + reason);

        // 2：远端视频正在解码
        if (activity.remoteUid == -1 && state == 2) {
            // The check is repeated on the UI thread because several events can pass the outer
            // test before any posted task runs, and only the first task to run binds its uid.
            activity.runOnUiThread(() -> {
                if (activity.remoteUid != -1) {
                    return;
                }
                activity.remoteUid = uid;
                activity.setupRemoteVideo(uid);

            });
        }
    }
}
