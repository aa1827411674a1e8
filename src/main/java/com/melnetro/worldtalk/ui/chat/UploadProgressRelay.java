package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.retrofit.progress.UploadProgressListener;

import app.util.ActivityStack;

/**
 * Receives upload progress from the network layer on any thread and passes it to the presenter
 * listener on the UI thread.
 */
class UploadProgressRelay implements UploadProgressListener {

    final ChatPresenter presenter;
    final ChatPresenter.OnUploadProgressListener listener;

    UploadProgressRelay(ChatPresenter chatPresenter, ChatPresenter.OnUploadProgressListener onUploadProgressListener) {
        this.presenter = chatPresenter;
        this.listener = onUploadProgressListener;
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength, boolean done) {
        // The top activity's runOnUiThread is used to reach the main thread, so an activity must
        // be on the stack when progress arrives.
        ActivityStack.getTop().runOnUiThread(new UploadProgressRunnable(this, bytesWritten, contentLength, done));

    }
}
