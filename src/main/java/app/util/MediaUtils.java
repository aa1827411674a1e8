/*
 * Reads image and video dimensions, duration and MIME type from files, and registers files with
 * the Android media store or media scanner. The size readers use ExifInterface, BitmapFactory
 * bounds or MediaMetadataRetriever. They return zeros or fixed defaults on error, and swap width
 * and height for quarter-turn rotations. The registration methods branch on API level. From 29, a
 * MediaStore row is built by insertImage or buildContentValues and the file's bytes are copied
 * into it through copyStream. Older levels use MediaScannerConnection or a broadcast. insertVideo
 * and scanFile take their context and content resolver from MyApp.getInstance().
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.exifinterface.media.ExifInterface;

import com.luck.picture.lib.config.PictureMimeType;
import com.melnetro.worldtalk.app.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import melnetro.basecode.util.Logger;

import static android.os.Build.VERSION.SDK_INT;

public class MediaUtils {
    /**
     * Get image size from path, from exif first and from the decoded bounds as fallback.
     */
    public static MediaSize getMediaSize(String path) {
        // If getExifSize throws, this all-zero size is what the caller gets, and the bitmap
        // fallback never runs.
        MediaSize mediaSize = new MediaSize();
        try {
            mediaSize = getExifSize(path);
            // A missing exif size tag reads as 0, which fails this check, so the fallback also runs
            // when exif reports no dimension.
            if (!isValidSize(mediaSize, false)) {
                mediaSize = getImageSize(path);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaSize;
    }

    /**
     * Null or non-numeric text yields 0, so a missing metadata field reads as 0 instead of
     * aborting the caller.
     */
    public static int parseIntSafely(String str) {
        try {
            return Integer.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Wrapping the release keeps a failure while freeing the retriever from escaping the finally
     * blocks that call this.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Insert the image file into the MediaStore and notify the media scanner.
     */
    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.Q)
    private static void insertImage(Context context, String fileUrl) {
        File file = new File(fileUrl);
        // A missing file returns before any MediaStore row is created.
        if (!file.exists()) {
            return;
        }
        // The MIME type follows the file suffix, with image/jpeg when the suffix is not known.
        String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType != null ? mimeType : "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

        // The row is created first. The file's bytes are then written into it through a write-mode
        // descriptor, and the scan broadcast goes out only after the copy returns.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            // The descriptor is closed here after copyStream has already closed both streams it
            // was given.
            try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w")) {

                copyStream(new FileInputStream(file), new FileOutputStream(parcelFileDescriptor.getFileDescriptor()));
            }
            if (null != uri) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                MyApp.getInstance().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logged whether or not the copy succeeded.
        Logger.log("updateMediaAlbum", "updateMediaAlbum:" + uri);
    }

    private static void insertVideo(Context context, String fileUrl) {

        // Any file, not only a video, lands in the video collection here. The row's MIME type and
        // duration come from reading the file with MediaMetadataRetriever inside
        // buildContentValues.
        File file = new File(fileUrl);

        ContentResolver contentResolver = MyApp.getInstance().getContentResolver();

        ContentValues mediaValues = buildContentValues(MyApp.getInstance(), file, System.currentTimeMillis());
        Uri videoUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaValues);
        //然后将视频文件拷贝到videoUri 中。
        try {
            try (ParcelFileDescriptor descr = MyApp.getInstance().getContentResolver().openFileDescriptor(videoUri, "w")) {
                copyStream(new FileInputStream(file), new FileOutputStream(descr.getFileDescriptor()));
            }
            Log.d("updateMediaAlbum", "updateMediaAlbum:" + videoUri);
            if (null != videoUri) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(videoUri);
                MyApp.getInstance().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Get the width, height and duration of video from path.
     */
    public static MediaSize getVideoSize(String videoPath) {
        // Every field stays 0 if the data source cannot be opened or read.
        MediaSize videoInfo = new MediaSize();

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);

            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            int w = parseIntSafely(width);
            int h = parseIntSafely(height);
            int r = parseIntSafely(rotation);
            // Both 90 and 270 give an odd quotient (1 and 3), so a 1920x1080 clip tagged 90
            // reports width 1080 and height 1920. For 0 and 180 the quotient is even, so there is
            // no swap.
            if ((r / 90) % 2 == 1) {
                int t = w;
                w = h;
                h = t;
            }
            videoInfo.width = w;
            videoInfo.height = h;
            // Duration is the retriever's value in milliseconds, or 0 when it is absent.
            videoInfo.duration = parseIntSafely(duration);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseRetriever(retriever);
        }
        return videoInfo;
    }


    public static void scanFile(String fileName) {
        // Below API 29 this method does nothing at all. An empty name also returns before any row
        // is inserted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (TextUtils.isEmpty(fileName)) return;
            File file = new File(fileName);
            ContentResolver contentResolver = MyApp.getInstance().getContentResolver();

            ContentValues mediaValues = buildContentValues(MyApp.getInstance(), file, System.currentTimeMillis());
            Uri uri;
            // The row always goes into the video collection, whatever the file type.
            uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaValues);
            try {
                Logger.log("updateMediaAlbum", "updateMediaAlbum:" + uri);
                if (null != uri) {
                    try (ParcelFileDescriptor descr = contentResolver.openFileDescriptor(uri, "w")) {
                        copyStream(new FileInputStream(file), new FileOutputStream(descr.getFileDescriptor()));
                    }
                    // The path-based scan runs only after the copy succeeds, and its completion
                    // callback does nothing.
                    MediaScannerConnection.scanFile(MyApp.getInstance(), new String[]{file.getAbsolutePath()}, null, (path, uri1) -> {
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Get the image width, height from path.
     */
    private static MediaSize getImageSize(String imagePath) {
        MediaSize imageInfo = new MediaSize();
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Only the header is parsed and no pixel memory is allocated, so this is cheap even for
        // large images.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, options);
        imageInfo.width = options.outWidth;
        imageInfo.height = options.outHeight;

        return imageInfo;
    }

    /**
     * Get exif information from path.
     */
    private static MediaSize getExifSize(String imagePath) throws IOException {
        MediaSize imageInfo = new MediaSize();
        ExifInterface exifInfo = new ExifInterface(imagePath);
        // TAG_IMAGE_LENGTH is the height. Both tags default to 0 when absent.
        int imageLength = exifInfo.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
        int imageWidth = exifInfo.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
        int rotation = 0;
        // Only the three pure-rotation orientations are mapped. Mirrored orientations and a
        // missing tag leave the rotation at 0, so no swap happens.
        switch (exifInfo.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            default:
                break;
        }
        imageInfo.rotation = rotation;
        // For example, a 4000x3000 image tagged ROTATE_90 reports width 3000 and height 4000.
        if (rotation == 90 || rotation == 270) {
            imageInfo.height = imageWidth;
            imageInfo.width = imageLength;
        } else {
            imageInfo.height = imageLength;
            imageInfo.width = imageWidth;
        }

        return imageInfo;
    }

    public static void scanDirectory(Context context, String directory) {
        File file = new File(directory);
        ArrayList<String> results = new ArrayList<>();
        // Only regular files directly inside the directory are collected; subdirectories are not
        // descended into.
        if (file.exists() && file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.exists() && child.isFile()) {
                    results.add(child.getAbsolutePath());
                }
            }
        }
        String[] paths = results.toArray(new String[0]);
        // From API 19 each file is scanned and its content uri rebroadcast. Below that
        // a single MEDIA_MOUNTED broadcast goes out for the parent of the first file, and
        // nothing is sent when no file was found.
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, paths, null, (path, uri) -> {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                context.sendBroadcast(intent);
            });
        } else if (results.size() > 0) {
            Uri uri = Uri.fromFile(new File(results.get(0)).getParentFile());
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, uri);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Check width height whether is valid.
     */
    private static boolean isValidSize(MediaSize mediaSize, boolean isVideo) {
        // All bounds are strict, so a 0 width, height or (for video) duration makes the size
        // invalid.
        if (mediaSize == null) {
            return false;
        }
        if (isVideo) {
            return mediaSize.height > 0 && mediaSize.width > 0 && mediaSize.duration > 0;
        }
        return mediaSize.height > 0 && mediaSize.width > 0;
    }

    public static void scanMedia(Context context, String fileUrl) {
        // A null or empty path returns without any registration.
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        if (SDK_INT >= 29) {
            // From API 29, an image suffix goes to insertImage and any other file goes to
            // insertVideo.
            if (PictureMimeType.isSuffixOfImage(fileUrl.toLowerCase())) {
                insertImage(context, fileUrl);
            } else {
                insertVideo(context, fileUrl);
            }
        } else if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 to 28 the file is scanned, and each resulting content uri is rebroadcast.
            MediaScannerConnection.scanFile(context, new String[]{fileUrl}, null, (path, uri) -> {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                context.sendBroadcast(intent);
            });
        } else {
            // Below API 19 the whole parent directory is announced with a MEDIA_MOUNTED broadcast.
            Uri uri = Uri.fromFile(new File(fileUrl).getParentFile());
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, uri);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Get the video of mimetype from the path.
     */
    public static String getVideoMimeType(String videoPath) {
        // This default survives only when setDataSource or extraction throws. If the file has no
        // MIME entry, extractMetadata returns null and null is returned.
        String mimeType = "video/3gp";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseRetriever(retriever);
        }
        return mimeType;
    }

    /**
     * All four fields default to 0. rotation is set only by getExifSize and duration only by
     * getVideoSize.
     */
    public static class MediaSize {
        public int width, height, rotation, duration;
    }


    /**
     * Get Video's duration.
     */
    public static int getVideoDuration(String videoPath) {
        // 100 is returned whenever the source cannot be read, or the duration is missing or
        // non-numeric, since parseInt throws on null.
        int size = 100;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            size = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseRetriever(retriever);
        }
        return size;
    }

    /**
     * Copies the input stream into the output stream and closes both.
     */
    public static void copyStream(FileInputStream in, FileOutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        try {
            // Only the bytes actually read are written, so the last partial chunk is not padded to
            // 1024 bytes.
            while ((read = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }

    /**
     * Creates content values from a file
     *
     * @param file               input file
     * @param timeInMilliseconds timestamp for the content values
     * @return content values for inserting to the MediaStore
     */
    public static ContentValues buildContentValues(Context context, File file, long timeInMilliseconds) {
        // All three date columns share one timestamp, DATA holds the absolute path (below API 29,
        // where the media provider still takes it), and ORIENTATION is fixed at 0.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.VideoColumns.TITLE, file.getName());
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, file.getName());
        // This opens the file a second time with a retriever, so an unreadable file can put a null
        // MIME type in the row.
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, getVideoMimeType(file.getAbsolutePath())
        );
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, timeInMilliseconds);
        values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, timeInMilliseconds);
        values.put(MediaStore.Video.VideoColumns.DATE_ADDED, timeInMilliseconds);
        if (SDK_INT < 29) {
            values.put(MediaStore.Video.VideoColumns.DATA, file.getAbsolutePath());
        }
        values.put(MediaStore.Video.VideoColumns.ORIENTATION, 0);
        // File.length returns 0 for a missing file, so the size column is then 0.
        values.put(MediaStore.Video.VideoColumns.SIZE, file.length());
        // An unreadable file records the fallback duration of 100 from getVideoDuration.
        values.put(MediaStore.Video.VideoColumns.DURATION, getVideoDuration(file.getAbsolutePath()));

        return values;
    }
}
