/*
 * Finds BlackListActivity's toolbar, refresh layout and list view in a view tree and assigns them
 * to its fields, then nulls them again in unbind. The toolbar id comes from the picture library's
 * R class imported here, while the other two ids use the app's R class by full name. A second
 * unbind call throws IllegalStateException because target is already null.
 */
package com.melnetro.worldtalk.ui.set.blacklist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not of the expected type.
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.swipe_load_black_list, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rv_black_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mSwipeLoadLayout = null;
    target.mRecyclerView = null;
  }
}
