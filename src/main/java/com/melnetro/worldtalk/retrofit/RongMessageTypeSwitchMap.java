/*
 * Maps each RongIMCustomMessage.Type ordinal to a case number from 1 to 24, numbered in the order
 * the constants are listed here. Code that reads this table branches on these numbers rather than
 * on the enum's own ordinals.
 */
package com.melnetro.worldtalk.retrofit;

import com.melnetro.worldtalk.rong.RongIMCustomMessage;

/** Ordinal-to-case lookup for switches over RongIMCustomMessage.Type. */
class RongMessageTypeSwitchMap {
    /**
     * One slot per Type constant; a constant not assigned below keeps 0, which matches none of the
     * numbers 1 to 24.
     */
    static final int[] $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type = new int[RongIMCustomMessage.Type.values().length];

    static {
        // Each assignment sits in its own try, so a constant absent from the Type enum at run time
        // raises NoSuchFieldError, leaves only that slot at 0, and the remaining assignments still
        // run.
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.SAY_HI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.GIFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.NEW_FRIEND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.MATCH_SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.VIDEO_CALL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 6 to 14 cover the CALL_ constants; their numbers follow this listing order.
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.CALL_DIALING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.CALL_AUDIO_DIALING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.CALL_ACCEPT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.CALL_REJECT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.CALL_CANCEL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.CALL_FAIL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.CALL_HANGUP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.CALL_TIMEOUT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.CALL_BUSY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.AUDIO_CALL.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.BE_BLOCKED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.RECHARGE_CHAT_TIPS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.LOCK_MORE_FUNCTION.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.VIDEO_AUDIO_CHAT_CONSUME.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.RECEIVE_MSG_LOCK_MORE_FUNCTION.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.SENSITIVE_WORDS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.ADD_WARNING_TIPS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.EMOTION_CHAT.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last entry: a Type constant with no numbered line here maps to 0.
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.ADD_FRIEND_TIPS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
    }
}
