// Stand-in for the Tencent Cloud core library (not served): a request body as its media type and bytes.
package com.tencent.qcloud.core.http;

import java.nio.charset.StandardCharsets;

public class RequestBodySerializer {

    private final String contentType;
    private final byte[] content;

    private RequestBodySerializer(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static RequestBodySerializer string(String contentType, String content) {
        return new RequestBodySerializer(contentType, content.getBytes(StandardCharsets.UTF_8));
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getContent() {
        return content;
    }
}
