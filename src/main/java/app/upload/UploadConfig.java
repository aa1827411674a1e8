/*
 * Holds what one upload needs: bucket, region, acceleration flag, key pair, the local file or file
 * list, a remote directory and an upload type that CosUploader turns into key path segments.
 * Instances come only from the static factories. createSampleConfig picks the Tokyo set of
 * GlobalConfig values, while createConfig and createFallbackConfig both pick the Shanghai set.
 * Setters may change fields afterwards, and CosUploader reads them through the getters while
 * building each request, so changes must be made before the upload call.
 */
package app.upload;

import android.content.Context;

import app.apollo.GlobalConfig;

import java.util.List;

public class UploadConfig {

    public static UploadConfig defaultConfig;
    public static UploadConfig altConfig;
    protected static byte[] LOCK = new byte[0];
    /**
     * Segments end with "/" so they can be joined directly; CosUploader compares its pathPrefix
     * with IMAGE_DIR to decide on the thumbnail or normal subfolder.
     */
    public static final String IMAGE_DIR = "image/";
    public static final String LOG_DIR = "log/";
    public static final String MESSAGE_DIR = "message/";
    public static final String VIDEO_DIR = "video/";
    public static final String THUMBNAIL_DIR = "thumbnail/";
    public static final String NORMAL_DIR = "normal/";
    protected String remoteDir;
    private String fileName;
    protected String filePath;
    private List<String> fileList;//待上传的文件列表
    protected String objectPrefix;
    private boolean sampleMode = false;
    /**
     * The constructor overwrites this initializer and the bucket, accelerate and key initializers
     * from GlobalConfig, so these declared values never reach a request.
     */
    private String region = "ap-tokyo";//上传的区域「东京」
    protected String bucketName = GlobalConfig.cosBucketShanghai;//上传的空间名
    private boolean accelerate = false;//是否开启上传加速
    private String secretId = GlobalConfig.cosSecretIdShanghai;//秘钥ID
    private String secretKey = GlobalConfig.cosSecretKeyShanghai;//秘钥Key
    protected String cloudProvider = "qcloud";
    protected boolean useSlice = false;
    protected String endpoint;
    protected boolean logEnabled = false;
    protected String appId;
    /**
     * Defaults to Chat, which puts loop uploads at the bucket root; uploadOneFile still adds
     * "Chat/", since it always uses name().
     */
    public TypeEnum uploadType = TypeEnum.Chat;//上传的类型

    /**
     * Constant names, not labels, become key segments through name(), so renaming a constant
     * changes where files land.
     */
    public enum TypeEnum {
        Chat,
        HeadPortrait,
        DynamicState,
        ReportingAndFeedback,
        AnchorAuthentication,
        RealPersonAuthentication,
        AgorasdkLog
        ;
    }

    /**
     * Private; callers go through the static factories.
     */
    private UploadConfig(Context mContext) {
        this(mContext, false);
    }

    /**
     * Tokyo bucket, region and key pair, with useTokyoEndpoint as the accelerate flag.
     */
    public static UploadConfig createSampleConfig(Context mContext) {
        return new UploadConfig(mContext, true);
    }

    public static UploadConfig createConfig(Context mContext) {
        return new UploadConfig(mContext);
    }

    /**
     * Same as createConfig: Shanghai settings, with isOfflineMode as the accelerate flag.
     */
    public static UploadConfig createFallbackConfig(Context mContext) {
        return new UploadConfig(mContext);
    }

    public String getRemoteDir() {
        return remoteDir;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getFileName() {
        return fileName;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }


    public boolean isUseSlice() {
        return useSlice;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isAccelerate() {
        return accelerate;
    }

    /**
     * Every field set here replaces its declaration initializer; sample true selects all Tokyo
     * values, false all Shanghai ones.
     */
    private UploadConfig(Context mContext, boolean sample) {
        this.sampleMode = sample;
        bucketName = sample ? GlobalConfig.cosBucketTokyo : GlobalConfig.cosBucketShanghai;
        region = sample ? GlobalConfig.cosRegionTokyo : GlobalConfig.cosRegionShanghai;
        accelerate = sample ? GlobalConfig.useTokyoEndpoint : GlobalConfig.isOfflineMode;
        secretId = sample ? GlobalConfig.cosSecretIdTokyo : GlobalConfig.cosSecretIdShanghai;
        secretKey = sample ? GlobalConfig.cosSecretKeyTokyo : GlobalConfig.cosSecretKeyShanghai;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setUseSlice(boolean useSlice) {
        this.useSlice = useSlice;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setObjectPrefix(String objectPrefix) {
        this.objectPrefix = objectPrefix;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getObjectPrefix() {
        return objectPrefix;
    }

    public String getRegion() {
        return region;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public String getAppId() {
        return appId;
    }

    public void setFileList(List<String> fileList) {
        // Keeps the caller's list itself; CosUploader reads it back only for PUT_TYPE.LIST.
        this.fileList = fileList;
    }

    public void setRemoteDir(String remoteDir) {
        // Start of the key in uploadOneFile and uploadTestObject; uploadOneFile appends the type
        // name directly, so include the trailing slash there.
        this.remoteDir = remoteDir;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
