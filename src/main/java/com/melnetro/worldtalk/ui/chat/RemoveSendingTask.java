/*
 * Deferred step of the media send queue: removes its key from the pending collection, sends the
 * entry's message, and clears the queued list once no pending entries remain.
 */
package com.melnetro.worldtalk.ui.chat;

class RemoveSendingTask implements Runnable {
    final ChatPresenter presenter;
    final String sendingKey;
    final ChatPresenter.SendMessageInfo info;

    RemoveSendingTask(ChatPresenter presenter, String sendingKey, ChatPresenter.SendMessageInfo info) {
        this.presenter = presenter;
        this.sendingKey = sendingKey;
        this.info = info;
    }

    @Override
    public void run() {
        presenter.pendingMessages.remove(sendingKey);
        presenter.sendMediaMessage(info.message);
        if (presenter.pendingMessages.size() == 0) {
            presenter.queuedMessages.clear();
        }
    }
}
