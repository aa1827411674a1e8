/*
 * Reacts to player events for a video row of MyMediaVideoAdapter and handles only the fullscreen
 * flow and the mute setting; the other callbacks are empty. A tap on the start icon while the back
 * button is gone opens fullscreen. Entering fullscreen unmutes and gives the activity a handler
 * that leaves fullscreen, and quitting passes null to the activity and mutes again. onPrepared
 * chooses the mute state from whether the full window player is showing.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.melnetro.worldtalk.adapter.circle.CircleAdapter;
import com.melnetro.worldtalk.ui.main.ConditionListener;

import app.util.ActivityStack;

class VideoPlayerListener implements VideoAllCallBack {

    final MyMediaVideoAdapter.ViewHolder holder;
    final Context context;
    final MyMediaVideoAdapter adapter;

    VideoPlayerListener(MyMediaVideoAdapter adapter, MyMediaVideoAdapter.ViewHolder holder, Context context) {
        this.adapter = adapter;
        this.holder = holder;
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
        // The activity gets null here in place of the handler it was given on entering fullscreen.
        // A finishing activity, or one that is not a ConditionListener, is skipped.
        Activity act = ActivityStack.getActivityFromView(holder.videoPlayer);
        if (null != act && !act.isFinishing() && act instanceof ConditionListener) {
            ((ConditionListener) act).accept(null);
        }
        // Muting is set through a static CircleAdapter call, not on this holder's player.
        CircleAdapter.setVideoMuted(true);
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // A null or hidden full window player means the video plays inline and stays muted. Only a
        // visible fullscreen player plays with sound.
        FrameLayout fullWindowPlayer = holder.videoPlayer.getFullWindowPlayer();
        if (fullWindowPlayer != null && fullWindowPlayer.isShown()) {
            CircleAdapter.setVideoMuted(false);
        } else {
            CircleAdapter.setVideoMuted(true);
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
        // Only when the back button is gone does a tap on the start icon open fullscreen;
        // otherwise nothing happens here.
        if (holder.videoPlayer.getBackButton().getVisibility() == View.GONE) {
            holder.videoPlayer.startWindowFullscreen(context, false, true);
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
        Activity act = ActivityStack.getActivityFromView(holder.videoPlayer);
        if (null != act && !act.isFinishing() && act instanceof ConditionListener) {
            ((ConditionListener) act).accept(() -> {
                holder.videoPlayer.onBackFullscreen();
                return true;
            });
        }
        CircleAdapter.setVideoMuted(false);
        // The fullscreen player's mute icon is shown in the unmuted state to match the
        // setVideoMuted(false) call above.
        holder.videoPlayer.getFullWindowPlayer().setMuteImg(false);
        holder.videoPlayer.getFullWindowPlayer().setMuteImgVisible(true);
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
