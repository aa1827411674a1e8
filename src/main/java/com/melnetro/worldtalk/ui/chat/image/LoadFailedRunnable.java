package com.melnetro.worldtalk.ui.chat.image;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import melnetro.basecode.util.Logger;

class LoadFailedRunnable implements Runnable {
    final GlideLoadListener holder;
    final GlideException exception;

    LoadFailedRunnable(GlideLoadListener holder, GlideException exception) {
        this.holder = holder;
        this.exception = exception;
    }

    @Override
    public void run() {
        // holder.imageView is the spinner.
        holder.imageView.setVisibility(View.GONE);
        if (exception != null) {
            String message = exception.getMessage();
            Logger.log("onLoadFailed", "onLoadFailed:" + Thread.currentThread());
            // Only this substring counts as a missing image. Other errors, or a null exception,
            // reach the placeholder fallback.
            if (!TextUtils.isEmpty(message) && message.contains("FileNotFoundException")) {
                holder.loadingView.setVisibility(View.VISIBLE);
                // This flag also blocks the save option in SaveImageLongClickListener.
                holder.info.isImageNotExit = true;
                if (holder.adapter.snapshot != null) {
                    GlideHelper.getGlideRequests(holder.context)
                            .load(holder.adapter.snapshot)
                            .into(holder.targetView);
                    holder.loadingView.setVisibility(View.GONE);
                } else {
                    GlideHelper.getGlideRequests(holder.context)
                            .load(R.drawable.translate_image)
                            .into(holder.targetView);
                    // The container stays visible until SnapshotLoadRunnable renders it 200 ms
                    // later.
                    holder.targetView.postDelayed(new SnapshotLoadRunnable(LoadFailedRunnable.this), 200);
                }
                return;
            }
        }
        // The placeholder may be null, in which case the view is cleared.
        holder.targetView.setImageDrawable(holder.placeholder);
    }
}
