package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * App file locations, upload object names and local thumbnails.
 * <p>
 * Upload names have the form [thumbnail_]talkId_time_index.ext: "thumbnail" is kept so uploads
 * can sort thumbnails into their own folder, and the index lets parseIndex put each uploaded URL
 * back in its slot.
 */
public class FileUtils {
    private static final String THUMBNAIL = "thumbnail";
    private static final int THUMBNAIL_SIZE = 320;

    /**
     * Text after the last dot of the last path segment, or "" when there is none.
     */
    private static String extensionOf(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * A unique upload name for the file at path, the index-th of its batch. Null for a null path.
     */
    public static String getFileName(String path, int index) {
        if (path == null) {
            return null;
        }
        String prefix = new File(path).getName().contains(THUMBNAIL) ? THUMBNAIL + "_" : "";
        String ext = extensionOf(path);
        return prefix + MyApp.getInstance().getAccessToken() + "_" + System.currentTimeMillis() + "_" + index
                + (ext.isEmpty() ? "" : "." + ext);
    }

    public static String getFileName(File file, int index) {
        return getFileName(file == null ? null : file.getAbsolutePath(), index);
    }

    public static String getObjectName(String path, int index) {
        return getFileName(path, index);
    }

    public static String fileNameOf(String path, int index) {
        return getFileName(path, index);
    }

    public static String buildObjectKey(String path, int index) {
        return getFileName(path, index);
    }

    /**
     * The batch index carried in an upload name or URL, or -1 when it has none.
     */
    public static int parseIndex(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            name = name.substring(0, dot);
        }
        int underscore = name.lastIndexOf('_');
        if (underscore < 0) {
            return -1;
        }
        try {
            return Integer.parseInt(name.substring(underscore + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String appendExtension(String name, String extension) {
        if (name == null || extension == null || name.endsWith(extension)) {
            return name;
        }
        return name + extension;
    }

    /**
     * Directory for files the app saves (screenshots, pictures), created on demand.
     */
    public static String getSaveDir(Context context) {
        File dir = context.getExternalFilesDir("save");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "save");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Where the picture picker writes compressed images.
     */
    public static String getCompressSavePath(Context context) {
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Path of a file of this name in the app's files directory.
     */
    public static String getFilePath(String name) {
        return new File(MyApp.getInstance().getFilesDir(), name).getAbsolutePath();
    }

    /**
     * Path of a file of this name in the app's cache directory.
     */
    public static String getTempFilePath(String name) {
        return new File(MyApp.getInstance().getCacheDir(), name).getAbsolutePath();
    }

    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    public static byte[] readBytes(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Text of an asset file, or "" when it is missing or unreadable.
     */
    public static String readFile(String assetName) {
        try (InputStream in = MyApp.getInstance().getAssets().open(assetName)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Writes a scaled-down JPEG copy of the image next to the cache, named with "thumbnail", and
     * returns its path; the original path when the image can't be read.
     */
    public static String createThumbnail(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= THUMBNAIL_SIZE && bounds.outHeight / (sample * 2) >= THUMBNAIL_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        String base = new File(path).getName();
        int dot = base.lastIndexOf('.');
        if (dot > 0) {
            base = base.substring(0, dot);
        }
        String out = saveJpeg(bitmap, THUMBNAIL + "_" + base + ".jpg");
        bitmap.recycle();
        return out == null ? path : out;
    }

    public static String getThumbnail(String path) {
        return createThumbnail(path);
    }

    public static String getThumbnailPath(String path) {
        return createThumbnail(path);
    }

    /**
     * Saves the first frame of a video as a JPEG thumbnail and returns its path, or null when no
     * frame can be read.
     */
    public static String getVideoThumbnail(Context context, String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return null;
            }
            String name = new File(videoPath).getName();
            return saveJpeg(frame, THUMBNAIL + "_" + name.replace('.', '_') + ".jpg");
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String createVideoThumb(Context context, String videoPath) {
        return getVideoThumbnail(context, videoPath);
    }

    private static String saveJpeg(Bitmap bitmap, String name) {
        File dir = new File(MyApp.getInstance().getCacheDir(), THUMBNAIL);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
