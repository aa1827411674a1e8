/*
 * Bridges AWSMobileClient's asynchronous initialize to the thread waiting in
 * getCredentialsProvider. Both the result and the error path release the latch, so a failed start
 * never leaves that thread blocked; errors are only logged.
 */
package app.s3.transfer;

import android.util.Log;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;

import java.util.concurrent.CountDownLatch;

class ClientInitCallback implements Callback<UserStateDetails> {

    final AwsS3Helper helper;
    final CountDownLatch latch;

    ClientInitCallback(AwsS3Helper helper, CountDownLatch latch) {
        this.helper = helper;
        this.latch = latch;
    }

    @Override
    public void onResult(UserStateDetails result) {
        latch.countDown();
    }

    @Override
    public void onError(Exception e) {
        Log.e(AwsS3Helper.TAG, "onError: ", e);
        latch.countDown();
    }
}
