/*
 * ButterKnife binding for LineModel.ViewHolder: the constructor finds the required line view in
 * the item layout, and unbind clears the reference.
 */
package com.melnetro.worldtalk.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class LineModel$ViewHolder_ViewBinding implements Unbinder {
  private LineModel.ViewHolder target;

  @UiThread
  public LineModel$ViewHolder_ViewBinding(LineModel.ViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field description if the layout has no view with this id.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LineModel.ViewHolder target = this.target;
    // Unbinding twice throws, because the first unbind nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine = null;
  }
}
