package com.melnetro.worldtalk.widget;

import e.s.a.L;
import e.s.a.a_2;

//针对脉冲波动画
class VideoCallView3AnimatorListener implements a_2.AnimatorListener {

    final VideoCallView3 view;

    final L animator;

    VideoCallView3AnimatorListener(VideoCallView3 view, L animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void a(a_2 animation) {

    }

    @Override
    public void b(a_2 animation) {
        //动画结束时取消动画
        animator.cancel();
        //切换状态后重新开始脉冲波动画
        view.showControlsAuto = !view.showControlsAuto;
        // Each call flips showControlsAuto before restarting, so successive runs alternate between
        // the two states.
        view.startWaveAnimation(view.showControlsAuto);
    }

    @Override
    public void c(a_2 animation) {

    }

    @Override
    public void d(a_2 animation) {

    }


}
