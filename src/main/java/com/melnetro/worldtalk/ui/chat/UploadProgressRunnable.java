package com.melnetro.worldtalk.ui.chat;

import melnetro.basecode.util.Logger;

/**
 * Runs on the UI thread and turns one progress report into a percentage for the upload listener.
 */
class UploadProgressRunnable implements Runnable {

    final UploadProgressRelay owner;
    final long bytesWritten;
    final long contentLength;
    final boolean done;

    UploadProgressRunnable(UploadProgressRelay uploadProgressRelay, long bytesWritten, long contentLength, boolean done) {
        this.owner = uploadProgressRelay;
        this.bytesWritten = bytesWritten;
        this.contentLength = contentLength;
        this.done = done;
    }


    @Override
    public void run() {
        // Without a listener nothing is computed or logged.
        if (owner.listener != null) {
            // Double math avoids long overflow and rounding to zero; 512 of 2048 bytes gives 25. A
            // contentLength of zero gives Infinity, which the cast turns into Integer.MAX_VALUE.
            int process = (int) (1.0 * bytesWritten * 100 / contentLength);
            owner.listener.onProgress(process);
            Logger.verbose("onRequestProgress", "bytesWritten:" + bytesWritten + " contentLength:" + contentLength + " done:" + done + " progress:" + process);
        }
    }
}
