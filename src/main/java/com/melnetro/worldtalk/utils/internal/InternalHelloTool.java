/*
 * Sends one text message to many users, each with a per-language translation attached, in
 * throttled batches, and reports progress through OnInternalHelloListener. addUsers or
 * addTranslations fill the entry list, and start then requests one translation per distinct key.
 * Once every key has answered, messages go out five per batch, with a pause between batches whose
 * length grows with the JVM's live thread count. sendIndex, translations and listener are shared
 * with DelayedRetryTask and HelloTranslateCallback.
 */
package com.melnetro.worldtalk.utils.internal;

import android.os.Handler;
import android.text.TextUtils;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.translate.TranslateModel;

import app.chat.ChatUtil;
import app.util.ImManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melnetro.basecode.util.Logger;

public class InternalHelloTool {
    private String targetTalkId;
    private String targetLanguage;
    private static final String LANG_CHINESE = "zh-CN";
    private List<UserLanguageEntry> pendingEntries;
    private TranslateModel translateModel;
    private int translatedCount;
    private int totalSteps;
    private int progressCount;
    OnInternalHelloListener listener;
    /**
     * Index of the next entry to send; onMessageSent advances it and DelayedRetryTask reads it
     * when a paused run resumes.
     */
    int sendIndex;
    private int batchSize = 0;
    private int batchSentCount = 0;
    /**
     * Key to translated text, null until that key's translation succeeds. Keys are targetTalkId
     * plus each entry's language, so duplicate languages share one request.
     */
    Map<String, String> translations;
    private static int MAX_BATCH_SIZE = 5;
    static final String TAG = "InternalHelloTool";

    public InternalHelloTool() {
        pendingEntries = new ArrayList<>();
        translations = new HashMap<>();
        translateModel = new TranslateModel();
    }

    private void notifyFailed() {
        if (listener != null) {
            listener.onComplete(false);
        }
    }

    private void notifyCompleted() {
        Logger.log("InternalTool", "发送完成");
        if (listener != null) {
            listener.onComplete(true);
        }
    }

    private void resumeSending() {
        sendIndex = 0;
        // The message text itself is the value under targetTalkId, so without it the run fails
        // before anything is sent.
        if (translations.get(targetTalkId) == null) {
            notifyFailed();
            return;
        }
        sendBatch(sendIndex);
    }

    private void updateProgress() {
        progressCount++;
        // Example: 3 entries and 2 keys give totalSteps 3 + 1 + 2 = 6. The first call shows 16%,
        // and each finished translation and each sent message adds a step, reaching 100 at the
        // sixth.
        int percentage = (int) (progressCount * 100.0F / totalSteps);
        if (listener != null) {
            listener.onProgress(percentage);
        }
    }

    final void onMessageSent() {
        sendIndex++;
        batchSentCount++;
        updateProgress();
        // The last entry ends the run even mid-batch. Otherwise only a full batch triggers a
        // pause; a partly sent batch waits for its next message.
        if (sendIndex >= pendingEntries.size()) {
            notifyCompleted();
        } else if (batchSentCount >= batchSize) {
            // 这批已经发完，睡眠一下
            int threads = countThreads();
            waitAndRetry(threads);
        }
    }

    final void onTranslationDone() {
        translatedCount++;
        updateProgress();
        if (translatedCount == translations.size()) {
            resumeSending();
        }
    }

    public void setListener(OnInternalHelloListener listener) {
        this.listener = listener;
    }

    public void addUsers(List<UserInfo> userList) {
        for (UserInfo user : userList) {
            // Inserting at index 0 reverses order: adding A then B sends to B first.
            pendingEntries.add(0, new UserLanguageEntry(user.getTalkId(), user.getLanguage()));
        }
    }

    public void addTranslations(Map<String, String> convs) {
        for (Map.Entry<String, String> entry : convs.entrySet()) {
            pendingEntries.add(0, new UserLanguageEntry(entry.getKey(), entry.getValue()));
        }
    }

    private void initTranslations() {
        translations.put(targetTalkId, null);
        for (UserLanguageEntry entry : pendingEntries) {
            translations.put(entry.language, null);
        }
        progressCount = 0;
        // translations always holds targetTalkId, so totalSteps is at least 2 and never zero.
        totalSteps = pendingEntries.size() + 1 + translations.size();
        updateProgress();
        translatedCount = 0;
        for (Map.Entry<String, String> entry : translations.entrySet()) {
            translateTo(entry.getKey());
        }
    }

    public void start(String targetTalkId, String targetLanguage) {
        this.targetTalkId = targetTalkId;
        this.targetLanguage = targetLanguage;
        initTranslations();
    }

    private void translateTo(String target) {
        if (LANG_CHINESE.equals(target)) {
            // zh-CN needs no request: targetLanguage is stored as-is and counted done at once.
            // Replacing an existing key leaves the HashMap's structure unchanged, so the loop in
            // initTranslations keeps iterating.
            translations.put(LANG_CHINESE, targetLanguage);
            onTranslationDone();
        } else {
            translateModel.translate(targetLanguage, target, LANG_CHINESE, new HelloTranslateCallback(this, target));
        }
    }

    /**
     * 发送向用户的消息。
     */
    private void sendMessage(String talkId, String text, String zhText) {
        MessageContent content = TextMessage.obtain(text);
        if (!TextUtils.isEmpty(zhText)) {
            content.setExtra(ChatUtil.buildTranslationJson(zhText));
        }
        // 发送
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, talkId, content, null, null, new HelloSendCallback(this));
        ImManager.clearUnreadStatus(talkId);
    }

    public interface OnInternalHelloListener {
        void onProgress(int percentage);

        void onStatus(String status);

        void onComplete(boolean success);
    }

    public static int countThreads() {
        return Thread.getAllStackTraces().size();
    }

    final void waitAndRetry(int count) {
        System.gc();
        int delay;
        // Example: 300 threads give 2000 ms and the status "线程300等待2s". 1100 ms shows as 1s
        // through integer division.
        if (count < 250) {
            delay = 1100;
        } else if (count < 350) {
            delay = 2000;
        } else if (count < 450) {
            delay = 5000;
        } else {
            delay = 10000;
        }
        if (listener != null) {
            listener.onStatus("线程" + count + "等待" + delay / 1000 + "s");
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        new Handler().postDelayed(new DelayedRetryTask(this), delay);
    }

    final void sendBatch(int from) {
        int rest = pendingEntries.size() - from;
        // Example: 12 entries from index 10 give rest 2 and batchSize 2; from 12, rest is 0 and
        // the run completes.
        batchSize = rest > MAX_BATCH_SIZE ? MAX_BATCH_SIZE : rest;
        if (rest <= 0 || batchSize <= 0) {
            notifyCompleted();
            return;
        }
        String myTranslation = translations.get(targetTalkId);
        // Reset before sending so that onMessageSent counts only this batch against batchSize.
        batchSentCount = 0;
        int to = from + batchSize;
        int count = countThreads();
        Logger.log(TAG, "Batch Offset:" + from + " Thread Size:" + count);
        for (int i = from; i < to; i++) {
            String recvTalkId = pendingEntries.get(i).talkId;
            String language = pendingEntries.get(i).language;
            String translation = translations.get(language);
            if (targetTalkId.equals(language)) {
                // 语言和发送者相同，直接发送
                translation = null;
            }
            sendMessage(recvTalkId, myTranslation, translation);
        }
    }
}
