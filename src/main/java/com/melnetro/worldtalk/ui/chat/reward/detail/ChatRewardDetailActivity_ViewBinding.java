/*
 * Fills eight view fields of ChatRewardDetailActivity from a root view. Only two get click
 * listeners: the reward text calls reward and the container calls dismiss. Each lookup throws if
 * the id is missing or the view has the wrong type, and the message names the field. unbind()
 * clears the fields and listeners and throws if called twice.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ChatRewardDetailActivity_ViewBinding implements Unbinder {
  private ChatRewardDetailActivity target;

  private View txtRewardView;

  private View lytContainerView;

  @UiThread
  public ChatRewardDetailActivity_ViewBinding(ChatRewardDetailActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRewardDetailActivity_ViewBinding(final ChatRewardDetailActivity target, View source) {
    this.target = target;

    View view;
    // The six display-only views are looked up and cast in one step because no listener needs the
    // raw View.
    target.mImgContentBg = Utils.findRequiredViewAsType(source, R.id.img_content_bg, "field 'mImgContentBg'", ImageView.class);
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'mImgContent'", ImageView.class);
    target.mTxtDrillCount = Utils.findRequiredViewAsType(source, R.id.txt_drill_count, "field 'mTxtDrillCount'", TextView.class);
    target.mImgDrillCount = Utils.findRequiredViewAsType(source, R.id.img_drill_count, "field 'mImgDrillCount'", ImageView.class);
    target.mTxtDrillCountLast = Utils.findRequiredViewAsType(source, R.id.txt_drill_count_last, "field 'mTxtDrillCountLast'", TextView.class);
    target.mImgDrillCountLast = Utils.findRequiredViewAsType(source, R.id.img_drill_count_last, "field 'mImgDrillCountLast'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_reward, "field 'mTxtReward' and method 'reward'");
    target.mTxtReward = Utils.castView(view, R.id.txt_reward, "field 'mTxtReward'", TextView.class);
    // Kept so unbind can detach the listener.
    txtRewardView = view;
    view.setOnClickListener(new ChatRewardDetailActivityRewardListener(this, target));
    view = Utils.findRequiredView(source, R.id.lyt_container, "field 'mLytContainer' and method 'dismiss'");
    target.mLytContainer = Utils.castView(view, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
    lytContainerView = view;
    view.setOnClickListener(new ChatRewardDetailActivityDismissListener(this, target));
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    ChatRewardDetailActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgContentBg = null;
    target.mImgContent = null;
    target.mTxtDrillCount = null;
    target.mImgDrillCount = null;
    target.mTxtDrillCountLast = null;
    target.mImgDrillCountLast = null;
    target.mTxtReward = null;
    target.mLytContainer = null;

    // Detaching the listeners drops their references to the activity.
    txtRewardView.setOnClickListener(null);
    txtRewardView = null;
    lytContainerView.setOnClickListener(null);
    lytContainerView = null;
  }
}
