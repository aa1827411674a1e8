/*
 * Binds the three child views of a MyMediaScanAdapter.ViewHolder by id and clears them again on
 * unbind. The constructor looks up each id in the given item view and casts it, throwing if a
 * required view is missing or has another type, so the item layout must contain all three ids. The
 * target reference is dropped before the fields are nulled, so a second unbind throws instead of
 * running twice.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.RoundPhotoView;
import com.melnetro.worldtalk.huawei.R;

public class MyMediaScanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMediaScanAdapter.ViewHolder target;

  @UiThread
  public MyMediaScanAdapter$ViewHolder_ViewBinding(MyMediaScanAdapter.ViewHolder target,
			View source) {
    this.target = target;

    target.mPhotoViewImageSplash = Utils.findRequiredViewAsType(source, R.id.photo_view_image_splash, "field 'mPhotoViewImageSplash'", RoundPhotoView.class);
    target.mIvLayoutImageScanLock = Utils.findRequiredViewAsType(source, R.id.iv_layout_image_scan_lock, "field 'mIvLayoutImageScanLock'", ImageView.class);
    target.mImgVideoStart = Utils.findRequiredViewAsType(source, R.id.img_video_start, "field 'mImgVideoStart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMediaScanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoViewImageSplash = null;
    target.mIvLayoutImageScanLock = null;
    target.mImgVideoStart = null;
  }
}
