/*
 * Describes one game entry: name, introduction, image, tags, download address and a display mode.
 * Each field sits behind a getter and setter that store and return the value with no checks. Unset
 * strings stay null and showType stays 0.
 */
package com.melnetro.worldtalk.data;

public class GameInfo {
    private String name;
    private String introduce;
    private String image;
    /**
     * Comma separated tags, e.g. "hot,new".
     */
    private String label;
    private String downloadUrl;
    /**
     * 1 opens the game in landscape, any other value in the game web view.
     */
    private int showType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the raw comma separated string, so splitting it into single tags is left to the
     * caller.
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Accepts any int with no range check, so only exactly 1 selects landscape and 0 or any other
     * value falls to the web view.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }
}
