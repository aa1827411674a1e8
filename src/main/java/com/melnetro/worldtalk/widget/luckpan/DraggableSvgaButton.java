/*
 * Creates a floating, draggable button that plays an SVGA animation and adds it to a
 * RelativeLayout. attach builds an instance, inflates the view, starts decoding the asset and adds
 * the view. It then positions the view from the shared lastPosition and sets
 * DraggableSvgaTouchListener, which drags the view and calls snapToEdge on release. Screen size
 * and lastPosition are static and shared by all instances of this class: DraggableSvgaSnapListener
 * writes the position after a right-edge snap, and the next attach reads it. The touch listener
 * works directly on the package-private press and drag fields.
 */
package com.melnetro.worldtalk.widget.luckpan;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.melnetro.worldtalk.huawei.R;

public class DraggableSvgaButton {
    private View view;
    Activity activity;
    boolean dragged = false;
    int downRawX;
    int downRawY;
    int lastRawX;
    int lastRawY;
    /**
     * -1 is the unmeasured sentinel. initScreenSize sets both values on the first construction and
     * keeps them afterward.
     */
    static int screenWidth = -1;
    static int screenHeight = -1;
    static int[] lastPosition;

    private DraggableSvgaButton(Activity activity) {
        initScreenSize(activity);
        this.activity = activity;
        // The shared position starts at {0, 0} and is kept across instances.
        if (lastPosition == null) {
            lastPosition = new int[]{0, 0};
        }
    }

    private void setDragListener(View target) {
        target.setOnTouchListener(new DraggableSvgaTouchListener(this));
    }

    void snapToEdge(View target) {
        // The side is picked from the view's left coordinate against half the screen width, and
        // the view slides by animating translationX from 0. Example: a 120 px wide view at left
        // 300 on a 1080 px screen is below 540, so it slides by -300 to the left edge.
        if (target.getLeft() < ScreenUtils.getScreenSize(this.activity).x / 2) {
            ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(target, "translationX", new float[]{0.0F, (float)(-target.getLeft())});
            leftAnimator.setDuration(300L);
            leftAnimator.setRepeatCount(0);
            leftAnimator.addListener(new DraggableSvgaLeftSnapListener(this,target));
            leftAnimator.start();
        } else {
            ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(target, "translationX", new float[]{0.0F, (float)(ScreenUtils.getScreenSize(this.activity).x - target.getLeft() - target.getWidth())});
            rightAnimator.setDuration(300L);
            rightAnimator.setRepeatCount(0);
            rightAnimator.addListener(new DraggableSvgaSnapListener(this, target));
            rightAnimator.start();
        }
    }

    public static View attach(Activity activity, RelativeLayout layout, View.OnClickListener listener) {
        DraggableSvgaButton button = new DraggableSvgaButton(activity);
        View buttonView = button.createView(listener, layout);
        // Removing before adding avoids the failure addView raises for a view that already has a
        // parent. The view is freshly inflated on each attach, so usually nothing is removed.
        layout.removeView(buttonView);
        layout.addView(buttonView);
        // Placed after addView; the RelativeLayout.LayoutParams cast inside works because the view
        // was inflated with the RelativeLayout as its parent.
        button.applyLayoutParams(buttonView);
        button.setDragListener(buttonView);
        return buttonView;
    }

    private View createView(View.OnClickListener listener, ViewGroup parent) {
        // Only the first call per instance inflates, but attach always uses a new instance, so
        // every attach gets a new view.
        if (this.view == null) {
            View inflated = LayoutInflater.from(this.activity).inflate(R.layout.layout_svga, parent, false);
            this.view = inflated;
            View root = this.view;
            SVGAImageView imageView = (SVGAImageView)root.findViewById(R.id.mSVGAKninghtood);
            // The decode result is applied later by DraggableSvgaLoadCallback, so the button can
            // appear before its animation is set.
            SVGAParser.Companion.shareParser().decodeFromAssets("svga/shuangji.svga",new DraggableSvgaLoadCallback(this, imageView), null);
            root.setClickable(true);
            root.setFocusable(true);
            root.setOnClickListener(listener);
        }

        return this.view;
    }

    private void applyLayoutParams(final View target) {
        int x = lastPosition[0];
        int y =lastPosition[1];
        //由于布局是相对位置，所以当x和y都为0时，表示连一次都没拖动过，那么位置就是我们默认设置的位置即屏幕右下角
        if (x == 0 && y == 0) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)target.getLayoutParams();
            rlp.setMargins(0, 0, 20, 218);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            target.setLayoutParams(rlp);
        } else {
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams)target.getLayoutParams();
            // Any other stored values become the left and top margins, with no alignment rules,
            // measured from the layout's top-left.
            llp.setMargins(x, y, 0, 0);
            target.setLayoutParams(llp);
        }
    }

    private void initScreenSize(Activity activity) {
        // screenHeight alone serves as the sentinel. The stored height subtracts the status bar,
        // giving the bottom limit used while dragging.
        if (screenHeight < 0) {
            Point screenSize = ScreenUtils.getScreenSize(activity);
            screenWidth = screenSize.x;
            screenHeight = screenSize.y;
            screenHeight -= ScreenUtils.getStatusBarHeight((Context)activity);
        }

    }

}
