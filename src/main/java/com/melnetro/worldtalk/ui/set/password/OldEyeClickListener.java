/*
 * Works like the new-password listener but is bound to the old-password eye icon: castParam casts
 * the clicked view to ImageView and passes it to ResetPasswordActivity.onClick, which picks the
 * field by view id.
 */
package com.melnetro.worldtalk.ui.set.password;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

class OldEyeClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ResetPasswordActivity_ViewBinding binding;
  final ResetPasswordActivity activity;

  OldEyeClickListener(ResetPasswordActivity_ViewBinding binding,
      ResetPasswordActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, ImageView.class));
  }
}
