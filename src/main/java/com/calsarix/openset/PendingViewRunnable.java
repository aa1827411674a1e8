/*
 * Moves the oldest view from the manager's pendingViews list into a container, tells the listener
 * about it, and then removes it from the list, so each run uses at most one pending view.
 */
package com.calsarix.openset;

import android.view.View;
import android.widget.FrameLayout;

class PendingViewRunnable implements Runnable {
    final KsAdManager adManager;
    final FrameLayout container;
    final KsAdManager.OnADInfoListener listener;

    PendingViewRunnable(KsAdManager adManager, FrameLayout container, KsAdManager.OnADInfoListener listener) {
        this.adManager = adManager;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void run() {
        int width = container.getWidth();
        // When pendingViews is empty, the run does nothing and the container is left untouched.
        if (adManager.pendingViews.size() > 0) {
            View view = adManager.pendingViews.get(0);
            // Clearing first makes the pending view the container's only child.
            container.removeAllViews();
            container.addView(view);
            if (listener != null) {
                listener.onAdClick(view);
            }
            // The view is removed from the list only after it has been attached and reported.
            adManager.pendingViews.remove(0);
        }
    }
}
