/*
 * Each instance serves one player, adapter position, context and VideoInfo. Its callbacks keep the
 * shared mute flag in VideoMuteState in step with fullscreen. Entering fullscreen refreshes the
 * row, gives the host activity a callback that leaves fullscreen, unmutes, and sets up the
 * full-window player. Quitting fullscreen passes null to that activity and mutes again. Inline
 * playback starts muted because onPrepared mutes unless a full-window player is shown.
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
 * Player callbacks for one list item. Only onQuitFullscreen, onPrepared, onClickStartIcon,
 * onEnterFullscreen and onClickBlankFullscreen act; the rest are empty.
 */
class VideoStateListener implements VideoAllCallBack {
    /**
     * position is fixed at creation, and onEnterFullscreen refreshes that index, so it must still
     * point at this item.
     */
    final BuriedPointGSYVideoPlayer player;
    final BaseQuickAdapter adapter;
    final int position;
    final Context context;
    final VideoInfo videoInfo;

    VideoStateListener(BuriedPointGSYVideoPlayer player, BaseQuickAdapter adapter, int position, Context context, VideoInfo videoInfo) {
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
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Skipped when the activity is null, finishing or not a ConditionListener; the mute below
        // runs either way.
        Activity a = ActivityStack.getActivityFromView(player);
        if (a != null && !a.isFinishing() && a instanceof ConditionListener) {
            ((ConditionListener) a).accept(null);
        }
        // Leaving fullscreen mutes, which is the same state onPrepared gives inline playback.
        VideoMuteState.setVideoMuted(true);
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Prepared inside a full-window player that is shown: sound on. Prepared inline, or with
        // no full-window player: muted.
        FrameLayout fullWindowPlayer = player.getFullWindowPlayer();
        if (fullWindowPlayer != null && fullWindowPlayer.isShown()) {
            VideoMuteState.setVideoMuted(false);
        } else {
            VideoMuteState.setVideoMuted(true);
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
        // visible holds true when the back button is GONE; only then does a start tap open
        // fullscreen.
        boolean visible = player.getBackButton().getVisibility() == View.GONE;
        if (visible) {
            player.startWindowFullscreen(context, false, true);
        }
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        // Rebinds this item's row once fullscreen begins.
        adapter.notifyItemChanged(position);
        Activity a = ActivityStack.getActivityFromView(player);
        if (a != null && !a.isFinishing() && a instanceof ConditionListener) {
            ((ConditionListener) a).accept(() -> {
                player.onBackFullscreen();
                return true;
            });
        }
        // Fullscreen plays with sound: the shared flag is cleared, and the full-window mute icon
        // is set to false and shown.
        VideoMuteState.setVideoMuted(false);
        player.getFullWindowPlayer().setMuteImg(false);
        player.getFullWindowPlayer().setMuteImgVisible(true);
        // A new listener is installed on each fullscreen entry; it reads this listener's context
        // and VideoInfo.
        player.getFullWindowPlayer().setOnVideoLongClickListener(new VideoLongClickListener(this));
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        // Only logs a fixed message.
        Logger.log("点击空白全屏");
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
