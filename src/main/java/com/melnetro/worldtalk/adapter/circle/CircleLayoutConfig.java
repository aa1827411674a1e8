package com.melnetro.worldtalk.adapter.circle;

/**
 * Mutable holder for an image count and three spacing values. A new instance starts with all four
 * at zero; this class never assigns the DEFAULT_ constants, so a caller that wants those values
 * sets them through the setters.
 */
public class CircleLayoutConfig {

    public static final int DEFAULT_IMAGE_COUNT = 10;
    public static final int DEFAULT_BOTTOM_SPACING = 4;
    public static final int DEFAULT_TOP_SPACING = 5;
    public static final int DEFAULT_RIGHT_SPACING = 6;

    private int imageCount;
    private int topSpacing;
    private int bottomSpacing;
    private int rightSpacing;

    public int getImageCount() {
        return imageCount;
    }

    public int getBottomSpacing() {
        return bottomSpacing;
    }

    public int getTopSpacing() {
        return topSpacing;
    }

    public int getRightSpacing() {
        return rightSpacing;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setBottomSpacing(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    public void setTopSpacing(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    public void setRightSpacing(int rightSpacing) {
        this.rightSpacing = rightSpacing;
    }
}
