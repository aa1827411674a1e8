/*
 * Writes AMR frames into .amr files named by millisecond time under the app's external "voice"
 * folder, each starting with the AMR header. One file is open at a time: start opens it, onAmr
 * appends to it, and close either reports its path to the listener and then to the file consumer,
 * or deletes it. All public methods share one lock, so a slice change never interleaves with a
 * write.
 */
package com.melnetro.worldtalk.speech.sound;

import com.melnetro.worldtalk.app.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.StorageUtils;

/**
 * 把 AMR 帧写入 .amr 文件（带 "#!AMR\n" 文件头）
 * <p>nextSlice closes the current file as finished and opens a new one. stop(true) finishes the
 * current file; stop(false) deletes it. A finished file goes to the listener and the file
 * consumer.</p>
 */
public class Filer implements Supporter.OnOffSwitcher, Supporter.AmrConsumer {

    private static final String TAG = "Filer";
    private static final byte[] AMR_HEADER = {'#', '!', 'A', 'M', 'R', '\n'};

    private Supporter.FileConsumer fileConsumer;
    private OnFilerListener onFilerListener;
    private FileOutputStream out;
    private File file;

    public void setFileConsumer(Supporter.FileConsumer consumer) {
        fileConsumer = consumer;
    }

    public void setOnFilerListener(OnFilerListener listener) {
        onFilerListener = listener;
    }

    @Override
    public synchronized void start() {
        // A second start keeps the current file instead of opening another.
        if (out == null) {
            open();
        }
    }

    @Override
    public synchronized void stop(boolean complete) {
        close(complete);
    }

    public synchronized void nextSlice() {
        // Does nothing while no file is open, so a stopped Filer is not reopened by a slice
        // change.
        if (out != null) {
            close(true);
            open();
        }
    }

    @Override
    public synchronized void onAmr(byte[] amr, int size) {
        if (out == null) {
            return;
        }
        try {
            out.write(amr, 0, size);
        } catch (IOException e) {
            Logger.error(TAG, "write failed: " + e.getMessage());
            // A failed write deletes the partial file and leaves out null, so later frames are
            // dropped until start opens a new file.
            close(false);
        }
    }

    private void open() {
        File dir = new File(StorageUtils.getExternalDir(MyApp.getInstance()), "voice");
        // A failed mkdirs is only logged; the FileOutputStream below then fails, and the catch
        // leaves out and file null.
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.error(TAG, "cannot create " + dir);
        }
        file = new File(dir, System.currentTimeMillis() + ".amr");
        try {
            out = new FileOutputStream(file);
            out.write(AMR_HEADER);
        } catch (IOException e) {
            Logger.error(TAG, "open failed: " + e.getMessage());
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            out = null;
            file = null;
        }
    }

    private void close(boolean complete) {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
            Logger.error(TAG, "close failed: " + e.getMessage());
        }
        // out and file are cleared before the callbacks run, so a callback that calls start gets a
        // fresh file instead of being ignored.
        out = null;
        File done = file;
        file = null;
        if (!complete) {
            done.delete();
            return;
        }
        if (onFilerListener != null) {
            onFilerListener.onFileSaved(done.getAbsolutePath());
        }
        if (fileConsumer != null) {
            fileConsumer.onFile(done.getAbsolutePath());
        }
    }

    public interface OnFilerListener {
        void onFileSaved(String file);
    }
}
