package com.melnetro.worldtalk.adapter.circle;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.e.i_2;
import com.melnetro.worldtalk.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.worldtalk.ui.main.ConditionListener;

import app.util.ActivityStack;

/**
 * Player callback for one list cell. Only d, f, j and m act; the rest are empty.
 */
class VideoPlayerCallback implements i_2 {
    final CircleVideoAdapter adapter;
    final BuriedPointGSYVideoPlayer player;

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
        // The host is notified only if it is alive and implements ConditionListener. Passing null
        // clears any back handler set in m.
        Activity activity = ActivityStack.getActivityFromView(player);
        if (activity != null && !activity.isFinishing() && activity instanceof ConditionListener) {
            ((ConditionListener) activity).accept(null);
        }
        CircleVideoAdapter.setAudioEnabled(true);
    }

    @Override
    public void e(String s, Object... objects) {

    }

    @Override
    public void f(String s, Object... objects) {
        // Audio is disabled while the full-window player is visible and enabled otherwise.
        FrameLayout fullWindowPlayer = player.getFullWindowPlayer();
        if (fullWindowPlayer != null && fullWindowPlayer.isShown()) {
            CircleVideoAdapter.setAudioEnabled(false);
        } else {
            CircleVideoAdapter.setAudioEnabled(true);
        }
    }

    @Override
    public void g(String s, Object... objects) {

    }

    @Override
    public void h(String s, Object... objects) {

    }

    @Override
    public void i(String s, Object... objects) {

    }

    @Override
    public void j(String s, Object... objects) {
        // The back button is GONE only in list cells (CircleVideoAdapter hides it), so this opens
        // fullscreen only from the list.
        if (player.getBackButton().getVisibility() == View.GONE) {
            player.startWindowFullscreen(adapter.H, false, true);
        }
    }

    @Override
    public void k(String s, Object... objects) {

    }

    @Override
    public void l(String s, Object... objects) {

    }

    @Override
    public void m(String url, Object... objects) {
        // Registers a back handler that leaves fullscreen and returns true so the host treats the
        // back press as handled.
        Activity activity = ActivityStack.getActivityFromView(player);
        if (activity != null && !activity.isFinishing() && activity instanceof ConditionListener) {
            ((ConditionListener) activity).accept(() -> {
                player.onBackFullscreen();
                return true;
            });
        }
        CircleVideoAdapter.setAudioEnabled(false);
        player.getFullWindowPlayer().setMuteImg(false);//全屏时静音图标设为非静音状态
        player.getFullWindowPlayer().setMuteImgVisible(true);//全屏时显示静音按钮
    }//进入全屏的回调

    @Override
    public void n(String s, Object... objects) {

    }

    @Override
    public void o(String s, Object... objects) {

    }

    @Override
    public void p(String s, Object... objects) {

    }

    @Override
    public void q(String s, Object... objects) {
    }

    @Override
    public void r(String s, Object... objects) {

    }

    @Override
    public void s(String s, Object... objects) {

    }

    @Override
    public void t(String s, Object... objects) {

    }

    @Override
    public void u(String s, Object... objects) {

    }

    @Override
    public void v(String s, Object... objects) {

    }

    @Override
    public void w(String s, Object... objects) {

    }

    VideoPlayerCallback(CircleVideoAdapter adapter, BuriedPointGSYVideoPlayer player) {
        this.adapter = adapter;
        this.player = player;
    }
}
