// Stand-in for JiGuang JVerification (not served): events of the login page (never shown here).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String msg);
}
