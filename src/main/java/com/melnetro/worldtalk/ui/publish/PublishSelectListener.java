/*
 * Handles the pick from the media source dialog by opening the camera or the album.
 */
package com.melnetro.worldtalk.ui.publish;

import app.chat.dialog.PublishDialog;

/**
 * 选择方式
 */
class PublishSelectListener implements PublishDialog.OnPublishSelectListener {

    final PublishActivity activity;

    PublishSelectListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int selectType) {
        // 2 opens the camera and 1 opens the album; any other value does nothing.
        if (2 == selectType) {
            activity.openCamera();
        } else if (1 == selectType) {
            activity.openAlbum();
        }
    }
}
