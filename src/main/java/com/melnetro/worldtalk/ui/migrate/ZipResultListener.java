/*
 * Receives the result callback from ZipUtils.zipFolder, started by ZipButtonListener. It only
 * writes a log line and ignores the item string and the stored listener.
 */
package com.melnetro.worldtalk.ui.migrate;

import app.chat.dialog.BanDialog;
import melnetro.basecode.util.Logger;

class ZipResultListener implements BanDialog.OnTextSelectedListener {
    final ZipButtonListener activity;

    ZipResultListener(ZipButtonListener zipButtonListener) {
        this.activity = zipButtonListener;
    }

    @Override
    public void onTextSelected(String item) {
        Logger.log("压缩成功");
    }
}
