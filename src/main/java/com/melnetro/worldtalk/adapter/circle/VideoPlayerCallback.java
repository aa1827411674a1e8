/*
 * Links a list cell's player events to the host activity and to the shared mute flag. Entering
 * fullscreen registers a back handler with the activity when it implements ConditionListener and
 * turns sound on; leaving fullscreen clears that handler with null and mutes again. onPrepared
 * chooses mute by whether the fullscreen window is showing, and a start-icon tap in a list cell
 * opens fullscreen.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.melnetro.worldtalk.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.worldtalk.ui.main.ConditionListener;

import app.util.ActivityStack;

/**
 * Player callback for one list cell. Only onQuitFullscreen, onPrepared, onClickStartIcon and
 * onEnterFullscreen act; the rest are empty.
 */
class VideoPlayerCallback implements VideoAllCallBack {
    final CircleVideoAdapter adapter;
    final BuriedPointGSYVideoPlayer player;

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
        // The activity is looked up from the player's view each time, and nothing is called if it
        // is finishing or does not implement ConditionListener.
        Activity activity = ActivityStack.getActivityFromView(player);
        if (activity != null && !activity.isFinishing() && activity instanceof ConditionListener) {
            ((ConditionListener) activity).accept(null);
        }
        // true mutes through setNeedMute, returning list playback to silent.
        CircleVideoAdapter.setAudioEnabled(true);
    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {

    }

    @Override
    public void onPrepared(String s, Object... objects) {
        // If the fullscreen window exists and is shown, false is passed (sound on); otherwise true
        // is passed and the inline player stays muted.
        FrameLayout fullWindowPlayer = player.getFullWindowPlayer();
        if (fullWindowPlayer != null && fullWindowPlayer.isShown()) {
            CircleVideoAdapter.setAudioEnabled(false);
        } else {
            CircleVideoAdapter.setAudioEnabled(true);
        }
    }

    @Override
    public void onClickResume(String s, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {
        // CircleVideoAdapter hides the back button on list cells, so a start tap from the list
        // opens fullscreen.
        if (player.getBackButton().getVisibility() == View.GONE) {
            player.startWindowFullscreen(player.getContext(), false, true);
        }
    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    @Override
    public void onAutoComplete(String s, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        Activity activity = ActivityStack.getActivityFromView(player);
        if (activity != null && !activity.isFinishing() && activity instanceof ConditionListener) {
            ((ConditionListener) activity).accept(() -> {
                player.onBackFullscreen();
                return true;
            });
        }
        // false unmutes, so fullscreen plays with sound, matching the non-muted icon set below.
        CircleVideoAdapter.setAudioEnabled(false);
        player.getFullWindowPlayer().setMuteImg(false);//全屏时静音图标设为非静音状态
        player.getFullWindowPlayer().setMuteImgVisible(true);//全屏时显示静音按钮
    }//进入全屏的回调

    @Override
    public void onComplete(String s, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String s, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String s, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {

    }

    @Override
    public void onPlayError(String s, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {

    }

    @Override
    public void onClickBlank(String s, Object... objects) {

    }

    VideoPlayerCallback(CircleVideoAdapter adapter, BuriedPointGSYVideoPlayer player) {
        this.adapter = adapter;
        this.player = player;
    }
}
