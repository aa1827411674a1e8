// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): widget.longimage.SubsamplingScaleImageView.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * View for very tall images. This stand-in decodes the whole image once (no tiling) and draws it
 * scaled to the view's width from the top, or at the scale of the ImageViewState given; the event
 * listener hears onReady/onImageLoaded, or onImageLoadError when decoding fails.
 */
public class SubsamplingScaleImageView extends View {

    public static final int ORIENTATION_USE_EXIF = -1;
    public static final int ORIENTATION_0 = 0;

    private Bitmap bitmap;
    private float stateScale;
    private int orientation = ORIENTATION_0;
    private boolean zoomEnabled = true;
    private OnImageEventListener onImageEventListener;
    private final Matrix matrix = new Matrix();

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        this.onImageEventListener = listener;
    }

    public void setImage(ImageSource imageSource) {
        setImage(imageSource, null);
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        stateScale = state != null ? state.getScale() : 0f;
        bitmap = null;
        Exception error = null;
        try {
            // Unlike the real view, which decodes on a background task and reports later, this
            // stub decodes on the calling thread, so onReady and onImageLoaded, or
            // onImageLoadError, fire before setImage returns.
            bitmap = decode(imageSource.getUri());
        } catch (Exception e) {
            error = e;
        }
        if (bitmap == null) {
            if (onImageEventListener != null) {
                onImageEventListener.onImageLoadError(error != null ? error : new IllegalStateException("cannot decode " + imageSource.getUri()));
            }
        } else if (onImageEventListener != null) {
            onImageEventListener.onReady();
            onImageEventListener.onImageLoaded();
        }
        invalidate();
    }

    private Bitmap decode(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.getWidth() == 0) {
            return;
        }
        // The orientation set through setOrientation is never applied when drawing, unlike the
        // real view, which rotates the image by it.
        float scale = stateScale > 0 ? stateScale : (float) getWidth() / bitmap.getWidth();
        matrix.reset();
        matrix.postScale(scale, scale);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    public interface OnImageEventListener {
        void onReady();

        void onImageLoaded();

        void onPreviewLoadError(Exception e);

        void onImageLoadError(Exception e);

        void onTileLoadError(Exception e);

        void onPreviewReleased();
    }
}
