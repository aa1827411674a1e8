/*
 * Writes each COS transfer state change to the log with an arrow prefix, using the state's
 * toString; no view or activity state is changed.
 */
package com.melnetro.worldtalk.ui.migrate;

import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import melnetro.basecode.util.Logger;

/**
 * Logs Tencent COS cloud transfer state changes (debug logging).
 */
class TransferStateLogger implements TransferStateListener {

    final RecordMigrationActivity activity;

    TransferStateLogger(RecordMigrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(TransferState newState) {
        Logger.logMessage("------------->>>" + newState.toString());
    }
}
