/*
 * Binds the fragment's recycler view, refresh layout and top view from the inflated layout in the
 * constructor, and clears those fields again in unbind.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class CircleListFragment_ViewBinding implements Unbinder {
  private CircleListFragment target;

  @UiThread
  public CircleListFragment_ViewBinding(CircleListFragment target, View source) {
    this.target = target;

    // Each lookup throws naming the field if the layout lacks the id or, for the typed ones, the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_circle, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_fragment_circle, "field 'mRefreshLayout'", SwipeLoadLayout.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleListFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.topView = null;
  }
}
