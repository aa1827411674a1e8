/*
 * Reacts to playback events from a publish-grid video player and leaves most of the callbacks
 * empty. Tapping start on the inline player opens it fullscreen. Entering fullscreen turns sound
 * on, shows the mute button and hands the host activity a callback that leaves fullscreen. Leaving
 * fullscreen clears that callback and mutes again. onPrepared picks mute or sound depending on
 * whether the fullscreen player is showing.
 */
package com.melnetro.worldtalk.adapter.publish;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.melnetro.worldtalk.ui.main.ConditionListener;
import com.melnetro.worldtalk.widget.CoverVideoPlayer;

import app.util.ActivityStack;

class PublishVideoListener implements VideoAllCallBack {

    /**
     * The inline player this listener was attached to; fullscreen actions go through it.
     */
    final CoverVideoPlayer player;
    final Context context;

    PublishVideoListener(CoverVideoPlayer player, Context context) {
        this.player = player;
        this.context = context;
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
        // Only an activity that is still alive and implements ConditionListener is told, and it
        // gets null, which drops the callback set on entering fullscreen.
        Activity activity = ActivityStack.getActivityFromView(player);
        if (activity != null && !activity.isFinishing() && activity instanceof ConditionListener) {
            ((ConditionListener) activity).accept(null);
        }
        PublishAdapter.setPlayerAudioEnabled(true);
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // A fullscreen player that is present and shown plays with sound, while the inline preview
        // stays muted.
        FrameLayout fullVideo = player.getFullWindowPlayer();
        if (fullVideo != null && fullVideo.isShown()) {
            PublishAdapter.setPlayerAudioEnabled(false);
        } else {
            PublishAdapter.setPlayerAudioEnabled(true);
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
        // The inline player is set up with its back button GONE, so only that player goes
        // fullscreen on start.
        if (player.getBackButton().getVisibility() == View.GONE) {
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
        Activity activity = ActivityStack.getActivityFromView(player);
        if (activity != null && !activity.isFinishing() && activity instanceof ConditionListener) {
            ((ConditionListener) activity).accept(() -> {
                player.onBackFullscreen();
                return true;
            });
        }
        PublishAdapter.setPlayerAudioEnabled(false);
        // Assumes the fullscreen player already exists once this callback fires. Its mute icon is
        // shown in the unmuted state to match the sound just enabled.
        player.getFullWindowPlayer().setMuteImg(false);
        player.getFullWindowPlayer().setMuteImgVisible(true);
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
