/*
 * Base activity for audio calls with live speech recognition and translation. `onCreate` takes the
 * user's language and country, picks a speech source with `SpeechUtil` and builds exactly one
 * recognizer to match: 1 builds the Google one, 2 the Xunfei-type one, and anything else the
 * Azure-type one. A subclass pushes captured PCM through `pushByteBuffer` or `pushPcmData` into a
 * lazily created `AudioMan`. `startRecognizing`, `feedAudioData` and `stopRecognizing` all branch
 * on the same source, so they only work after `onCreate`. Recognized text goes to
 * `translateAndDeliver`, which translates it when the two languages differ and ends in the
 * subclass's `deliverTranslatedText`.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.speech.base.BaseSpeechRecognition;
import com.melnetro.worldtalk.speech.base.GoogleSpeechRecognition;
import com.melnetro.worldtalk.speech.base.OnSpeechRecognitionListener;
import com.melnetro.worldtalk.speech.base.SpeechRecognitionFactory;
import com.melnetro.worldtalk.speech.sound.AudioMan;
import com.melnetro.worldtalk.speech.util.SpeechUtil;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.translate.TranslateModel;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.LoadingDialogHelper;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

import app.apollo.GlobalConfig;
import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

public abstract class Audio1BaseActivity extends MvpActivity<CallContract.View,Audio1CallPresenter> implements CallContract.View {

    static final String TAG = "Audio1BaseActivity";
    
    /**
     * Stays 0 until `onCreate` runs, and 0 falls into the Azure-type branches everywhere.
     */
    private int speechSource = 0;
    /**
     * Null means the user's language and country have no recognition language.
     * `prepareRecognition` then turns recognition off and shows a toast instead.
     */
    private String supportLanguage = null;
    
    private TranslateModel translator;

    private AudioMan audioMan;
    /**
     * Only the recognizer chosen by `speechSource` is created; the other two fields stay null for
     * the activity's whole life.
     */
    private BaseSpeechRecognition azureRecognizer;
    private BaseSpeechRecognition xunfeiRecognizer;
    private GoogleSpeechRecognition googleRecognizer;

    long lastRecordTime;

    private LoadingDialogHelper loadingDialog;

    /**
     * Both listeners are built at field initialization and hold this activity, so they exist
     * before `onCreate` runs.
     */
    private OnSpeechRecognitionListener recognitionListener = new Audio1SpeechListener(this);
    private AudioMan.OnRecordListener recordListener = new Audio1RecordListener(this);

    /**
     * Call after `onCreate`. The `AudioMan` is created on first use and reused. For source 2, the
     * `AudioMan` Xunfei flag and `initParam` are also set, and this needs the Xunfei recognizer
     * that `onCreate` builds only for that source.
     */
    protected void prepareRecognition() {
        if (null == audioMan) {
            audioMan = new AudioMan(recordListener);
        }
        boolean recognizable = null != supportLanguage;
        audioMan.setRecognition(recognizable);
        if (recognizable) {
            if (2 == speechSource) {
                audioMan.setXunfei(true);
                xunfeiRecognizer.initParam(true);
            }
        } else {
            ToastUtil.showShort(R.string.speech_recognize_not_support_language);
        }
    }
    
    /**
     * Only clears the recognition flag; the `AudioMan` instance is kept, so a later
     * `prepareRecognition` reuses it.
     */
    protected void stopRecording() {
        if (null != audioMan) {
            audioMan.setRecognition(false);
        }
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        translator = new TranslateModel();

        // `getUserInfo` must be non-null; the same language and country pair drives both the
        // translation setup and the recognizer choice below.
        String self = MyApp.getInstance().getUserInfo().getLanguage();
        String country = MyApp.getInstance().getUserInfo().getCountry();

        // This must run before any `translateAndDeliver` call, which reads the self language back
        // from this singleton.
        TranslateManager.getInstance().setSelf(self, country);

        speechSource = SpeechUtil.getSpeechSource(self, country);
        // The language is looked up for the source just chosen, so for the same user these two
        // calls must stay in this order.
        supportLanguage = SpeechUtil.getSupportLanguage(speechSource, self, country);

        Logger.debug(TAG, "Get support language is :" + supportLanguage);
        if (null == supportLanguage) {
            Logger.debug(TAG, "不支持的语言");
        }

        if (1 == speechSource) {
            googleRecognizer = new GoogleSpeechRecognition(this);
            googleRecognizer.setOnSpeechRecognitionListener(recognitionListener);
            // Every recognizer is set to 16000 Hz, which matches the 16000 Hz capture format
            // `RecordFrameObserver` asks for.
            googleRecognizer.setSampleRate(16000);
        } else if (2 == speechSource) {
            xunfeiRecognizer = SpeechRecognitionFactory.getSpeechRecognition(MyApp.getInstance(),
                    GlobalConfig.sdkAppKey, GlobalConfig.appSecretToken,
                    SpeechRecognitionFactory.SpeechRecognitionType.Xunfei);
            xunfeiRecognizer.setOnSpeechRecognitionListener(recognitionListener);
            xunfeiRecognizer.setSampleRate(16000);
        } else {
            azureRecognizer = SpeechRecognitionFactory.getSpeechRecognition(MyApp.getInstance(),
                    GlobalConfig.sdkAppKey, GlobalConfig.appSecretToken,
                    SpeechRecognitionFactory.SpeechRecognitionType.Azure);
            azureRecognizer.setOnSpeechRecognitionListener(recognitionListener);
            azureRecognizer.setSampleRate(16000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Recording is stopped before the recognizers are destroyed. The two recognizers that were
        // never built are passed to the destroy helpers as null.
        stopRecording();
        BaseSpeechRecognition.destroy(googleRecognizer);
        SpeechRecognitionFactory.destroy(xunfeiRecognizer);
        SpeechRecognitionFactory.destroy(azureRecognizer);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The branch must match the one `onCreate` used: if `speechSource` changed afterwards, this
     * would call a recognizer that was never created.
     */
    final void startRecognizing(long startTime) {
        Logger.error(TAG, "recognizeStart ----------------");
        if (1 == speechSource) {
            googleRecognizer.startRecognizeStream(startTime, supportLanguage);
        } else if (2 == speechSource) {
            xunfeiRecognizer.startRecognizeStream(startTime, supportLanguage);
        } else {
            azureRecognizer.startRecognizeStream(startTime, supportLanguage);
        }
    }

    protected void pushPcmData(byte[] data, int dataSize) {
        if (null != audioMan) {
            audioMan.pcmDatas(data, dataSize);
        }
    }

    /**
     * Copies the bytes between position and limit into a new array, which moves the buffer's
     * position to its limit. For example, position 0 and limit 2048 give a 2048-byte array, while
     * `dataSize` is passed on unchanged (from `RecordFrameObserver` it is the sample count).
     */
    protected void pushByteBuffer(ByteBuffer data, int dataSize) {
        byte[] bytes = new byte[data.limit() - data.position()];
        data.get(bytes);
        pushPcmData(bytes,dataSize);
    }

    void feedAudioData(byte[] xdata, int xSize) {
        if (1 == speechSource) {
            googleRecognizer.inputStream(xdata, xSize);
        } else if (2 == speechSource) {
            xunfeiRecognizer.inputStream(xdata, xSize);
        } else {
            azureRecognizer.inputStream(xdata, xSize);
        }
    }

    void stopRecognizing(long currentTime) {
        Logger.error(TAG, "recognizeEnd *****************");
        if (1 == speechSource) {
            googleRecognizer.stopRecognizeStream(currentTime);
        } else if (2 == speechSource) {
            xunfeiRecognizer.stopRecognizeStream(currentTime);
        } else {
            azureRecognizer.stopRecognizeStream(currentTime);
        }
    }

    /**
     * `showLoading` and `hideLoading` are synchronized on the activity. The dialog is created once
     * and reused, and it is shown on the calling thread.
     */
    @Override
    public synchronized void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogHelper();
        }
        loadingDialog.showLoadingNotFocusable(this);
    }

    @Override
    public synchronized void hideLoading() {
        if (loadingDialog != null) {
            // Dismissal is posted to the UI thread, so `hideLoading` may be called from a
            // background callback. It does nothing if `showLoading` never ran.
            runOnUiThread(() -> loadingDialog.dismissLoading());
        }
    }

    /**
     * Each text follows one of three paths. A missing other language drops it. Equal languages
     * deliver it at once with source and result identical: self "en" and other "en" deliver "hi"
     * as ("hi", "hi"). Different languages run an asynchronous translation whose listener delivers
     * only on success.
     */
    protected void translateAndDeliver(String text, boolean fromSelf, boolean isFinal) {

        // Null or empty recognizer output is dropped before any language lookup or translation.
        if (null == text || text.isEmpty()) {
            return;
        }

        String self = TranslateManager.getInstance().getSelfLanguage();
        String other = TranslateManager.getInstance().getOtherLanguage();

        // 过滤语言代码
        if (TextUtils.isEmpty(other)) {
            Logger.error(TAG, "语言码异常.");
        } else {
            if (other.equals(self)) {
                Logger.error(TAG, "语言码相同.");
                deliverTranslatedText(text, text, fromSelf, isFinal);
            } else {
                // The language arguments are given in opposite orders for the two speakers, and
                // each speaker gets its own listener class. Both listeners deliver the result the
                // same way.
                if (fromSelf) {
                    translator.translate(text, other, self,
                            new ToSelfLanguageListener(this, text, fromSelf, isFinal));
                } else {
                    translator.translate(text, self, other,
                            new ToOtherLanguageListener(this, text, fromSelf, isFinal));
                }
            }
        }
    }

    /**
     * Called on the calling thread when the languages match, or later from a translation listener.
     * A text whose translation fails never reaches it.
     */
    protected abstract void deliverTranslatedText(String sourceText, String resultText, boolean fromSelf, boolean isFinal);
}
