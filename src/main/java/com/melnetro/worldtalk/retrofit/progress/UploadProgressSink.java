/*
 * Counts bytes passing into the network sink and reports them, with the body's length, to the
 * ProgressRequestBody listener.
 */
package com.melnetro.worldtalk.retrofit.progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class UploadProgressSink extends ForwardingSink {
    final ProgressRequestBody requestBody;
    long bytesWritten = 0;
    /**
     * Zero means not yet fetched; it is read lazily from the request body on the first write.
     */
    long contentLength = 0;

    UploadProgressSink(ProgressRequestBody requestBody, Sink delegate) {
        super(delegate);
        this.requestBody = requestBody;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // Re-queried while still zero, so a zero-length result is fetched again on each write.
        if (contentLength == 0) {
            contentLength = requestBody.contentLength();
        }

        bytesWritten += byteCount;
        if (requestBody.listener != null) {
            // A 10000-byte body written as 8192 then 1808 reports (8192, 10000, false) then
            // (10000, 10000, true); the call runs only after the delegate write succeeds.
            requestBody.listener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
        }
    }
}
