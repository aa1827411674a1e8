/*
 * Drives a cloud dictation recognizer from pushed PCM audio and reports results through the base
 * class listener. The constructor registers the app id and creates the recognizer; its init
 * callback marks the engine available and applies default parameters. startRecognizeStream clears
 * stored chunks, refreshes punctuation and sample-rate settings and opens a session. inputStream
 * or loopInputPcmStreamInSubThread then feed bytes, and the shared listener forwards each parsed
 * chunk, with success on the last one, tagged with the stored recognizeId.
 */
package com.melnetro.worldtalk.speech.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.melnetro.worldtalk.speech.base.util.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import melnetro.basecode.util.Logger;

/**
 * 讯飞语音识别
 *
 */

public class XunfeiSpeechRecognition extends BaseSpeechRecognition {
    @Override
    public String createFinalRecognition(List<String> list) {
        String recognition = "";
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String sentence = list.get(i);
                if (sentence != null && !sentence.isEmpty()) {
                    recognition += sentence;
                }
            }
        }
        return recognition;
    }

    // 用HashMap存储听写结果
    private HashMap<String, String> mResults = new LinkedHashMap<>();
    private SpeechRecognizer mRecognizer;
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            Logger.info(TAG, "讯飞语音识别 开始说话");
        }

        @Override
        public void onError(SpeechError e) {
            Logger.error(TAG, "讯飞语音识别 失败：" + e.getErrorDescription());
            if (mOnSpeechRecognitionListener != null) {
                // Every recognizer error is reported with code -3 for the current recognizeId.
                mOnSpeechRecognitionListener.onRecognizeFailed(recognizeId, -3);
            }
        }

        @Override
        public void onEndOfSpeech() {
            Logger.info(TAG, "讯飞语音识别 说话结束");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String recognition = printResult(results);
            addRecognition(recognition);
            if (mOnSpeechRecognitionListener != null) {
                Logger.info(TAG, "讯飞语音识别 说话结束");
                // Each chunk is sent as output flagged true, so on the last chunk the listener
                // sees output first and then success.
                mOnSpeechRecognitionListener.onRecognizeOutput(recognizeId, recognition, true);
                if (isLast) {
                    mOnSpeechRecognitionListener.onRecognizeSucceed(recognizeId, getFinalRecognition());
                }
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {}

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {}
    };
    private boolean hasDot;

    public XunfeiSpeechRecognition(Context context, String appId) {
        // The app id is registered before the recognizer is created from the same context.
        SpeechUtility.createUtility(context, "appid=" + appId);
        mRecognizer = SpeechRecognizer.createRecognizer(context, errorCode -> {
            // A nonzero code only logs, leaving available untouched and initParam not called;
            // success uses initParam(true), so the default silence limits are the long 9000
            // values.
            if (errorCode != 0) {
                Logger.error(TAG, "讯飞语音初始化失败 - 错误码：" + errorCode);
            } else {
                available = true;
                initParam(true);
            }
        });
    }

    /**
     * Called at each start so a setHasDot change or a new sampleRate takes effect without
     * rerunning initParam.
     */
    private void initSpecialParams() {
        mRecognizer.setParameter("asr_ptt", hasDot ? "1" : "0");
        mRecognizer.setParameter("sample_rate", String.valueOf(sampleRate));
    }

    /**
     * Returns only this chunk's text; the joined text of all stored chunks is built just for the
     * log. If parsing fails, sn stays null and the chunk is stored under the null key, and
     * optString gives an empty string when sn is missing, so such chunks overwrite one another.
     */
    private String printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mResults.keySet()) {
            resultBuffer.append(mResults.get(key));
        }

        Logger.error(TAG, "result:\n" + resultBuffer.toString());
        return text;
    }

    @Override
    public void destroy() {
        if (mRecognizer != null) {
            mRecognizer.cancel();
            mRecognizer.destroy();
        }
    }

    @Override
    public void initParam(boolean canLongTime) {
        // 清空参数
        mRecognizer.setParameter("params", null);
        // 设置听写引擎
        mRecognizer.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mRecognizer.setParameter("result_type", "json");
        // 设置语种
        mRecognizer.setParameter("language", "vi_VN");
        // 设置语言区域
        mRecognizer.setParameter("accent", "mandarin");

        // 设置静音超时时间，即用户多长时间不说话则当做超时处理
        String inputLimit = String.valueOf(1000);
        // Example: false sets both the front and end silence limits to 1000; true sets both to
        // 9000.
        if (canLongTime) {
            inputLimit = String.valueOf(9000);
        }
        mRecognizer.setParameter("vad_bos", inputLimit);
        mRecognizer.setParameter("vad_eos", inputLimit);

        mRecognizer.setParameter("asr_ptt", hasDot ? "1" : "0");

        mRecognizer.setParameter("audio_source", "-1");
        mRecognizer.setParameter("sample_rate", String.valueOf(sampleRate));
    }

    @Override
    public void inputStream(byte[] buf, int len) {
        if (mRecognizer != null) {
            // A session is started on demand, so audio written after a session has ended opens a
            // new one without clearing mResults or changing recognizeId.
            if (!mRecognizer.isListening()) {
                mRecognizer.startListening(mRecognizerListener);
            }
            mRecognizer.writeAudio(buf, 0, len);
        }
    }

    @Override
    protected void loopInputPcmStreamInSubThread(long recognizeId, String language, FileInputStream fis) {
        try {
            byte[] buf = new byte[1024];
            int len;
            // Reads 1024-byte chunks until read returns 0 or -1, sleeping 10 ms before each write.
            // Example: 3000 bytes go out as 1024, 1024 and 952 after about 30 ms of sleeps. An IO
            // error or interrupt ends the loop and is only printed.
            while ((len = fis.read(buf)) > 0) {
                Thread.sleep(10);
                inputStream(buf, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setHasDot(boolean hasDot) {
        this.hasDot = hasDot;
    }

    @Override
    public boolean startRecognizeStream(long recognizeId, String language) {
        if (mRecognizer != null) {
            mResults.clear();
            initSpecialParams();
            int ret = mRecognizer.startListening(mRecognizerListener);
            // The id is stored after startListening returns, even when ret is nonzero, and only 0
            // counts as success.
            this.recognizeId = recognizeId;
            Log.e(TAG, "开始识别 ret:" + ret);
            return ret == 0;
        }

        return false;
    }

    @Override
    public void stopRecognizeStream(long recognizeId) {
        if (mRecognizer != null) {
            // Stops the active session whatever id is passed; results arriving later carry the
            // stored recognizeId.
            mRecognizer.stopListening();
        }
    }
}
