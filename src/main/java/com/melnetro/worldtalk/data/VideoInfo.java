/*
 * Holds a video's ids, owner talkId, address, thumbnail, size and type as a Serializable bean.
 * Each field sits behind a getter and setter that store and return the value unchanged. Unset
 * numbers stay 0 and unset strings stay null.
 */
package com.melnetro.worldtalk.data;

import java.io.Serializable;

/**
 * The video of a moment or of the own media album.
 */
public class VideoInfo implements Serializable {

    /**
     * A fixed serial id keeps earlier serialized forms readable after compatible field changes.
     * Changing it makes old serialized objects fail to load.
     */
    private static final long serialVersionUID = 5217745906287355128L;
    private long id;
    private long dynamicId;
    private String talkId;
    private String url;
    private String thumbnail;
    /**
     * Width and height default to 0 when not set, so an aspect ratio computed from them needs a
     * zero check.
     */
    private int width;
    private int height;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
