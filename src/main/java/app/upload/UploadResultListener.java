/*
 * Per-file result listener for the multi-file loops. A failure sets the uploader state to failed
 * and posts an error. A success writes the signed URL into the shared list at the file's slot and
 * bumps the shared successCount. When that count reaches the file total, it posts
 * SuccessCallbackTask.
 */
package app.upload;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import app.util.FileUtils;

import melnetro.basecode.util.Logger;

import java.util.List;

class UploadResultListener implements CosXmlResultListener {
    final int index;
    final String url;
    final CosUploader uploader;
    final List urls;
    final int total;

    UploadResultListener(CosUploader owner, String url, int i, List dest, int count) {
        uploader = owner;
        index = i;
        this.url = url;
        urls = dest;
        total = count;
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException exception, CosXmlServiceException serviceException) {
        if (exception != null) {
            exception.printStackTrace();
        } else {
            if (serviceException != null) {
                serviceException.printStackTrace();
            }
        }
        // -2 equals STATE_FAILED; every later success in the run then returns early, so the caller
        // sees only errors, one per failed file.
        uploader.state = -2;
        int code = -1;
        try {
            // Leaves code at -1 when serviceException is null or its code is not numeric, since
            // the thrown exception is caught.
            code = Integer.parseInt(serviceException.getErrorCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String errCode = serviceException == null ? "Error" : serviceException.getErrorMessage();
        uploader.mainHandler.post(new ErrorCallbackTask(this, code, errCode));
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        if (uploader.state != CosUploader.STATE_SUCCESS) {
            return;
        }
        Logger.log("------------------------->>>>>urlWithSign:" + url);
        // FileUtils.parseIndex is tried first; a negative result falls back to the index this
        // listener was built with.
        int i = FileUtils.parseIndex(url);
        if (i < 0) {
            i = index;
        }
        // set, not add: the list already holds one entry per source path, so the slot is replaced
        // in place.
        urls.set(i, url);
        int done;
        // The lock makes the increment and read one step, so exactly one listener sees done equal
        // total and posts success.
        synchronized (uploader) {
            done = ++uploader.successCount;
        }
        if (total == done && uploader.callback != null) {
            uploader.mainHandler.post(new SuccessCallbackTask(this));
        }
    }
}
