package com.melnetro.worldtalk.ui.chat.rongim;

/**
 * Runs on the UI thread for FragmentRefreshTask: reloads the exposure time left while the tab is
 * still attached.
 */
class FragmentRefreshRunnable implements Runnable {
    final FragmentRefreshTask task;

    FragmentRefreshRunnable(FragmentRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        RongIMConversationChatFragment fragment = task.fragment;
        if (fragment.isAdded() && fragment.presenter != null) {
            fragment.presenter.refreshConversations();
        }
    }
}
