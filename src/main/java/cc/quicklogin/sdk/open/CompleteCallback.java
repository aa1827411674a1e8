package cc.quicklogin.sdk.open;

/**
 * This has a single method, so it can be written as a lambda where the language level allows.
 */
public interface CompleteCallback {
    /**
     * 完成回调
     *
     * @param info 详细信息
     */
    void onComplete(LoginInfo info);

}
