/*
 * Runnable that asks the chat presenter to insert its recharge tips whenever it runs.
 */
package com.melnetro.worldtalk.ui.chat;

class ChatRefreshRunnable implements Runnable {
    final ChatPresenter presenter;

    ChatRefreshRunnable(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void run() {
        presenter.insertRechargeChatTips();
    }
}
