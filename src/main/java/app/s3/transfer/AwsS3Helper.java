/*
 * Holds the S3 keys, region and bucket, and turns them into an S3 client and a TransferUtility
 * whose requests go to the app's server instead of the AWS cloud. Callers usually start with
 * requestTransferUtility. It first loads keys saved in AppSettings; if any of the four values is
 * still empty, it asks the server to sign them and builds the utility when the reply arrives. One
 * cached s3Client is shared by createS3Client, getS3ClientForRegion and getS3Client, so whichever
 * builder runs first decides how that client authenticates. Helpers also copy a content Uri to a
 * private file and describe transfer progress for a map.
 */
package app.s3.transfer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;

import com.alibaba.fastjson.JSON;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class AwsS3Helper {
    static final String TAG = "AwSUtil";

    /**
     * Lazily created single instance; the key fields below live on it, so every caller sees the
     * same keys.
     */
    private static AwsS3Helper instance;

    /**
     * Built once by whichever creator runs first and then reused; nothing in this class resets it.
     */
    private AmazonS3Client s3Client;
    /**
     * Filled by parseKeys and read live by KeyCredentials; requestTransferUtility treats an empty
     * value in any of the four as missing keys.
     */
    public String bucket, region, accessKey, secretKey;

    private AWSCredentialsProvider credentialsProvider ;

    private TransferUtility transferUtility;

    public interface onInitTransferUtilityListener {
        void onTransferUtilityReady(TransferUtility transferUtility);
    }

    private AwsS3Helper() {
    }

    public static AwsS3Helper getInstance() {
        if (instance == null) {
            instance = new AwsS3Helper();
        }
        return instance;
    }

    public AmazonS3Client getS3Client() {
        return s3Client;
    }

    /**
     * Wraps region and bucket in a configuration shaped like
     * {"S3TransferUtility":{"Region":…,"Bucket":…}} and builds a utility on the shared client;
     * returns null when building fails.
     */
    public TransferUtility buildTransferUtility() {
        JSONObject credentials = new JSONObject();
        JSONObject tansferUtility = new JSONObject();
        try {
            // The inner object is added before it is filled, which works because the outer object
            // holds a reference to it.
            credentials.putOpt("S3TransferUtility", tansferUtility);
            tansferUtility.put("Region", region);
            tansferUtility.put("Bucket", bucket);
            AWSConfiguration configuration = new AWSConfiguration(credentials);
            return TransferUtility.builder()
                    .context(MyApp.getInstance())
                    .s3Client(createS3Client(MyApp.getInstance()))
                    .awsConfiguration(configuration)
                    .build();
        } catch (IllegalArgumentException e) {
            // Starts a background key refresh and then falls through to return null, so the new
            // keys only help a later call.
            e.printStackTrace();
            fetchKeys();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fire-and-forget request for new keys; KeysLoadObserver parses and saves the reply on the
     * main thread, and no caller is told when it lands.
     */
    public void fetchKeys() {
        ApiClient.getService().createAwsUploadSign(bucket, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KeysLoadObserver(this));
    }

    /**
     * Blocks the calling thread until AWSMobileClient finishes initializing, because
     * ClientInitCallback releases the latch on both success and error; if the wait is interrupted
     * the provider stays null and the next call tries again.
     */
    private AWSCredentialsProvider getCredentialsProvider(Context context){
        if(credentialsProvider == null){
            CountDownLatch latch = new CountDownLatch(1);
            AWSMobileClient.getInstance().initialize(context, new ClientInitCallback(this,latch));
            try {
                latch.await();
                credentialsProvider = AWSMobileClient.getInstance();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return credentialsProvider;
    }

    /**
     * Always ends by giving the listener a TransferUtility or null: at once when the keys are
     * known, otherwise on the main thread after the signing request succeeds or fails.
     */
    public void requestTransferUtility(final onInitTransferUtilityListener listener) {
        if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(secretKey)
                || TextUtils.isEmpty(region) || TextUtils.isEmpty(bucket)) {
            // Keys saved from an earlier server reply are tried first, so the network request is
            // skipped when they are complete.
            try {
                parseKeys(AppSettings.getAwsKeys());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(secretKey)
                || TextUtils.isEmpty(region) || TextUtils.isEmpty(bucket)) {
            ApiClient.getService().createAwsUploadSign(bucket, region)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new KeysLoadWithCallbackObserver(this, listener));
        } else {
            if (listener != null) {
                listener.onTransferUtilityReady(buildTransferUtility());
            }
        }
    }

    /**
     * Built once from the configuration read from the given context; later calls return the same
     * utility even with a different context.
     */
    public TransferUtility getTransferUtility(Context context) {
        if (transferUtility == null)
            transferUtility = TransferUtility.builder()
                    .context(context)
                    .s3Client(createS3Client(context))
                    .awsConfiguration(new AWSConfiguration(context))
                    .build();
        return transferUtility;
    }

    private AmazonS3Client createS3Client(Context context) {
        // Only the first call builds a client; on a creation error the exception is printed and
        // null is returned.
        if (s3Client == null) {
            AWSCredentials credentials = new KeyCredentials(this);
            try {
                s3Client = new AmazonS3Client(credentials);
                useServerEndpoint(s3Client);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s3Client;
    }

    /**
     * Null or empty input leaves all four fields unchanged; otherwise each one is overwritten,
     * becoming null when its name (note lower-case region and bucket) is absent. Parse errors are
     * rethrown.
     */
    void parseKeys(String k) throws Exception {
        if (!TextUtils.isEmpty(k)) {
            com.alibaba.fastjson.JSONObject node;
            try {
                node = JSON.parseObject(k);
                accessKey = node.getString("AccessKey");
                secretKey = node.getString("SecretKey");
                region = node.getString("region");
                bucket = node.getString("bucket");
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Uses the region under S3TransferUtility in the context's configuration and AWSMobileClient
     * credentials, but only when no shared client exists yet.
     */
    public AmazonS3Client getS3ClientForRegion(Context context) {
        if (s3Client == null) {
            try {
                AWSConfiguration awsConfiguration = new AWSConfiguration(context);
                Region showDataRegion = Region.getRegion(awsConfiguration.optJsonObject("S3TransferUtility").getString("Region"));
                s3Client = new AmazonS3Client(getCredentialsProvider(context), showDataRegion);
                useServerEndpoint(s3Client);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s3Client;
    }

    /**
     * Objects go to the app's server (the worldtalk.server setting) instead of the AWS cloud,
     * addressed as <server>/<bucket>/<key>.
     */
    private static void useServerEndpoint(AmazonS3Client client) {
        String server = ApiClient.getServerUrl();
        // Drops one trailing slash so path-style addresses do not get a double slash before the
        // bucket.
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        client.setEndpoint(server);
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
    }

    /**
     * 格式化单位
     */
    public String formatSize(long size) {
        String[] idiomatic = new String[]{"KB", "MB", "GB", "TB"};
        double filesize = size;
        // Divides by 1024 once per unit and stops at the first result under 512. For example, 100
        // bytes gives 0.10 KB, and 1,048,576 bytes passes 1024 KB and gives 1.00 MB; 512 TB or
        // more gives an empty string.
        for (int i = 0; i < idiomatic.length; i++) {
            filesize = filesize / 1024;
            if (filesize < 512) {
                return String.format(Locale.US, "%.2f", filesize) + " " + idiomatic[i];
            }
        }
        return "";
    }

    /**
     * Copies the content into a new randomly named file in the app-private SampleImagesDir and
     * returns it; finally blocks close both streams even if copying throws.
     */
    public File copyUriToFile(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        try {
            File cacheDir = context.getDir("SampleImagesDir", Context.MODE_PRIVATE);
            File file = new File(cacheDir, UUID.randomUUID().toString());
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[2046];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

            return file;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public void fillTransferInfo(Map<String, Object> map, TransferObserver observer, boolean checked) {
        // Computed in double before truncating to int: 256 of 1024 bytes gives 25.
        int progress = (int) ((double) observer.getBytesTransferred() * 100 / observer.getBytesTotal());

        map.put("id", observer.getId());
        map.put("checked", checked);
        map.put("fileName", observer.getAbsoluteFilePath());
        map.put("progress", progress);
        map.put("bytes", formatSize(observer.getBytesTransferred()) + "/" + formatSize(observer.getBytesTotal()));
        map.put("state", observer.getState());
        map.put("percentage", progress + "%");
    }


}
