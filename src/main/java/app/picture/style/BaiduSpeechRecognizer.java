/*
 * Process-wide singleton that sends recorded speech to a recognition service. fetchToken asks the
 * backup API for a token and marks the recognizer ready once it arrives. recognizeStream reads a
 * whole stream into memory and hands the bytes to recognizeBytes. recognizeBytes Base64-encodes
 * them and posts them with the token held at that moment. AsrResultConsumer and AsrErrorConsumer
 * receive the outcome together with the listener.
 */
package app.picture.style;

import com.melnetro.worldtalk.app.MyApp;

import app.apollo.GlobalConfig;
import app.util.Base64Util;
import com.melnetro.worldtalk.retrofit.ApiClient;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 语音识别控制类
 */
public class BaiduSpeechRecognizer {

    String token = "";

    boolean ready = false;

    private final String format = "pcm";

    public boolean isReady() {
        return ready;
    }

    public void fetchToken(){

        String url = GlobalConfig.BACKUP_API_URL+"/action/v1/query_translate_token";
        ApiClient.getService().queryTranslateToken(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonNode) throws Exception {
                        // Needs a "data" object holding "token" in the response; ready is set only
                        // after the token is stored.
                        token = jsonNode.getJSONObject("data").getString("token");
                        ready = true;
                    }
                },new ErrorIgnoringConsumer(this));
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the one instance
     * lazily.
     */
    private static class SingleTonHoler {
        private static BaiduSpeechRecognizer instance = new BaiduSpeechRecognizer();
    }

    private BaiduSpeechRecognizer() {
    }

    public static BaiduSpeechRecognizer getInstance() {
        return SingleTonHoler.instance;
    }

    public interface onAsrLisener {

        public void onStart();

        public void onResult(String text);

        public void onError();
    }

    public void recognizeStream(InputStream inputStream, int devPid, onAsrLisener listener) {
        try {
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int numBytesRead = 0;
            // Copies in 1 KB chunks until read returns -1, so the stream must end before
            // recognition starts.
            while ((numBytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, numBytesRead);
            }
            byte[] data = outputStream.toByteArray();
            recognizeBytes(data, devPid,listener);
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure reports onError without onStart having been called.
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public void recognizeBytes(final byte[] data,int devPid, final onAsrLisener listener) {
        String base64Data = Base64Util.encode(data);

        Map<String, Object> map = new HashMap<>();
        map.put("dev_pid", devPid);
        map.put("format", format);
        // The request declares 8000 Hz PCM, so the audio has to be recorded in that format.
        map.put("rate", 8000);
        map.put("token", token);
        map.put("cuid", MyApp.getInstance().getTalkId());
        map.put("channel", "1");
        // The raw byte count, not the encoded length: 16000 PCM bytes give len 16000 but 21336
        // Base64 characters.
        map.put("len", data.length );
        map.put("speech",  base64Data);

        // onStart runs on the caller's thread before the request is made.
        if (listener != null) {
            listener.onStart();
        }

        // The upload runs on an io thread, and both consumers are called on the main thread.
        ApiClient.getService().uploadVoiceRecognition(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AsrResultConsumer(this, listener), new AsrErrorConsumer(this,listener));
    }

}
