/*
 * Sends recorded audio to a speech recognition service and logs the reply. Both recognize
 * overloads read the whole input into memory, Base64-encode it and hand the text to
 * recognizeInner. That method wraps it with a config of unspecified encoding, 16000 Hz and the
 * caller's language code under the JSON keys "config" and "audio", and posts it through
 * ApiClient's translation service. Replies are only logged in parseData, and errors are only
 * printed.
 */
package com.melnetro.worldtalk.speech.google;

import android.text.TextUtils;
import android.util.Base64;

import com.melnetro.worldtalk.retrofit.ApiClient;

import app.net.RxTransformers;
import com.alibaba.fastjson.JSON;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import melnetro.basecode.util.Logger;

/**
 * 谷歌的语音识别
 */
public class SpeechRecognizer {

    private final static String TAG = SpeechRecognizer.class.getSimpleName();

    private void parseData(JSONObject data) {
        // 显示数据
        Logger.error(TAG, JSON.toJSONString(data));
    }

    /**
     * Takes ownership of fis: getContent closes it whether or not the read succeeds.
     */
    public void recognize(FileInputStream fis, String languageCode, OnSpeechToTextListener listener) {
        String content = getContent(fis);
        recognizeInner(content, languageCode, listener);
    }

    public void recognize(String filePath, String languageCode, OnSpeechToTextListener listener) {
        String content = getContent(filePath);
        recognizeInner(content, languageCode, listener);
    }

    private void recognizeInner(String content, String languageCode, OnSpeechToTextListener listener) {
        // getContent returns null when reading fails and an empty string for zero-length input,
        // since Base64 of no bytes is empty; either way no request is sent.
        if (TextUtils.isEmpty(content)) {
            Logger.error(TAG, "Audio content is null.");
            return;
        }

        // 请求参数
        RecognitionConfig recognitionConfig = new RecognitionConfig();
        recognitionConfig.setEncoding(RecognitionConfig.ENCODING_UNSPECIFIED);
        recognitionConfig.setSampleRateHertz(16000);
        recognitionConfig.setLanguageCode(languageCode);

        RecognitionAudio recognitionAudio = new RecognitionAudio();
        recognitionAudio.setContent(content);

        JSONObject jsonNode = new JSONObject();
        // fastjson serializes the config through its getters, so the unset fields go out as
        // maxAlternatives 0, profanityFilter false and enableWordTimeOffsets false.
        jsonNode.put("config", recognitionConfig);
        jsonNode.put("audio", recognitionAudio);

        // 设置参数
        String json = JSON.toJSONString(jsonNode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Each reply emitted after the transformer is logged by parseData; onError prints the
        // stack trace.
        ApiClient.getTranslationService().recognizeSpeech(requestBody)
                .compose(RxTransformers.simpleTransformer())
                // 监听识别结果
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(JSONObject data) {
                        parseData(data);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 读取音频内容并转为Base64编码
    private String getContent(FileInputStream fis) {
        String content = null;
        try {
            // For a FileInputStream, available() reports the bytes left, so the buffer is sized to
            // the rest of the file. The loop repeats because one read may return fewer bytes, and
            // EOF stops it early. Example: 5000 bytes fill the buffer, then Base64.DEFAULT yields
            // 6668 characters plus a line break every 76.
            int available  = fis.available();
            byte[] buffer = new byte[available];
            int offset = 0;
            while (offset < buffer.length) {
                int read = fis.read(buffer, offset, buffer.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            content = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // The stream is closed after the read even if the read failed.
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return content;
    }

    private String getContent(String filePath) {
        FileInputStream fis = null;
        String content = null;
        try {
            File file = new File(filePath);
            // If the file cannot be opened, fis stays null and null is returned.
            fis = new FileInputStream(file);
            byte[] buffer = new byte[fis.available()];
            int offset = 0;
            while (offset < buffer.length) {
                int read = fis.read(buffer, offset, buffer.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }

            // 生成Base64编码文件
            content = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return content;
    }

    public interface OnSpeechToTextListener {
        void onSpeechToText(String result);
    }

}
