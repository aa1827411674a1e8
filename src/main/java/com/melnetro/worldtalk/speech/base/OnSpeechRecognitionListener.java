package com.melnetro.worldtalk.speech.base;

/**
 * Results of a recognize session. requestId is the id the session was started with.
 */
public interface OnSpeechRecognitionListener {

    /**
     * The whole session's text, once the session has ended.
     */
    void onRecognizeSucceed(long requestId, String result);

    /**
     * Text as it is recognized; isEnd marks the final output of the session.
     */
    void onRecognizeOutput(long requestId, String result, boolean isEnd);

    void onRecognizeFailed(long requestId, int errorCode);
}
