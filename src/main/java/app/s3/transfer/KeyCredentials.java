/*
 * Gives the S3 client the helper's accessKey and secretKey as they stand at each call, so keys
 * parsed later are used too.
 */
package app.s3.transfer;

import com.amazonaws.auth.AWSCredentials;

class KeyCredentials implements AWSCredentials {

    final AwsS3Helper helper;

    KeyCredentials(AwsS3Helper helper) {
        this.helper = helper;
    }

    @Override
    public String getAWSAccessKeyId() {
        return helper.accessKey;
    }

    @Override
    public String getAWSSecretKey() {
        return helper.secretKey;
    }
}
