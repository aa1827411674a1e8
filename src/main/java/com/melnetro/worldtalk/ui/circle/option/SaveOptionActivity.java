/*
 * Shows a save or cancel sheet for one image or video and, on save, writes the media to a
 * timestamped file in the app cache off the main thread, then passes that path to
 * MediaUtils.scanMedia. start2 packs the url, kind and local flag into the intent, and onCreate
 * reads them back and wires the three clickable views. save runs copyToCache on an RxJava io
 * thread, which either streams a device file or downloads the url with OkHttp, both through copy.
 * Success and failure each show a toast and close the sheet.
 */
package com.melnetro.worldtalk.ui.circle.option;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;

import app.util.MediaUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import melnetro.basecode.util.ToastUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Bottom sheet shown on a long press of an image or video: "save" puts the file into the gallery.
 * A remote url is downloaded first; a local one is copied as it is.
 */
public class SaveOptionActivity extends BaseActivity {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_LOCAL = "local";

    private String url;
    private int type;
    private boolean local;
    /**
     * Non-null from the first save tap on: it blocks repeated saves and lets onDestroy cancel the
     * work.
     */
    private Disposable saving;

    /**
     * @param type  TYPE_IMAGE or TYPE_VIDEO
     * @param local true when url is a path on this device
     */
    public static void start2(Context context, String url, int type, boolean local) {
        Intent intent = new Intent(context, SaveOptionActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_LOCAL, local);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_option);
        url = getIntent().getStringExtra(EXTRA_URL);
        // A missing type extra falls back to image.
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_IMAGE);
        local = getIntent().getBooleanExtra(EXTRA_LOCAL, false);
        findViewById(R.id.tv_save_option_save).setOnClickListener(v -> save());
        findViewById(R.id.tv_save_option_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.view_save_option_outside).setOnClickListener(v -> finish());
    }

    private void save() {
        // No url means there is nothing to save; a set subscription means the tap is a repeat.
        if (TextUtils.isEmpty(url) || saving != null) {
            return;
        }
        Context appContext = getApplicationContext();
        // fromCallable runs copyToCache on an io thread, and any exception it throws reaches the
        // error consumer below on the main thread.
        saving = Observable.fromCallable(() -> copyToCache(appContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    MediaUtils.scanMedia(appContext, path);
                    ToastUtil.showShort(R.string.save_option_saved);
                    finish();
                }, throwable -> {
                    ToastUtil.showShort(R.string.save_option_failed);
                    finish();
                });
    }

    /**
     * Writes the media into the app's cache under a name whose suffix tells image from video.
     */
    private String copyToCache(Context context) throws Exception {
        File dir = new File(context.getCacheDir(), "save");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("no cache dir");
        }
        // Any type other than 2 is saved as .jpg, so a video becomes "<millis>.mp4" and everything
        // else "<millis>.jpg".
        String suffix = type == TYPE_VIDEO ? ".mp4" : ".jpg";
        File target = new File(dir, System.currentTimeMillis() + suffix);
        // A url that does not start with http is opened as a file path even when local is false.
        if (local || !url.startsWith("http")) {
            try (InputStream in = new FileInputStream(url); OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
        } else {
            Request request = new Request.Builder().url(url).get().build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // A non-2xx status or a missing body throws before the output file is opened, so
                // the error toast is shown and no path is scanned.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("download failed: " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
            }
        }
        return target.getAbsolutePath();
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        // Copies in 8192-byte chunks until read returns -1; the callers' try-with-resources close
        // both streams.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations makes the sheet close without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops a save still running when the screen goes away, so its callbacks no
        // longer toast or call finish.
        if (saving != null) {
            saving.dispose();
        }
    }
}
