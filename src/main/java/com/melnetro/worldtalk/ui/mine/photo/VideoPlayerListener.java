package com.melnetro.worldtalk.ui.mine.photo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.e.i_2;
import com.melnetro.worldtalk.adapter.VideoSoundController;
import com.melnetro.worldtalk.ui.main.ConditionListener;

import app.util.ActivityStack;

/**
 * Keeps audio and the host activity's ConditionListener in step with the player. Only d, f, j and
 * m have bodies; every other callback does nothing.
 */
class VideoPlayerListener implements i_2 {

    final MyMediaVideoAdapter.ViewHolder holder;
    final Context context;
    final MyMediaVideoAdapter adapter;

    VideoPlayerListener(MyMediaVideoAdapter adapter, MyMediaVideoAdapter.ViewHolder holder, Context context) {
        this.adapter = adapter;
        this.holder = holder;
        this.context = context;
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
        // Passes null to the activity's ConditionListener, then turns audio on. The activity step
        // is skipped if it is finishing or does not implement the interface.
        Activity act = ActivityStack.getActivityFromView(holder.videoPlayer);
        if (null != act && !act.isFinishing() && act instanceof ConditionListener) {
            ((ConditionListener) act).accept(null);
        }
        VideoSoundController.instance.setAudioEnabled(true);
    }

    @Override
    public void e(String url, Object... objects) {
    }

    @Override
    public void f(String url, Object... objects) {
        // Audio is off while the full-window player is shown and on otherwise. A null full-window
        // player counts as not shown.
        FrameLayout fullWindowPlayer = holder.videoPlayer.getFullWindowPlayer();
        if (fullWindowPlayer != null && fullWindowPlayer.isShown()) {
            VideoSoundController.instance.setAudioEnabled(false);
        } else {
            VideoSoundController.instance.setAudioEnabled(true);
        }
    }

    @Override
    public void g(String s, Object... objects) {

    }

    @Override
    public void h(String url, Object... objects) {
    }

    @Override
    public void i(String url, Object... objects) {
    }

    @Override
    public void j(String url, Object... objects) {
        // Opens full-window playback only while the back button is gone.
        if (holder.videoPlayer.getBackButton().getVisibility() == View.GONE) {
            holder.videoPlayer.startWindowFullscreen(context, false, true);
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
        // Hands the activity a hook that leaves full screen and returns true.
        Activity act = ActivityStack.getActivityFromView(holder.videoPlayer);
        if (null != act && !act.isFinishing() && act instanceof ConditionListener) {
            ((ConditionListener) act).accept(() -> {
                holder.videoPlayer.onBackFullscreen();
                return true;
            });
        }
        VideoSoundController.instance.setAudioEnabled(false);
        // Requires a full-window player at this point, since its methods are called directly.
        holder.videoPlayer.getFullWindowPlayer().setMuteImg(false);
        holder.videoPlayer.getFullWindowPlayer().setMuteImgVisible(true);
    }

    @Override
    public void n(String url, Object... objects) {
    }

    @Override
    public void o(String url, Object... objects) {
    }

    @Override
    public void p(String s, Object... objects) {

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
