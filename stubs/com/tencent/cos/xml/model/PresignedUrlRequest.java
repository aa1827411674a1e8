// Stand-in for the Tencent COS SDK (not served): uploads go to the app server stand-in (worldtalk.server) under /upload/<key>.
package com.tencent.cos.xml.model;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.qcloud.core.http.RequestBodySerializer;

import java.util.HashSet;
import java.util.Set;

/** Asks for a URL that reaches the object without further signing. */
public class PresignedUrlRequest extends CosXmlRequest {

    private String requestMethod = "GET";
    private int signKeyTime;
    private final Set<String> noSignHeaders = new HashSet<>();

    public PresignedUrlRequest(String bucket, String cosPath) {
        super(bucket, cosPath);
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setSignKeyTime(int signKeyTime) {
        this.signKeyTime = signKeyTime;
    }

    public void addNoSignHeader(String header) {
        noSignHeaders.add(header);
    }

    public RequestBodySerializer getRequestBody() throws CosXmlClientException {
        return null;
    }
}
