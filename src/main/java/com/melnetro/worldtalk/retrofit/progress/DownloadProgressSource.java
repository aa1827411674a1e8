/*
 * Wraps a response stream so each read reports the running byte count to the owning
 * ProgressResponseBody's listener.
 */
package com.melnetro.worldtalk.retrofit.progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class DownloadProgressSource extends ForwardingSource {
    long totalBytesRead = 0;
    final ProgressResponseBody response;

    DownloadProgressSource(ProgressResponseBody response, Source delegate) {
        super(delegate);
        this.response = response;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // For a 16884-byte body read as 8192, 8192, 500 then -1, the listener gets 8192, 16384,
        // 16884, 16884, with done true only on the last call.
        long bytesRead = super.read(sink, byteCount);
        // -1 marks end of stream and must not be added, or the total would drop by one.
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        if (response.listener != null) {
            // The total is re-read on each call; OkHttp reports -1 when the length is unknown, and
            // that value is passed through.
            response.listener.onProgress(totalBytesRead, response.responseBody.contentLength(), bytesRead == -1);
        }
        return bytesRead;
    }
}
