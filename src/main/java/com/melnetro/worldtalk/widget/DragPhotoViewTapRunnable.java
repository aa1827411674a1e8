/*
 * Reports a tap only while one is still pending and the photo sits at zero translation in both
 * axes; pendingTap is cleared in every case, so a tap is reported at most once.
 */
package com.melnetro.worldtalk.widget;

class DragPhotoViewTapRunnable implements Runnable {

    final DragPhotoView view;


    DragPhotoViewTapRunnable(DragPhotoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.translateX == 0 && view.translateY == 0 && view.pendingTap && view.tapListener != null) {
            view.tapListener.onTap(view);
        }
        view.pendingTap = false;
    }
}
