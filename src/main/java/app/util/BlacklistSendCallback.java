/*
 * Infers whether the current user is blocked from how a message send turns out. A
 * REJECTED_BY_BLACKLIST error reports true to the listener; a successful send or any other error
 * reports false.
 */
package app.util;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class BlacklistSendCallback implements IRongCallback.ISendMessageCallback {

    final BlacklistUtils.JustBlackListLisener listener;

    /**
     * The listener may be null, and then every callback does nothing.
     */
    BlacklistSendCallback(BlacklistUtils.JustBlackListLisener listener) {
        this.listener = listener;
    }

    /**
     * Attaching the message to the local store says nothing about the block yet, so nothing is
     * reported here.
     */
    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {
        if (null != listener) {
            // A delivered message proves the other side has not blocked the sender.
            listener.onResult(false);
        }
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        // Any other error is reported as not blocked.
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            if (null != listener) {
                listener.onResult(true);
            }
        } else if (null != listener) {
            listener.onResult(false);
        }
    }
}
