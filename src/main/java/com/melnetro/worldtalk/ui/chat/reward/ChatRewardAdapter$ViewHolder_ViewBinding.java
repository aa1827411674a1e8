/*
 * Fills a ChatRewardAdapter row holder's img_present and img_drill images and its txt_drill_count
 * text from the row's view, and sets them back to null on unbind. The row view is passed in
 * directly, so no decor-view lookup is needed.
 */
package com.melnetro.worldtalk.ui.chat.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ChatRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatRewardAdapter.ViewHolder target;

  @UiThread
  public ChatRewardAdapter$ViewHolder_ViewBinding(ChatRewardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, and the description
    // string names the field.
    target.mImgPresent = Utils.findRequiredViewAsType(source, R.id.img_present, "field 'mImgPresent'", ImageView.class);
    target.mTxtDrillCount = Utils.findRequiredViewAsType(source, R.id.txt_drill_count, "field 'mTxtDrillCount'", TextView.class);
    target.mImgDrill = Utils.findRequiredViewAsType(source, R.id.img_drill, "field 'mImgDrill'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRewardAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the row views be released with the holder.
    target.mImgPresent = null;
    target.mTxtDrillCount = null;
    target.mImgDrill = null;
  }
}
