/*
 * Binds and clears the single banner ImageView of HomeIndicatorAdapter.ViewHolder.
 */
package com.melnetro.worldtalk.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class HomeIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeIndicatorAdapter.ViewHolder target;

  @UiThread
  public HomeIndicatorAdapter$ViewHolder_ViewBinding(HomeIndicatorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id, naming the field in the message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndicatorAdapter.ViewHolder target = this.target;
    // Nulls the target before clearing, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
