/*
 * Runnable posted to the main thread to pass one multi-file upload error code and message to the
 * uploader's callback.
 */
package app.upload;

class ErrorCallbackTask implements Runnable {
    final String message;
    final UploadResultListener listener;
    final int code;

    ErrorCallbackTask(UploadResultListener upl, int code, String message) {
        listener = upl;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        listener.uploader.callback.onError(code, message);
    }
}
