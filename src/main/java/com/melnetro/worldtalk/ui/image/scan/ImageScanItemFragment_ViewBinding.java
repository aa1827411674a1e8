/*
 * Binds the seven views of an image scan page to its fields by id under a given root view, and
 * clears them on unbind. A lookup throws if a view is missing or, for the typed fields, of the
 * wrong type. The root must be passed in, because no constructor defaults to a window's decor
 * view. unbind nulls every field that was bound and may run only once.
 */
package com.melnetro.worldtalk.ui.image.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.yalantis.starwars.TilesFrameLayout;
import com.melnetro.worldtalk.huawei.R;

public class ImageScanItemFragment_ViewBinding implements Unbinder {
  private ImageScanItemFragment target;

  @UiThread
  public ImageScanItemFragment_ViewBinding(ImageScanItemFragment target, View source) {
    this.target = target;

    target.mIvLayoutImageScanLock = Utils.findRequiredViewAsType(source, R.id.iv_layout_image_scan_lock, "field 'mIvLayoutImageScanLock'", ImageView.class);
    target.mPhotoViewImageSplash = Utils.findRequiredViewAsType(source, R.id.photo_view_image_splash, "field 'mPhotoViewImageSplash'", PhotoView.class);
    target.mScaleImageView = Utils.findRequiredViewAsType(source, R.id.scale_image_view, "field 'mScaleImageView'", SubsamplingScaleImageView.class);
    target.mTilesFrameLayout = Utils.findRequiredViewAsType(source, R.id.tiles_frame_layout, "field 'mTilesFrameLayout'", TilesFrameLayout.class);
    target.mTvImageSplashTime = Utils.findRequiredViewAsType(source, R.id.tv_image_splash_time, "field 'mTvImageSplashTime'", TextView.class);
    // mCard is looked up as a plain View, so any view type with this id is accepted.
    target.mCard = Utils.findRequiredView(source, R.id.card_count_down, "field 'mCard'");
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'loadingImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageScanItemFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLayoutImageScanLock = null;
    target.mPhotoViewImageSplash = null;
    target.mScaleImageView = null;
    target.mTilesFrameLayout = null;
    target.mTvImageSplashTime = null;
    target.mCard = null;
    target.loadingImageView = null;
  }
}
