package cc.quicklogin.sdk.model;

/**
 * Quick-login settings saved from the server's config; only the app signature (hex) is read.
 */
public class SdkConfig {

    private String signature;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
