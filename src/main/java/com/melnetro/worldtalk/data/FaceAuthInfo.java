/*
 * Pairs an image url with a thumbnail url and an isAdd flag. The three constructors set one, two
 * or all three of these, and whatever is left out stays null or false.
 */
package com.melnetro.worldtalk.data;

/**
 * 认证头像
 */
public class FaceAuthInfo {

    private String imageUrl;
    private String headPortraitThumb;
    private boolean isAdd;


    /**
     * Leaves isAdd false.
     */
    public FaceAuthInfo(String imageUrl, String headPortraitThumb) {
        this.imageUrl = imageUrl;
        this.headPortraitThumb = headPortraitThumb;
    }

    /**
     * Leaves headPortraitThumb null and isAdd false.
     */
    public FaceAuthInfo(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public FaceAuthInfo(String imageUrl, String headPortraitThumb, boolean isAdd) {
        this.imageUrl = imageUrl;
        this.headPortraitThumb = headPortraitThumb;
        this.isAdd = isAdd;
    }

    public String getHeadPortraitThumb() {
        return headPortraitThumb;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    /**
     * Writes the isAdd field, which isAdd() reads back.
     */
    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setHeadPortraitThumb(String headPortraitThumb) {
        this.headPortraitThumb = headPortraitThumb;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
