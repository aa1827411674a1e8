/*
 * A delayed task from CircleClickListener that, when run, selects the fragment tab at the stored
 * index.
 */
package com.melnetro.worldtalk.ui.circle;

class TabSelectRunnable implements Runnable {

    final CircleClickListener listener;
    final int index;

    TabSelectRunnable(CircleClickListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void run() {
        listener.fragment.selectTab(index);
    }
}
