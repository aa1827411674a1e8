/*
 * Wraps the presenter's insertRechargeChatTips call in a Runnable so it can be posted or scheduled
 * instead of run at once.
 */
package com.melnetro.worldtalk.ui.chat;

class ChatPresenterRunnable implements Runnable {

    final ChatPresenter presenter;

    ChatPresenterRunnable(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }


    @Override
    public void run() {
        presenter.insertRechargeChatTips();
    }
}
