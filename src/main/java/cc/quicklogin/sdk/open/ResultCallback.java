/*
 * Single callback reporting whether login succeeded, together with its login token.
 */
package cc.quicklogin.sdk.open;

/**
 * 结果回调接口
 */
public interface ResultCallback {
    void onResult(boolean success, String loginToken);
}
