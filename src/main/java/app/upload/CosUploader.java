/*
 * Uploads local files to a COS bucket and reports signed URLs back to a listener on the main
 * thread. uploadFilesSimple, uploadBatch and uploadAll check the cancel flag and then run a
 * per-file loop; uploadSingle and uploadTestObject send one file straight away. Each file gets its
 * own service client, an object key built from the config, a presigned URL and a transfer task.
 * The task's listeners update the shared state and successCount fields and post callbacks through
 * mainHandler. The loops set state to 0 before starting, because result listeners drop every
 * success once state holds STATE_FAILED.
 */
package app.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.PresignedUrlRequest;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.melnetro.worldtalk.app.MyApp;

import app.util.FileUtils;

import melnetro.basecode.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CosUploader {

    /**
     * Shared with the listener classes in this package, which log under CosUploader.TAG.
     */
    static final String TAG = "PutObjectSamples";

    private static final String SIGN_PATH = "/services/v1/create_upload_sign";

    /**
     * Sent to onError when the SDK throws a client exception while a request is being prepared.
     */
    public static final int ERROR_UNKNOWN = -99;

    public static final int STATE_PENDING = -1;
    /**
     * state starts at 0, which equals STATE_SUCCESS; result listeners report success only while it
     * still holds this value, and any failure sets STATE_FAILED.
     */
    public static final int STATE_SUCCESS = 0;
    public static final int STATE_FAILED = -2;

    /**
     * Written by the result listeners. The two loops reset it to 0, but uploadOneFile and
     * uploadTestObject do not, so a failure recorded earlier on this instance also silences their
     * success report.
     */
    int state;
    /**
     * Counts finished files in a multi-file run; UploadResultListener increments it while holding
     * this uploader's lock and compares it with the file total. It is zeroed only in the
     * constructor.
     */
    int successCount;
    private String pathPrefix;
    /**
     * May be null. The start, cancel, progress and multi-file success paths check it before
     * posting.
     */
    onUpLoadListener callback;
    /**
     * Read only before a run starts, in uploadFiles and uploadFilesBatched; setting it does not
     * stop transfers already under way.
     */
    private boolean cancelled;
    /**
     * LIST takes the file list from the config; every other mode uploads the single config file
     * path.
     */
    private PUT_TYPE putType;
    /**
     * Posts go to the main looper, so listener methods run on the main thread whatever thread the
     * SDK reports from.
     */
    Handler mainHandler;

    public CosUploader(String pathPrefix, PUT_TYPE put_type, onUpLoadListener callback) {
        successCount = 0;
        state = 0;
        mainHandler = new Handler(Looper.getMainLooper());
        cancelled = false;
        this.pathPrefix = pathPrefix;
        this.callback = callback;
        putType = put_type;
    }

    /**
     * Skips the cancel check and builds the key from the config remote dir, type name and file
     * name; results come through the single-file listeners.
     */
    public void uploadSingle(UploadConfig config) {
        uploadOneFile(config);
    }

    /**
     * 选择文件，直接上传到腾讯云
     *
     * @param config 配置
     */
    protected void uploadEachFile(final UploadConfig config) {
        try {
            final List<String> filenames;
            // With LIST the config list is used as is; otherwise a one-element list wraps the file
            // path, so both shapes share the loop below.
            if (putType == PUT_TYPE.LIST) {
                filenames = config.getFileList();
            } else {
                filenames = new ArrayList<>();
                filenames.add(config.getFilePath());
            }
            final int count = filenames.size();
            // Reset so that a failure from an earlier run on this uploader does not swallow this
            // run's success.
            state = 0;
            // Starts as a copy of the source paths, so it has one slot per file. Each success
            // overwrites slot i with its signed URL, so the list handed to onSuccess keeps input
            // order.
            List destUrlList = new ArrayList<>();
            destUrlList.addAll(filenames);
            // Start and progress events go to the caller only when exactly one file is sent; a
            // larger batch hears only the final success or per-file errors.
            if (callback != null && count == 1) {
                mainHandler.post(new UploadStartTask(this));
            }
            for (int i = 0; i < count; i++) {
                final String srcPath = filenames.get(i);
                // A new service and transfer manager are built for every file, each with a
                // credential provider made from the config key pair.
                CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                        .setRegion(config.getRegion())
                        .setAccelerate(config.isAccelerate())
                        .isHttps(true)
                        .builder();

                // 创建 TransferConfig，用于对上传或者复制对象行为的配置，高级使用
                TransferConfig transferConfig = new TransferConfig.Builder().build();
                // 初始化 UploadManager
                CosXmlService cosXmlService = new CosXmlService(MyApp.getInstance(), serviceConfig,
                        new SessionCredentialProvider(config.getSecretId(), config.getSecretKey()));
                TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

                String bucket = config.getBucketName();
                // 对象键（Key）是对象在存储桶中的唯一标识。
                String fileName = FileUtils.getObjectName(srcPath, i);
                // Chat uploads go to the bucket root. Any other type goes under pathPrefix plus
                // the type name; for example, prefix "image/", HeadPortrait and a name containing
                // "thumbnail" give image/HeadPortrait/thumbnail/<name>.
                String dir = "";
                if (config.uploadType != UploadConfig.TypeEnum.Chat) {
                    dir = pathPrefix + config.uploadType.name() + "/";
                    // 图片按缩略图和原图分目录
                    if (TextUtils.equals(pathPrefix, UploadConfig.IMAGE_DIR) && !TextUtils.isEmpty(fileName)) {
                        if (fileName.contains("thumbnail")) {
                            dir = dir + UploadConfig.THUMBNAIL_DIR;
                        } else {
                            dir = dir + UploadConfig.NORMAL_DIR;
                        }
                    }
                }
                String objectKey = dir + fileName;

                // The GET URL is signed before the upload starts, and this signed URL, not the
                // request path, is what success reports carry.
                PresignedUrlRequest presignedUrlRequest = new PresignedUrlRequest(bucket, objectKey);
                presignedUrlRequest.setRequestMethod("GET");
                //设置签名过期时间
                presignedUrlRequest.setSignKeyTime(Integer.MAX_VALUE);
                presignedUrlRequest.addNoSignHeader("Host");
                String signedUrl = cosXmlService.getPresignedURL(presignedUrlRequest);

                COSXMLTask cosxmlTask = transferManager.upload(bucket, objectKey, srcPath, null);
                Logger.debug(TAG, "putObjectForSmallFile loop srcPath:" + srcPath);

                /**
                 * 3.设置上传进度
                 */

                cosxmlTask.setCosXmlProgressListener(new UploadProgressListener(this, srcPath, count));

                /**
                 * 4.设置返回结果回调
                 */

                cosxmlTask.setCosXmlResultListener(new UploadResultListener(this, signedUrl, i, destUrlList, count));

                /**
                 * 5.设置任务状态回调, 可以查看任务过程
                 */

                cosxmlTask.setTransferStateListener(new IdleTransferStateListener(this));
            }

        } catch (CosXmlClientException e) {
            // A client exception on any file ends the loop: files already started keep running,
            // and later ones never start.
            e.printStackTrace();
            if (callback != null) {
                mainHandler.post(() -> callback.onError(ERROR_UNKNOWN, e.getMessage()));
            }
        }
    }

    /**
     * 选择文件，直接上传到腾讯云
     */
    protected void uploadEachFileBatched(final UploadConfig config) {
        // Same steps as uploadEachFile, line for line; any change to key layout or listeners has
        // to be made in both.
        try {
            final List<String> filenames;
            if (putType == PUT_TYPE.LIST) {
                filenames = config.getFileList();
            } else {
                filenames = new ArrayList<>();
                filenames.add(config.getFilePath());
            }
            final int count = filenames.size();
            state = 0;
            List destUrlList = new ArrayList<>();
            destUrlList.addAll(filenames);
            if (callback != null && count == 1) {
                mainHandler.post(new UploadStartTask(this));
            }
            for (int i = 0; i < count; i++) {
                final String srcPath = filenames.get(i);
                CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                        .setRegion(config.getRegion())
                        .setAccelerate(config.isAccelerate())
                        .isHttps(true)
                        .builder();

                // 创建 TransferConfig，用于对上传或者复制对象行为的配置，高级使用
                TransferConfig transferConfig = new TransferConfig.Builder().build();
                // 初始化 UploadManager
                CosXmlService cosXmlService = new CosXmlService(MyApp.getInstance(), serviceConfig,
                        new SessionCredentialProvider(config.getSecretId(), config.getSecretKey()));
                TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

                String bucket = config.getBucketName();
                // 对象键（Key）是对象在存储桶中的唯一标识。
                String fileName = FileUtils.getObjectName(srcPath, i);
                String dir = "";
                if (config.uploadType != UploadConfig.TypeEnum.Chat) {
                    dir = pathPrefix + config.uploadType.name() + "/";
                    // 图片按缩略图和原图分目录
                    if (TextUtils.equals(pathPrefix, UploadConfig.IMAGE_DIR) && !TextUtils.isEmpty(fileName)) {
                        if (fileName.contains("thumbnail")) {
                            dir = dir + UploadConfig.THUMBNAIL_DIR;
                        } else {
                            dir = dir + UploadConfig.NORMAL_DIR;
                        }
                    }
                }
                String objectKey = dir + fileName;

                PresignedUrlRequest presignedUrlRequest = new PresignedUrlRequest(bucket, objectKey);
                presignedUrlRequest.setRequestMethod("GET");
                //设置签名过期时间
                presignedUrlRequest.setSignKeyTime(Integer.MAX_VALUE);
                presignedUrlRequest.addNoSignHeader("Host");
                String signedUrl = cosXmlService.getPresignedURL(presignedUrlRequest);

                COSXMLTask cosxmlTask = transferManager.upload(bucket, objectKey, srcPath, null);
                Logger.debug(TAG, "putObjectForSmallFile loop srcPath:" + srcPath);

                /**
                 * 3.设置上传进度
                 */

                cosxmlTask.setCosXmlProgressListener(new UploadProgressListener(this, srcPath, count));

                /**
                 * 4.设置返回结果回调
                 */

                cosxmlTask.setCosXmlResultListener(new UploadResultListener(this, signedUrl, i, destUrlList, count));

                /**
                 * 5.设置任务状态回调, 可以查看任务过程
                 */

                cosxmlTask.setTransferStateListener(new IdleTransferStateListener(this));
            }

        } catch (CosXmlClientException e) {
            e.printStackTrace();
            if (callback != null) {
                mainHandler.post(() -> callback.onError(ERROR_UNKNOWN, e.getMessage()));
            }
        }
    }

    protected void uploadOneFile(final UploadConfig config) {
        try {
            final String srcPath = config.getFilePath();
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion(config.getRegion())
                    .setAccelerate(config.isAccelerate())
                    .isHttps(true)
                    .builder();

            // 创建 TransferConfig，用于对上传或者复制对象行为的配置，高级使用
            TransferConfig transferConfig = new TransferConfig.Builder().build();
            // 初始化 UploadManager
            CosXmlService cosXmlService = new CosXmlService(MyApp.getInstance(), serviceConfig,
                    new SessionCredentialProvider(config.getSecretId(), config.getSecretKey()));
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

            String bucket = config.getBucketName();
            // 对象键（Key）是对象在存储桶中的唯一标识。
            String objectKey = config.getRemoteDir() + config.uploadType.name() + "/" + config.getFileName();

            PresignedUrlRequest presignedUrlRequest = new PresignedUrlRequest(bucket, objectKey);
            presignedUrlRequest.setRequestMethod("GET");
            //设置签名过期时间
            presignedUrlRequest.setSignKeyTime(Integer.MAX_VALUE);
            presignedUrlRequest.addNoSignHeader("Host");
            String signedUrl = cosXmlService.getPresignedURL(presignedUrlRequest);

            COSXMLTask cosxmlTask = transferManager.upload(bucket, objectKey, srcPath, null);
            Logger.debug(TAG, "putObjectForSmallFile loop srcPath:" + srcPath);

            /**
             * 3.设置上传进度
             */
            cosxmlTask.setCosXmlProgressListener(new LogProgressListener(this, srcPath));

            /**
             * 4.设置返回结果回调
             */
            cosxmlTask.setCosXmlResultListener(new SingleFileResultListener(this, signedUrl));

            /**
             * 5.设置任务状态回调, 可以查看任务过程
             */
            cosxmlTask.setTransferStateListener(new SilentTransferStateListener(this));

        } catch (CosXmlClientException e) {
            e.printStackTrace();
            if (callback != null) {
                mainHandler.post(() -> callback.onError(ERROR_UNKNOWN, e.getMessage()));
            }
        }

    }

    /**
     * 直接使用 Rest API 测试
     * @param config 上传配置
     */
    public void uploadTestObject(final UploadConfig config) {
        try {
            final String srcPath = config.getFilePath();
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion(config.getRegion())
                    .setAccelerate(config.isAccelerate())
                    .isHttps(true)
                    .builder();

            // 创建 TransferConfig，用于对上传或者复制对象行为的配置，高级使用
            TransferConfig transferConfig = new TransferConfig.Builder().build();
            // 初始化 UploadManager
            CosXmlService cosXmlService = new CosXmlService(MyApp.getInstance(), serviceConfig,
                new SessionCredentialProvider(config.getSecretId(), config.getSecretKey()));
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

            String bucket = config.getBucketName();
            // 对象键（Key）是对象在存储桶中的唯一标识。
            String objectKey = config.getRemoteDir() + "/" + config.getFileName();

            // The fixed text body of this request plays no part in the upload; only its signed PUT
            // URL is kept, while the file itself goes up through transferManager.upload below.
            TextPresignedRequest presignedUrlRequest = new TextPresignedRequest(this, bucket, objectKey);
            presignedUrlRequest.setRequestMethod("PUT");
            //设置签名过期时间
            presignedUrlRequest.setSignKeyTime(Integer.MAX_VALUE);
            presignedUrlRequest.addNoSignHeader("Host");
            String signedUrl = cosXmlService.getPresignedURL(presignedUrlRequest);

            COSXMLTask cosxmlTask = transferManager.upload(bucket, objectKey, srcPath, null);
            Logger.debug(TAG, "putObjectForSmallFile loop srcPath:" + srcPath);

            /**
             * 3.设置上传进度
             */
            cosxmlTask.setCosXmlProgressListener(new ProgressLogListener(this, srcPath));

            /**
             * 4.设置返回结果回调
             */
            cosxmlTask.setCosXmlResultListener(new SingleFileResultListener(this, signedUrl));

            /**
             * 5.设置任务状态回调, 可以查看任务过程
             */
            cosxmlTask.setTransferStateListener(new SilentTransferStateListener(this));

        } catch (CosXmlClientException e) {
            e.printStackTrace();
            if (callback != null) {
                mainHandler.post(() -> callback.onError(ERROR_UNKNOWN, e.getMessage()));
            }
        }
    }


    /**
     * 选择文件，直接上传到腾讯云
     *
     * @param config 配置
     */
    protected void uploadFilesBatched(final UploadConfig config) {
        Logger.info(TAG, "Upload File:================");

        //已取消则不上传
        if (isCancelled()) {
            if (callback != null) {
                mainHandler.post(new UploadCancelledTask(this));
            }
            return;
        }
        uploadEachFileBatched(config);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * 选择文件，直接上传到腾讯云
     *
     * @param config 配置
     */
    public void uploadFilesSimple(UploadConfig config) {
        // Goes through the cancel check, then the per-file loop.
        uploadFiles(config);
    }

    public void uploadBatch(UploadConfig config) {
        // Same as uploadFilesSimple, but through the batched loop.
        uploadFilesBatched(config);
    }

    public void uploadAll(UploadConfig config) {
        // Alias of uploadBatch.
        uploadBatch(config);
    }

    public void setCancelled(boolean cancelled) {
        // Passing false lets a cancelled uploader start runs again.
        this.cancelled = cancelled;
    }

    /**
     * 选择文件，直接上传到腾讯云
     *
     * @param config 配置
     */
    protected void uploadFiles(UploadConfig config) {
        Logger.info(TAG, "Upload File:================");

        //已取消则不上传
        if (isCancelled()) {
            if (callback != null) {
                mainHandler.post(new UploadCancelledTask(this));
            }
            return;
        }
        uploadEachFile(config);
    }


    public void cancel() {
        // Blocks only future runs; transfers already started keep going.
        cancelled = true;
    }

    /**
     * Only LIST changes behaviour here; SAMPLE and SLICE both upload the single file path. code is
     * stored but has no getter.
     */
    public enum PUT_TYPE {
        SAMPLE(1, "简单文件上传模式"),
        SLICE(2, "分片文件上传模式"),
        LIST(3, "一键文件上传模式");

        private int code;
        private String label;

        PUT_TYPE(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Methods are called on the main thread through mainHandler. onSuccess gets signed URLs in
     * input order for the loops, or a one-element list for uploadSingle and uploadTestObject.
     */
    public interface onUpLoadListener {
        void onSuccess(List<String> destUrlList);
        void onError(int code, String message);
        void onProgress(long progress);
    }
}
