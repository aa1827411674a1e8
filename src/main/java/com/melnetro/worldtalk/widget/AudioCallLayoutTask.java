/*
 * Runs after an AudioCallView is laid out: it stores the head view's measured height, refreshes
 * any wave layout, then starts the head animation.
 */
package com.melnetro.worldtalk.widget;

class AudioCallLayoutTask implements Runnable {
    final AudioCallView view;

    AudioCallLayoutTask(AudioCallView audioCallView) {
        view = audioCallView;
    }

    @Override
    public void run() {
        view.headSize = view.headView.getMeasuredHeight();
        if (view.waveLayout != null) {
            view.waveLayout.refresh();
        }

        view.startHeadAnimation(view.enabled);
    }
}
