package com.melnetro.worldtalk.ui.chat;

import android.app.Activity;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.melnetro.worldtalk.ui.main.ConditionListener;
import com.melnetro.worldtalk.widget.CoverVideoPlayer;

import app.util.ActivityStack;

/**
 * Only m, d and f act; every other callback is left empty.
 */
class VideoPlayerListener implements VideoAllCallBack {
    final VideoViewActivity activity;
    final CoverVideoPlayer player;

    VideoPlayerListener(VideoViewActivity activity, CoverVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    /**
     * The host needs to be live and a ConditionListener, or no handler is installed. The state
     * changes below apply either way.
     */
    @Override
    public void m(String url, Object... objects) {
        Activity hostActivity = ActivityStack.getActivityFromView(player);
        if (hostActivity != null && !hostActivity.isFinishing() && hostActivity instanceof ConditionListener) {
            ((ConditionListener) hostActivity).accept(() -> {
                player.onBackFullscreen();//返回时退出全屏
                return true;
            });
        }
        // Sets playing state false, then rebinds the full-window player's mute image and the
        // long-press save for this url. Assumes getFullWindowPlayer() returns a player here.
        VideoViewActivity.setPlayingState(false);
        player.getFullWindowPlayer().setMuteImg(false);
        player.getFullWindowPlayer().setMuteImgVisible(true);//重新设置禁音开关状态、可见性
        player.getFullWindowPlayer().setOnVideoLongClickListener(new VideoLongClickListener(this, url));


    }

    @Override
    public void a(String url, Object... objects) {

    }

    @Override
    public void b(String url, Object... objects) {

    }

    @Override
    public void c(String url, Object... objects) {

    }

    @Override
    public void d(String url, Object... objects) {
        // Passes null to the host's handler, sets playing state true, then closes this activity.
        Activity hostActivity = ActivityStack.getActivityFromView(player);
        if (hostActivity != null && !hostActivity.isFinishing() && hostActivity instanceof ConditionListener) {
            ((ConditionListener) hostActivity).accept(null);
        }
        VideoViewActivity.setPlayingState(true);
        activity.finish();
    }

    @Override
    public void e(String url, Object... objects) {

    }

    @Override
    public void f(String url, Object... objects) {
        // Playing state is false while the full-window player is shown, and true otherwise,
        // including when it is null.
        FrameLayout fullWindowPlayer = player.getFullWindowPlayer();
        if (fullWindowPlayer != null && fullWindowPlayer.isShown()) {
            VideoViewActivity.setPlayingState(false);
        } else {
            VideoViewActivity.setPlayingState(true);
        }
    }

    @Override
    public void g(String url, Object... objects) {

    }

    @Override
    public void h(String url, Object... objects) {

    }

    @Override
    public void i(String url, Object... objects) {

    }

    @Override
    public void j(String url, Object... objects) {

    }

    @Override
    public void k(String url, Object... objects) {

    }

    @Override
    public void l(String url, Object... objects) {

    }

    @Override
    public void n(String url, Object... objects) {

    }

    @Override
    public void o(String url, Object... objects) {

    }

    @Override
    public void p(String url, Object... objects) {

    }

    @Override
    public void q(String url, Object... objects) {

    }

    @Override
    public void r(String url, Object... objects) {

    }

    @Override
    public void s(String url, Object... objects) {

    }

    @Override
    public void t(String url, Object... objects) {

    }

    @Override
    public void u(String url, Object... objects) {

    }

    @Override
    public void v(String url, Object... objects) {

    }

    @Override
    public void w(String url, Object... objects) {

    }
}
