/*
 * Plays a two-heart version of the exposure animation with a longer duration and a wider, higher
 * spread. Heart one rises to the left of the point and heart two to the right. initViews adds both
 * hearts hidden at the top-left corner and posts LocateOpenHeartsRunnable. animateAt builds a
 * delayed translate-and-fade set for each heart and starts both together.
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

public class ExposureHeartOpenAnimView extends FrameLayout {

    private static final String TAG = "ExposureHeartOpenAnimView";
    ImageView heartOne;
    ImageView heartTwo;
    /**
     * Only the Y entries are read by animateAt, and nothing in this class writes them.
     */
    int[] startLocation1 = new int[2];
    int[] startLocation2 = new int[2];
    /**
     * Two seconds per heart, twice as long as the four-heart view.
     */
    private static final long ANIM_DURATION = 2000;
    private int widthBase;
    private int heightBase;

    public ExposureHeartOpenAnimView(@NonNull Context context) {
        this(context, null);
    }

    public ExposureHeartOpenAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExposureHeartOpenAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        widthBase = (int) dpToPx(context, 16);
        heightBase = (int) dpToPx(context, 64);
        heartOne = new ImageView(context);
        heartTwo = new ImageView(context);
        heartOne.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        heartTwo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        heartOne.setImageResource(R.mipmap.anim_match_three);
        heartTwo.setImageResource(R.mipmap.anim_exposure_pink);
        // Both hearts start transparent and are seen only while their alpha animation runs.
        heartOne.setAlpha(0f);
        heartTwo.setAlpha(0f);
        addHeartView(heartOne);
        addHeartView(heartTwo);
        post(new LocateOpenHeartsRunnable(this));
    }

    private void addHeartView(View view) {
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY));
    }

    private int getWidthOffset() {
        // widthBase plus 50 plus 0 to 79 pixels, e.g. 32 + 50 + 0..79 gives 82 to 161 px at
        // density 2.
        return widthBase + 50 + new Random().nextInt(80);
    }

    private int getHeightOffset() {
        return heightBase + new Random().nextInt(30);
    }

    public void animateAt(int x, int y) {
        // Only Y is measured from the heart's origin. X is used as given, so x acts directly as a
        // translation from the frame's left edge.
        int xOne = x + 0;
        int yOne = y - startLocation1[1];
        int xOneStart = xOne - getWidthOffset();
        int xOneEnd = xOne - getWidthOffset();
        // The extra 200 px sends these hearts higher than the height offset alone would.
        int yOneEnd = yOne - getHeightOffset() -200;
        AnimatorSet animSet1 = createHeartAnimator(heartOne, xOneStart, yOne, xOneEnd, yOneEnd, 0);

        int xTwo = x - 0;
        int yTwo = y - startLocation2[1];
        int xTwoStart = xTwo + getWidthOffset();
        int xTwoEnd = xTwo + getWidthOffset(); 
        int yTwoEnd = yTwo - getHeightOffset() - 200;
        // Heart two mirrors heart one to the right and starts 120 ms later.
        AnimatorSet animSet2 = createHeartAnimator(heartTwo, xTwoStart, yTwo, xTwoEnd, yTwoEnd, 120);


        AnimatorSet animSet = new AnimatorSet();
        // Because of heart two's 120 ms delay, the pair runs for 2120 ms in total.
        animSet.play(animSet1).with(animSet2);
        animSet.start();
    }

    public void setOffsets(int widthBase, int heightBase) {
        this.widthBase = widthBase;
        this.heightBase = heightBase;
    }

    public void animateFrom(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Horizontal centre and a quarter of the height below the top of the view, in screen
        // coordinates.
        int xImage = location[0] + view.getWidth() / 2;
        int yImage = location[1] + view.getHeight() / 4;
        animateAt(xImage, yImage);
    }

    private AnimatorSet createHeartAnimator(View view, int sX, int sY, int eX, int eY, long delay) {

        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX", sX, eX);
        // Same 1.5-cycle sway as the four-heart view: X passes eX twice and ends where it started.
        translationX.setInterpolator(new CycleInterpolator(1.5f));

        ObjectAnimator translationY = ObjectAnimator.ofFloat(view,
                "translationY", sY, eY);

        // Alpha goes 0 to 1 to 0 across the two seconds, so each heart vanishes again at the end.
        ObjectAnimator alphaY = ObjectAnimator.ofFloat(view,
                "alpha", 0f, 1f, 0f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.setStartDelay(delay);
        animSet.setDuration(ANIM_DURATION);
        animSet.play(translationX).with(translationY).with(alphaY);
        return animSet;
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
