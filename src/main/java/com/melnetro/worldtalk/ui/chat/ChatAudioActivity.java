/*
 * Base activity for chat screens that records voice and turns voice files into text. Recording
 * goes through a lazily built SoundMan, whose listener posts each finished file to onRecordResult
 * on the UI thread. Recognition starts when the VoiceRecognizeQueue listener registered in
 * onCreate reports a decoded file; recognizeFile then picks an engine based on the languages
 * TranslateManager offers. The queue listener's success callback passes results to onRecognized.
 * onCreate registers with EventBus and the queue and seeds translation languages from the user
 * info. onDestroy stops recording and releases the four engines, the queue, the EventBus
 * registration and SoundMan.
 */
package com.melnetro.worldtalk.ui.chat;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.speech.baidu.BaiduSpeechRecognition;
import com.melnetro.worldtalk.speech.base.BaseSpeechRecognition;
import com.melnetro.worldtalk.speech.base.GoogleSpeechRecognition;
import com.melnetro.worldtalk.speech.base.OnSpeechRecognitionListener;
import com.melnetro.worldtalk.speech.base.SpeechRecognitionFactory;
import com.melnetro.worldtalk.speech.google.GoogleServiceChecker;
import com.melnetro.worldtalk.speech.sound.SoundMan;
import com.melnetro.worldtalk.speech.voicemsg.VoiceRecognizeQueue;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.ui.BaseActivity;

import app.apollo.GlobalConfig;
import app.picture.style.BaiduSpeechRecognizer;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.ToastUtil;

public abstract class ChatAudioActivity extends BaseActivity {
    static final String TAG = "ChatAudioActivity";

    /**
     * Created on the first startRecord and reused for later sessions. onDestroy releases it.
     */
    private SoundMan soundMan;

    /**
     * Created on the thread that constructs the activity. cancelStopRecordTask removes pending
     * stopRecordTask posts from it.
     */
    private Handler handler = new Handler();

    /**
     * Disposed in stopRecord whenever it is non-null.
     */
    private Disposable playbackTimer;
    /**
     * A single Runnable instance, so that removeCallbacks matches the same object that was posted.
     */
    private Runnable stopRecordTask = this::stopRecord;

    /**
     * speech recognition
     */
    private String sourceLanguage = null;
    /**
     * Each engine is built on its first use in recognizeFile and kept for later files. Google may
     * already be built in onCreate.
     */
    private GoogleSpeechRecognition googleRecognition;
    private BaiduSpeechRecognition baiduRecognition;
    private BaseSpeechRecognition xunfeiRecognition;
    private BaseSpeechRecognition azureRecognition;

    private void cancelStopRecordTask() {
        if (handler != null) {
            handler.removeCallbacks(stopRecordTask);
        }
    }

    /**
     * A session that is still running is stopped before the new one starts, so two starts in a row
     * restart recording instead of overlapping.
     */
    protected void startRecord() {
        if (soundMan == null)
            soundMan = new SoundMan(recordListener);
        if (soundMan.isRunning()) {
            soundMan.stop(false);
        }
        soundMan.setRecognition(false);
        soundMan.start(false);
    }

    protected void stopRecord() {
        // The pending automatic stop is cancelled first, so it cannot fire during a later session.
        // With no SoundMan or no running session, this method only cancels and disposes.
        cancelStopRecordTask();
        if (soundMan != null && soundMan.isRunning()) {
            soundMan.stop(true);
        }
        if (playbackTimer != null) {
            playbackTimer.dispose();
        }
    }

    public abstract void onVolumeChanged(double level);

    /**
     * Field initializers run before onCreate, so this listener exists when startRecord
     * first builds the SoundMan.
     */
    private SoundMan.OnRecordListener recordListener = new ChatRecordListener(this);

    public abstract void onRecordResult(String pathName, long length, boolean isCache);

    public abstract void onRecordFinished(String SourceLanguage, long srcLanguage, String translateLanguage, String s);

