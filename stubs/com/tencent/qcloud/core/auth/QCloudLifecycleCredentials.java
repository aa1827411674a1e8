// Stand-in for the Tencent Cloud core library (not served): credentials valid between two times (seconds).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    boolean isValid();
}
