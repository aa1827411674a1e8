/*
 * Main-thread runnable that hands the shared, fully filled URL list to the callback's onSuccess.
 */
package app.upload;

class SuccessCallbackTask implements Runnable {
    final UploadResultListener listener;

    SuccessCallbackTask(UploadResultListener upl) {
        listener = upl;
    }

    @Override
    public void run() {
        listener.uploader.callback.onSuccess(listener.urls);
    }
}
