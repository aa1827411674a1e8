/*
 * Picks one speech recognizer for the user's language and country, feeds call audio into it and
 * turns final recognition results into messages, translated when the two languages differ.
 * onCreate sets speechSource and supportLanguage and creates only the matching recognizer; the
 * session and feed methods switch on speechSource, so a source outside 1 to 4 makes them do
 * nothing. Audio goes through pushPcmData into an AudioMan that exists only after
 * startRecognition. Final text reaches translateAndSend, which calls the abstract sendMessage
 * directly or after translating. EventBus registration spans onCreate to onDestroy.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import android.os.Bundle;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.speech.baidu.BaiduSpeechRecognition;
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

import app.apollo.GlobalConfig;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

/**
 * 视频通话翻译实现基类
 */
public abstract class VideoBaseActivity extends MvpActivity<VideoCallContract.View, VideoCallPresenter>
        implements VideoCallContract.View {

    static final String TAG = VideoBaseActivity.class.getSimpleName();

    long recognizeStartTime;
    /**
     * Created in onCreate and used only by translateAndSend.
     */
    private TranslateModel translateModel;
    /**
     * At most one of the four recognizer fields is assigned, the one matching speechSource; the
     * others stay null.
     */
    private GoogleSpeechRecognition googleRecognition;
    private BaseSpeechRecognition azureRecognition;
    private BaseSpeechRecognition xunfeiRecognition;
    private BaiduSpeechRecognition baiduRecognition;
    private LoadingDialogHelper progressDialog;
    // 识别来源：0 不支持，1 Google，2 讯飞，3 Azure，4 百度
    private int speechSource = 0;
    // 不为空则 支持的语言，否则不支持
    private String supportLanguage = null;
    /**
     * Created lazily by startRecognition and kept afterwards; until then pushPcmData drops
     * incoming audio.
     */
    private AudioMan audioMan;
    // 语音识别回调
    private OnSpeechRecognitionListener recognitionListener = new VideoBaseSpeechListener(this);
    private AudioMan.OnRecordListener recordListener = new VideoRecordListener(this);

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so a subclass overriding either method
        // has to call super to keep the pair.
        EventBus.getDefault().register(this);
        translateModel = new TranslateModel();

        // 获取自己的语言和国家
        String myLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        String myCountry = MyApp.getInstance().getUserInfo().getCountry();
        // The self language stored in TranslateManager here is what translateAndSend reads back as
        // myLanguage.
        TranslateManager.getInstance().setSelf(myLanguage, myCountry);

        speechSource = SpeechUtil.getSpeechSource(myLanguage, myCountry);
        // A null result means recognition is unsupported; startRecognition checks it later and
        // shows a toast instead of enabling recognition.
        supportLanguage = SpeechUtil.getSupportLanguage(
                speechSource,
                myLanguage,
                myCountry);
        Logger.info(TAG, "Get support language is :" + supportLanguage);
        if (supportLanguage == null) {
            Logger.info(TAG, "不支持的语言");
        }

        // 语音识别SDK对象的初始化
        if (4 == speechSource) {
            // Each recognizer gets a 16000 sample rate, matching the AudioParams the Agora
            // observer returns; only the Baidu one also gets the raw language code here, while
            // every recognizer receives supportLanguage when a session starts.
            baiduRecognition = new BaiduSpeechRecognition(this);
            baiduRecognition.setOnSpeechRecognitionListener(recognitionListener);
            baiduRecognition.setSampleRate(16000);
            baiduRecognition.setLanguageCode(myLanguage);
        } else if (2 == speechSource) {
            xunfeiRecognition = SpeechRecognitionFactory.getSpeechRecognition(
                    MyApp.getInstance(),
                    GlobalConfig.sdkAppKey,
                    GlobalConfig.appSecretToken,
                    SpeechRecognitionFactory.SpeechRecognitionType.Xunfei);
            xunfeiRecognition.setOnSpeechRecognitionListener(recognitionListener);
            xunfeiRecognition.setSampleRate(16000);
        } else if (1 == speechSource) {
            googleRecognition = new GoogleSpeechRecognition(this);
            googleRecognition.setOnSpeechRecognitionListener(recognitionListener);
            googleRecognition.setSampleRate(16000);
        } else if (3 == speechSource) {
            azureRecognition = SpeechRecognitionFactory.getSpeechRecognition(
                    MyApp.getInstance(),
                    GlobalConfig.sdkAppKey,
                    GlobalConfig.appSecretToken,
                    SpeechRecognitionFactory.SpeechRecognitionType.Azure);
            azureRecognition.setOnSpeechRecognitionListener(recognitionListener);
            azureRecognition.setSampleRate(16000);
        }

    }

    @Override
    protected void onDestroy() {
        // Recognition is switched off on AudioMan before the recognizers are destroyed; the
        // destroy helpers are called for all four fields, so the ones never created are passed as
        // null.
        stopRecognition();
        BaseSpeechRecognition.destroy(googleRecognition);
        BaseSpeechRecognition.destroy(baiduRecognition);

        SpeechRecognitionFactory.destroy(xunfeiRecognition);
        SpeechRecognitionFactory.destroy(azureRecognition);

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Switches on speechSource like feedRecognizer and stopRecognizeSession, so each call goes to
     * the single recognizer created in onCreate; with source 0 nothing happens.
     */
    final void startRecognizeSession(long requestId) {
        Logger.debug(TAG, "recognizeStart ----------------");
        if (4 == speechSource) {
            baiduRecognition.startRecognizeStream(requestId, supportLanguage);
        } else if (2 == speechSource) {
            xunfeiRecognition.startRecognizeStream(requestId, supportLanguage);
        } else if (1 == speechSource) {
            googleRecognition.startRecognizeStream(requestId, supportLanguage);
        } else if (3 == speechSource) {
            azureRecognition.startRecognizeStream(requestId, supportLanguage);
        }
    }

    /**
     * 把音频缓冲区的剩余数据拷贝出来交给录音处理
     */
    protected void feedAudioBuffer(ByteBuffer byteBuffer, int size) {
        // The copy covers position to limit and get moves the position to the limit, so a buffer
        // at position 0 with limit 2048 yields 2048 bytes and is left fully consumed; size is
        // passed on unchanged.
        final byte[] buffer = new byte[byteBuffer.limit() - byteBuffer.position()];
        byteBuffer.get(buffer);
        pushPcmData(buffer, size);
    }

    /**
     * 扔进识别
     */
    void feedRecognizer(byte[] data, int size) {
        if (4 == speechSource) {
            baiduRecognition.inputStream(data, size);
        } else if (2 == speechSource) {
            xunfeiRecognition.inputStream(data, size);
        } else if (1 == speechSource) {
            googleRecognition.inputStream(data, size);
        } else if (3 == speechSource) {
            azureRecognition.inputStream(data, size);
        }
    }

    protected void pushPcmData(byte[] data,int size) {
        // Audio that arrives before startRecognition has created audioMan is dropped.
        if (audioMan != null) {
            audioMan.pcmDatas(data,size);
        }
    }

    protected void startRecognition() {
        if (audioMan == null) {
            // AudioMan is created even when the language is unsupported, so later calls to
            // stopRecognition and pushPcmData reach it.
            audioMan = new AudioMan(recordListener);
        }
        // With source 0 the toast is shown and AudioMan's recognition flag is left as it was.
        if (speechSource == 0) {
            ToastUtil.showShort(R.string.speech_recognize_not_support_language);
            return;
        }
        boolean isRecognition = supportLanguage != null;
        // The flag is set before the check, so an unsupported language switches recognition off
        // rather than leaving an earlier value.
        audioMan.setRecognition(isRecognition);
        if (!isRecognition) {
            ToastUtil.showShort(R.string.speech_recognize_not_support_language);
            return;
        }
        if (2 == speechSource) {
            // Only the Xunfei source sets the extra AudioMan flag and calls initParam here.
            audioMan.setXunfei(true);
            xunfeiRecognition.initParam(true);
        }
    }

    protected void stopRecognition() {
        if (audioMan != null) {
            // Only the AudioMan flag is cleared; no recognizer session is stopped and audioMan is
            // kept for the next startRecognition.
            audioMan.setRecognition(false);
        }
    }

    void stopRecognizeSession(long requestId) {
        Logger.debug(TAG, "recognizeEnd *****************");
        if (4 == speechSource) {
            baiduRecognition.stopRecognizeStream(requestId);
        } else if (2 == speechSource) {
            xunfeiRecognition.stopRecognizeStream(requestId);
        } else if (1 == speechSource) {
            googleRecognition.stopRecognizeStream(requestId);
        } else if (3 == speechSource) {
            azureRecognition.stopRecognizeStream(requestId);
        }
    }

    @Override
    public synchronized void showLoading3() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialogHelper();
        }
        progressDialog.showLoadingNotFocusable(this);
    }

    @Override
    public synchronized void hideLoading3() {
        // Before any showLoading3 call there is no helper, so nothing is dismissed.
        if (progressDialog != null) {
            runOnUiThread(() -> progressDialog.dismissLoading());
        }
    }

    /**
     * 翻译并发送
     *
     * @param text      源文本
     */
    protected void translateAndSend(String text, final boolean isFromVoice, boolean isDetected) {
        if (text == null || text.isEmpty()) {
            return;
        }

        final String myLanguage = TranslateManager.getInstance().getSelfLanguage();
        final String otherLanguage = TranslateManager.getInstance().getOtherLanguage();

        // An empty other-language code stops here without sending anything.
        if (TextUtils.isEmpty(otherLanguage)) {
            Logger.debug(TAG, "语言码异常.");
            return;
        }
        // When both codes are equal, for example both "en", the text is sent as its own
        // translation and no translation request is made.
        if (otherLanguage.equals(myLanguage)) {
            Logger.debug(TAG, "语言码相同.");
            sendMessage(text, text, isFromVoice, isDetected);
            return;
        }

        // Voice and typed text pass the two language codes in the same order. Their listeners
        // differ: TranslateSendListener for voice, TranslateRetryListener for typed text.
        if (isFromVoice) {
            translateModel.translate(text, myLanguage, otherLanguage, new TranslateSendListener(this, text,isFromVoice,isDetected));
        } else {
            translateModel.translate(text, myLanguage, otherLanguage, new TranslateRetryListener(this, text,isFromVoice,isDetected));
        }
    }

    /**
     * 发送消息
     *
     * @param text       源文本
     * @param translated 翻译后的文本
     */
    protected abstract void sendMessage(String text, String translated, boolean isFromVoice,boolean isDetected);

}
