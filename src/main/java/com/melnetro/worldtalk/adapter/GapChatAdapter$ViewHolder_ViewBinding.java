/*
 * Binds and clears the two views of GapChatAdapter.ViewHolder: the avatar ImageView and the padded
 * content container.
 */
package com.melnetro.worldtalk.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class GapChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GapChatAdapter.ViewHolder target;

  @UiThread
  public GapChatAdapter$ViewHolder_ViewBinding(GapChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // The required-view lookups throw if the layout lacks either id, naming the field in the
    // message.
    target.ivHeadPortait = Utils.findRequiredViewAsType(source, R.id.iv_head_portait, "field 'ivHeadPortait'", ImageView.class);
    target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GapChatAdapter.ViewHolder target = this.target;
    // Clearing nulls the target first, so a second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPortait = null;
    target.contentContainer = null;
  }
}
