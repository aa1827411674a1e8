/*
 * Shows a draggable, animated button in an activity's FrameLayout at the position where it last
 * came to rest. show creates an instance, inflates the button and starts decoding its SVGA
 * animation, then places the button from the static savedPosition and installs DragTouchListener.
 * That listener writes the touch fields and dragged here and calls snapToEdge on release.
 * snapToEdge slides the button to the nearer side, and the animation's end listener stores the
 * final spot in savedPosition. The screen size and savedPosition are static, so every instance
 * shares them.
 */
package com.melnetro.worldtalk.widget.grapchat;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.luckpan.ScreenUtils;

public class FloatingGrapChat {

    private View grapView;
    Activity activity;

    boolean dragged = false;

    int lastX;
    int lastY;
    int downX;
    int downY;

    /**
     * This array is shared by all instances. The value {0, 0} means no snapped position has been
     * stored yet.
     */
    static int[] savedPosition;
    /**
     * A value of -1 means not yet measured; initScreenSize fills these fields.
     */
    static int screenWidth = -1;
    static int usableHeight = -1;

    private FloatingGrapChat(Activity activity) {
        initScreenSize(activity);
        this.activity = activity;
        // The first instance starts at {0, 0}, which applyMargins treats as the default corner.
        if (savedPosition == null) {
            savedPosition = new int[]{0, 0};
        }
    }

    private void attachDragListener(View grapView) {
        grapView.setOnTouchListener(new DragTouchListener(this));
    }

    final void snapToEdge(View grapView) {
        // The button snaps to the nearer half; on a 1080 px screen, a left of 500 snaps left and a
        // left of 600 snaps right.
        if (grapView.getLeft() < ScreenUtils.getScreenSize(activity).x / 2) {
            // The animation moves translationX, not the layout, to the offset that brings the left
            // edge to 0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(grapView, "translationX", 0, -grapView.getLeft());
            animator.setDuration(300);
            animator.setRepeatCount(0);
            animator.addListener(new LeftSnapListener(this, grapView));
            animator.start();
        } else {
            // The offset puts the right edge at the screen width; for example, screen 1080, left
            // 700 and width 150 give 230.
            ObjectAnimator animator = ObjectAnimator.ofFloat(grapView, "translationX", 0, ScreenUtils.getScreenSize(activity).x - grapView.getLeft() - grapView.getWidth());
            animator.setDuration(300);
            animator.setRepeatCount(0);
            animator.addListener(new RightSnapListener(this, grapView));
            animator.start();
        }
    }

    public static View show(Activity activity, FrameLayout rootView, View.OnClickListener listener) {
        FloatingGrapChat floating = new FloatingGrapChat(activity);
        View view = floating.inflateView(listener, rootView);
        // removeView does nothing when the view is not a child of rootView.
        rootView.removeView(view);
        rootView.addView(view);
        // Margins are set after addView, and the cast relies on inflate having built
        // FrameLayout.LayoutParams from rootView.
        floating.applyMargins(view);
        floating.attachDragListener(view);
        return view;
    }

    private View inflateView(View.OnClickListener listener, ViewGroup rootView) {
        // This returns the view already inflated by this instance, if there is one.
        if (grapView != null) {
            return grapView;
        }
        grapView = LayoutInflater.from(activity).inflate(R.layout.layout_svga_grap_chat, rootView, false);
        SVGAImageView svgaImageView = grapView.findViewById(R.id.mSVGAKninghtood);
        // The decoded animation is delivered through SvgaLoadCallback, which loads it into the
        // image view.
        SVGAParser.Companion.shareParser().decodeFromAssets("svga/grap_chat.svga", new SvgaLoadCallback(this, svgaImageView), null);
        grapView.setClickable(true);
        grapView.setFocusable(true);
        grapView.setOnClickListener(listener);
        return grapView;
    }

    private void applyMargins(View floatButton) {
        int left = savedPosition[0];
        int top = savedPosition[1];

        // With no saved position, the button is pinned to the bottom-end corner with a 20 px end
        // margin and a 218 px bottom margin.
        if (left == 0 && top == 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) floatButton.getLayoutParams();
            layoutParams.setMargins(0, 0, 20, 218);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            floatButton.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) floatButton.getLayoutParams();
            // A saved position becomes the left and top margins, using the default top-start
            // gravity.
            layoutParams.setMargins(left, top, 0, 0);
            floatButton.setLayoutParams(layoutParams);
        }
    }

    private void initScreenSize(Activity activity) {
        // The measurement runs once per process, and later activities reuse it.
        if (usableHeight < 0) {
            Point size = ScreenUtils.getScreenSize(activity);
            screenWidth = size.x;
            usableHeight = size.y - ScreenUtils.getStatusBarHeight(activity);
        }
    }

}
