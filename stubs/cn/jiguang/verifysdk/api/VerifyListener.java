// Stand-in for JiGuang JVerification (not served): result of one-key login or a token request.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
