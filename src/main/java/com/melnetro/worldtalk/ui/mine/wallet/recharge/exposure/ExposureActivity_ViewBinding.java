/*
 * Finds each view of ExposureActivity under a root view, casts it, and stores it in the activity's
 * fields. It attaches debounced click listeners to the close icon, the outer container, the buy
 * button and the video button. Those four clickable views are also kept here so unbind can detach
 * their listeners. unbind clears both sets of references and can succeed only once.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ExposureHeartOpenAnimView;
import com.melnetro.worldtalk.widget.ExposureProgressView;

public class ExposureActivity_ViewBinding implements Unbinder {
  private ExposureActivity target;

  private View viewImgClose;

  private View viewTxtBuy;

  private View viewFytContainer;

  private View viewSeeVideo;

  @UiThread
  public ExposureActivity_ViewBinding(ExposureActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set, or
    // the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExposureActivity_ViewBinding(final ExposureActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view: first it is found, then cast into the
    // field, stored for unbind, and given its listener.
    View view;
    // A required lookup throws IllegalStateException when the id is missing, and the quoted text
    // names the field in that message.
    target.mExposureProgress = Utils.findRequiredViewAsType(source, R.id.exposure_progress_view, "field 'mExposureProgress'", ExposureProgressView.class);
    target.mTxtSkill = Utils.findRequiredViewAsType(source, R.id.txt_skill, "field 'mTxtSkill'", TextView.class);
    target.mTxtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mTxtInfo'", TextView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
    target.mLytContent = Utils.findRequiredViewAsType(source, R.id.lyt_content, "field 'mLytContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'clickOutSide'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    viewImgClose = view;
    // The close icon and the container both call clickOutSide, through two separate listener
    // classes.
    view.setOnClickListener(new CloseClickListener(this, target));
    target.mImgShadow = Utils.findRequiredViewAsType(source, R.id.exposure_progress_shadow, "field 'mImgShadow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_buy, "field 'mTxtBuy' and method 'buyCount'");
    target.mTxtBuy = Utils.castView(view, R.id.txt_buy, "field 'mTxtBuy'", TextView.class);
    viewTxtBuy = view;
    view.setOnClickListener(new BuyClickListener(this, target));
    target.mExposureHeartAnim = Utils.findRequiredViewAsType(source, R.id.exposure_heart_anim, "field 'mExposureHeartAnim'", ExposureHeartOpenAnimView.class);
    view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.fyt_container, "field 'mFytContainer' and method 'clickOutSide'");
    target.mFytContainer = Utils.castView(view, com.luck.picture.lib.R.id.fyt_container, "field 'mFytContainer'", FrameLayout.class);
    viewFytContainer = view;
    view.setOnClickListener(new OutsideClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_chat_exposure_see_video, "field 'tvChatExposureSeeVideo' and method 'setVideo'");
    // No cast is needed here, because the activity field is typed as a plain View.
    target.tvChatExposureSeeVideo = view;
    viewSeeVideo = view;
    view.setOnClickListener(new VideoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ExposureActivity target = this.target;
    // A second unbind finds target already null and throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExposureProgress = null;
    target.mTxtSkill = null;
    target.mTxtInfo = null;
    target.mTxtCount = null;
    target.mLytContent = null;
    target.mImgClose = null;
    target.mImgShadow = null;
    target.mTxtBuy = null;
    target.mExposureHeartAnim = null;
    target.mFytContainer = null;
    target.tvChatExposureSeeVideo = null;

    // Detaching listeners releases the listener objects, which hold the activity.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTxtBuy.setOnClickListener(null);
    viewTxtBuy = null;
    viewFytContainer.setOnClickListener(null);
    viewFytContainer = null;
    viewSeeVideo.setOnClickListener(null);
    viewSeeVideo = null;
  }
}
