/*
 * Runnable that InitCallback posts to the main looper; run calls the manager's loginAuth with the
 * flags, URLs and listener stored from AuthManager.init.
 */
package app.auth.onekey;

class LoginStarter implements Runnable {

    final InitCallback callback;

    LoginStarter(InitCallback initCallback) {
        this.callback = initCallback;
    }

    public void run() {
        this.callback.owner.loginAuth(this.callback.enableLogin, this.callback.enableBind, this.callback.userAgreementUrl, this.callback.privacyUrl, this.callback.listener);
    }
}
