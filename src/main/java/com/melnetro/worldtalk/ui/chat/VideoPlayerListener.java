/*
 * Links the player in VideoViewActivity to its host and to the shared playing state. Entering full
 * screen gives the host a callback that leaves full screen, clears the playing state and sets up
 * the full-window player's mute button and long-press save. Quitting passes null to the host, sets
 * the state back and finishes VideoViewActivity. Preparation sets the state according to whether
 * the full-window player is showing.
 */
package com.melnetro.worldtalk.ui.chat;

import android.app.Activity;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.melnetro.worldtalk.ui.main.ConditionListener;
import com.melnetro.worldtalk.widget.CoverVideoPlayer;

import app.util.ActivityStack;

/**
 * Only onEnterFullscreen, onQuitFullscreen and onPrepared act; every other callback is left empty.
 */
class VideoPlayerListener implements VideoAllCallBack {
    /**
     * Finished when full screen is quit, and read for videoSaveEnabled by the long-press listener.
     */
    final VideoViewActivity activity;
    /**
     * Inline player; its full-window player is configured here, and its view is used to find the
     * host activity.
     */
    final CoverVideoPlayer player;

    VideoPlayerListener(VideoViewActivity activity, CoverVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        // The host comes from the player's view, not from the activity field. It is skipped when
        // it is missing, finishing or not a ConditionListener.
        Activity hostActivity = ActivityStack.getActivityFromView(player);
        if (hostActivity != null && !hostActivity.isFinishing() && hostActivity instanceof ConditionListener) {
            ((ConditionListener) hostActivity).accept(() -> {
                player.onBackFullscreen();//返回时退出全屏
                return true;
            });
        }
        // The playing state is false while full screen is shown and true again on quit; onPrepared
        // applies the same rule.
        VideoViewActivity.setPlayingState(false);
        player.getFullWindowPlayer().setMuteImg(false);
        player.getFullWindowPlayer().setMuteImgVisible(true);//重新设置禁音开关状态、可见性
        // Each entry attaches a new long-press listener bound to this url, replacing the previous
        // one.
        player.getFullWindowPlayer().setOnVideoLongClickListener(new VideoLongClickListener(this, url));


    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        Activity hostActivity = ActivityStack.getActivityFromView(player);
        // Passing null here undoes the callback given to the host on entry.
        if (hostActivity != null && !hostActivity.isFinishing() && hostActivity instanceof ConditionListener) {
            ((ConditionListener) hostActivity).accept(null);
        }
        VideoViewActivity.setPlayingState(true);
        // Quitting full screen also finishes VideoViewActivity, so the viewer closes as well.
        activity.finish();
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
        FrameLayout fullWindowPlayer = player.getFullWindowPlayer();
        // Example: prepared while the full-window player is shown gives false; prepared inline, or
        // with no full-window player, gives true.
        if (fullWindowPlayer != null && fullWindowPlayer.isShown()) {
            VideoViewActivity.setPlayingState(false);
        } else {
            VideoViewActivity.setPlayingState(true);
        }
    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }
}
