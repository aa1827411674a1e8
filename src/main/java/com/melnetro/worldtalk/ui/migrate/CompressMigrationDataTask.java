/*
 * Runnable that copies the account's data directory to a sibling under "/copy/", then writes a ZIP
 * of the same source directory next to that copy. Each top-level entry of the source is added in
 * turn, folders with addFolder and plain files with addFile. An IOException from the copy is only
 * printed, and compression still goes ahead. A ZipException ends the run, leaving any entries
 * already written.
 */
package com.melnetro.worldtalk.ui.migrate;

import com.melnetro.worldtalk.app.MyApp;

import app.util.FileCopier;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.exception.ZipException;

/**
 * Copies the account's data to "/copy/<id>" and compresses the files of
 * "/ik1qhw09ilyqp/<id>" into "/copy/<id>.zip".
 */
class CompressMigrationDataTask implements Runnable {

    final RecordMigrationActivity activity;

    CompressMigrationDataTask(RecordMigrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String copySource = activity.getFilesDir().getPath()
                    + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken();
            String copyDest = activity.getFilesDir().getPath()
                    + "/copy/" + MyApp.getInstance().getAccessToken();
            File dest = new File(copyDest);
            // mkdirs creates the whole parent chain, so the copy has a destination even when
            // "/copy/" does not yet exist.
            if (!dest.exists()) {
                dest.mkdirs();
            }
            try {
                FileCopier.copyDirectory(copySource, copyDest);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Compress the data directory's entries into the copy archive
            net.lingala.zip4j.core.ZipFile zipFile = new net.lingala.zip4j.core.ZipFile(activity.getFilesDir().getPath()
                    + "/copy/" + MyApp.getInstance().getAccessToken() + ".zip");
            net.lingala.zip4j.model.ZipParameters zipParams = new net.lingala.zip4j.model.ZipParameters();
            zipParams.setCompressionMethod(net.lingala.zip4j.util.Zip4jConstants.COMP_DEFLATE);
            zipParams.setCompressionLevel(net.lingala.zip4j.util.Zip4jConstants.DEFLATE_LEVEL_NORMAL);
            File dataDir = new File(activity.getFilesDir().getPath()
                    + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken());
            // listFiles returns null when the directory is missing or cannot be read; the run then
            // stops after the copy, with no entries added to the archive.
            File[] dbFiles = dataDir.listFiles();
            if (dbFiles == null) {
                return;
            }
            for (File dbFile : dbFiles) {
                if (dbFile.isDirectory()) {
                    zipFile.addFolder(dbFile.getPath(), zipParams);
                } else {
                    zipFile.addFile(dbFile, zipParams);
                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }
}
