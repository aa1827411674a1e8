/*
 * Bound service that turns PCM audio into text with one Google speech:recognize call per session.
 * A client gets the instance through from(binder) and registers a Listener. It then either calls
 * startRecognizing, recognize for each chunk and finishRecognizing, or passes a whole stream to
 * recognizeInputStream. Both paths end in request, which builds a JSON body from the config and
 * the Base64 audio and sends it through ApiClient. The parsed transcript goes to every listener.
 */
package com.melnetro.worldtalk.speech.google;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.retrofit.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import melnetro.basecode.util.Logger;

/**
 * 谷歌语音识别服务（绑定式）
 * <p>PCM (16 bit, mono) collected between startRecognizing and finishRecognizing, or read from a
 * stream, is sent as one speech:recognize request. The transcript reaches the listeners as a
 * final result on the main thread; a failed request gives an empty final result.</p>
 */
public class SpeechService extends Service {

    private static final String TAG = "SpeechService";

    public interface Listener {
        /**
         * @param text    识别文本
         * @param isFinal 是否为最终结果
         */
        void onSpeechRecognized(String text, boolean isFinal);
    }

    private final SpeechBinder mBinder = new SpeechBinder();
    private final List<Listener> mListeners = new ArrayList<>();
    /**
     * Holds the session's audio and also serves as the lock for mRecognizing, mSampleRate and
     * mLanguage.
     */
    private final ByteArrayOutputStream mBuffer = new ByteArrayOutputStream();
    private boolean mRecognizing;
    private int mSampleRate;
    private String mLanguage;

    /**
     * Works only with the binder returned by this service's onBind; any other binder fails the
     * cast.
     */
    public static SpeechService from(IBinder binder) {
        return ((SpeechBinder) binder).getService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Drops any open session. A request already sent may still finish, but with the listeners
        // cleared it reaches no one.
        synchronized (mBuffer) {
            mRecognizing = false;
            mBuffer.reset();
        }
        mListeners.clear();
        super.onDestroy();
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    public boolean isAvailable() {
        return GoogleServiceChecker.available;
    }

    /**
     * Opens a streaming session; audio comes through recognize.
     */
    public void startRecognizing(int sampleRate, String language) {
        synchronized (mBuffer) {
            // Calling this while a session is open throws away the audio collected so far.
            mSampleRate = sampleRate;
            mLanguage = language;
            mBuffer.reset();
            mRecognizing = true;
        }
    }

    /**
     * Adds audio to the open session; ignored when none is open.
     */
    public void recognize(byte[] data, int size) {
        synchronized (mBuffer) {
            if (mRecognizing && data != null) {
                // Clamped to the array length so that an oversized size cannot make the write
                // throw.
                mBuffer.write(data, 0, Math.min(size, data.length));
            }
        }
    }

    /**
     * Closes the session and sends its audio. A session without audio sends nothing.
     */
    public void finishRecognizing() {
        byte[] audio;
        synchronized (mBuffer) {
            if (!mRecognizing) {
                return;
            }
            mRecognizing = false;
            audio = mBuffer.toByteArray();
            mBuffer.reset();
        }
        // An empty session gives the listeners no callback at all.
        if (audio.length > 0) {
            request(audio, mLanguage, mSampleRate);
        }
    }

    /**
     * One request for the whole stream; the stream is read on the calling thread.
     */
    public void recognizeInputStream(InputStream stream, String language, int sampleRate) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        try {
            while ((read = stream.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A read error ends the loop, but the bytes read before it are still sent.
            Logger.error(TAG, "Read audio failed: " + e.getMessage());
        }
        // Sent even when the stream was empty, unlike in finishRecognizing.
        request(out.toByteArray(), language, sampleRate);
    }

    private void request(byte[] audio, String language, int sampleRate) {
        RecognitionConfig config = new RecognitionConfig();
        config.setEncoding(RecognitionConfig.ENCODING_LINEAR16);
        config.setSampleRateHertz(sampleRate);
        config.setLanguageCode(language);

        RecognitionAudio recognitionAudio = new RecognitionAudio();
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the JSON string.
        recognitionAudio.setContent(Base64.encodeToString(audio, Base64.NO_WRAP));

        JSONObject body = new JSONObject();
        body.put("config", config);
        body.put("audio", recognitionAudio);
        // The body has the shape {"config": ..., "audio": {"content": base64}}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString());

        // The request runs on the IO scheduler and the results come back on the main thread, so
        // listeners are always called there.
        ApiClient.getTranslationService().recognizeSpeech(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> notifyResult(parseTranscript(response)), e -> {
                    Logger.error(TAG, "Speech recognize failed: " + e.getMessage());
                    // A failure still ends with an empty final result, so each request sent from
                    // here gives the listeners one callback.
                    notifyResult("");
                });
    }

    /**
     * Joins the first alternative of every result:
     * {"results":[{"alternatives":[{"transcript":"hello"}]}]} gives "hello".
     */
    static String parseTranscript(JSONObject response) {
        StringBuilder text = new StringBuilder();
        // A null response, or one without "results", gives an empty string.
        JSONArray results = response == null ? null : response.getJSONArray("results");
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                JSONArray alternatives = results.getJSONObject(i).getJSONArray("alternatives");
                // Results with no alternatives are skipped, and only alternative 0 of each result
                // is used.
                if (alternatives != null && !alternatives.isEmpty()) {
                    String transcript = alternatives.getJSONObject(0).getString("transcript");
                    if (transcript != null) {
                        // Transcripts are joined without a separator; for example, "hello " and
                        // "world" give "hello world".
                        text.append(transcript);
                    }
                }
            }
        }
        return text.toString();
    }

    private void notifyResult(String text) {
        // Iterates over a copy so that a listener may add or remove listeners from inside its
        // callback.
        for (Listener listener : new ArrayList<>(mListeners)) {
            listener.onSpeechRecognized(text, true);
        }
    }

    private class SpeechBinder extends Binder {
        SpeechService getService() {
            return SpeechService.this;
        }
    }
}
