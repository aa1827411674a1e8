/*
 * Wraps an OkHttp ResponseBody so that reading it reports download progress. The first source()
 * call wraps the real source in a DownloadProgressSource and buffers it. Later calls return that
 * same buffered source, so one counter follows the whole download.
 */
package com.melnetro.worldtalk.retrofit.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    /**
     * Package-visible so DownloadProgressSource can read the total length and listener.
     */
    final ResponseBody responseBody;
    final DownloadProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Caching matters: a fresh wrapper per call would restart the byte count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new DownloadProgressSource(this, source);
    }
}
