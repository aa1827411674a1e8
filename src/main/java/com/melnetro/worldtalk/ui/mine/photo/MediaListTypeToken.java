/*
 * Gson type token that captures List<MediaInfo> so the generic type is kept for deserialization;
 * it also holds the activity it was given.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.data.MediaInfo;

import java.util.List;

class MediaListTypeToken extends TypeToken<List<MediaInfo>> {
    final MyMediaActivity activity;

    MediaListTypeToken(MyMediaActivity activity) {
        this.activity = activity;
    }
}
