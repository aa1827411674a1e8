/*
 * Holds the tuning values for the swipe-card stack as constants and fixed getters, along with a
 * mutable adapter and current position. The layout managers read getVisibleCount and getScaleStep.
 * Because the getters return constants, different values require editing this class or overriding
 * the getters in a subclass.
 */
package com.melnetro.worldtalk.widget.swipecard;

public class CardConfig {

    /**
     * 最大的旋转角度
     */
    public static final float ROTATION_ANGLE = 15f;

    /**
     * 缩放的尺寸
     */
    public static final float SCALE_STEP = 0.05f;

    /**
     * 可划出去的距离
     */
    public static final int SWIPE_DISTANCE = 40;
    /**
     * 可见展示的卡片数量
     */
    public static final int VISIBLE_COUNT = 3;

    private CardAdapter adapter;

    /**
     * Starts at 0 and changes only through setCurrentPosition. No check is made against the
     * adapter's size.
     */
    private int currentPosition = 0;

    public void setAdapter(CardAdapter adapter) {
        this.adapter = adapter;
    }

    public CardAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getRotationDegrees() {
        // Returns the literal 15 rather than reading ROTATION_ANGLE, so changing that constant
        // does not change this value.
        return 15;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public float getMaxRotation() {
        return ROTATION_ANGLE;
    }

    public float getScaleStep() {
        return SCALE_STEP;
    }

    public int getSwipeDistance() {
        return SWIPE_DISTANCE;
    }

    public int getVisibleCount() {
        return VISIBLE_COUNT;
    }

    public int getPreloadCount() {
        return 2;
    }

    public int getStackOffset() {
        return 13;
    }

    public int getAnimationDuration() {
        return 400;
    }

    public float getSwipeRatio() {
        return 0.3f;
    }

    public boolean isLoopEnabled() {
        return false;
    }
}
