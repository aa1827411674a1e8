/*
 * Gson type token for a List of ImageInfo; PublishCache.getImages passes its getType() to Gson so
 * that the JSON array is read back as a typed list of ImageInfo.
 */
package app.picture.style;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.data.ImageInfo;

import java.util.List;

class ImageListTokenForLoad extends TypeToken<List<ImageInfo>> {
    final PublishCache publishCache;

    ImageListTokenForLoad(PublishCache publishCache) {
        super();
        this.publishCache = publishCache;
    }
}
