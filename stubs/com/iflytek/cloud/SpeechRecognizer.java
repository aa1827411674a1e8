// Stand-in for the iFlytek speech SDK (native, not served): no speech service here; init and every session answer with an error.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    /** Error code given for init and sessions: no recognition engine here. */
    public static final int ERROR_NO_SERVICE = 20001;

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            post(() -> listener.onInit(ERROR_NO_SERVICE));
        }
        return recognizer;
    }

    /** A null value removes the parameter; "params" with null clears them all. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        if (listener != null) {
            post(() -> listener.onError(new SpeechError(ERROR_NO_SERVICE, "no speech recognition service")));
        }
        return ERROR_NO_SERVICE;
    }

    public boolean isListening() {
        return false;
    }

    public int writeAudio(byte[] buffer, int offset, int length) {
        return ERROR_NO_SERVICE;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
