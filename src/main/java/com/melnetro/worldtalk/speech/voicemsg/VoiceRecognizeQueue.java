/*
 * Runs voice-message recognition tasks one at a time through a shared singleton, keeping them in a
 * list whose head is the task being worked on. init must be called first, because it sets the
 * listener and creates the list that the add methods use. Adding a file task to an empty list
 * decodes its AMR file to PCM and reports onDecodeFinish. The caller then recognizes the PCM and
 * reports back through endRecognizeFileTaskSucceed or endRecognizeFileTaskFailed. Success passes
 * through translation to onRecognizeSuccess and failure goes to onRecognizeFailed; either way the
 * task is removed and the new head starts decoding.
 */
package com.melnetro.worldtalk.speech.voicemsg;

import android.text.TextUtils;

import com.melnetro.worldtalk.speech.sound.AmrFileDecoder;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.translate.TranslateModel;

import io.rong.imlib.model.Message;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.Logger;

/**
 * 功能：语音识别队列
 * 调用 {@link #init(OnVoiceRecognizeQueueListener)} 初始化
 * 调用 {@link #addRecognizeFileTask(String, String, Message)} 添加一条识别任务
 * 调用 {@link #endRecognizeFileTaskSucceed(long, String)} 或者
 * {@link #endRecognizeFileTaskFailed(long, int)}
 * 来结束识别任务 调用 {@link #destroy()} 销毁sInstance并清空引用.
 */

public class VoiceRecognizeQueue {
    /**
     * 错误. 解码错误
     */
    public static final int ERROR_DECODE = -1;
    /**
     * 错误. 语音识别错误
     */
    public static final int ERROR_RECOGNIZE = -2;
    /**
     * 错误. 翻译错误
     */
    public static final int ERROR_TRANSLATE = -3;
    /**
     * 错误. 语种转换错误
     */
    public static final int ERROR_LANGUAGE = -4;
    /**
     * 状态. 文件解码正常启动
     */
    public static final int STATUS_START = 1;
    /**
     * 状态. 文件解码正常结束
     */
    public static final int STATUS_END = 2;
    /**
     * 状态. 文件解码中
     */
    public static final int STATUS_DECODING_FILE = 3;
    /**
     * 文件解码完毕后开启语音识别任务
     */
    public static final int STATUS_RECOGNIZING = 4;
    /**
     * 文件识别结束后开启翻译任务
     */
    public static final int STATUS_TRANSLATING = 5;
    /**
     * Created lazily by getInstance with double-checked locking and dropped by destroy. A later
     * getInstance returns a fresh queue that needs init again.
     */
    private static VoiceRecognizeQueue sInstance;
    private static final String TAG = VoiceRecognizeQueue.class.getSimpleName();
    private TranslateModel mTranslateModel;
    private OnVoiceRecognizeQueueListener mRecognizeQueueListener;
    /**
     * Kept in FIFO order: tasks are appended at the end, and only the entry at index 0 is decoded.
     */
    private List<VoiceRecognizeInfo> mInfoList;

    private VoiceRecognizeQueue() {

    }

    public static VoiceRecognizeQueue getInstance() {
        if (sInstance == null) {
            synchronized (VoiceRecognizeQueue.class) {
                if (sInstance == null) {
                    sInstance = new VoiceRecognizeQueue();
                }
            }
        }
        return sInstance;
    }

    /**
     * Common success path. It stores the texts on the task if it is still queued, then notifies
     * the listener even when the task was not found, passing a null recognizeInfo in that case. It
     * then advances the queue, without which the next task would never be decoded.
     */
    private void afterTrans(long recognizeId, String recognition, String translation) {
        VoiceRecognizeInfo recognizeInfo = findRecognizeInfo(recognizeId);
        if (recognizeInfo != null) {
            recognizeInfo.setRecognition(recognition);
            recognizeInfo.setTranslation(translation);
        }
        if (mRecognizeQueueListener != null) {
            mRecognizeQueueListener.onRecognizeSuccess(recognizeId, recognizeInfo);
        }

        if (mInfoList != null && recognizeInfo != null) mInfoList.remove(recognizeInfo);

        decodeNextInfo();
    }

