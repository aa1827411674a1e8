/*
 * Plays a burst of four heart images that fade in and out while rising and swaying sideways from a
 * given point. initViews adds the hearts hidden at the top-left corner and posts
 * LocateHeartsRunnable. animateAt, or animateFrom, then builds one delayed animation per heart and
 * starts all four together. Each heart's motion is a translation from its matching startLocation
 * array, and the side and rise distances are widthBase and heightBase plus a random amount.
 */
package com.melnetro.worldtalk.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

import java.util.Random;

public class ExposureHeartAnimView extends FrameLayout {

    private static final String TAG = "ExposureHeartAnimView";
    ImageView heartOne;
    ImageView heartTwo;
    ImageView heartThree;
    ImageView heartFour;
    /**
     * animateAt reads these as each heart's origin. Nothing in this class writes them, so they
     * stay {0, 0} unless they are set from outside.
     */
    int[] startLocation1 = new int[2];
    int[] startLocation2 = new int[2];
    int[] startLocation3 = new int[2];
    int[] startLocation4 = new int[2];
    /**
     * Milliseconds per heart, not counting its start delay.
     */
    private static final long ANIM_DURATION = 1000;
    private int widthBase;
    private int heightBase;

    public ExposureHeartAnimView(@NonNull Context context) {
        this(context, null);
    }

    public ExposureHeartAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExposureHeartAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        // Default offsets in pixels for the current density, e.g. 16 dp is 32 px at density 2.
        // setOffsets replaces them with raw pixel values.
        widthBase = (int) dpToPx(context, 16);
        heightBase = (int) dpToPx(context, 64);
        heartOne = new ImageView(context);
        heartTwo = new ImageView(context);
        heartThree = new ImageView(context);
        heartFour = new ImageView(context);
        heartOne.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        heartTwo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        heartThree.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        heartFour.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        heartOne.setImageResource(R.mipmap.anim_match_one);
        heartTwo.setImageResource(R.mipmap.anim_match_two);
        heartThree.setImageResource(R.mipmap.anim_match_three);
        heartFour.setImageResource(R.mipmap.anim_match_four);
        // The hearts start fully transparent, so they stay hidden until an animation fades them
        // in.
        heartOne.setAlpha(0f);
        heartTwo.setAlpha(0f);
        heartThree.setAlpha(0f);
        heartFour.setAlpha(0f);
        addHeartView(heartOne);
        addHeartView(heartTwo);
        addHeartView(heartThree);
        addHeartView(heartFour);
        post(new LocateHeartsRunnable(this));
    }

    private void addHeartView(View view) {
        // NO_GRAVITY puts every heart at the frame's top-left corner, and the animated
        // translations are measured from there.
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY));
    }

    private int getWidthOffset() {
        // Returns widthBase plus 0 to 29 extra pixels. A new Random is made on each call, so the
        // start and end offsets are drawn separately.
        return widthBase + new Random().nextInt(30);
    }

    private int getHeightOffset() {
        return heightBase + new Random().nextInt(30);
    }

    public void animateAt(int x, int y) {
        // Subtracting the heart's origin turns the target point into a translation. Hearts one and
        // three drift left of the point, and two and four drift right.
        int xOne = x - startLocation1[0];
        int yOne = y - startLocation1[1];
        int xOneStart = xOne - getWidthOffset();
        int xOneEnd = xOne - getWidthOffset();
        int yOneEnd = yOne - getHeightOffset();
        AnimatorSet animSet1 = createHeartAnimator(heartOne, xOneStart, yOne, xOneEnd, yOneEnd, 0);

        int xTwo = x - startLocation2[0];
        int yTwo = y - startLocation2[1];
        int xTwoStart = xTwo + getWidthOffset();
        int xTwoEnd = xTwo + getWidthOffset();
        int yTwoEnd = yTwo - getHeightOffset();
        AnimatorSet animSet2 = createHeartAnimator(heartTwo, xTwoStart, yTwo, xTwoEnd, yTwoEnd, 120);

        int xThree = x - startLocation3[0];
        int yThree = y - startLocation3[1];
        int xThreeStart = xThree - getWidthOffset();
        int xThreeEnd = xThree - getWidthOffset();
        int yThreeEnd = yThree - getHeightOffset();
        AnimatorSet animSet3 = createHeartAnimator(heartThree, xThreeStart, yThree, xThreeEnd, yThreeEnd, 220);

        int xfour = x - startLocation4[0];
        int yfour = y - startLocation4[1];
        int xfourStart = xfour + getWidthOffset();
        int xfourEnd = xfour + getWidthOffset();
        int yfourEnd = yfour - getHeightOffset();
        AnimatorSet animSet4 = createHeartAnimator(heartFour, xfourStart, yfour, xfourEnd, yfourEnd, 300);

        AnimatorSet animSet = new AnimatorSet();
        // All four sets start together. The start delays of 0, 120, 220 and 300 ms stagger them,
        // so the whole burst lasts 1300 ms.
        animSet.play(animSet1).with(animSet2).with(animSet3).with(animSet4);
        animSet.start();
    }

    public void setOffsets(int widthBase, int heightBase) {
        this.widthBase = widthBase;
        this.heightBase = heightBase;
    }

    public void animateFrom(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Aims at the view's horizontal centre, a quarter of its height below its top, in screen
        // coordinates.
        int xImage = location[0] + view.getWidth() / 2;
        int yImage = location[1] + view.getHeight() / 4;
        animateAt(xImage, yImage);
    }

    private AnimatorSet createHeartAnimator(View view, int sX, int sY, int eX, int eY, long delay) {

        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX", sX, eX);
        // CycleInterpolator(1.5) maps time t to sin(3πt). X therefore swings to eX, then to the
        // mirror point past sX, back to eX, and ends at sX. E.g. sX 100 and eX 120 pass 120, 80
        // and 120 and end at 100.
        translationX.setInterpolator(new CycleInterpolator(1.5f));

        ObjectAnimator translationY = ObjectAnimator.ofFloat(view,
                "translationY", sY, eY);

        // Alpha rises from 0 to 1 and back to 0 over the same duration, so each heart is invisible
        // again when it finishes.
        ObjectAnimator alphaY = ObjectAnimator.ofFloat(view,
                "alpha", 0f, 1f, 0f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.setStartDelay(delay);
        animSet.setDuration(ANIM_DURATION);
        animSet.play(translationX).with(translationY).with(alphaY);
        return animSet;
    }

    public static float dpToPx(Context context, float dp) {
        // Multiplies dp by the display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
