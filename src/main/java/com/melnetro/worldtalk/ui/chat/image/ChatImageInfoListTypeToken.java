/*
 * Subclassing TypeToken keeps List<ChatImageInfo> in the generic superclass, so getType() gives
 * Gson the element type despite erasure.
 */
package com.melnetro.worldtalk.ui.chat.image;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.data.ChatImageInfo;

import java.util.List;

class ChatImageInfoListTypeToken extends TypeToken<List<ChatImageInfo>> {
    final ImageViewActivity activity;

    ChatImageInfoListTypeToken(ImageViewActivity imageViewActivity) {
        this.activity = imageViewActivity;
    }
}
