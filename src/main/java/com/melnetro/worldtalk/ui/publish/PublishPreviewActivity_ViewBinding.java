/*
 * Connects the preview screen's title and pager fields to its layout and wires the back and delete
 * buttons to onBack and onDelete. It keeps the two button views so unbind can remove their click
 * listeners as well as clear the fields.
 */
package com.melnetro.worldtalk.ui.publish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PublishPreviewActivity_ViewBinding implements Unbinder {
  private PublishPreviewActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View backView;

  private View deleteView;

  @UiThread
  public PublishPreviewActivity_ViewBinding(PublishPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPreviewActivity_ViewBinding(final PublishPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Like the back button, the title id comes from the picture library's R class; the pager and
    // delete ids come from the app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source,
        com.melnetro.worldtalk.huawei.R.id.view_pager_publish_preview, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onBack'");
    backView = view;
    // The debouncing listener drops a second click that arrives within the same short window, so a
    // double tap on delete cannot remove two images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.iv_toolbar_btn_right, "method 'onDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPreviewActivity target = this.target;
    // A second unbind throws instead of failing on the already-cleared button views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mViewPager = null;

    // The listeners are removed before the references are dropped, since their inner classes still
    // hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
