/*
 * Builds, once at class load, an int table indexed by RongIMCustomMessage.Type ordinal that
 * assigns SAY_HI through EMOTION_CHAT the numbers 1 to 6. Code branching on a message type can
 * look up type.ordinal() here and switch on the small number.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import com.melnetro.worldtalk.rong.RongIMCustomMessage;

// Maps custom message types to switch case indices.
class RongIMCustomMessageTypeMap {
    /**
     * Sized to the enum's constant count, so every ordinal is a valid index, and any unlisted type
     * reads 0. For example, GIFT maps to 2 whatever its position in the enum.
     */
    static final int[] $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type = new int[RongIMCustomMessage.Type.values().length];

    static {
        // Each entry sits in its own try. If a named constant is missing at runtime, the
        // NoSuchFieldError is swallowed and only that slot stays 0.
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.SAY_HI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.GIFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.VIDEO_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.AUDIO_CALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.ANCHOR_VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$melnetro$worldtalk$rong$RongIMCustomMessage$Type[RongIMCustomMessage.Type.EMOTION_CHAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
