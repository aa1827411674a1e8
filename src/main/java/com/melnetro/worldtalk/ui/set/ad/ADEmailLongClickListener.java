/*
 * Forwards a long press on the email value view to ADActivity.onLongClick and returns true, so the
 * long press counts as consumed.
 */
package com.melnetro.worldtalk.ui.set.ad;

import android.view.View;

class ADEmailLongClickListener implements View.OnLongClickListener {
  final ADActivity_ViewBinding binding;

  final ADActivity activity;

  ADEmailLongClickListener(ADActivity_ViewBinding binding, ADActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    this.activity.onLongClick(view);
    return true;
  }
}
