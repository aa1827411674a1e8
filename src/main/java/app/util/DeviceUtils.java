/*
 * Device and image helpers: mapping a touch point to a focus rectangle in a fixed -1000..1000
 * space, picking a cache directory, reading screen metrics, checking for a camera and rotating a
 * bitmap.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.melnetro.worldtalk.app.MyApp;

import java.io.File;

import melnetro.basecode.util.StorageUtils;

public class DeviceUtils {

	/**
	 * Maps a touch point to a focus area in the -1000..1000 coordinate space.
	 */
	public static Rect calculateFocusArea(int baseWidth, int baseHeight, float coefficient, float x, float y,
                                        int minX, int maxX, int minY, int maxY) {
		// The focus box size is the base size scaled by the coefficient, in the same pixel units
		// as x, y and the bounds.
		int areaWidth = (int) (baseWidth * coefficient);
		int areaHeigth = (int) (baseHeight * coefficient);

		int centerX = (minX + maxX) / 2;
		int centerY = (minY + maxY) / 2;

		// One unit of the target space in pixels is the bound range divided into 2000 steps. For
		// example, minX 0 and maxX 1000 give centerX 500 and unitX 0.5.
		double unitX = ((double) maxX - minX) / 2000.0;
		double unitY = ((double) maxY - minY) / 2000.0;

		// The box's left/top edge is offset from the center and converted to units. Continuing the
		// example with baseWidth 100, coefficient 1 and x 600: (600 - 50 - 500) / 0.5 = 100, so l
		// is 100.
		int l = clamp((int) ((x - areaWidth / 2 - centerX) / unitX), -1000, 1000);
		int t = clamp((int) ((y - areaHeigth / 2 - centerY) / unitY), -1000, 1000);

		// Right/bottom are built from the already clamped left/top plus the box size in units.
		// Continuing the example: 100 + 100 / 0.5 = 300.
		int r = clamp((int) (l + areaWidth / unitX), -1000, 1000);
		int b = clamp((int) (t + areaHeigth / unitY), -1000, 1000);

		return new Rect(l, t, r, b);
	}

	/**
	 * Bounds x to [min, max], assuming min <= max.
	 */
	private static int clamp(int x, int min, int max) {
		if (x > max) {
			return max;
		}
		if (x < min) {
			return min;
		}
		return x;
	}

	/**
	 * If external storage is mounted, the result is the external cache dir, or the built path when
	 * that dir is null. Otherwise the internal cache dir is used if it exists, and the result is
	 * null if it does not.
	 */
	public static String getCacheDirPath(Context context) {
    String cacheDir = null;
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      // This path is used only when getExternalCacheDir returns null.
      cacheDir = StorageUtils.getExternalDir(MyApp.getInstance()).getAbsolutePath() + File.separator + "fns" + File.separator + "zheft" + File.separator + "db";
      File file = context.getExternalCacheDir();
      if (file != null) {
        cacheDir = file.getPath();
      }
    }

    if (cacheDir == null) {
      File file = context.getCacheDir();
      if (file != null && file.exists()) {
        cacheDir = file.getPath();
      }
    }

    return cacheDir;
  }

	public static final int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

	public static DisplayMetrics getDisplayMetrics(Context mContext) {
		new DisplayMetrics();
		return mContext.getResources().getDisplayMetrics();
	}

	public static final int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * A null context yields false rather than an exception.
	 */
	public static boolean hasCamera(Context context) {
    return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
  }

	/**
	 * Rotates about the bitmap center and returns the input unchanged for 0 degrees or a null
	 * bitmap. On success the source is recycled, so callers must use only the returned bitmap.
	 */
	public static Bitmap rotateBitmap(Bitmap b, int degrees) {
    if (degrees != 0 && b != null) {
      Matrix m = new Matrix();
      m.setRotate(degrees, b.getWidth() / 2f, b.getHeight() / 2f);
      try {
        Bitmap b2 = Bitmap.createBitmap(
            b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        // createBitmap may return the source itself; recycling only when a distinct bitmap comes
        // back keeps the returned one usable.
        if (b != b2) {
          b.recycle();
          b = b2;
        }
      } catch (OutOfMemoryError ex) {
        // keep the original bitmap when there is no memory for the rotated one
      }
    }
    return b;
  }

}
