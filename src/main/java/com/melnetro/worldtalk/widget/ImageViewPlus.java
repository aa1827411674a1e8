/*
 * Image view that draws its picture clipped to a circle or a rounded rectangle, with an optional
 * stroked border. A solid color can replace the picture. The constructor reads type, border color,
 * border width and corner radius from styled attributes. Setters pass through update methods that
 * check ranges and can skip invalidation. onDraw turns the drawable into a bitmap, wraps it in a
 * BitmapShader scaled to the area inside the border, and paints the border first and then the
 * shaded shape. For TYPE_NORMAL, or when no bitmap can be made, drawing falls back to the plain
 * ImageView.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.config.ResourceStyleables;

/**
 * 圆角、圆环、矩形
 */
public class ImageViewPlus extends androidx.appcompat.widget.AppCompatImageView {

    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_CIRCLE = 1;
    public final static int TYPE_ROUND = 2;
    private final static int DEFAULT_BORDER_WIDTH = 0;
    private final static int DEFAULT_ROUND_RADIUS = 0;
    private final static int DEFAULT_IMAGE_COLOR = 0;
    private final static int DEFAULT_TYPE = TYPE_NORMAL;

    private Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Bitmap behind the current shader; the shader is rebuilt only when onDraw gets a different
     * bitmap.
     */
    private Bitmap bitmap;
    private BitmapShader shader;
    private RectF borderRect = new RectF();
    private RectF innerRect = new RectF();
    private Matrix shaderMatrix = new Matrix();

    private int type = DEFAULT_TYPE;
    private int borderWidth = DEFAULT_BORDER_WIDTH;
    private int borderColor;
    private int roundRadius = DEFAULT_ROUND_RADIUS;


