/*
 * Every touch passes through dispatchTouchEvent before PhotoView sees it. A single-finger move
 * that goes mostly downward past the touch slop becomes a drag. From then on each move is consumed
 * and fed to onDrag, which sets the offset, scale and backdrop alpha that onDraw applies. On
 * release the exit listener is called or animateBack runs four 300 ms animators, each with its own
 * update listener class. While animating is set, every touch is swallowed.
 */
package com.melnetro.worldtalk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.luck.picture.lib.photoview.PhotoView;

/**
 * Full-screen photo that can be dragged down to close. While dragged the picture follows the
 * finger, shrinks (down to half size) and the black backdrop fades. Released beyond
 * MAX_TRANSLATE_Y the exit listener is told; otherwise the picture animates back. A release
 * without any drag counts as a tap (OnTapListener), and the normal click listeners still work.
 */
public class DragPhotoView extends PhotoView {

    /**
     * Pixels of downward travel at which the drag is complete: the scale reaches 0.5 and the
     * backdrop becomes fully clear.
     */
    private static final int MAX_TRANSLATE_Y = 500;
    private static final long DURATION = 300;
    private static final float MIN_SCALE = 0.5f;

    private final Paint paint = new Paint();

    float downX;
    float downY;
    float translateX;
    float translateY;
    float scale = 1;
    int alpha = 255;
    boolean animating;
    boolean pendingTap;
    private boolean dragging;
    private int touchSlop;

    OnTapListener tapListener;
    private OnExitListener exitListener;

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float translateX, float translateY, float width, float height);
    }

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(Color.BLACK);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        this.exitListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The backdrop is painted first at the current alpha. The photo is then drawn shifted by
        // the drag offset and scaled about the view centre, and save and restore keep that
        // transform off later drawing.
        paint.setAlpha(alpha);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event is consumed during an animation and none reaches PhotoView, so a new gesture
        // cannot start mid-animation.
        if (animating) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only single-finger moves can start or continue a drag, which leaves pinch zoom
                // to PhotoView.
                if (event.getPointerCount() == 1) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    // A drag needs downward travel past the slop that is larger than the sideways
                    // travel. With a slop of 24, dy 40 and dx 10 start a drag, while dy 40 and dx
                    // 50 do not, and no upward move ever does.
                    if (!dragging && dy > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        dragging = true;
                        // The press turns into a drag: pending click and long click are dropped.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (dragging) {
                        onDrag(dx, dy);
                        // Drag moves are consumed here, so PhotoView neither pans nor zooms during
                        // the drag.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends a drag just like a release does, either exiting or springing back.
                if (dragging) {
                    dragging = false;
                    // Exit needs more than 500 pixels of downward offset and a listener; without a
                    // listener the photo always springs back. The current offset and view size are
                    // handed to the listener.
                    if (translateY > MAX_TRANSLATE_Y && exitListener != null) {
                        exitListener.onExit(this, translateX, translateY, getWidth(), getHeight());
                    } else {
                        animateBack();
                    }
                    return true;
                }
                // A plain release with no drag marks a pending tap and posts
                // DragPhotoViewTapRunnable 300 ms later; the event still goes on to PhotoView,
                // while a cancel posts nothing.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    pendingTap = true;
                    postDelayed(new DragPhotoViewTapRunnable(this), 300);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void onDrag(float dx, float dy) {
        translateX = dx;
        translateY = dy;
        // For dy 250, percent is 0.5, so the scale is 0.75 and the alpha is 127. A dy of 600 is
        // capped at 1, giving scale 0.5 and alpha 0. An upward dy clamps to 0, while translateX
        // follows dx freely.
        float percent = Math.min(1f, Math.max(0f, dy / MAX_TRANSLATE_Y));
        scale = Math.max(MIN_SCALE, 1 - percent * (1 - MIN_SCALE));
        alpha = (int) (255 * (1 - percent));
        invalidate();
    }

    private void animateBack() {
        // Each value runs from where the drag left it back to rest over 300 ms.
        ValueAnimator alphaAnimator = ValueAnimator.ofInt(alpha, 255);
        alphaAnimator.setDuration(DURATION);
        alphaAnimator.addUpdateListener(new DragPhotoViewAlphaListener(this));

        ValueAnimator xAnimator = ValueAnimator.ofFloat(translateX, 0);
        xAnimator.setDuration(DURATION);
        xAnimator.addUpdateListener(new DragPhotoViewTranslateXListener(this));

        ValueAnimator yAnimator = ValueAnimator.ofFloat(translateY, 0);
        yAnimator.setDuration(DURATION);
        yAnimator.addUpdateListener(new DragPhotoViewTranslateYListener(this));
        // Only the vertical animator carries the lifecycle listener,
        // DragPhotoViewAnimatorListener.
        yAnimator.addListener(new DragPhotoViewAnimatorListener(this));

        // The scale listener invalidates on every frame, so it redraws the other values too.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(scale, 1f);
        scaleAnimator.setDuration(DURATION);
        scaleAnimator.addUpdateListener(new DragPhotoViewScaleListener(this));

        // All four start together with the same duration, so the photo's position, its size and
        // the backdrop return in step.
        alphaAnimator.start();
        xAnimator.start();
        yAnimator.start();
        scaleAnimator.start();
    }
}
