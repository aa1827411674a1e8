package com.melnetro.worldtalk.speech.sound;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.Logger;

/**
 * Last stage of the pipeline. It only keeps the finished files: the chat screen uploads the
 * recording itself once it gets the file through SoundMan.OnRecordListener.onRecord.
 */
public class Uploader implements Supporter.OnOffSwitcher, Supporter.FileConsumer {

    private static final String TAG = "Uploader";
    private final List<String> files = new ArrayList<>();

    @Override
    public synchronized void start() {
        files.clear();
    }

    @Override
    public void stop(boolean complete) {
    }

    @Override
    public synchronized void onFile(String file) {
        Logger.debug(TAG, "file ready: " + file);
        files.add(file);
    }
}
