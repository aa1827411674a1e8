/*
 * Binds the media scan activity's list, order text, back button, splash container, tile animation
 * layout, long image viewer and countdown text to its fields by id. The views are found under the
 * window's decor view or under a given root. A lookup throws when a view is missing or has the
 * wrong type. unbind nulls all seven fields and may run only once.
 */
package com.melnetro.worldtalk.ui.image.scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.starwars.TilesFrameLayout;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.LongImageViewer;

public class MyMediaScanActivity_ViewBinding implements Unbinder {
  private MyMediaScanActivity target;

  @UiThread
  public MyMediaScanActivity_ViewBinding(MyMediaScanActivity target) {
    // Searching the decor view requires the content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMediaScanActivity_ViewBinding(MyMediaScanActivity target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_image_scan_order, "field 'tvOrder'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_image_scan_back, "field 'ivBack'", ImageView.class);
    target.mFytSplash = Utils.findRequiredViewAsType(source, R.id.fyt_splash, "field 'mFytSplash'", FrameLayout.class);
    target.mTilesFrameLayout = Utils.findRequiredViewAsType(source, R.id.tiles_frame_layout, "field 'mTilesFrameLayout'", TilesFrameLayout.class);
    // The field named mPhotoView holds the LongImageViewer found at long_image_viewer.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.long_image_viewer, "field 'mPhotoView'", LongImageViewer.class);
    target.mTvSplashTime = Utils.findRequiredViewAsType(source, R.id.tv_image_splash_time, "field 'mTvSplashTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMediaScanActivity target = this.target;
    // target is cleared before the fields, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.tvOrder = null;
    target.ivBack = null;
    target.mFytSplash = null;
    target.mTilesFrameLayout = null;
    target.mPhotoView = null;
    target.mTvSplashTime = null;
  }
}
