package app.upload;

/**
 * Posted on the main thread when a single-file upload starts: reports progress 0.
 */
class UploadStartTask implements Runnable {
    final CosUploader uploader;

    UploadStartTask(CosUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        uploader.callback.onProgress(0);
    }
}
