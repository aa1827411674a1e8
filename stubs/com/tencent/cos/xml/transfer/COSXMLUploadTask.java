// Stand-in for the Tencent COS SDK (not served): uploads go to the app server stand-in (worldtalk.server) under /upload/<key>.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a local file to <server>/upload/<key>. The server answers {code, info, data} with code 0
 * on success; data is the file's URL (a string, or an object with "url"), which becomes the
 * result's accessUrl.
 */
public class COSXMLUploadTask extends COSXMLTask {

    private final CosXmlService service;
    private final String srcPath;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        super(new CosXmlRequest(bucket, cosPath));
        this.service = service;
        this.srcPath = srcPath;
    }

    @Override
    protected CosXmlResult execute() throws CosXmlClientException, CosXmlServiceException {
        File file = srcPath == null ? null : new File(srcPath);
        if (file == null || !file.isFile()) {
            throw new CosXmlClientException("file not found: " + srcPath);
        }
        long length = file.length();
        // Progress is reported only at zero and at the full length, unlike the real SDK, which
        // reports as the bytes are sent.
        reportProgress(0, length);
        String url = service.objectUrl(request.getCosPath());
        // The whole file goes in one POST to the app server, unlike the real SDK, which sends a
        // PUT, or a multipart upload for large files, to the bucket.
        Request httpRequest = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        try (Response response = new OkHttpClient().newCall(httpRequest).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new CosXmlServiceException(String.valueOf(response.code()), response.message());
            }
            JSONObject json = new JSONObject(body);
            int code = json.optInt("code", -1);
            if (code != 0) {
                throw new CosXmlServiceException(String.valueOf(code), json.optString("info"));
            }
            reportProgress(length, length);
            CosXmlResult result = new CosXmlResult();
            result.httpCode = response.code();
            Object data = json.opt("data");
            if (data instanceof JSONObject) {
                result.accessUrl = ((JSONObject) data).optString("url", url);
            } else if (data instanceof String && !((String) data).isEmpty()) {
                result.accessUrl = (String) data;
            } else {
                result.accessUrl = url;
            }
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException("upload failed: " + e.getMessage(), e);
        } catch (JSONException e) {
            throw new CosXmlServiceException("-1", "bad answer: " + e.getMessage());
        }
    }
}
