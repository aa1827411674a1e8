/*
 * Runs once a send is allowed: caches the video's local path under the message id, then has the
 * presenter send the file with the video extra.
 */
package com.melnetro.worldtalk.ui.chat;

import app.chat.SparseStringCache;

import io.rong.imlib.model.Message;

class VideoInsertSendCallback implements ChatPresenter.SendMessageCallBack {
    final VideoInsertCallback videoCallback;

    VideoInsertSendCallback(VideoInsertCallback insertCallback) {
        this.videoCallback = insertCallback;
    }

    @Override
    public void onSend(Message str) {
        // The id comes from the locally inserted message, so the path can be looked up by that id
        // later.
        SparseStringCache.getInstance().put(str.getMessageId(), videoCallback.path);
        videoCallback.presenter.sendFileWithExtraInfo(str, videoCallback.extra);
    }
}