    /**
     * Returns true when a decode has started. A missing AMR path or an unopenable file fails the
     * head with ERROR_DECODE, and recognizeFailed calls back into this method. A run of bad tasks
     * is therefore drained recursively until one starts or the list empties.
     */
    private boolean decodeNextInfo() {
        // 从队列中取出第一条数据，执行解码操作
        VoiceRecognizeInfo recognizeInfo;
        if ((recognizeInfo = getFirstRecognizeInfo()) == null) {
            return false;
        }

        final long recognizeId = recognizeInfo.getRecognizeId();
        String amrFilePath = recognizeInfo.getAmrFilePath();
        String pcmFilePath = recognizeInfo.getPcmFilePath();
        if (amrFilePath == null) {
            recognizeFailed(recognizeId, ERROR_DECODE);
            return false;
        }

        try {
            FileInputStream amrFile = new FileInputStream(amrFilePath);
            // The decoder writes PCM to pcmFilePath, and its callback only forwards the resulting
            // path to onDecodeFinish. The task stays at the head until one of the end methods is
            // called.
            new AmrFileDecoder(pcmFilePath, s -> {
                if (mRecognizeQueueListener != null) mRecognizeQueueListener.onDecodeFinish(recognizeId, s);
            }).start(amrFile);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            recognizeFailed(recognizeId, ERROR_DECODE);
            return false;
        }
    }

    /**
     * Linear search by ID. IDs are millisecond timestamps, so two tasks added in the same
     * millisecond share an ID and lookups resolve to the earlier entry.
     */
    private VoiceRecognizeInfo findRecognizeInfo(long recognizeId) {
        if (mInfoList == null) return null;
        for (VoiceRecognizeInfo info : mInfoList) {
            if (info.getRecognizeId() == recognizeId) {
                return info;
            }
        }
        return null;
    }

    private VoiceRecognizeInfo getFirstRecognizeInfo() {
        if (mInfoList == null || mInfoList.isEmpty()) return null;
        return mInfoList.get(0);
    }

    /**
     * 识别任务失败结束的公共代码
     *
     * @param recognizeId 识别 ID
     * @param status      状态码
     */
    private void recognizeFailed(long recognizeId, int status) {
        // The listener is told even when the ID is not queued, with a null recognizeInfo, and the
        // queue still advances afterwards.
        VoiceRecognizeInfo recognizeInfo = findRecognizeInfo(recognizeId);
        if (mRecognizeQueueListener != null)
            mRecognizeQueueListener.onRecognizeFailed(recognizeId, status, recognizeInfo);
        if (mInfoList != null && recognizeInfo != null) mInfoList.remove(recognizeInfo);
        // 从队列中开始下一个识别任务
        decodeNextInfo();
    }

    /**
     * The TranslateModel is created on first use and reused for later calls.
     */
    private void translate(final long recognizeId, final String input) {
        if (mTranslateModel == null) {
            mTranslateModel = new TranslateModel();
        }
        if (input == null || input.isEmpty()) {
            Logger.debug(TAG, "识别结果为空.");
            afterTrans(recognizeId, null, null);
            return;
        }
        // The recognized speech is treated as the other party's language and translated into the
        // user's own. An empty target, or matching codes such as "en" and "en", skips the request
        // and reports the input as both recognition and translation.
        String targetLang = TranslateManager.getInstance().getSelfLanguage();
        String sourceLang = TranslateManager.getInstance().getOtherLanguage();
        if (TextUtils.isEmpty(targetLang) || targetLang.equals(sourceLang)) {
            Logger.debug(TAG, "语言码为空或相同. Target:" + targetLang + "  Source:" + sourceLang);
            afterTrans(recognizeId, input, input);
            return;
        }
        // Characters are counted before the request is sent, so failed translations are counted
        // too.
        TranslateManager.getInstance().addTransCharCount(input);
        mTranslateModel.translate(input, targetLang, sourceLang, new TranslateModel.OnTranslateListener() {

            // A translation failure still ends in onRecognizeSuccess, with the recognized text
            // kept and the translation null.
            @Override
            public void onTranslateFailed(int statusCode, Throwable throwable) {
                Logger.error(TAG, "翻译失败 Code:" + statusCode + "  Msg:" + throwable.getMessage());
                afterTrans(recognizeId, input, null);
            }

            @Override
            public void onTranslateSuccess(String result) {
                afterTrans(recognizeId, input, result);
            }
        });
    }

