/*
 * Subclass that captures List<ChatImageInfo> as a Gson TypeToken, so the generic element type
 * survives erasure during deserialization.
 */
package com.melnetro.worldtalk.ui.chat.image;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.data.ChatImageInfo;

import java.util.List;

class ChatImageListTypeToken extends TypeToken<List<ChatImageInfo>> {

    final ImageEmotionViewActivity activity;

    ChatImageListTypeToken(ImageEmotionViewActivity activity) {
        this.activity = activity;
    }
}
