/*
 * Image helpers: URL wrappers that return the URL as given, byte-array decoding, and a blur that
 * shrinks a bitmap to 40 percent and runs the RenderScript intrinsic blur on it.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class ImageUtils {

  public static final int SIZE_SMALL = 512;
  public static final int SIZE_LARGE = 1024;

  private static final String IMAGE_VIEW_PARAM = "?imageView2/";
  private static final String WIDTH_PARAM = "/w/";
  private static final String HEIGHT_PARAM = "/h/";

  public static final int MODE_1 = 1;
  public static final int MODE_2 = 2;
  public static final int MODE_3 = 3;
  public static final int MODE_4 = 4;
  public static final int MODE_5 = 5;

  private static final float SCALE_RATIO = 0.4f;
  private static final float BLUR_RADIUS = 20.0f;

  /**
   * Returns url as given; the size, crop and mode arguments of the sibling wrappers also have no
   * effect on their results.
   */
  public static String wrapUrl(String url) {
    return url;
  }

  public static String wrapUrlWithSize(String url, int size) {
    return url;
  }

  public static String wrapUrlWithCrop(String url, int width, int height, int mode) {
    return url;
  }

  public static String wrapUrlPlain(String url) {
    return url;
  }

  /**
   * Null input gives null, and bytes BitmapFactory cannot decode also give null.
   */
  public static Bitmap decodeBytes(byte[] bytes) {
    if (bytes != null) {
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
    return null;
  }

  /**
   * Returns a new bitmap at 40 percent of the source size; for example, 1000x500 becomes 400x200
   * before blurring. The source is not recycled.
   */
  public static Bitmap blurBitmap(Context context, Bitmap source) {
    Bitmap small = Bitmap.createScaledBitmap(
        source,
        Math.round(source.getWidth() * SCALE_RATIO),
        Math.round(source.getHeight() * SCALE_RATIO),
        false
    );

    // A copy of the scaled bitmap serves as the blur destination.
    Bitmap output = Bitmap.createBitmap(small);

    RenderScript rs = RenderScript.create(context);
    // U8_4 matches 8-bit four-channel bitmap pixels, and the blur runs at radius 20.
    ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
    Allocation tmpIn = Allocation.createFromBitmap(rs, small);
    Allocation tmpOut = Allocation.createFromBitmap(rs, output);
    intrinsicBlur.setRadius(BLUR_RADIUS);
    intrinsicBlur.setInput(tmpIn);
    intrinsicBlur.forEach(tmpOut);
    // After copying back, each allocation, the script and the context are destroyed, so every call
    // creates and releases its own RenderScript context.
    tmpOut.copyTo(output);
    tmpIn.destroy();
    tmpOut.destroy();
    intrinsicBlur.destroy();
    rs.destroy();
    return output;
  }

}
