/*
 * Speech recognition listener for the chat audio screen: it ends the matching queue task as failed
 * or succeeded, using only failures and final output.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.speech.base.OnSpeechRecognitionListener;
import com.melnetro.worldtalk.speech.voicemsg.VoiceRecognizeQueue;

import melnetro.basecode.util.Logger;

class SpeechRecognitionHandler implements OnSpeechRecognitionListener {

    final ChatAudioActivity activity;

    SpeechRecognitionHandler(ChatAudioActivity chatAudioActivity) {
        this.activity = chatAudioActivity;
    }


    @Override
    public void onRecognizeFailed(long taskId, int statusCode) {

        // The task id and status code go to the shared queue so the task is closed.
        VoiceRecognizeQueue.getInstance().endRecognizeFileTaskFailed(taskId, statusCode);
    }

    @Override
    public void onRecognizeSucceed(long taskId, String result) {

    }

    @Override
    public void onRecognizeOutput(long taskId, String result, boolean isFinal) {
        // Partial results are ignored; only the final one ends the task, which keeps each task
        // from being ended more than once by output.
        if (isFinal) { // 最终识别结果的回调
            Logger.debug(ChatAudioActivity.TAG, "语音识别输出 isFinal： " + result);
            VoiceRecognizeQueue.getInstance().endRecognizeFileTaskSucceed(taskId, result);
        }


    }
}
