/*
 * Connects ChatRewardDetailActivity2 to its layout by assigning four view fields and attaching
 * click listeners for container dismissal, cancel and reward. It holds on to the three clickable
 * views so that unbind can detach their listeners and clear every field. Construction must happen
 * on the UI thread after the layout is set, and unbind may run only once.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ChatRewardDetailActivity2_ViewBinding implements Unbinder {
  private ChatRewardDetailActivity2 target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View containerView;

  private View cancelView;

  private View rewardView;

  @UiThread
  public ChatRewardDetailActivity2_ViewBinding(ChatRewardDetailActivity2 target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRewardDetailActivity2_ViewBinding(final ChatRewardDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and its description names dismiss as the handler.
    view = Utils.findRequiredView(source, R.id.lyt_container, "field 'mLytContainer' and method 'dismiss'");
    target.mLytContainer = Utils.castView(view, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
    containerView = view;
    // Each listener receives both this binding and the target.
    view.setOnClickListener(new ChatRewardDetailActivity2DismissListener(this, target));
    target.mImgContentBg = Utils.findRequiredViewAsType(source, R.id.img_content_bg, "field 'mImgContentBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'cancel'");
    target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new ChatRewardDetailActivity2CancelListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_reward, "field 'mTxtReward' and method 'reward'");
    target.mTxtReward = Utils.castView(view, R.id.txt_reward, "field 'mTxtReward'", TextView.class);
    rewardView = view;
    view.setOnClickListener(new ChatRewardDetailActivity2RewardListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatRewardDetailActivity2 target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLytContainer = null;
    target.mImgContentBg = null;
    target.mImgCancel = null;
    target.mTxtReward = null;

    // Clearing the listeners drops the views' references to the activity before the stored views
    // are nulled.
    containerView.setOnClickListener(null);
    containerView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
  }
}
