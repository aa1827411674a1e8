/*
 * Send callback for VideoCallManager2's messages: attach and success are ignored, and a failed
 * send is passed to the manager's callListener through onError when one is set.
 */
package app.call;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class AudioSendCallback implements IRongCallback.ISendMessageCallback {
    AudioSendCallback(VideoCallManager2 videoCallManager) {
        this.manager = videoCallManager;
    }

    private VideoCallManager2 manager;

    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {

    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        // callListener is read when the error arrives, not when the callback was built, so the
        // listener current at that time receives it.
        if (manager.callListener != null) {
            manager.callListener.onError(message, errorCode);
        }
    }
}
