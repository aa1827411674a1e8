/*
 * Runs once the helper has a TransferUtility and starts uploading filePath. A null utility, a
 * missing file or no network each end in onError with code -1. The checks run in that order, so
 * only the first failure is reported.
 */
package app.s3.transfer;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.melnetro.worldtalk.app.MyApp;

import app.util.ContextUtils;
import app.util.FileUtils;

import java.io.File;

class UploadStartTask implements AwsS3Helper.onInitTransferUtilityListener{

    final S3Uploader uploader ;
    final S3Uploader.onUpLoadListener listener ;
    final String filePath ;

    UploadStartTask(S3Uploader uploader, S3Uploader.onUpLoadListener listener, String filePath) {
        this.uploader = uploader;
        this.listener = listener;
        this.filePath = filePath;
    }

    @Override
    public void onTransferUtilityReady(TransferUtility transferUtility) {
        if (transferUtility == null) {
            listener.onError(-1, "transferUtility 创建失败");
            return;
        }
        String keyName = FileUtils.buildObjectKey(filePath,0);
        File file = new File(filePath);
        if (file.exists()) {
            if (ContextUtils.isNetworkConnected(MyApp.getInstance())) {
                // Stored on the uploader before the listener is attached, because
                // InnerUploadListener reads bucket and key back from this field when the transfer
                // completes.
                uploader.uploadObserver = transferUtility.upload(keyName, file);//监听，回调监听事件
                uploader.uploadObserver.setTransferListener(uploader.new InnerUploadListener());
            } else {
                listener.onError(-1, "无网络");
            }
        } else {
            listener.onError(-1, "文件不存在");
        }
    }
}
