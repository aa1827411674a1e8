// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): widget.longimage.ImageSource.
package com.luck.picture.lib.widget.longimage;

import android.net.Uri;

/** Where SubsamplingScaleImageView reads its image from: a file path or file Uri. */
public final class ImageSource {

    private final Uri uri;
    private boolean tile = true;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }

    /** A plain path (no scheme) is taken as a file. */
    public static ImageSource uri(String uri) {
        if (uri != null && !uri.contains("://")) {
            return new ImageSource(Uri.fromFile(new java.io.File(uri)));
        }
        return new ImageSource(Uri.parse(uri));
    }

    public ImageSource tilingDisabled() {
        tile = false;
        return this;
    }

    Uri getUri() {
        return uri;
    }

    boolean getTile() {
        return tile;
    }
}
