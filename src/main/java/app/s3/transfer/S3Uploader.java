/*
 * Uploads one file to S3 and reports completion, progress and failure to an onUpLoadListener.
 * upload stores the listener and asks AwsS3Helper for a TransferUtility. UploadStartTask then
 * starts the transfer, stores its observer in uploadObserver and attaches an InnerUploadListener,
 * which reads that observer back to build the finished object's URL. Each instance tracks one
 * transfer, so calling upload again replaces the listener and, once started, the observer.
 */
package app.s3.transfer;

import androidx.annotation.NonNull;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.model.AmazonS3Exception;

import com.alibaba.fastjson.JSON;

import melnetro.basecode.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class S3Uploader {
    private final String TAG = S3Uploader.class.getSimpleName();

    TransferObserver uploadObserver;

    private onUpLoadListener listener;

    private S3Uploader() {
    }

    public static S3Uploader newInstance() {
        S3Uploader uploader = new S3Uploader();
        return uploader;
    }

    /**
     * 上传
     */
    public void upload(String filePath, @NonNull final onUpLoadListener listener) {
        this.listener = listener;
        AwsS3Helper.getInstance().requestTransferUtility(new UploadStartTask(this,listener,filePath));
    }

    /**
     * Turns TransferUtility callbacks for the current uploadObserver into onUpLoadListener calls.
     */
    class InnerUploadListener implements TransferListener{

        @Override
        public void onStateChanged(int id, TransferState state) {
            if (state == TransferState.COMPLETED) {
                Logger.log(TAG, "onStateChanged: " + JSON.toJSONString(uploadObserver));
                List<String> uploaded = new ArrayList<>();
                // The shared client points at the app's server with path-style access, so the URL
                // has the form server/bucket/key.
                String url = AwsS3Helper.getInstance().getS3Client().getResourceUrl(uploadObserver.getBucket(), uploadObserver.getKey());
                uploaded.add(url);
                Logger.log(TAG, "onStateChanged: " + id + ", " + state + " url:" + url);
                listener.onUploaded(uploaded);
            } else if (state == TransferState.IN_PROGRESS) {
                Logger.log(TAG, "onStateChanged: " + JSON.toJSONString(uploadObserver));
                // A state change carries no byte count, so 0 is reported here; real percentages
                // come from onProgressChanged.
                listener.onProgress(0);
            } else if (state == TransferState.FAILED) {
                Logger.log(TAG, "onStateChanged: " + JSON.toJSONString(uploadObserver));
                listener.onError(-1, "上传失败");
            }
        }

        /**
         * Percent from bytes, with a total of 0 treated as 1 to avoid dividing by zero: 50 of 200
         * bytes gives 25.
         */
        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            //当前进度
            int p = (int) (1.0f * bytesCurrent * 100 / (bytesTotal == 0 ? 1 : bytesTotal)); //进度转化
            listener.onProgress(p);
        }

        @Override
        public void onError(int id, Exception ex) {
            Logger.log(TAG, "onError: " + ex);
            // Only S3 errors with status 403 or 404 trigger fetchKeys, so a later upload can use
            // new keys; other errors are just logged.
            if (ex instanceof AmazonS3Exception) {
                int code = ((AmazonS3Exception) ex).getStatusCode();
                Logger.log(TAG, "onError code: " + code);
                switch (code) {
                    case 403:
                    case 404:
                        AwsS3Helper.getInstance().fetchKeys();
                        break;
                }
            }
        }
    }

    /**
     * 上传监听
     */
    public interface onUpLoadListener {
        void onUploaded(List<String> paths);

        void onError(int code, String msg);

        /**
         * Receives a percentage; onStateChanged also sends 0 when a transfer enters IN_PROGRESS.
         */
        void onProgress(long progress);
    }
}
