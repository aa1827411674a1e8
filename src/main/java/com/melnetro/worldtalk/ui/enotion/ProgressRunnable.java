/*
 * Runs on the UI thread to turn byte counts into a whole percentage for the upload listener,
 * logging each report.
 */
package com.melnetro.worldtalk.ui.enotion;

import com.melnetro.worldtalk.ui.chat.ChatPresenter;

import melnetro.basecode.util.Logger;

class ProgressRunnable implements Runnable {
    final ProgressCallback owner;
    final long bytesWritten;
    final long contentLength;
    final boolean done;

    ProgressRunnable(ProgressCallback callback, long bytesWritten, long contentLength, boolean done) {
        this.owner = callback;
        this.bytesWritten = bytesWritten;
        this.contentLength = contentLength;
        this.done = done;
    }

    @Override
    public void run() {
        ChatPresenter.OnUploadProgressListener listener = owner.listener;
        if (listener!=null){
            // Multiplying by 1.0 first keeps the math in double, so large counts cannot overflow a
            // long; 512 of 2048 bytes gives 25. A contentLength of 0 gives infinity or NaN, which
            // the int cast turns into Integer.MAX_VALUE or 0.
            int progress = (int) (1.0* bytesWritten*100/contentLength);
            listener.onProgress(progress);
            Logger.log("onRequestProgress","bytesWritten:"+bytesWritten+" contentLength:"+contentLength+" done:"+done+" progress:"+progress);
        }
    }

}
