/*
 * Binds the long-image viewer, lock overlay and video player of a MyMediaVideoAdapter.ViewHolder
 * by id, and clears them on unbind. Lookup throws if a required id is missing from the item layout
 * or names a view of another type. The target is dropped before the fields are nulled, so a second
 * unbind throws instead of running twice.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.worldtalk.widget.LongImageViewer;

public class MyMediaVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMediaVideoAdapter.ViewHolder target;

  @UiThread
  public MyMediaVideoAdapter$ViewHolder_ViewBinding(MyMediaVideoAdapter.ViewHolder target,
			View source) {
    this.target = target;

    target.mImageViewer = Utils.findRequiredViewAsType(source, R.id.long_image_viewer, "field 'mImageViewer'", LongImageViewer.class);
    target.mIvLayoutImageScanLock = Utils.findRequiredViewAsType(source, R.id.iv_layout_image_scan_lock, "field 'mIvLayoutImageScanLock'", ImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_video_circle, "field 'videoPlayer'", BuriedPointGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMediaVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewer = null;
    target.mIvLayoutImageScanLock = null;
    target.videoPlayer = null;
  }
}
