package app.chat;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Helpers for image paths that point at this device: plain file paths, "file://" URIs and
 * "content://" URIs.
 */
public class LocalImageUtil {

    private static final String FILE_SCHEME = "file://";
    private static final String CONTENT_SCHEME = "content://";

    /**
     * True for a path or URI on this device, whether or not the file is there.
     */
    public static boolean isLocalPath(String path) {
        return !TextUtils.isEmpty(path)
                && (path.startsWith("/") || path.startsWith(FILE_SCHEME) || path.startsWith(CONTENT_SCHEME));
    }

    /**
     * The file system path: "file://" is dropped, a plain path is returned as it is.
     */
    public static String getLocalPath(String path) {
        if (path != null && path.startsWith(FILE_SCHEME)) {
            return path.substring(FILE_SCHEME.length());
        }
        return path;
    }

    /**
     * True when the path names an existing file. A content URI counts as existing.
     */
    public static boolean exists(String path) {
        if (!isLocalPath(path)) {
            return false;
        }
        if (path.startsWith(CONTENT_SCHEME)) {
            return true;
        }
        return new File(getLocalPath(path)).exists();
    }

    public static boolean isLocalFile(String path) {
        return exists(path);
    }

    /**
     * A Uri image loaders accept for the local path.
     */
    public static Uri resolveLocal(String path) {
        if (path != null && path.startsWith(CONTENT_SCHEME)) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(getLocalPath(path)));
    }

    /**
     * The local image as a File.
     */
    public static File getLocalImage(String path) {
        return new File(getLocalPath(path));
    }
}
