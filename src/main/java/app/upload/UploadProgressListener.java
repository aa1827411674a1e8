/*
 * Progress listener for the multi-file loops. It logs every event and, only when the run has
 * exactly one file and a callback, posts ProgressCallbackTask with the whole percentage.
 */
package app.upload;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

import melnetro.basecode.util.Logger;

class UploadProgressListener implements CosXmlProgressListener {
    final String srcPath;
    final CosUploader owner;
    final int fileCount;

    UploadProgressListener(CosUploader owner, String filePath, int count) {
        this.owner = owner;
        this.srcPath = filePath;
        fileCount = count;
    }

    @Override
    public void onProgress(long complete, long target) {
        // For example, 300 of 1200 bytes gives 25; the fraction is truncated toward zero.
        long progress = (long) (100.0 * complete / target);
        Logger.debug(CosUploader.TAG, "srcPath:" + srcPath + "----onProgress complete:" + complete + " target:" + target + " progress:" + progress);
        if ((owner.callback != null && fileCount == 1)) {
            owner.mainHandler.post(new ProgressCallbackTask(this, progress));
        }
    }
}
