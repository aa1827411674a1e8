/*
 * Links the base info ViewHolder's text and row container fields to views in its item layout, and
 * clears them on unbind. The constructor fills both fields at once, and unbind may run only once
 * per binding.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class PersonalInfoBaseInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalInfoBaseInfoAdapter.ViewHolder target;

  @UiThread
  public PersonalInfoBaseInfoAdapter$ViewHolder_ViewBinding(PersonalInfoBaseInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view there has another type.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTextView'", TextView.class);
    target.mLytItem = Utils.findRequiredViewAsType(source, R.id.lyt_item, "field 'mLytItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoBaseInfoAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mLytItem = null;
  }
}
