// Stand-in for the Tencent COS SDK (not served): uploads go to the app server stand-in (worldtalk.server) under /upload/<key>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.PresignedUrlRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

/**
 * The object store client. Objects live on the app server stand-in: object key K of any bucket is
 * stored and served at <server>/upload/K, where <server> is the worldtalk.server system property.
 */
public class CosXmlService {

    public static final String SERVER_PROPERTY = "worldtalk.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** The address of an object key on the server. */
    public String objectUrl(String cosPath) {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return server + "upload/" + key;
    }

    /** The server needs no signature, so the presigned URL is the object's plain address. */
    public String getPresignedURL(PresignedUrlRequest request) throws CosXmlClientException {
        if (request.getCosPath() == null || request.getCosPath().isEmpty()) {
            throw new CosXmlClientException("empty object key");
        }
        return objectUrl(request.getCosPath());
    }
}
