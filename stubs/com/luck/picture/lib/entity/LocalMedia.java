// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): entity.LocalMedia.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked media file: its path, the compressed/cropped copies when made, its mime type and size.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String cutPath;
    private String androidQToPath;
    private boolean compressed;
    private boolean cut;
    private String mimeType;
    private int width;
    private int height;

    public LocalMedia() {
    }

    public LocalMedia(String path, String mimeType, int width, int height) {
        this.path = path;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }

    /** The mime type, e.g. "image/jpeg" or "video/mp4". */
    public String getPictureType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
