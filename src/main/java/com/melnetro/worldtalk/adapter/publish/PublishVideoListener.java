package com.melnetro.worldtalk.adapter.publish;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.e.i_2;
import com.melnetro.worldtalk.ui.main.ConditionListener;
import com.melnetro.worldtalk.widget.CoverVideoPlayer;

import e.A.a.o.A;

class PublishVideoListener implements i_2 {

    final CoverVideoPlayer player;
    final Context context;

    /**
     * Holds the player that owns this listener and the context passed on when it switches to
     * fullscreen.
     */
    PublishVideoListener(CoverVideoPlayer player, Context context) {
        this.player = player;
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
        // Only a live activity that implements ConditionListener gets notified; finishing or other
        // activities are skipped.
        Activity activity = A.a(player);
        if (activity != null && !activity.isFinishing() && activity instanceof ConditionListener) {
            ((ConditionListener) activity).accept(null);
        }
        PublishAdapter.setPlayerAudioEnabled(true);
    }

    @Override
    public void e(String url, Object... objects) {

    }

    @Override
    public void f(String url, Object... objects) {
        FrameLayout fullVideo = player.getFullWindowPlayer();
        // Audio stays off while the full-window player is on screen and is turned back on
        // otherwise.
        if (fullVideo != null && fullVideo.isShown()) {
            PublishAdapter.setPlayerAudioEnabled(false);
        } else {
            PublishAdapter.setPlayerAudioEnabled(true);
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
        // Only inline players have their back button set to GONE in
        // PublishAdapter.initVideoPlayer, so this check keeps a player that is already fullscreen
        // from opening fullscreen again.
        if (player.getBackButton().getVisibility() == View.GONE) {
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
        Activity activity = A.a(player);
        if (activity != null && !activity.isFinishing() && activity instanceof ConditionListener) {
            ((ConditionListener) activity).accept(() -> {
                player.onBackFullscreen();
                return true;
            });
        }
        // Audio is turned off here, and the full-window mute icon is shown in its unmuted state.
        PublishAdapter.setPlayerAudioEnabled(false);
        player.getFullWindowPlayer().setMuteImg(false);
        player.getFullWindowPlayer().setMuteImgVisible(true);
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
