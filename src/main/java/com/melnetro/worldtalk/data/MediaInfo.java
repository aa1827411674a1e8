/*
 * Holds one media item in public fields, with constructors for common starting sets: none, a
 * dynamicId and id, a url, or a url and type. It is Serializable, and DeleteMediaInfo copies its
 * dynamicId, id and type from it.
 */
package com.melnetro.worldtalk.data;

import java.io.Serializable;

public class MediaInfo implements Serializable {

    public int isPay;
    public int width;
    public int height;
    public int type;
    public int sort;
    public int browse;
    public boolean selected;
    public long dynamicId;
    public long id;
    public String thumbnail; // 图片缩略图
    public String url; // 图片(视频)原图url
    public String talkId;
    public String localThumbnail; // 本地缩略图

    // 审核状态
    public int reviewState;
    /**
     * The only field with a getter and setter; all the others are read and written directly.
     */
    public int status;

    public MediaInfo() {
    }

    public MediaInfo(long dynamicId, long id) {
        this.dynamicId = dynamicId;
        this.id = id;
    }

    public MediaInfo(String url) {
        this.url = url;
    }

    public MediaInfo(String url, int type) {
        this.url = url;
        this.type = type;
    }

    /**
     * Returns a new object on each call, built through MediaInfo(String, int) with type 4, so
     * callers never share one instance.
     */
    public static MediaInfo getADDTypeInstance() {
        return new MediaInfo("", 4);
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
