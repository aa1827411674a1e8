/*
 * Connects the publish screen's view fields to the views of its layout. The constructor looks up
 * each id under the root view, checks its type and assigns it to the matching field on the
 * activity. unbind clears those same fields, so the activity no longer holds the views.
 */
package com.melnetro.worldtalk.ui.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.R;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; null means unbind has already run.
   */
  private PublishActivity target;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Searches from the window's decor view, so any view in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    // A lookup fails with an exception naming the field if the id is missing or the view has the
    // wrong type. This one id comes from the picture library's R class; the rest come from the
    // app's.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivBack'", ImageView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_toolbar_btn_right,
        "field 'tvFinish'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.et_publish_content,
        "field 'etContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rv_publish_content,
        "field 'mRecyclerView'", RecyclerView.class);
    target.tvWorld = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_publish_to_world,
        "field 'tvWorld'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_publish_to_friend,
        "field 'tvFriend'", TextView.class);
    // viewVip, rlPublishLocationContainer and empty are bound as plain View with no type check.
    target.viewVip = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.rl_publish_vip, "field 'viewVip'");
    // tvLocation is typed as EditText, so the location text can be edited.
    target.tvLocation = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_publish_location,
        "field 'tvLocation'", EditText.class);
    target.tvVip = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_publish_vip,
        "field 'tvVip'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source,
        com.melnetro.worldtalk.huawei.R.id.switch_btn_publish_location, "field 'mSwitchButton'", SwitchButton.class);
    target.rlPublishLocationContainer = Utils.findRequiredView(source,
        com.melnetro.worldtalk.huawei.R.id.rl_publish_location, "field 'rlPublishLocationContainer'");
    target.empty = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first; after that, the local copy is used to null the fields.
    this.target = null;

    target.ivBack = null;
    target.tvFinish = null;
    target.etContent = null;
    target.mRecyclerView = null;
    target.tvWorld = null;
    target.tvFriend = null;
    target.viewVip = null;
    target.tvLocation = null;
    target.tvVip = null;
    target.mSwitchButton = null;
    target.rlPublishLocationContainer = null;
    target.empty = null;
  }
}
