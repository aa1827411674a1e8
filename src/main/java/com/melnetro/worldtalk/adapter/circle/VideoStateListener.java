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
 * Player callbacks for one list item. Only d, f, j, m and o act; the rest are empty.
 */
class VideoStateListener implements i_2 {
    final BuriedPointGSYVideoPlayer player;
    final l_2 adapter;
    final int position;
    final Context context;
    final VideoInfo videoInfo;

    VideoStateListener(BuriedPointGSYVideoPlayer player, l_2 adapter, int position, Context context, VideoInfo videoInfo) {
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
    public void b(String url, Object... objects) {

    }

    @Override
    public void c(String url, Object... objects) {

    }

    @Override
    public void d(String url, Object... objects) {
        // Only a live activity that implements ConditionListener is told. It receives null where m
        // passes a handler, and the video is then muted.
        Activity a = ActivityStack.getActivityFromView(player);
        if (a != null && !a.isFinishing() && a instanceof ConditionListener) {
            ((ConditionListener) a).accept(null);
        }
        VideoMuteState.setVideoMuted(true);
    }

    @Override
    public void e(String url, Object... objects) {

    }

    @Override
    public void f(String url, Object... objects) {
        // Sound stays on only while the full-window player exists and is shown. Every other case
        // mutes.
        FrameLayout fullWindowPlayer = player.getFullWindowPlayer();
        if (fullWindowPlayer != null && fullWindowPlayer.isShown()) {
            VideoMuteState.setVideoMuted(false);
        } else {
            VideoMuteState.setVideoMuted(true);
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
        // A GONE back button is taken as the inline state, and only then is fullscreen started.
        boolean visible = player.getBackButton().getVisibility() == View.GONE;
        if (visible) {
            player.startWindowFullscreen(context, false, true);
        }
    }

    @Override
    public void k(String url, Object... objects) {

    }

    @Override
    public void l(String url, Object... objects) {

    }

    @Override
    public void m(String url, Object... objects) {
        // Position is fixed at construction, so the refreshed row is the one bound when this
        // listener was made.
        adapter.notifyItemChanged(position);
        Activity a = ActivityStack.getActivityFromView(player);
        if (a != null && !a.isFinishing() && a instanceof ConditionListener) {
            ((ConditionListener) a).accept(() -> {
                player.onBackFullscreen();
                return true;
            });
        }
        VideoMuteState.setVideoMuted(false);
        // Assumes the full-window player exists at this point. It starts unmuted with the mute
        // button visible, and long press opens the save screen.
        player.getFullWindowPlayer().setMuteImg(false);
        player.getFullWindowPlayer().setMuteImgVisible(true);
        player.getFullWindowPlayer().setOnVideoLongClickListener(new VideoLongClickListener(this));
    }

    @Override
    public void n(String url, Object... objects) {

    }

    @Override
    public void o(String url, Object... objects) {
        Logger.log("点击空白全屏");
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
