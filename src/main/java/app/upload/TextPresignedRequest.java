/*
 * PresignedUrlRequest whose request body is always the fixed plain text "this is test";
 * uploadTestObject uses it to sign a PUT. The uploader reference is stored but not read here.
 */
package app.upload;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.PresignedUrlRequest;
import com.tencent.qcloud.core.http.RequestBodySerializer;

class TextPresignedRequest extends PresignedUrlRequest {

    final CosUploader uploader;

    TextPresignedRequest(CosUploader cosUploader, String bucket, String objectKey) {
        super(bucket, objectKey);
        uploader = cosUploader;
    }

    @Override
    public RequestBodySerializer getRequestBody() throws CosXmlClientException {
        // 设置请求体，第一个参数用于设置 mediaType
        RequestBodySerializer body = RequestBodySerializer.string("text/plain", "this is test");
        return body;
    }
}
