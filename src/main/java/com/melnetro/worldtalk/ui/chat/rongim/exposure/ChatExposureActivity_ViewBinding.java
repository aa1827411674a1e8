/*
 * Connects a ChatExposureActivity to its layout with ButterKnife. The constructor finds each
 * required view by id, stores it in the activity's fields, and attaches debouncing listeners that
 * call buy, setVideo and close. It keeps the three clickable views so that unbind can detach their
 * listeners and null every field. A second unbind throws IllegalStateException.
 */
package com.melnetro.worldtalk.ui.chat.rongim.exposure;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatExposureActivity_ViewBinding implements Unbinder {
  private ChatExposureActivity target;

  private View buyView;
  private View seeVideoView;
  private View closeView;

  @UiThread
  public ChatExposureActivity_ViewBinding(ChatExposureActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatExposureActivity_ViewBinding(final ChatExposureActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_chat_exposure, "field 'rootView'", ViewGroup.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_chat_exposure_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_chat_exposure_diamond, "field 'tvDiamond'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_chat_exposure_info, "field 'tvInfo'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_chat_exposure_buy, "field 'tvBuy' and method 'buy'");
    target.tvBuy = Utils.castView(view, R.id.tv_chat_exposure_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new BuyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_chat_exposure_see_video, "field 'tvSeeVideo' and method 'setVideo'");
    target.tvSeeVideo = Utils.castView(view, R.id.tv_chat_exposure_see_video, "field 'tvSeeVideo'", TextView.class);
    seeVideoView = view;
    view.setOnClickListener(new SetVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_chat_exposure_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatExposureActivity target = this.target;
    // target serves as the bound flag, where null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.ivAvatar = null;
    target.tvDiamond = null;
    target.tvInfo = null;
    target.tvBuy = null;
    target.tvSeeVideo = null;

    // Detaching the listeners drops their references to this binding and to the activity.
    buyView.setOnClickListener(null);
    buyView = null;
    seeVideoView.setOnClickListener(null);
    seeVideoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
