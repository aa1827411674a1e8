/*
 * Wraps an OkHttp RequestBody so that writing it to the network reports upload progress. Length
 * and media type come straight from the wrapped body. writeTo puts an UploadProgressSink between
 * the wrapped body and the real sink, which counts bytes and calls the listener stored here.
 */
package com.melnetro.worldtalk.retrofit.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    private RequestBody delegate;
    /**
     * Package-visible so UploadProgressSink can read it on each write; may be null, in which case
     * counting still runs but nothing is reported.
     */
    UploadProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, UploadProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes into an in-memory Buffer go through uncounted, so they produce no progress calls.
        if (sink instanceof Buffer) {
            delegate.writeTo(sink);
        } else {
            // The wrapped sink is built on each counted write, as a retry or redirect writes to a new sink.
            BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
            delegate.writeTo(bufferedSink);
            // Okio.buffer holds bytes until flushed; without this the tail would stay unwritten
            // and the final progress call would never come.
            bufferedSink.flush();
        }
    }

    private Sink wrapSink(Sink sink) {
        return new UploadProgressSink(this, sink);
    }
}
