/*
 * Supplies the COS SDK with credentials made from the key pair passed to the constructor. The
 * GlobalConfig field initializers are always replaced by those arguments before any fetch.
 */
package app.upload;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import app.apollo.GlobalConfig;

/**
 * 以固定的密钥作为会话凭证
 */
public class SessionCredentialProvider extends BasicLifecycleCredentialProvider {

    private String secretId = GlobalConfig.cosSecretIdShanghai;
    private String secretKey = GlobalConfig.cosSecretKeyShanghai;


    public SessionCredentialProvider(String secretId, String secretKey) {
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() {
        // A fixed key pair has no session token; the key only signs.
        return new SessionQCloudCredentials(this.secretId, this.secretKey, "", 0, Integer.MAX_VALUE);
    }
}
