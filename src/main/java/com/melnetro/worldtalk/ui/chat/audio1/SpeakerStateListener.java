/*
 * Speaker-change listener that only logs the new state reported by `SpeakerController`.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import app.picture.style.SpeakerController;

import melnetro.basecode.util.Logger;

class SpeakerStateListener implements SpeakerController.onSpeakerListener {
    
    final Audio1CallActivity activity;
    
    SpeakerStateListener(Audio1CallActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSpeakerChanged(boolean isSpeaker) {
        Logger.debug("onAudioRouteChanged：传感器切换："+isSpeaker);           
    }
}
