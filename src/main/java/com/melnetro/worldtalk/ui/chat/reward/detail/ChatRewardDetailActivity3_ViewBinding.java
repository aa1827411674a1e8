/*
 * Fills ChatRewardDetailActivity3's four view fields from a root view. It also wires three click
 * listeners: the container calls dismiss, the cancel icon calls cancel, and the reward text calls
 * reward. Required-view lookups throw if an id is missing or has the wrong type, naming the field
 * in the message. unbind() may run only once.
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

public class ChatRewardDetailActivity3_ViewBinding implements Unbinder {
  private ChatRewardDetailActivity3 target;

  private View lytContainerView;

  private View imgCancelView;

  private View txtRewardView;

  @UiThread
  public ChatRewardDetailActivity3_ViewBinding(ChatRewardDetailActivity3 target) {
    // Binds against the window's decor view, so the layout must already be set on the window or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRewardDetailActivity3_ViewBinding(final ChatRewardDetailActivity3 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lyt_container, "field 'mLytContainer' and method 'dismiss'");
    target.mLytContainer = Utils.castView(view, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
    // The views are kept so unbind can detach their listeners after the activity fields are
    // cleared.
    lytContainerView = view;
    view.setOnClickListener(new ChatRewardDetailActivity3DismissListener(this, target));
    target.mImgContentBg = Utils.findRequiredViewAsType(source, R.id.img_content_bg, "field 'mImgContentBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'cancel'");
    target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    imgCancelView = view;
    view.setOnClickListener(new ChatRewardDetailActivity3CancelListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_reward, "field 'mTxtReward' and method 'reward'");
    target.mTxtReward = Utils.castView(view, R.id.txt_reward, "field 'mTxtReward'", TextView.class);
    txtRewardView = view;
    view.setOnClickListener(new ChatRewardDetailActivity3RewardListener(this, target));
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    ChatRewardDetailActivity3 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLytContainer = null;
    target.mImgContentBg = null;
    target.mImgCancel = null;
    target.mTxtReward = null;

    // Removing the listeners drops their references to the activity.
    lytContainerView.setOnClickListener(null);
    lytContainerView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
    txtRewardView.setOnClickListener(null);
    txtRewardView = null;
  }
}
