/*
 * Connects VoiceRecognizeQueue events to ChatAudioActivity. A decoded file goes straight to
 * recognizeFile on the calling thread. Success is posted to the UI thread and delivered to
 * onRecognized, using the message id from info rather than recognizedId. Failure posts a
 * MessageStateHolder to EventBus. Both success and failure are skipped when info or its message is
 * null.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.speech.voicemsg.VoiceRecognizeInfo;
import com.melnetro.worldtalk.speech.voicemsg.VoiceRecognizeQueue;

import org.greenrobot.eventbus.EventBus;

import app.chat.event.MessageStateHolder;
import melnetro.basecode.util.Logger;

class RecognizeQueueListener implements VoiceRecognizeQueue.OnVoiceRecognizeQueueListener {
    final ChatAudioActivity activity;

    RecognizeQueueListener(ChatAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDecodeFinish(long messageId, String path) {
        Logger.d("onDecodeFinish", "onDecodeFinish:" + path);
        activity.recognizeFile(messageId, path);
    }

    @Override
    public void onRecognizeSuccess(long recognizedId, VoiceRecognizeInfo info) {
        Logger.i(ChatAudioActivity.TAG, "onRecognizeSuccess");
        activity.runOnUiThread(() -> {
            if (info != null && info.getMessage() != null) {
                activity.onRecognized(info.getMessage().getMessageId(),
                        info.getRecognition(), info.getTranslation());
            }
        });
    }

    @Override
    public void onRecognizeFailed(long messageId, int code, VoiceRecognizeInfo info) {
        if (info != null && info.getMessage() != null) {
            EventBus.getDefault().post(new MessageStateHolder(info.getMessage()));
        }
    }
}
