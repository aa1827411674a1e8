/*
 * Sums the bytes of every file under Glide's photo cache directory by walking it recursively, and
 * turns the total into a short text.
 */
package com.melnetro.worldtalk.image;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size of the picture cache that Glide keeps on disk, for the settings page.
 */
public class ImageCacheManager {

    private static final ImageCacheManager INSTANCE = new ImageCacheManager();

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    private ImageCacheManager() {
    }

    /**
     * The disk cache size as text, e.g. "12.5MB".
     */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        // A missing directory counts as 0 bytes and shows as "0KB".
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when the path is not a readable directory; such entries add
        // nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Each unit is 1024 of the one below: 1536 bytes gives 1.5 and "1.5KB", and anything under
     * 1024 bytes shows as "0KB". Locale.US keeps the decimal point a dot.
     */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0KB";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }
}
