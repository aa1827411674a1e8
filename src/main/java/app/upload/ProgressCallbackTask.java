package app.upload;

/**
 * Posted on the main thread with the progress (0 to 100) of a single-file upload.
 */
class ProgressCallbackTask implements Runnable {
    final UploadProgressListener listener;
    final long progress;

    ProgressCallbackTask(UploadProgressListener listener, long progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        listener.owner.callback.onProgress(progress);
    }
}
