/*
 * Draws a track and one or two ball bitmaps, moves the balls by touch, and maps each ball's pixel
 * offset on the track to a stepped value. onSizeChanged must run first: it builds the ball
 * bitmaps, sets the track start and width and places the balls at the two ends. Every position
 * change, whether by touch, layout or mode switch, goes through refreshValues, which converts
 * positions to values and calls the listener only when one end actually changed. In single-ball
 * mode the left value is pinned to minValue and only the right ball, drawn at currentX, moves.
 */
package com.jalvinor.twowayslider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider with two balls (a range, the default) or one ball. Values go from minValue to
 * maxValue in steps of minUnit; the listener hears both ends whenever one of them changes.
 * Attributes come from SliderResourceIds.styleable.BidirectionalSeekBar; missing ones take the
 * defaults below (an age range of 18 to 72).
 */
public class TwoWaySlider extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int left, int right);
    }

    private OnSeekBarChangeListener listener;

    /**
     * Can be changed with setDoubleBall after layout; positions of the unused mode are kept.
     */
    boolean isDoubleBall = true;

    int minValue = 18;
    int maxValue = 72;
    int minUnit = 1;

    Bitmap leftBallBitmap;
    Bitmap rightBallBitmap;

    /**
     * Pixel edges of the left ball's bitmap; leftBallLeft is also the ball's offset along the
     * track, since the ball centre is leftBallLeft + ballRadius and the track starts at
     * ballRadius.
     */
    int leftBallLeft;
    int leftBallRight;
    int leftBallTop;
    int leftBallBottom;
    final Rect leftBallRect = new Rect();

    /**
     * Same as the left ball; rightBallLeft never goes below leftBallLeft nor above progressWidth
     * once touched.
     */
    int rightBallLeft;
    int rightBallRight;
    int rightBallTop;
    int rightBallBottom;
    final Rect rightBallRect = new Rect();

    /** Single-ball mode: centre of the ball. */
    int currentX;
    /**
     * Track starts one radius in from the left, so a ball at either end still fits inside the
     * view.
     */
    int barStartX;
    /**
     * Track length in pixels, the view width less one diameter; the divisor for every value
     * conversion.
     */
    float progressWidth;

    private int ballRadius;
    private int ballStroke;
    private int barHeight;
    private int withinColor;
    private int withoutColor;
    private int leftSolidColor;
    private int leftStrokeColor;
    private int rightSolidColor;
    private int rightStrokeColor;
    private Drawable leftDrawable;
    private Drawable rightDrawable;

    /**
     * -1 until the first refreshValues; the getters return -1 before layout.
     */
    private int leftValue = -1;
    private int rightValue = -1;
    private boolean laidOut;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 = none, 1 = left ball, 2 = right ball. */
    private int dragging;

    public TwoWaySlider(Context context) {
        this(context, null);
    }

    public TwoWaySlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Default sizes are given in dp and turned into pixels with the density; a 12dp radius is 24
     * px at density 2.
     */
    public TwoWaySlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, SliderResourceIds.styleable.BidirectionalSeekBar);
        leftDrawable = a.getDrawable(SliderResourceIds.styleable.BidirectionalSeekBar_ball_left_drawable);
        rightDrawable = a.getDrawable(SliderResourceIds.styleable.BidirectionalSeekBar_ball_right_drawable);
        leftSolidColor = a.getColor(SliderResourceIds.styleable.BidirectionalSeekBar_ball_left_solid_color, Color.WHITE);
        leftStrokeColor = a.getColor(SliderResourceIds.styleable.BidirectionalSeekBar_ball_left_stroke_color, 0xFFDDDDDD);
        rightSolidColor = a.getColor(SliderResourceIds.styleable.BidirectionalSeekBar_ball_right_solid_color, Color.WHITE);
        rightStrokeColor = a.getColor(SliderResourceIds.styleable.BidirectionalSeekBar_ball_right_stroke_color, 0xFFDDDDDD);
        ballRadius = a.getDimensionPixelSize(SliderResourceIds.styleable.BidirectionalSeekBar_ball_radius_size, (int) (12 * density));
        ballStroke = a.getDimensionPixelSize(SliderResourceIds.styleable.BidirectionalSeekBar_ball_stroke_size, (int) (1 * density));
        barHeight = a.getDimensionPixelSize(SliderResourceIds.styleable.BidirectionalSeekBar_pb_height, (int) (4 * density));
        withinColor = a.getColor(SliderResourceIds.styleable.BidirectionalSeekBar_pb_within_color, 0xFFFF4F7B);
        withoutColor = a.getColor(SliderResourceIds.styleable.BidirectionalSeekBar_pb_without_color, 0xFFE5E5E5);
        minValue = a.getInt(SliderResourceIds.styleable.BidirectionalSeekBar_text_left_num, minValue);
        maxValue = a.getInt(SliderResourceIds.styleable.BidirectionalSeekBar_text_right_num, maxValue);
        // A step below 1 is raised to 1, which keeps valueAt from dividing by zero.
        minUnit = Math.max(1, a.getInt(SliderResourceIds.styleable.BidirectionalSeekBar_text_min_unit, minUnit));
        a.recycle();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setDoubleBall(boolean doubleBall) {
        this.isDoubleBall = doubleBall;
        // Before the first layout the ball positions and track width are not set, so only a redraw
        // is requested then.
        if (laidOut) {
            refreshValues();
        }
        invalidate();
    }

    /** Two balls: moves the right ball to the given step; one ball: moves it to the given value. */
    public void setProgress(int position) {
        // The update is queued on the view's message queue rather than applied during this call.
        post(new SliderUpdater(this, position));
    }

    public int getLeftValue() {
        return leftValue;
    }

    public int getRightValue() {
        return rightValue;
    }

    private Bitmap makeBall(Drawable drawable, int solid, int stroke) {
        // The bitmap is a square one diameter wide.
        int size = ballRadius * 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size);
            drawable.draw(canvas);
        } else {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(stroke);
            // Without a drawable, a stroke-coloured circle is drawn and a solid circle ballStroke
            // smaller is drawn over it, leaving a ring ballStroke pixels wide.
            canvas.drawCircle(ballRadius, ballRadius, ballRadius, p);
            p.setColor(solid);
            canvas.drawCircle(ballRadius, ballRadius, ballRadius - ballStroke, p);
        }
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one ball diameter plus vertical padding unless the spec forces another; width
        // takes whatever the parent offers.
        int height = resolveSize(ballRadius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Ball bitmaps are built only on the first size change; the radius does not change
        // afterwards.
        if (leftBallBitmap == null) {
            leftBallBitmap = makeBall(leftDrawable, leftSolidColor, leftStrokeColor);
            rightBallBitmap = makeBall(rightDrawable, rightSolidColor, rightStrokeColor);
        }
        barStartX = ballRadius;
        // At least 1, so valueAt never divides by zero when the view is no wider than a ball.
        progressWidth = Math.max(1, w - ballRadius * 2);
        int top = (h - ballRadius * 2) / 2;
        leftBallTop = rightBallTop = top;
        leftBallBottom = rightBallBottom = top + ballRadius * 2;
        // Balls are placed at the track ends only on the first layout; later size changes keep
        // their pixel positions, so the values read from them may shift and be reported.
        if (!laidOut) {
            laidOut = true;
            leftBallLeft = 0;
            rightBallLeft = (int) progressWidth;
            currentX = barStartX;
        }
        leftBallRight = leftBallLeft + leftBallBitmap.getWidth();
        rightBallRight = rightBallLeft + rightBallBitmap.getWidth();
        leftBallRect.set(leftBallLeft, leftBallTop, leftBallRight, leftBallBottom);
        rightBallRect.set(rightBallLeft, rightBallTop, rightBallRight, rightBallBottom);
        refreshValues();
    }

    /**
     * Converts a pixel offset to a value: the fraction of the track times the range, rounded to
     * whole steps, then clamped. With a 300 px track, 18 to 72 and step 5, offset 150 gives
     * 150/300 × 54/5 = 5.4, rounded to 5, so 18 + 25 = 43; offset 300 gives 10.8, rounded to 11,
     * so 73, clamped to 72.
     */
    private int valueAt(float offset) {
        int steps = Math.round(offset / progressWidth * (maxValue - minValue) / minUnit);
        return Math.max(minValue, Math.min(maxValue, minValue + steps * minUnit));
    }

    /** Recomputes both ends from the ball positions and tells the listener if they changed. */
    void refreshValues() {
        int left;
        int right;
        if (isDoubleBall) {
            left = valueAt(leftBallLeft);
            right = valueAt(rightBallLeft);
        } else {
            left = minValue;
            right = valueAt(currentX - barStartX);
        }
        // Values that come out the same, such as a move within one step, do not call the listener.
        if (left != leftValue || right != rightValue) {
            leftValue = left;
            rightValue = right;
            if (listener != null) {
                listener.onProgressChanged(left, right);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (leftBallBitmap == null) {
            return;
        }
        float cy = getHeight() / 2f;
        paint.setColor(withoutColor);
        // The whole track is drawn in withoutColor first; the selected part is painted over it.
        canvas.drawRect(barStartX, cy - barHeight / 2f, barStartX + progressWidth, cy + barHeight / 2f, paint);
        paint.setColor(withinColor);
        if (isDoubleBall) {
            // The selected part runs between the two ball centres.
            canvas.drawRect(leftBallLeft + ballRadius, cy - barHeight / 2f, rightBallLeft + ballRadius, cy + barHeight / 2f, paint);
            canvas.drawBitmap(leftBallBitmap, leftBallLeft, leftBallTop, null);
            canvas.drawBitmap(rightBallBitmap, rightBallLeft, rightBallTop, null);
        } else {
            canvas.drawRect(barStartX, cy - barHeight / 2f, currentX, cy + barHeight / 2f, paint);
            // In single-ball mode the right ball's bitmap is used, centred on currentX.
            canvas.drawBitmap(rightBallBitmap, currentX - ballRadius, rightBallTop, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first layout there are no bitmaps or positions, so touches are refused.
        if (!isEnabled() || leftBallBitmap == null) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isDoubleBall) {
                    // The ball whose centre is nearer the finger is taken; on a tie the left ball
                    // is chosen.
                    float toLeft = Math.abs(x - (leftBallLeft + ballRadius));
                    float toRight = Math.abs(x - (rightBallLeft + ballRadius));
                    dragging = toLeft <= toRight ? 1 : 2;
                } else {
                    dragging = 2;
                }
                // Stops scrolling parents from taking over the gesture while a ball is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen ball jumps to the finger on the first touch, not only on move.
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        // The finger marks the ball's centre, so its bitmap's left edge is one radius to the left.
        int left = (int) (x - ballRadius);
        if (isDoubleBall) {
            if (dragging == 1) {
                // The left ball is held between the track start and the right ball, so the two may
                // meet but never cross.
                leftBallLeft = Math.max(0, Math.min(left, rightBallLeft));
                leftBallRight = leftBallLeft + leftBallBitmap.getWidth();
                leftBallRect.set(leftBallLeft, leftBallTop, leftBallRight, leftBallBottom);
            } else if (dragging == 2) {
                // The right ball is held between the left ball and the track end.
                rightBallLeft = Math.max(leftBallLeft, Math.min(left, (int) progressWidth));
                rightBallRight = rightBallLeft + rightBallBitmap.getWidth();
                rightBallRect.set(rightBallLeft, rightBallTop, rightBallRight, rightBallBottom);
            }
        } else {
            // currentX is kept between the track's start and end pixels.
            currentX = (int) Math.max(barStartX, Math.min(x, barStartX + progressWidth));
        }
        refreshValues();
        invalidate();
    }
}
