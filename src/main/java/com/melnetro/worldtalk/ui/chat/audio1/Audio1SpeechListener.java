/*
 * Passes recognized speech to the activity for translation and reacts only to finished results.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import com.melnetro.worldtalk.speech.base.OnSpeechRecognitionListener;

class Audio1SpeechListener implements OnSpeechRecognitionListener {

    final Audio1BaseActivity activity;

    Audio1SpeechListener(Audio1BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecognizeOutput(long time, String output, boolean isFinished) {
        // Partial outputs are ignored; only finished text reaches translateAndDeliver.
        if (isFinished) {
            activity.translateAndDeliver(output, true, true);
        }
    }

    @Override
    public void onRecognizeSucceed(long time, String initialWord) {
    }

    @Override
    public void onRecognizeFailed(long time, int errorCode) {
    }
}
