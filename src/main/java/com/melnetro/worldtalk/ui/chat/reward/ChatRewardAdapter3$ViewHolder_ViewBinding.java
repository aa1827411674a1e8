/*
 * Wires the three views of a gift row into ChatRewardAdapter3.ViewHolder fields when constructed,
 * and clears those fields again on unbind.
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

public class ChatRewardAdapter3$ViewHolder_ViewBinding implements Unbinder {
  private ChatRewardAdapter3.ViewHolder target;

  @UiThread
  public ChatRewardAdapter3$ViewHolder_ViewBinding(ChatRewardAdapter3.ViewHolder target,
      View source) {
    // The target is kept so unbind can later null out the same holder's fields.
    this.target = target;

    // ButterKnife throws if the id is absent or the view has the wrong type, and the quoted string
    // names the field in that message.
    target.mImgPresent = Utils.findRequiredViewAsType(source, R.id.img_present, "field 'mImgPresent'", ImageView.class);
    target.mTxtDrillCount = Utils.findRequiredViewAsType(source, R.id.txt_drill_count, "field 'mTxtDrillCount'", TextView.class);
    target.mImgDrill = Utils.findRequiredViewAsType(source, R.id.img_drill, "field 'mImgDrill'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatRewardAdapter3.ViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing, because the target was
    // cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPresent = null;
    target.mTxtDrillCount = null;
    target.mImgDrill = null;
  }
}
