/*
 * Maps the publish dialog choice to an action: position 2 shows the camera dialog, position 1
 * shows the picker dialog, and any other position is ignored.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import app.chat.dialog.PublishDialog;

class MyMediaPublishSelectListener implements PublishDialog.OnPublishSelectListener {
    final MyMediaActivity activity;

    MyMediaPublishSelectListener(MyMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        if (2 == position) {
            activity.showCameraDialog();
        } else if (1 == position) {
            activity.showPickerDialog();
        }
    }
}
