/*
 * Singleton that drives the one-key phone binding popup. start posts a ShowDelayRunnable timeout
 * and asks AuthManager to bind, reporting events to a PopupStateListener. The package fields
 * finished, listener, phoneBound and handler are read and written by those helpers and by
 * PhoneBindCallback.
 */
package app.picture.style;

import android.os.Handler;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.auth.onekey.AuthManager;
import app.net.RxTransformers;
import app.util.ProgressDialogHelper;

public class PopupController {
    boolean finished;
    /**
     * A no-argument Handler uses the looper of the thread that creates the singleton.
     */
    Handler handler = new Handler();
    onShowLisener listener;
    boolean phoneBound = false;

    public interface onShowLisener {
        void onShow();

        void onOtherPhoneClick();

        void onFailed();
    }

    private PopupController() {
    }

    private static class SingleTonHoler {
        private static PopupController instance = new PopupController();
    }

    public static PopupController getInstance() {
        return SingleTonHoler.instance;
    }

    public void start(onShowLisener listener) {
        this.listener = listener;
        // After 2100 ms the runnable reports failure unless onFailed2 or onCancel clear the
        // handler first.
        this.handler.postDelayed(new ShowDelayRunnable(this), 2100);
        AuthManager.getInstance().bindPhone(new PopupStateListener(this));
    }

    void bindPhone(String token) {
        if (MyApp.getInstance().getUserInfo() == null) {
            return;
        }
        ProgressDialogHelper.showProgress();
        // Cleared so that a success from an earlier attempt does not count for this one.
        this.phoneBound = false;
        ApiClient.getService().onekeyPhoneBinding(token, "", MyApp.getInstance().getUserInfo().getTalkId()).compose(RxTransformers.simpleTransformer()).subscribe(new PhoneBindCallback(this));
    }
}
