/*
 * Receives download progress as cumulative bytes read, total length and a finished flag.
 */
package com.melnetro.worldtalk.retrofit.progress;

public interface DownloadProgressListener {
    void onProgress(long currentBytes, long totalBytes, boolean done);
}
