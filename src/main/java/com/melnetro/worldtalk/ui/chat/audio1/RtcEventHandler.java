/*
 * Agora engine event handler for the audio call activity. Every override calls the base handler
 * and logs. Those that touch views or end the activity post to the UI thread with `runOnUiThread`.
 * The exception is `onJoinChannelSuccess`, which sets the speaker state directly on the callback
 * thread.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import io.agora.rtc.IRtcEngineEventHandler;

import melnetro.basecode.util.Logger;

class RtcEventHandler extends IRtcEngineEventHandler {

    final Audio1CallActivity activity;
    
    RtcEventHandler(Audio1CallActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        Logger.error(Audio1CallActivity.TAG, "JOIN SUCC UID:" + uid);
        // After a successful join the speakerphone is turned off in both the engine and the
        // activity's `speakerController`, so these two stay in agreement.
        activity.rtcEngine.setEnableSpeakerphone(false);
        //默认设置成听筒播放
        activity.speakerController.setSpeakerOn(false);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        Logger.error(Audio1CallActivity.TAG, "用户离线:" + uid);
        // The remote hang-up handling runs on the UI thread, since engine callbacks arrive on
        // another thread.
        activity.runOnUiThread(() -> activity.onRemoteUserOffline());
    }

    @Override
    public void onError(int err) {
        super.onError(err);
        Logger.error(Audio1CallActivity.TAG, "JOIN ERROR:" + err);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
        Logger.error(Audio1CallActivity.TAG, "离开频道 状态: " + stats);
        // Leaving the channel is what closes the screen; `finish` is posted to the UI thread.
        activity.runOnUiThread(activity::finish);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        Logger.error(Audio1CallActivity.TAG, "FIRST REMOTE VIDEO DECODED UID:" + uid);
        // The `uid` is captured in the lambda and passed to `setupRemoteVideo` once the UI thread
        // runs it.
        activity.runOnUiThread(() -> activity.setupRemoteVideo(uid));
        
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        Logger.error(Audio1CallActivity.TAG, "JOINED UID:" + uid);
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        super.onAudioRouteChanged(routing);
        Logger.error("onAudioRouteChanged", "onAudioRouteChanged:" + routing);
        activity.runOnUiThread(() -> {
        // Route values 3 and 4 set the call view's speaker indicator on, and every other value
        // turns it off. For example, routing 1 shows it off.
        if (routing == 3 || routing == 4){
            activity.video_call_view.setSpeakerState(true);                    
        }else {
            activity.video_call_view.setSpeakerState(false);
        }
        });
    }
}
