/*
 * Send callback for VideoCallManager's command messages: attach and success are ignored, and a
 * failed send is passed to the manager's listener as onSendError when one is set.
 */
package app.call;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class VideoSendCallback implements IRongCallback.ISendMessageCallback {
    VideoSendCallback(VideoCallManager videoCallManager) {
        this.manager = videoCallManager;
    }

    private VideoCallManager manager;

    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {

    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        // The listener is read when the error arrives, so one set by a later init receives the
        // error.
        if (manager.listener != null) {
            manager.listener.onSendError(message, errorCode);
        }
    }
}
