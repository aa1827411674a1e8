/*
 * Reacts to events from one moment row's video player and keeps MomentAdapter's
 * release-on-audio-loss flag in step with whether the fullscreen window is showing. Entering
 * fullscreen refreshes the row, gives the hosting activity a back action that leaves fullscreen,
 * and sets up the full-window player's mute image and long-click listener. Quitting hands the host
 * null in place of that action and switches the flag back on. A start-icon tap while the back
 * button is gone opens fullscreen.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.melnetro.worldtalk.data.VideoInfo;
import com.melnetro.worldtalk.ui.main.ConditionListener;
import com.melnetro.worldtalk.widget.BuriedPointGSYVideoPlayer;

import app.util.ActivityStack;
import com.chad.library.adapter.base.BaseQuickAdapter;
import melnetro.basecode.util.Logger;

/**
 * Attached to a video player in a moment row. Only onPrepared, onClickStartIcon, onQuitFullscreen,
 * onEnterFullscreen and onClickBlankFullscreen have bodies; the other callbacks do nothing.
 */
class VideoFullscreenListener implements VideoAllCallBack {
    final BuriedPointGSYVideoPlayer player;
    final BaseQuickAdapter adapter;
    /**
     * Row index fixed at construction; onEnterFullscreen refreshes this row.
     */
    final int position;
    final Context context;
    final VideoInfo videoInfo;


    VideoFullscreenListener(BuriedPointGSYVideoPlayer player, BaseQuickAdapter adapter, int position, Context context, VideoInfo videoInfo) {
        this.player = player;
        this.adapter = adapter;
        this.position = position;
        this.context = context;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // A null or hidden fullscreen player means playback is in the list row, so release on
        // audio loss is switched on; a visible one switches it off.
        FrameLayout decorView = player.getFullWindowPlayer();
        if (decorView == null || !decorView.isShown()) {
            MomentAdapter.setReleaseWhenLossAudio(true);
        } else {
            MomentAdapter.setReleaseWhenLossAudio(false);
        }
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        // A GONE back button is the test for the player still being inline, so the start-icon tap
        // also opens fullscreen there.
        if (player.getBackButton().getVisibility() == View.GONE) {
            player.startWindowFullscreen(context, false, true);
        }
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // The activity is found from the player view; a null or finishing activity is skipped, and
        // a ConditionListener host receives null in place of the back action given on entry.
        Activity realActivity = ActivityStack.getActivityFromView(player);
        if (realActivity != null && !realActivity.isFinishing()) {
            if (realActivity instanceof ConditionListener) {
                ((ConditionListener) realActivity).accept(null);
            }
        }
        // Release on audio loss is switched back on once fullscreen ends, whatever the host check
        // found.
        MomentAdapter.setReleaseWhenLossAudio(true);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        // The list row is refreshed before the fullscreen player is set up.
        adapter.notifyItemChanged(position);
        Activity realActivity = ActivityStack.getActivityFromView(player);
        // The lambda captures this local; when the host runs it, the player leaves fullscreen and
        // the lambda returns true.
        BuriedPointGSYVideoPlayer videoPlayer = player;
        if (realActivity != null && !realActivity.isFinishing()) {
            if (realActivity instanceof ConditionListener) {
                ((ConditionListener) realActivity).accept(() -> {
                    videoPlayer.onBackFullscreen();
                    return true;
                });
            }
        }
        // Off while fullscreen shows, the same rule onPrepared applies.
        MomentAdapter.setReleaseWhenLossAudio(false);
        // The full-window player is used here without a null check, relying on it existing once
        // this callback fires; its mute image is set to false and shown, and long presses go to a
        // VideoLongClickListener2 built around this listener.
        player.getFullWindowPlayer().setMuteImg(false);
        player.getFullWindowPlayer().setMuteImgVisible(true);
        player.getFullWindowPlayer().setOnVideoLongClickListener(new VideoLongClickListener2(this));
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        // Only logs the tap; no player or adapter state changes.
        Logger.log("点击空白全屏");
    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }
}
