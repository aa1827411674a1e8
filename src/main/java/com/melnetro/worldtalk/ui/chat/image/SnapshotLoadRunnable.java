/*
 * Renders the removed-image placeholder container into a bitmap and caches it as the adapter's
 * shared snapshot, so later failures skip rendering. It then hides the container and loads the
 * bitmap into the photo view.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.graphics.Bitmap;
import android.view.View;

import com.melnetro.worldtalk.image.GlideHelper;

class SnapshotLoadRunnable implements Runnable {

    final LoadFailedRunnable holder;

    SnapshotLoadRunnable(LoadFailedRunnable holder) {
        this.holder = holder;

    }

    @Override
    public void run() {
        // holder.holder.loadingView is the placeholder container, not the spinner.
        Bitmap curBitmap = holder.holder.adapter.createBitmapFromView(holder.holder.loadingView);
        holder.holder.adapter.snapshot = curBitmap;
        holder.holder.loadingView.setVisibility(View.GONE);
        GlideHelper.getGlideRequests(holder.holder.context)
                .load(curBitmap)
                .into(holder.holder.targetView);
    }
}
