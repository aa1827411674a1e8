/*
 * Shrinks the source by drawing it scaled into a pooled bitmap, then blurs that copy in place with
 * box blurs along rows and then columns. transform ignores outWidth and outHeight, so the result
 * keeps the sampled size. equals, hashCode and updateDiskCacheKey all depend on radius and
 * sampling, so Glide caches each setting apart.
 */
package com.melnetro.worldtalk.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the picture: it is scaled down by sampling, then blurred with a
 * box blur of the given radius (three passes, which comes close to a gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.melnetro.worldtalk.image.BlurTransformation";

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // A sampling of 0 or less becomes 1, so the divisions in transform never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Clamped to 1 so small sources still give a bitmap: a 3-pixel width with sampling 4 gives
        // 3 / 4 = 0, which is raised to 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Caps the window so the loops stay bounded by the bitmap size; a radius of 0 or less
        // skips blurring.
        int r = Math.min(radius, Math.max(width, height));
        if (r > 0) {
            int[] buffer = new int[pixels.length];
            // Each pass blurs rows from pixels into buffer and columns back into pixels, so after
            // three passes the result is in pixels, which setPixels reads.
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, width, height, r, true);
                boxBlur(buffer, pixels, width, height, r, false);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, from src into dst.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            // Primes the window for position 0, covering 0 through r; indices outside the line are
            // skipped, so edge pixels average fewer neighbours.
            for (int i = -r; i <= r; i++) {
                if (i >= 0 && i < length) {
                    int c = src[index(line, i, width, horizontal)];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    green += (c >> 8) & 0xff;
                    blue += c & 0xff;
                    count++;
                }
            }
            for (int i = 0; i < length; i++) {
                // Integer average of each channel: red values 10, 20 and 31 in a 3-pixel window
                // give 61 / 3 = 20. count is at least 1 because the window always holds position
                // i.
                dst[index(line, i, width, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16
                        | (green / count) << 8 | (blue / count));
                // Slides the window one step: the pixel at i - r drops out and the one at i + r +
                // 1 comes in, so the next position covers i + 1 - r through i + 1 + r.
                int out = i - r;
                if (out >= 0) {
                    int c = src[index(line, out, width, horizontal)];
                    a -= c >>> 24;
                    red -= (c >> 16) & 0xff;
                    green -= (c >> 8) & 0xff;
                    blue -= c & 0xff;
                    count--;
                }
                int in = i + r + 1;
                if (in < length) {
                    int c = src[index(line, in, width, horizontal)];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    green += (c >> 8) & 0xff;
                    blue += c & 0xff;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Row-major layout: a row steps by 1 along a line, a column steps by width.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + "(radius=" + radius + ", sampling=" + sampling + ")").getBytes(Charset.forName("UTF-8")));
    }
}
