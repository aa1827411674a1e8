package com.melnetro.worldtalk.adapter.circle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.e.i_2;
import com.melnetro.worldtalk.data.VideoInfo;
import com.melnetro.worldtalk.ui.main.ConditionListener;
import com.melnetro.worldtalk.widget.BuriedPointGSYVideoPlayer;

import app.util.ActivityStack;
import e.e.a.a.a.l_2;
import melnetro.basecode.util.Logger;

/**
 * Attached to a video player in a moment row. Only f, j, d, m and o have bodies; the other
 * callbacks do nothing.
 */
class VideoFullscreenListener implements i_2 {
    final BuriedPointGSYVideoPlayer player;
    final l_2 adapter;
    final int position;
    final Context context;
    final VideoInfo videoInfo;


    VideoFullscreenListener(BuriedPointGSYVideoPlayer player, l_2 adapter, int position, Context context, VideoInfo videoInfo) {
        this.player = player;
        this.adapter = adapter;
        this.position = position;
        this.context = context;
        this.videoInfo = videoInfo;
    }

    @Override
    public void a(String url, Object... objects) {

    }

    @Override
    public void f(String url, Object... objects) {
        // If there is no full-window player, or it is not on screen, the flag is set to true; a
        // visible one sets it to false.
        FrameLayout decorView = player.getFullWindowPlayer();
        if (decorView == null || !decorView.isShown()) {
            MomentAdapter.setReleaseWhenLossAudio(true);
        } else {
            MomentAdapter.setReleaseWhenLossAudio(false);
        }
    }

    @Override
    public void j(String url, Object... objects) {
        // Fullscreen is started only while the back button is GONE, so a player already showing it
        // is left as it is.
        if (player.getBackButton().getVisibility() == View.GONE) {
            player.startWindowFullscreen(context, false, true);
        }
    }

    @Override
    public void d(String url, Object... objects) {
        Activity realActivity = ActivityStack.getActivityFromView(player);
        // Finishing activities are skipped; only activities that implement ConditionListener are
        // told anything.
        if (realActivity != null && !realActivity.isFinishing()) {
            if (realActivity instanceof ConditionListener) {
                ((ConditionListener) realActivity).accept(null);
            }
        }
        // Always reset to true, even when no activity was found.
        MomentAdapter.setReleaseWhenLossAudio(true);
    }

    @Override
    public void m(String url, Object... objects) {
        // Rebinds this row before the fullscreen player is set up.
        adapter.notifyItemChanged(position);
        Activity realActivity = ActivityStack.getActivityFromView(player);
        // Local copy captured by the lambda below; the callback leaves fullscreen and returns
        // true.
        BuriedPointGSYVideoPlayer videoPlayer = player;
        if (realActivity != null && !realActivity.isFinishing()) {
            if (realActivity instanceof ConditionListener) {
                ((ConditionListener) realActivity).accept(() -> {
                    videoPlayer.onBackFullscreen();
                    return true;
                });
            }
        }
        MomentAdapter.setReleaseWhenLossAudio(false);
        // Each call unmutes the full-window player, shows its mute icon and sets a new long-click
        // listener.
        player.getFullWindowPlayer().setMuteImg(false);
        player.getFullWindowPlayer().setMuteImgVisible(true);
        player.getFullWindowPlayer().setOnVideoLongClickListener(new VideoLongClickListener2(this));
    }

    @Override
    public void o(String url, Object... objects) {
        Logger.log("点击空白全屏");
    }

    @Override
    public void c(String url, Object... objects) {

    }

    @Override
    public void l(String url, Object... objects) {

    }

    @Override
    public void w(String url, Object... objects) {

    }

    @Override
    public void u(String url, Object... objects) {

    }

    @Override
    public void n(String url, Object... objects) {

    }

    @Override
    public void e(String url, Object... objects) {

    }

    @Override
    public void i(String url, Object... objects) {

    }

    @Override
    public void s(String url, Object... objects) {

    }

    @Override
    public void r(String url, Object... objects) {

    }

    @Override
    public void q(String url, Object... objects) {

    }

    @Override
    public void p(String url, Object... objects) {

    }

    @Override
    public void k(String url, Object... objects) {

    }

    @Override
    public void h(String url, Object... objects) {

    }

    @Override
    public void t(String url, Object... objects) {

    }

    @Override
    public void g(String url, Object... objects) {

    }

    @Override
    public void v(String url, Object... objects) {

    }

    @Override
    public void b(String url, Object... objects) {

    }
}
