// Stand-in for the Tencent Cloud core library (not served): gives the credentials for a request.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    QCloudLifecycleCredentials getCredentials();
}
