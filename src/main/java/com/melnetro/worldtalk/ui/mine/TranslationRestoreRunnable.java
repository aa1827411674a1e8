/*
 * Stores the swipe layout's current vertical offset in the activity, then moves the layout down by
 * the screen width in pixels.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.app.MyApp;

class TranslationRestoreRunnable implements Runnable {
    final AvatarTransitionListener host;
    TranslationRestoreRunnable(AvatarTransitionListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        PersonalInfoActivity personalInfoActivity = host.activity;
        // This has to run before the next line, which overwrites the translation that is saved
        // here.
        personalInfoActivity.swipeLayoutTranslationY = personalInfoActivity.mSwipeLoadLayout.getTranslationY();
        host.activity.mSwipeLoadLayout.setTranslationY(MyApp.getInstance().getResources().getDisplayMetrics().widthPixels);
    }
}
