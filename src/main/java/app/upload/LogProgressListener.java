/*
 * Logs each progress event as a whole percentage, for example 512 of 2048 bytes gives 25, without
 * telling the caller; target 0 casts to Long.MAX_VALUE, or 0 if complete is 0.
 */
package app.upload;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

import melnetro.basecode.util.Logger;

class LogProgressListener implements CosXmlProgressListener {
    final String srcPath;
    final CosUploader uploader;
    LogProgressListener(CosUploader owner, String filePath) {
        uploader = owner;
        srcPath = filePath;
    }
    @Override
    public void onProgress(long complete, long target) {
        long progress = (long) (100.0 * complete / target);
        Logger.debug(CosUploader.TAG, "srcPath:" + srcPath + "----onProgress complete:" + complete + " target:" + target + " progress:" + progress);
    }
}
