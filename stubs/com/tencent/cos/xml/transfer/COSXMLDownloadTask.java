// Stand-in for the Tencent COS SDK (not served): uploads go to the app server stand-in (worldtalk.server) under /upload/<key>.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches <server>/upload/<key> into localDir/localName. */
public class COSXMLDownloadTask extends COSXMLTask {

    private final CosXmlService service;
    private final String localDir;
    private final String localName;

    COSXMLDownloadTask(CosXmlService service, String bucket, String cosPath, String localDir, String localName) {
        super(new CosXmlRequest(bucket, cosPath));
        this.service = service;
        this.localDir = localDir;
        this.localName = localName;
    }

    @Override
    protected CosXmlResult execute() throws CosXmlClientException, CosXmlServiceException {
        // The bucket is never used here: the URL comes from the object key alone, unlike the real
        // SDK, which reads the object from the named bucket.
        String url = service.objectUrl(request.getCosPath());
        Request httpRequest = new Request.Builder().url(url).get().build();
        // The request goes out unsigned, with no credentials, unlike the real SDK, which signs
        // each request.
        try (Response response = new OkHttpClient().newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new CosXmlServiceException(String.valueOf(response.code()), response.message());
            }
            File dir = new File(localDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new CosXmlClientException("cannot create " + localDir);
            }
            File target = new File(dir, localName);
            long total = response.body().contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    reportProgress(done, total < 0 ? done : total);
                }
            }
            COSXMLDownloadTaskResult result = new COSXMLDownloadTaskResult();
            result.httpCode = response.code();
            result.accessUrl = url;
            result.localPath = target.getPath();
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException("download failed: " + e.getMessage(), e);
        }
    }

    public static class COSXMLDownloadTaskResult extends CosXmlResult {
        public String localPath;
    }
}
