/*
 * Receives the result of JVerificationInterface.init started by AuthManager.init and carries that
 * call's arguments forward. onResult logs the code, the message, the milliseconds since startTime
 * and the current thread. It then posts a LoginStarter for any code, which leaves loginAuth's own
 * isInitSuccess check to turn a failed init into onError.
 */
package app.auth.onekey;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jiguang.verifysdk.api.RequestCallback;

class InitCallback implements RequestCallback<String> {

    final AuthManager owner;
    final long startTime;
    final boolean enableLogin;
    final boolean enableBind;
    final String userAgreementUrl;
    final String privacyUrl;
    final AuthManager.OnLoginAuthLisenter listener;

    InitCallback(AuthManager authManager, long startTime, boolean enableLogin, boolean enableBind, String userAgreementUrl, String privacyUrl, AuthManager.OnLoginAuthLisenter loginAuthLisenter) {
        this.owner = authManager;
        this.startTime = startTime;
        this.enableLogin = enableLogin;
        this.enableBind = enableBind;
        this.userAgreementUrl = userAgreementUrl;
        this.privacyUrl = privacyUrl;
        this.listener = loginAuthLisenter;
    }

    public void onResult(int code, String msg) {
        Log.d(this.owner.logTag, "[init] code = " + code + " result = " + msg + " consists = " + (System.currentTimeMillis() - this.startTime)+"thread:"+Thread.currentThread());
        // Posting makes loginAuth, which creates views, run on the main thread whatever thread
        // delivers this result.
        new Handler(Looper.getMainLooper()).post(new LoginStarter(this));
    }
}
