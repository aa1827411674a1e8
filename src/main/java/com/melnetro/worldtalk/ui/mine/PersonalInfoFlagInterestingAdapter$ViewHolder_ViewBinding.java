/*
 * Links the flag adapter ViewHolder's text field to the txt_flag view in its item layout and
 * clears it again on unbind. The field is filled in the constructor, so the holder is usable as
 * soon as it is built.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class PersonalInfoFlagInterestingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalInfoFlagInterestingAdapter.ViewHolder target;

  @UiThread
  public PersonalInfoFlagInterestingAdapter$ViewHolder_ViewBinding(PersonalInfoFlagInterestingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'mTxtFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoFlagInterestingAdapter.ViewHolder target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtFlag = null;
  }
}
