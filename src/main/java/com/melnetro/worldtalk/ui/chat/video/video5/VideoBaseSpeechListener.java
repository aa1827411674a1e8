/*
 * Routes speech recognition results to VideoBaseActivity.translateAndSend; only an output marked
 * as the end of an utterance is used, and it is sent as voice input with isDetected true. Partial
 * outputs, succeed callbacks and failures are dropped.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import com.melnetro.worldtalk.speech.base.OnSpeechRecognitionListener;

class VideoBaseSpeechListener implements OnSpeechRecognitionListener {

    final VideoBaseActivity activity;

    VideoBaseSpeechListener(VideoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecognizeSucceed(long requestId, String result) {
    }

    @Override
    public void onRecognizeOutput(long requestId, String result, boolean isEnd) {
        if (isEnd) {
            activity.translateAndSend(result, true, true);
        }
    }

    @Override
    public void onRecognizeFailed(long requestId, int errorCode) {

    }
}
