/*
 * Swaps the switch background of a VideoFloatView to its on or off picture once the white-circle
 * animation ends, so the background changes only after the circle has moved. The start and repeat
 * callbacks do nothing.
 */
package com.melnetro.worldtalk.ui.floatview;

import android.view.animation.Animation;

import com.melnetro.worldtalk.huawei.R;

class SwitchAnimationListener implements Animation.AnimationListener {

    final VideoFloatView floatView;
    final boolean isOn;

    SwitchAnimationListener(VideoFloatView switchView,boolean isOnAnimation){
        floatView=switchView;
        isOn=isOnAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (isOn){
            floatView.switchBackground.setBackgroundResource(R.mipmap.bg_video_float_on);
        }else {
            floatView.switchBackground.setBackgroundResource(R.mipmap.bg_video_float_off);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
