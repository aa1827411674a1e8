/*
 * Glide listener for PhotoScanAdapter photos that toggles the item's removed-image placeholder
 * container. Success hides it; a failure whose message mentions FileNotFoundException shows it, a
 * failure with an empty message sets the default placeholder image, and other failures change
 * nothing. Both callbacks return false, so Glide still applies its own result to the target.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.photoview.RoundPhotoView;
import com.melnetro.worldtalk.huawei.R;

import com.chad.library.adapter.base.BaseViewHolder;


import melnetro.basecode.util.Logger;

class PhotoLoadListener implements RequestListener<Drawable> {
  final PhotoScanAdapter owner;

  final BaseViewHolder placeholderContainer;

  final RoundPhotoView photoView;

  PhotoLoadListener(PhotoScanAdapter owner, BaseViewHolder placeholderContainer,
      RoundPhotoView photoView) {
    this.owner = owner;
    this.placeholderContainer = placeholderContainer;
    this.photoView = photoView;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
      DataSource dataSource, boolean isFirstResource) {
    placeholderContainer.setVisible(R.id.ll_image_removed_placeholder_container, false);
    return false;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model,
      Target<Drawable> target, boolean isFirstResource) {
    // A null exception skips all handling, leaving the view as Glide's own error handling sets it.
    if (e != null) {
      String msg = e.getMessage();
      Logger.log("onLoadFailed", "onLoadFailed:" + Thread.currentThread());
      if (!TextUtils.isEmpty(msg)) {
        // The check is a text match on the message, so a missing file is only detected when that
        // name appears in it.
        if (msg.contains("FileNotFoundException")) {
          placeholderContainer.setVisible(R.id.ll_image_removed_placeholder_container, true);
        }
      } else {
        photoView.setImageResource(R.mipmap.place_holder_home);
      }
    }
    return false;
  }
}
