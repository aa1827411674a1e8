/*
 * Main-thread runnable that delivers the one-element signed URL list of a single-object upload to
 * the uploader callback's onSuccess.
 */
package app.upload;

import java.util.List;

class ListSuccessTask implements Runnable {
    final List urls;
    final SingleFileResultListener listener;
    ListSuccessTask(SingleFileResultListener singleFileResultListener, List arrayList) {
        listener = singleFileResultListener;
        urls = arrayList;
    }

    @Override
    public void run() {
        listener.uploader.callback.onSuccess(urls);
    }
}
