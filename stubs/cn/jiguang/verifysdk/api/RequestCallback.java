// Stand-in for JiGuang JVerification (not served): result of an SDK request.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {

    void onResult(int code, T msg);
}
