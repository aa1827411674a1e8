/*
 * Fetches an image through Glide's file cache on a background thread and reports either the local
 * file path or a failure text to an OnImageLoadListener on the UI thread. Static helpers compute a
 * display scale for a local image relative to the screen, falling back to 2 when there is no path
 * or the file cannot be decoded.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.app.MyApp;

public class ImageLoadTask extends AsyncTask<String, Integer, String> {
    private static final String TAG = "ImageLoadTask";

    private OnImageLoadListener listener;

    @Override
    protected String doInBackground(String... params) {
        String filterstr = "";
        // Only the first argument is used, as the image URL.
        return loadImageFile(params[0], filterstr);
    }

    public ImageLoadTask(OnImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        // loadImageFile returns null on failure, which lands here and reports a fixed failure text
        // instead of a path.
        if (!TextUtils.isEmpty(path)) {
            if (listener != null)
                listener.onResult(true, path);
        } else {
            if (listener != null)
                listener.onResult(false, "图片加载失败");
        }
    }

    // 根据URL载入图片文件，返回本地文件路径，失败时返回null
    private String loadImageFile(String url, String filterstr) {
        try {
            // submit().get() blocks this worker thread until Glide has the file; any exception,
            // interruption included, is printed and becomes null.
            return Glide.with(MyApp.getInstance())
                    .asFile()
                    .load(url)
                    .submit()
                    .get().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static float getScaleForScreen(Context context, String path) {
        // The context must be an Activity, since it is cast to reach the window manager.
        final WindowManager windowManager = ((Activity) context).getWindowManager();
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        return getScaleForBitmap(screenWidth, screenHeight, path);
    }

    /**
     * Returns window width divided by image width in four of the five branches. It returns 1 only
     * when the image width equals the window width with the height not above it, or when a
     * narrower image exactly matches the window height. Example: a 540 px wide image in a 1080 px
     * window gives 2.0.
     */
    public static float getScaleForBitmap(int windowWidth, int windowHeight, String path) {
        if (TextUtils.isEmpty(path)) {
            return 2.0F;
        }
        Bitmap bitmap = null;
        float scale = 2.0F;
        try {
            // An OutOfMemoryError while decoding is caught, leaving bitmap null so the default
            // scale of 2 is returned.
            bitmap = BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
        }

        if (bitmap == null) {
            return scale;
        }
        int currentHeight = bitmap.getHeight();
        int currentWidth = bitmap.getWidth();

        if (currentWidth > windowWidth && currentHeight > windowHeight) {
            scale = windowWidth * 1.0f / currentWidth;
        } else if (currentWidth < windowWidth && currentHeight < windowHeight) {
            scale = windowWidth * 1.0f / currentWidth;
        } else if (currentWidth <= windowWidth && currentHeight > windowHeight) {
            scale = windowWidth * 1.0f / currentWidth;
        } else if (currentWidth > windowWidth && currentHeight <= windowHeight) {
            scale = windowWidth * 1.0f / currentWidth;
        } else {
            scale = 1.0f;
        }
        // The bitmap is decoded only to read its size and is recycled before returning.
        bitmap.recycle();
        return scale;
    }

    public interface OnImageLoadListener {
        void onResult(boolean success, String content);
    }

}
