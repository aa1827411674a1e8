/*
 * Receives upload progress as cumulative bytes written, total length and a finished flag.
 */
package com.melnetro.worldtalk.retrofit.progress;

public interface UploadProgressListener {
    void onProgress(long currentBytes, long totalBytes, boolean done);
}
