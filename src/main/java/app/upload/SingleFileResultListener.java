/*
 * Result listener for single-object uploads. On failure it marks the uploader failed and posts
 * ListErrorTask; on success it posts ListSuccessTask with a one-element list holding the signed
 * URL, unless the uploader already holds a failure state.
 */
package app.upload;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.util.ArrayList;
import java.util.List;

class SingleFileResultListener implements CosXmlResultListener {
    final String url;
    final CosUploader uploader;
    SingleFileResultListener(CosUploader owner, String url) {
        uploader = owner;
        this.url = url;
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
        // Set before posting, so any success that arrives later on this uploader is dropped.
        uploader.state = CosUploader.STATE_FAILED;
        int code = -1;
        try {
            // code stays -1 when serviceException is null or its error code is not numeric:
            // parseInt, or the call on null, throws and is caught.
            code = Integer.parseInt(serviceException.getErrorCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message is "Error" for client-side failures; otherwise it is the service's own
        // message.
        String errCode = serviceException == null ? "Error" : serviceException.getErrorMessage();
        uploader.mainHandler.post(new ListErrorTask(this, code, errCode));
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
        // Nothing is reported once state is not STATE_SUCCESS, including a state left over from an
        // earlier failure on this uploader.
        if (uploader.state != CosUploader.STATE_SUCCESS) {
            return;
        }
        List urlList = new ArrayList();
        urlList.add(url);
        uploader.mainHandler.post(new ListSuccessTask(this, urlList));
    }
}
