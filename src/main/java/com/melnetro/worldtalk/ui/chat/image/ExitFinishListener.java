/*
 * When a DragPhotoView reports a drag-out exit, this finishes ImageViewActivity at once and passes
 * zero animation resources, so no window transition plays.
 */
package com.melnetro.worldtalk.ui.chat.image;

import com.melnetro.worldtalk.widget.DragPhotoView;

class ExitFinishListener implements DragPhotoView.OnExitListener {
    final ImageViewActivity activity;

    ExitFinishListener(ImageViewActivity imageViewActivity) {
        this.activity = imageViewActivity;
    }

    @Override
    public void onExit(DragPhotoView view, float x, float y, float w, float h) {
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }
}
