/*
 * Carries metadata for a video message: duration, file type, pixel width and height, and a
 * thumbnail URL, each with a getter and setter that store the value unchanged.
 */
package com.melnetro.worldtalk.data;

public class VideoMessageExtra {

    /**
     * The numeric fields default to 0 and the strings to null until set, so a width or height of 0
     * can mean the value was never assigned.
     */
    private long duration;
    private String fileType;
    private int height;
    private String thumbUrl;
    private int width;

    public long getDuration() {
        return duration;
    }

    public String getFileType() {
        return fileType;
    }

    public int getHeight() {
        return height;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
