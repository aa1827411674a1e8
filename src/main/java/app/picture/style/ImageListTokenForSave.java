/*
 * Gson type token for a List of ImageInfo; PublishCache.saveImages passes its getType() to Gson so
 * the list is written with its element type known.
 */
package app.picture.style;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.data.ImageInfo;

import java.util.List;

class ImageListTokenForSave extends TypeToken<List<ImageInfo>> {
    final PublishCache publishCache;

    ImageListTokenForSave(PublishCache publishCache) {
        super();
        this.publishCache = publishCache;
    }
}
