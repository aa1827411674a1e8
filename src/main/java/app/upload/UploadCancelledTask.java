package app.upload;

/**
 * Posted on the main thread when an upload is asked for after cancel(): reports an error instead.
 */
class UploadCancelledTask implements Runnable {
    final CosUploader uploader;

    UploadCancelledTask(CosUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        uploader.callback.onError(CosUploader.ERROR_UNKNOWN, "upload cancelled");
    }
}
