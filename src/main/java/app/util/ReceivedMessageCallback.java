/*
 * Classifies a conversation from a fetched message list. It reports status 2 if any message was
 * received from the other side, and status 1 if the list is null, empty or only sent messages, or
 * the fetch failed.
 */
package app.util;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

class ReceivedMessageCallback extends RongIMClient.ResultCallback<List<Message>> {

  final SayHiManager.OnCheckStatusListener listener;
  final SayHiManager owner;

  ReceivedMessageCallback(SayHiManager owner, SayHiManager.OnCheckStatusListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onSuccess(List<Message> messages) {
    if (messages == null || messages.isEmpty()) {
      listener.onStatusChecked(1);
      return;
    }
    // Stops at the first received message, so the order of the list does not change the result.
    for (int i = 0; i < messages.size(); i++) {
      if (messages.get(i).getMessageDirection() == Message.MessageDirection.RECEIVE) {
        listener.onStatusChecked(2);
        return;
      }
    }
    listener.onStatusChecked(1);
  }

  @Override
  public void onError(RongIMClient.ErrorCode errorCode) {
    listener.onStatusChecked(1);
  }

}
