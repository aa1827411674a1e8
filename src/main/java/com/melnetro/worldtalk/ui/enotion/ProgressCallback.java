/*
 * Moves each upload progress report onto the UI thread of the activity on top of ActivityStack.
 * There, a new ProgressRunnable holding that report's values turns it into a percentage for the
 * listener.
 */
package com.melnetro.worldtalk.ui.enotion;

import app.util.ActivityStack;

import com.melnetro.worldtalk.retrofit.progress.UploadProgressListener;
import com.melnetro.worldtalk.ui.chat.ChatPresenter;

class ProgressCallback implements UploadProgressListener {
    final EmotionDealPresenter owner;
    final ChatPresenter.OnUploadProgressListener listener;

    ProgressCallback(EmotionDealPresenter owner, ChatPresenter.OnUploadProgressListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength, boolean done) {
        ActivityStack.getTop().runOnUiThread(new ProgressRunnable(this,bytesWritten,contentLength,done));
    }
}
