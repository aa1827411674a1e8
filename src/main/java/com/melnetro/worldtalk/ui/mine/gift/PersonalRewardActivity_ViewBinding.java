/*
 * Binds PersonalRewardActivity's five view fields, one of them a GifImageView, and hooks the
 * container's click to dismiss(). The constructor looks up each required view from the given root
 * and throws if one is missing or has the wrong type. It keeps the container in dismissView so
 * unbind can detach the listener. unbind clears every bound field and may run only once.
 */
package com.melnetro.worldtalk.ui.mine.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

import pl.droidsonroids.gif.GifImageView;

public class PersonalRewardActivity_ViewBinding implements Unbinder {
  private PersonalRewardActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View dismissView;

  @UiThread
  public PersonalRewardActivity_ViewBinding(PersonalRewardActivity target) {
    // Uses the decor view as the search root, so any view inflated into the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonalRewardActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCancel = null;
    target.mLytContainer = null;
    target.mRcv = null;
    target.mTxtReward = null;
    target.mImgGif = null;

    // Removing the listener drops its hold on the activity.
    dismissView.setOnClickListener(null);
    dismissView = null;
  }

  @UiThread
  public PersonalRewardActivity_ViewBinding(PersonalRewardActivity target, View source) {
    this.target = target;

    target.mImgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    // One lookup serves both the field and the dismiss click; the description names both for any
    // error.
    View view = Utils.findRequiredView(source, R.id.lyt_container, "field 'mLytContainer' and method 'dismiss'");
    target.mLytContainer = Utils.castView(view, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
    dismissView = view;
    // Routes container clicks to dismiss() through the debouncing listener.
    view.setOnClickListener(new PersonalRewardActivityDismissListener(this, target));
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mTxtReward = Utils.findRequiredViewAsType(source, R.id.txt_reward, "field 'mTxtReward'", TextView.class);
    target.mImgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'mImgGif'", GifImageView.class);
  }
}
