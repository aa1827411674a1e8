package com.melnetro.worldtalk.image;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture loader handed to the picture picker: pictures are loaded with Glide.
 */
public class ImageEngineFactory {

    private static final GlideEngine ENGINE = new GlideEngine();

    public static ImageEngine getEngine() {
        return ENGINE;
    }

    static class GlideEngine implements ImageEngine {

        public void loadImage(Context context, String url, ImageView imageView) {
            GlideHelper.getGlideRequests(context).load(url).into(imageView);
        }
    }
}
