/*
 * Gson TypeToken subclass that keeps List<MediaInfo> as a runtime type, so JSON can be parsed into
 * a typed media list.
 */
package com.melnetro.worldtalk.ui.image.scan;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.data.MediaInfo;

import java.util.List;

class MediaListTypeToken extends TypeToken<List<MediaInfo>> {
    final MyMediaScanActivity activity;

    MediaListTypeToken(MyMediaScanActivity activity) {
        super();
        this.activity = activity;
    }
}
