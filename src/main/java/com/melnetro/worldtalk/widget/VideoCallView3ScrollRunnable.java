/*
 * When run, smooth-scrolls VideoCallView3's grabChatRecyclerView to the position captured at
 * construction.
 */
package com.melnetro.worldtalk.widget;

class VideoCallView3ScrollRunnable implements Runnable {

    final VideoCallView3 view;

    final int position;

    VideoCallView3ScrollRunnable(VideoCallView3 view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        view.grabChatRecyclerView.smoothScrollToPosition(position);
    }
}
