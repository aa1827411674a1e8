// Stand-in for the Rong Cloud IM SDK (not served): callbacks of message sending and of the online-state query.
package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserOnlineStatusInfo;

import java.util.ArrayList;

public interface IRongCallback {

    /** Send progress of a message: stored locally (attached), then sent or failed. */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    /** Send progress of a media message, with upload progress and cancel. */
    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    /** A user's online state: a list while the user is connected, null while offline. */
    interface IGetUserOnlineStatusCallback {
        void onSuccess(ArrayList<UserOnlineStatusInfo> userOnlineStatusInfoList);

        void onError(int errorCode);
    }

    /** Given to the app when it uploads the media itself; the app reports progress and the URL. */
    interface MediaMessageUploader {
        void update(int progress);

        void success(Uri uploadedUri);

        void error();

        void cancel();
    }

    /** Media send where the app uploads the file through the given uploader. */
    abstract class ISendMediaMessageCallbackWithUploader {
        public abstract void onAttached(Message message, MediaMessageUploader uploader);

        public abstract void onProgress(Message message, int progress);

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, RongIMClient.ErrorCode errorCode);

        public abstract void onCanceled(Message message);
    }
}
