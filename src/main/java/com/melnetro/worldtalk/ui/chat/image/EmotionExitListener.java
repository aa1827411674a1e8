/*
 * Closes the emotion viewer when a drag-to-exit finishes, ignoring the start geometry passed in.
 * Both transition animations are set to zero, so no default window transition plays.
 */
package com.melnetro.worldtalk.ui.chat.image;

import com.melnetro.worldtalk.widget.DragPhotoView;

class EmotionExitListener implements DragPhotoView.OnExitListener {

    final ImageEmotionViewActivity activity;

    EmotionExitListener(ImageEmotionViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onExit(DragPhotoView view, float startLeft, float startTop, float startScaleX, float startScaleY) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
