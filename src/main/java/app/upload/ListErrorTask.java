/*
 * Main-thread runnable that passes a single-object failure's code and message to the callback held
 * by the uploader behind the listener.
 */
package app.upload;

class ListErrorTask implements Runnable {
    final String message;
    final SingleFileResultListener listener;
    final int code;

    ListErrorTask(SingleFileResultListener singleFileResultListener, int code, String message) {
        listener = singleFileResultListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        listener.uploader.callback.onError(code, message);
    }
}
