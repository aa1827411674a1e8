/*
 * Shows the first view queued in the manager's cachedViews list inside a container, reports it to
 * the listener, and then drops it from the queue, so each run uses at most one cached view.
 */
package com.calsarix.openset;

import android.view.View;
import android.widget.FrameLayout;

class CachedViewRunnable implements Runnable {
    final KsAdManager adManager;
    final FrameLayout container;
    final KsAdManager.OnADInfoListener listener;

    CachedViewRunnable(KsAdManager adManager, FrameLayout container, KsAdManager.OnADInfoListener listener) {
        this.adManager = adManager;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void run() {
        int width = container.getWidth();
        // When cachedViews is empty, nothing happens and the container keeps its current children.
        if (adManager.cachedViews.size() > 0) {
            View view = adManager.cachedViews.get(0);
            // Clearing first makes the cached view the container's only child.
            container.removeAllViews();
            container.addView(view);
            if (listener != null) {
                listener.onAdClick(view);
            }
            // The view is removed only after it is attached and reported, so the listener call
            // still sees it at index 0.
            adManager.cachedViews.remove(0);
        }
    }
}
