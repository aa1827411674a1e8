/*
 * Relays send results for AudioCallManager: attach and success do nothing, and a failure is passed
 * to the owner's listener when one is set.
 */
package app.call;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class ForwardSendCallback implements IRongCallback.ISendMessageCallback {

  final AudioCallManager owner;

  ForwardSendCallback(AudioCallManager owner) {
    this.owner = owner;
  }

  @Override
  public void onAttached(Message message) { }

  @Override
  public void onSuccess(Message message) { }

  @Override
  public void onError(Message message, RongIMClient.ErrorCode e) {
    if (owner.listener != null) {
      owner.listener.onSendError(message, e);
    }
  }
}
