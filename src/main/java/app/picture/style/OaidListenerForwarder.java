package app.picture.style;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import e.A.a.oaid.OaidCallback;

/**
 * Hands the OAID read by Umeng to the app's callback.
 */
class OaidListenerForwarder implements OnGetOaidListener {
    final OaidCallback callback;

    OaidListenerForwarder(OaidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGetOaid(String oaid) {
        if (callback != null) {
            callback.onGetOaid(oaid);
        }
    }
}
