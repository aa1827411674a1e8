/*
 * Fills a ChatExposureAdapter.ViewHolder's four image fields from its item view by id, throwing if
 * any view is missing or of the wrong type, and clears them again on unbind.
 */
package com.melnetro.worldtalk.ui.chat.rongim.exposure;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatExposureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatExposureAdapter.ViewHolder target;

  @UiThread
  public ChatExposureAdapter$ViewHolder_ViewBinding(ChatExposureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The cast requires the view with id img in the item layout to be a CircleImageView.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", CircleImageView.class);
    target.mImgVIP = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'mImgVIP'", ImageView.class);
    target.mOnlineImg = Utils.findRequiredViewAsType(source, R.id.img_online, "field 'mOnlineImg'", ImageView.class);
    target.mImgAuth = Utils.findRequiredViewAsType(source, R.id.img_auth, "field 'mImgAuth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatExposureAdapter.ViewHolder target = this.target;
    // Because target is cleared after this check, a second unbind throws instead of silently
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mImgVIP = null;
    target.mOnlineImg = null;
    target.mImgAuth = null;
  }
}
