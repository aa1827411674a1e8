/*
 * Holds string constants for call states and actions, each value but AUDIO_CALL and UPLOAD_LOG
 * being its field name prefixed with CALL_.
 */
package com.melnetro.worldtalk.rong;

public class CallConstants {

    public static final String DIALING = "CALL_DIALING";
    public static final String AUDIO_DIALING = "CALL_AUDIO_DIALING";
    public static final String ACCEPT = "CALL_ACCEPT";
    public static final String REJECT = "CALL_REJECT";
    public static final String CANCEL = "CALL_CANCEL";
    public static final String FAIL = "CALL_FAIL";
    public static final String ESTABLISH = "CALL_ESTABLISH";
    // 挂断
    public static final String HANGUP = "CALL_HANGUP";
    public static final String TIMEOUT = "CALL_TIMEOUT";
    public static final String BUSY = "CALL_BUSY";

    public static final String VIDEO_SWITCH_TRANS = "CALL_VIDEO_SWITCH_TRANS";

    public static final String VIDEO_SUBTITLE = "CALL_VIDEO_SUBTITLE";

    public static final String BLUEDIAMOND_GIFT = "CALL_BLUEDIAMOND_GIFT";

    public static final String PINK_GIFT = "CALL_PINK_GIFT";

    /**
     * Unlike the other values, this one is camel case with no CALL_ prefix, so it does not follow
     * the field name.
     */
    public static final String AUDIO_CALL = "audioCall";

    /**
     * This value has no CALL_ prefix either.
     */
    public static final String UPLOAD_LOG = "UPLOAD_LOG";
}