    /**
     * When set, imageColor replaces the drawable's content with a solid bitmap of that color.
     */
    private boolean hasImageColor = false;
    private int imageColor = DEFAULT_IMAGE_COLOR;


    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);

        // get custom params
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceStyleables.styleable.ImageViewPlus);
        // Styleable indices: 0 border color, 1 border width, 2 corner radius, 3 type. Width and
        // radius default to 0px.
        type = typedArray.getInt(3, DEFAULT_TYPE);
        borderColor = typedArray.getColor(0, 0);
        borderWidth = typedArray.getDimensionPixelSize(1, dp2px(DEFAULT_BORDER_WIDTH));
        roundRadius = typedArray.getDimensionPixelSize(2, dp2px(DEFAULT_ROUND_RADIUS));
        typedArray.recycle();
    }

    private int dp2px(int dpVal) {
        // Adding 0.5 rounds to the nearest pixel: 2dp at density 2.75 is 5.5, which becomes 6.
        return (int) (getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

    public void updateBorderWidth(int borderWidth, boolean upAfterChange) {
        // Accepts only 0 to half the shorter side. Before layout both sides are 0, so only 0
        // passes.
        if (borderWidth == this.borderWidth || borderWidth < 0 || borderWidth > Math.min(getWidth(), getHeight()) / 2) {
            return;
        }
        this.borderWidth = borderWidth;
        if (upAfterChange) invalidate();
    }

    public void updateBorderColor(int borderColor, boolean upAfterChange) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        if (upAfterChange) invalidate();
    }

    public void updateImageColor(int imageColor, boolean upAfterChange) {
        // The first call always stores the color, even 0, because hasImageColor starts false.
        if (!hasImageColor || imageColor != this.imageColor) {
            this.imageColor = imageColor;
            this.hasImageColor = true;
            if (upAfterChange) invalidate();
        }
    }

    public void updateRoundRadius(int roundRadius, boolean upAfterChange) {
        // The radius is only accepted while the type is TYPE_ROUND, and only up to half the
        // shorter side.
        if (type != TYPE_ROUND || roundRadius == this.roundRadius ||
                roundRadius < 0 || roundRadius > Math.min(getWidth(), getHeight()) / 2) {
            return;
        }
        this.roundRadius = roundRadius;
        if (upAfterChange) invalidate();
    }

    public void updateType(int type, boolean upAfterChange) {
        // Only TYPE_CIRCLE and TYPE_ROUND are accepted, so TYPE_NORMAL cannot be set back through
        // here.
        if (type == this.type || (type != TYPE_CIRCLE && type != TYPE_ROUND)) {
            return;
        }
        this.type = type;
        if (upAfterChange) invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getRectRoundRadius() {
        return roundRadius;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmapFromDrawable(getDrawable());
        if (bitmap == null || type == TYPE_NORMAL) {
            super.onDraw(canvas);
            return;
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int imageLength = Math.min(viewWidth, viewHeight); // cut length
        // A circle uses the shorter side for both dimensions; a rounded rectangle fills the whole
        // view.
        float drawWidth = type == TYPE_CIRCLE ? imageLength : viewWidth;
        float drawHeight = type == TYPE_CIRCLE ? imageLength : viewHeight;
        float lw = borderWidth / 2f;
        // Border thickness on both sides: the image area is the draw size minus this.
        float outLineWidth = borderWidth * 2;


        // In color mode, getBitmapFromDrawable makes a new bitmap on each draw, so the shader is
        // rebuilt every frame then.
        if (shader == null || !bitmap.equals(this.bitmap)) {
            this.bitmap = bitmap;
            shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }

        // scale
        if (shader != null) {
            // Stretches the bitmap to the inner area without keeping its aspect ratio. With a
            // 100x100 view, a 4px border and a 200x100 bitmap, the scale is 92/200 = 0.46 across
            // and 92/100 = 0.92 down.
            shaderMatrix.setScale(
                    (drawWidth - outLineWidth) / bitmap.getWidth(),
                    (drawHeight - outLineWidth) / bitmap.getHeight());
            shader.setLocalMatrix(shaderMatrix);
        }
        imagePaint.setShader(shader);


        // set border
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        // A zero-width border is given a transparent color.
        borderPaint.setColor(borderWidth > 0 ? borderColor : 0);

        // draw border
        if (type == TYPE_CIRCLE) {
            // The stroke is centered at radius minus half the width, so its outer edge meets the
            // view bounds. Translating by the border width then puts the shader origin at the
            // inner image's corner. With side 100 and border 4, the stroke covers 46 to 50 from
            // the center, and the image circle is centered at 46 with radius 46 after the shift.
            float radius = imageLength / 2f;
            canvas.drawCircle(radius, radius, radius - lw, borderPaint);
            canvas.translate(borderWidth, borderWidth);
            canvas.drawCircle(radius - borderWidth, radius - borderWidth, radius - borderWidth, imagePaint);
        } else if (type == TYPE_ROUND) {
            borderRect.set(lw, lw,
                    drawWidth - lw,
                    drawHeight - lw);
            innerRect.set(0, 0,
                    drawWidth - outLineWidth,
                    drawHeight - outLineWidth);
            // Radii are cut at 0, so a border wider than the corner radius gives square corners.
            float borderRadius = roundRadius - lw > 0 ? roundRadius - lw : 0;
            float innerRadius = roundRadius - borderWidth > 0 ? roundRadius - borderWidth : 0;
            canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);  // round border
            canvas.translate(borderWidth, borderWidth);
            canvas.drawRoundRect(innerRect, innerRadius, innerRadius, imagePaint);  // round image
        }
    }

    /**
     * set border color
     */
    public void setBorderColor(int color) {
        updateBorderColor(color, true);
    }

    /**
     * set border width
     */
    public void setBorderWidth(int width) {
        updateBorderWidth(width, true);
    }

    /**
     * set image map color
     * if you want clear color, call {@link #clearImageColor()}
     */
    public void setImageColor(int color) {
        updateImageColor(color, true);
    }

    /**
     * set round rect radius
     */
    public void setRectRoundRadius(int roundRadius) {
        updateRoundRadius(roundRadius, true);
    }

    /**
     * set image type : TYPE_CIRCLE / TYPE_ROUND
     */
    public void setType(int type) {
        updateType(type, true);
    }


    /**
     * get bitmap from drawable
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Only BitmapDrawable gives a picture. Any other drawable without a set color returns
        // null, and onDraw then draws normally.
        if (!hasImageColor && !(drawable instanceof ColorDrawable)) {
            // load image
            if (drawable instanceof BitmapDrawable)
                return ((BitmapDrawable) drawable).getBitmap();
            else
                return null;
        } else {
            // set custom image color
            Rect rect = drawable.getBounds();
            // A solid bitmap of the drawable's bounds size is filled with the set color, or else
            // with the ColorDrawable's own color.
            int w = rect.right - rect.left;
            int h = rect.bottom - rect.top;
            int color = hasImageColor ? imageColor : ((ColorDrawable) drawable).getColor();
            int alpha = Color.alpha(color);
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawARGB(alpha, r, g, b);
            return bitmap;
        }
    }

    /**
     * Does not invalidate; the change shows on the next draw.
     */
    public void clearImageColor() {
        this.hasImageColor = false;
        this.imageColor = 0;
    }
}
