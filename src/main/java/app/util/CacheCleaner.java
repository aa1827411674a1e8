/*
 * Deletes the entries inside this app's storage directories (databases, shared preferences, files,
 * external cache, internal cache) and inside caller-given paths. Each public clear method resolves
 * one directory and hands it to clearDirectory, which deletes only entries one level down. A
 * subdirectory that still holds files is left in place, because File.delete does not remove a
 * non-empty directory. clearAll runs the external cache, databases, shared preferences and files
 * directory in that order, then each extra path in argument order; it does not call clearCacheDir.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存工具类
 */
public class CacheCleaner {
    /**
     * 清除本应用所有的数据库
     */
    @SuppressLint("SdCardPath")
    public static void clearDatabases(Context context) {
        // The path is built from the fixed /data/data prefix and the package name, not from a
        // Context directory method.
        File dbDir = new File("/data/data/" + context.getPackageName() + "/databases");
        clearDirectory(dbDir);
    }

    /**
     * 清除本应用的外部缓存
     */
    public static void clearExternalCache(Context context) {
        // When external storage is not mounted, nothing is deleted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            clearDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除本应用的files目录
     */
    public static void clearFilesDir(Context context) {
        clearDirectory(context.getFilesDir());
    }

    /**
     * 清除本应用的内缓存
     */
    public static void clearCacheDir(Context context) {
        clearDirectory(context.getCacheDir());
    }

    /**
     * 清除本应用的SharedPreference
     */
    @SuppressLint("SdCardPath")
    public static void clearSharedPrefs(Context context) {
        File file = new File("/data/data/" + context.getPackageName() + "/shared_prefs");
        clearDirectory(file);
    }

    /**
     * 删除指定名称的数据库
     *
     * @param dbName  数据库名
     */
    public static void deleteDatabase(Context context, String dbName) {
        // Unlike the clear methods, this removes one named database through the framework instead
        // of emptying the databases directory.
        context.deleteDatabase(dbName);
    }

    /***
     * 删除指定的目录下的所有文件
     *
     * @param dirPath 目录路径
     */
    public static void clearPath(String dirPath) {
        File dir = new File(dirPath);
        clearDirectory(dir);
    }

    /**
     * 清除本应用的外部缓存、数据库、SharedPreference和files目录
     */
    public static void clearAll(Context context, String... filepath) {
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFilesDir(context);
        for (String path : filepath) {
            clearPath(path);
        }
    }

    /**
     * 删除指定目录下的所有文件，该方式无法删除多级目录
     *
     * @param dir 目录
     */
    private static void clearDirectory(File dir) {
        // A null, missing or non-directory argument is a silent no-op.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                // The boolean result is ignored, so an entry that cannot be deleted is skipped
                // without notice.
                file.delete();
            }
        }
    }
}
