/*
 * Binds the activity's layout views to its fields and routes clicks on the head image and the
 * complete button to selectPic and completeUserinfo. Each lookup is required, so a missing id in
 * the layout throws during binding. unbind undoes all of this and may run only once.
 */
package com.melnetro.worldtalk.ui.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class UploadAvatarActivity_ViewBinding implements Unbinder {
  private UploadAvatarActivity target;

  private View viewIvCompleteHead;

  private View viewBtnComplete;

  @UiThread
  public UploadAvatarActivity_ViewBinding(UploadAvatarActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadAvatarActivity_ViewBinding(final UploadAvatarActivity target, View source) {
    this.target = target;

    View view;
    target.mTbComplete = Utils.findRequiredViewAsType(source, R.id.tb_complete, "field 'mTbComplete'", ToolbarView.class);
    view = Utils.findRequiredView(source, R.id.iv_complete_head, "field 'mIvCompleteHead' and method 'selectPic'");
    target.mIvCompleteHead = Utils.castView(view, R.id.iv_complete_head, "field 'mIvCompleteHead'", ShapeableImageView.class);
    viewIvCompleteHead = view;
    // The debouncing listener drops taps that arrive too close together, on top of the activity's
    // own throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'completeUserinfo'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", TextView.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.completeUserinfo();
      }
    });
    target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAvatarActivity target = this.target;
    // target is nulled right after this check, so any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbComplete = null;
    target.mIvCompleteHead = null;
    target.mBtnComplete = null;
    target.txt_tip = null;
    target.imageView = null;

    // Listeners are detached so the views no longer reference the activity after unbinding.
    viewIvCompleteHead.setOnClickListener(null);
    viewIvCompleteHead = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
