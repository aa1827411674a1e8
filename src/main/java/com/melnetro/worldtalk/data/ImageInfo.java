/*
 * Describes one media entry of a post (urls, size, type, ordering and payment values) and lets a
 * list of entries be ordered by sort. It is Serializable with a fixed serialVersionUID. It
 * implements the raw Comparable type, so Collections.sort on a list of ImageInfo orders the list
 * by ascending sort through compareTo.
 */
package com.melnetro.worldtalk.data;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class ImageInfo implements Serializable, Comparable {

    /**
     * Held fixed so serialized data stays readable while the fields remain compatible; changing it
     * makes older serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -3584188534584763287L;
    private int browse;
    private long dynamicId;
    private int height;
    private long id;
    private int isPay;
    /**
     * Kept apart from thumbnail; nothing here falls back from one to the other.
     */
    private String localThumbnail;
    private int sort;
    private String talkId;
    private String thumbnail;
    private int type;
    private String url;
    private int width;
    /**
     * Public and outside the getter/setter pairs. compareTo ignores it, and it is serialized with
     * the other fields because it is not transient.
     */
    public int mLocalPosition;

    public int getBrowse() {
        return browse;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getLocalThumbnail() {
        return localThumbnail;
    }

    public int getSort() {
        return sort;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setLocalThumbnail(String localThumbnail) {
        this.localThumbnail = localThumbnail;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    @Override
    public int compareTo(@NotNull Object o) {
        // Orders only against another ImageInfo; any other object compares as equal (0).
        if (o instanceof ImageInfo) {
            ImageInfo ii = (ImageInfo) o;
            // Returns the difference of the sort values: a sort of 3 against 5 gives -2, so the
            // lower sort comes first.
            return this.sort - ii.sort;
        }
        return 0;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