    /**
     * to recognize a file
     */
    protected void recognizeFile(long messageId, String path) {
        // Engines are tried in a fixed order: Baidu (language slot 4), Xunfei (slot 2), Azure
        // (slot 3), then Google (slot 1). Each needs a non-empty language; Baidu also needs a
        // ready recognizer, Xunfei needs the SDK present, Google needs its services, and Azure
        // needs only the language. The first match wins. For example, if slot 4 is empty, Xunfei
        // is absent and slot 3 is set, Azure handles the file even when Google is available.
        if (!TextUtils.isEmpty(TranslateManager.getInstance().getOtherVoiceSupportLanguage(4))
                && BaiduSpeechRecognizer.getInstance().isReady()) {
            // Baidu and Google are created with a 16000 sample rate, Xunfei and Azure with 8000.
            // These settings apply only when the engine is first built.
            if (baiduRecognition == null) {
                baiduRecognition = new BaiduSpeechRecognition(this);
                baiduRecognition.setOnSpeechRecognitionListener(recognitionListener);
                baiduRecognition.setSampleRate(16000);
            }
            String language = TranslateManager.getInstance().getOtherVoiceSupportLanguage(4);
            // Only Baidu receives setLanguageCode. The other engines get the language only through
            // recognizeFile.
            baiduRecognition.setLanguageCode(language);
            baiduRecognition.recognizeFile(messageId, language, path);
        } else if (!TextUtils.isEmpty(TranslateManager.getInstance().getOtherVoiceSupportLanguage(2))
                && SpeechRecognitionFactory.isHasXunfei()) {

            if (xunfeiRecognition == null) {
                xunfeiRecognition = SpeechRecognitionFactory.getSpeechRecognition(MyApp.getInstance(), GlobalConfig.sdkAppKey,
                        GlobalConfig.appSecretToken, SpeechRecognitionFactory.SpeechRecognitionType.Xunfei);
                xunfeiRecognition.setOnSpeechRecognitionListener(recognitionListener);
                xunfeiRecognition.setSampleRate(8000);
                xunfeiRecognition.setHasDot(true);
            }
            String language = TranslateManager.getInstance().getOtherVoiceSupportLanguage(2);
            xunfeiRecognition.recognizeFile(messageId, language, path);
        } else if (!TextUtils.isEmpty(TranslateManager.getInstance().getOtherVoiceSupportLanguage(3))) {
            if (azureRecognition == null) {
                azureRecognition = SpeechRecognitionFactory.getSpeechRecognition(MyApp.getInstance(), GlobalConfig.sdkAppKey,
                        GlobalConfig.appSecretToken, SpeechRecognitionFactory.SpeechRecognitionType.Azure);
                azureRecognition.setOnSpeechRecognitionListener(recognitionListener);
                azureRecognition.setSampleRate(8000);
            }
            String language = TranslateManager.getInstance().getOtherVoiceSupportLanguage(3);
            azureRecognition.recognizeFile(messageId, language, path);
        } else if (!TextUtils.isEmpty(TranslateManager.getInstance().getOtherVoiceSupportLanguage(1))
                && GoogleServiceChecker.available) {

            // Google requires GoogleServiceChecker.available here, and onCreate already builds it
            // at 8000 when that flag is set. So the 16000 rate applies only if onCreate skipped
            // creating it.
            if (googleRecognition == null) {
                googleRecognition = new GoogleSpeechRecognition(this);
                googleRecognition.setOnSpeechRecognitionListener(recognitionListener);
                googleRecognition.setSampleRate(16000);
            }
            String language = TranslateManager.getInstance().getOtherVoiceSupportLanguage(1);
            googleRecognition.recognizeFile(messageId, language, path);
        } else {
            // No engine matched. The user is shown a toast, and the queue task for this message is
            // ended as failed with code -4.
            ToastUtil.showShort(R.string.speech_recognize_not_support_language);
            VoiceRecognizeQueue.getInstance().endRecognizeFileTaskFailed(messageId, -4);
        }
    }

    /**
     * Built during field initialization, so it already exists when onCreate passes it to the
     * queue.
     */
    private VoiceRecognizeQueue.OnVoiceRecognizeQueueListener recognizeQueueListener
            = new RecognizeQueueListener(this);

    /**
     * The four engines all share this one listener.
     */
    private OnSpeechRecognitionListener recognitionListener = new SpeechRecognitionHandler(this);

    public abstract void onRecognized(long messageId, String result, String translation);

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus.register throws unless this class hierarchy declares at least one @Subscribe
        // method, so a subclass must provide one.
        EventBus.getDefault().register(this);
        VoiceRecognizeQueue.getInstance().init(recognizeQueueListener);
        // Self and other languages are both set to the user's own language and country. When user
        // info is null this step is skipped, and TranslateManager keeps its earlier state.
        if (MyApp.getInstance().getUserInfo() != null) {
            String language = MyApp.getInstance().getUserInfo().getLanguage();
            String country = MyApp.getInstance().getUserInfo().getCountry();
            TranslateManager.getInstance().setSelf(language, country);
            TranslateManager.getInstance().setOther(language, country);
            TranslateManager.getInstance().setChatTrans(true);
        }
        if (GoogleServiceChecker.available) {
            googleRecognition = new GoogleSpeechRecognition(this);
            googleRecognition.setOnSpeechRecognitionListener(recognitionListener);
            googleRecognition.setSampleRate(8000);
        }
    }

    @Override
    protected void onDestroy() {
        // Recording is stopped before the engines and the queue are released. SoundMan is
        // destroyed last, just before super.onDestroy.
        stopRecord();
        BaseSpeechRecognition.destroy(googleRecognition);
        SpeechRecognitionFactory.destroy(xunfeiRecognition);
        SpeechRecognitionFactory.destroy(azureRecognition);
        BaseSpeechRecognition.destroy(baiduRecognition);
        VoiceRecognizeQueue.getInstance().destroy();
        EventBus.getDefault().unregister(this);
        if (soundMan != null) {
            soundMan.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
