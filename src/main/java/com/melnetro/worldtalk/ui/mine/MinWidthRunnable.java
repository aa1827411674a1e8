/*
 * Copies the measured width of one view to another as its minimum width; it has to run after
 * measureView is measured, because before that getMeasuredWidth returns 0.
 */
package com.melnetro.worldtalk.ui.mine;

class MinWidthRunnable implements Runnable {

    final PersonalInfoActivity activity;

    MinWidthRunnable(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int minWidth = activity.measureView.getMeasuredWidth();
        activity.minWidthView.setMinWidth(minWidth);
    }
}