    /**
     * 添加一个识别文件任务
     * <P>
     * 新建一个语音信息类，并保存进List队列
     *
     * @param amrFilePath AMR文件路径
     * @param pcmFilePath PCM文件路径
     * @param message     语音消息体
     */
    public void addRecognizeFileTask(String amrFilePath, String pcmFilePath, Message message) {
        // The timestamp is the task ID. Callers receive it through onDecodeFinish and must pass it
        // back to the end methods.
        long recognizeId = System.currentTimeMillis();
        VoiceRecognizeInfo recognizeInfo = new VoiceRecognizeInfo(recognizeId);
        recognizeInfo.setAmrFilePath(amrFilePath);
        recognizeInfo.setPcmFilePath(pcmFilePath);
        recognizeInfo.setMessage(message);
        boolean wasEmpty = mInfoList.isEmpty();
        mInfoList.add(recognizeInfo);
        // Decoding starts on the list head, and only when the list was empty beforehand, so this
        // task is the head.
        if (wasEmpty) decodeNextInfo();
    }

    /**
     * 识别文件任务失败
     *
     * @param recognizeId 识别 ID
     * @param status      状态码
     */
    public void endRecognizeFileTaskFailed(long recognizeId, int status) {
        recognizeFailed(recognizeId, status);
    }

    /**
     * 识别文件任务结束
     *
     * @param recognizeId 识别 ID
     * @param recognition 识别内容
     */
    public void endRecognizeFileTaskSucceed(long recognizeId, String recognition) {
        // An empty result counts as a recognition failure. A non-empty one is translated only if
        // its ID is still queued; otherwise ERROR_RECOGNIZE is reported with null info.
        if (recognition == null || recognition.isEmpty()) {
            Logger.error(TAG, "文件识别任务失败");
            recognizeFailed(recognizeId, ERROR_RECOGNIZE);
            return;
        }
        for (VoiceRecognizeInfo recognizeInfo : mInfoList) {
            if (recognizeInfo.getRecognizeId() == recognizeId) {
                translate(recognizeId, recognition);
                return;
            }
        }
        Logger.error(TAG, "队列中未找到 recognizeId :" + recognizeId);
        recognizeFailed(recognizeId, ERROR_RECOGNIZE);
    }

    /**
     * 实时语音加入任务队列
     * <p>
     * 新建一个语音信息类，并保存进List队列
     */
    public void addRecognizeListenTask() {
        // Entries added here carry no AMR path and do not start decoding. When one reaches the
        // head, decodeNextInfo fails it with ERROR_DECODE and moves on.
        long recognizeId = System.currentTimeMillis();
        VoiceRecognizeInfo recognizeInfo = new VoiceRecognizeInfo(recognizeId);
        mInfoList.add(recognizeInfo);
    }

    /**
     * 实时语音识别结束
     */
    public void endRecognizeListenTask() {

    }

    /**
     * 调用这个方法初始化该类
     *
     * @param recognizeQueueListener 语音识别队列结果返回监听器
     */
    public void init(OnVoiceRecognizeQueueListener recognizeQueueListener) {
        // Calling init again replaces the listener and discards any queued tasks by creating a new
        // list.
        mRecognizeQueueListener = recognizeQueueListener;
        mInfoList = new ArrayList<>();
    }

    /**
     * 不用时调用这个方法清空引用
     */
    public void destroy() {
        // Clears the tasks and the singleton reference. The listener reference is left on this
        // object.
        if (mInfoList != null) mInfoList.clear();
        sInstance = null;
    }

    /**
     * 语音识别事件监听器
     */
    public interface OnVoiceRecognizeQueueListener {

        /**
         * PCM文件解码完毕的回调
         *
         * @param recognizeId 识别 ID
         * @param path        PCM文件的路径
         */
        void onDecodeFinish(long recognizeId, String path);

        /**
         * 语音识别成功的回调
         *
         * @param recognizeId   识别 ID
         * @param recognizeInfo 语音识别信息
         */
        void onRecognizeSuccess(long recognizeId, VoiceRecognizeInfo recognizeInfo);

        /**
         * 语音识别失败的回调
         *
         * @param recognizeId   识别 ID
         * @param status        状态码
         * @param recognizeInfo 语音识别信息
         */
        void onRecognizeFailed(long recognizeId, int status, VoiceRecognizeInfo recognizeInfo);

    }
}
