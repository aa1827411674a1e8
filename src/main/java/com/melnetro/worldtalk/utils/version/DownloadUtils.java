package com.melnetro.worldtalk.utils.version;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.VersionInfo;
import com.melnetro.worldtalk.huawei.R;

import app.util.ChannelUtils;

import melnetro.basecode.util.Logger;

/**
 * App updates: whether the server knows a newer release (saved by the splash's version check),
 * and the download of the new package through the system DownloadManager. UpdateReceiver picks
 * up the finished download.
 */
public class DownloadUtils {

    private static final String TAG = "DownloadUtils";

    /**
     * Builds from this market are updated by the store, not by the app.
     */
    private static final String GOOGLE_MARKET = "GOOGLE";

    private static final String APK_NAME = "worldtalk_update.apk";

    /**
     * Outcome of the update dialog; type is VersionInfo.type ("1" small, "2" middle, "3" required).
     */
    public interface OnUpdateListener {
        void onUpdateConfirmed(String type, VersionInfo data);

        void onCancel(String type);
    }

    private final Context context;

    public DownloadUtils(Context context) {
        this.context = context;
    }

    /**
     * True when the saved newest release is newer than the installed version.
     */
    public boolean hasNewVersion() {
        VersionInfo info = AppSettings.getVersionInfo();
        if (info == null || TextUtils.isEmpty(info.version)) {
            return false;
        }
        return compareVersions(info.version, PackageUtils.getVersionName(context)) > 0;
    }

    public static boolean isCheckVersionEnabled() {
        return !GOOGLE_MARKET.equalsIgnoreCase(ChannelUtils.getMarket());
    }

    /**
     * Starts downloading the package at url into the app's download folder; returns the download
     * id, or -1 when the download could not be started.
     */
    public static long download(Context context, String url) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null || TextUtils.isEmpty(url)) {
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(context.getString(R.string.app_name));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        long id = manager.enqueue(request);
        Logger.debug(TAG, "download started, id:" + id);
        return id;
    }

    /**
     * Local path of a finished download, or null when the id is unknown or not finished.
     */
    public static String getFilePath(Context context, long downloadId) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null || downloadId < 0) {
            return null;
        }
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                String uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                return uri == null ? null : Uri.parse(uri).getPath();
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Compares "V1.2.10"-style versions number by number.
     */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
