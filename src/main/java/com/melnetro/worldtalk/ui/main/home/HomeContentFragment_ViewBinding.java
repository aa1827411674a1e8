/*
 * Binds the home content fragment's recycler view and swipe-load layout from its root view, and
 * clears both fields on unbind.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class HomeContentFragment_ViewBinding implements Unbinder {
  private HomeContentFragment target;

  @UiThread
  public HomeContentFragment_ViewBinding(HomeContentFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view type fails at bind time, with the
    // quoted field name in the message.
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mSwipeLoadFragmentHome = Utils.findRequiredViewAsType(source, R.id.swipe_load_fragment_home, "field 'mSwipeLoadFragmentHome'", SwipeLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContentFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mSwipeLoadFragmentHome = null;
  }
}
