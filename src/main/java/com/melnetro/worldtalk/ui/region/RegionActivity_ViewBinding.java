/*
 * Binds the four view fields of RegionActivity to the views with their layout ids, and clears them
 * again on unbind. The one-argument constructor searches the decor view of the activity, so it
 * must run after the layout has been set. findRequiredViewAsType throws when a view is missing or
 * has another type.
 */
package com.melnetro.worldtalk.ui.region;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.SearchBar;
import com.melnetro.worldtalk.widget.SlideBar;
import com.melnetro.worldtalk.widget.ToolbarView;

public class RegionActivity_ViewBinding implements Unbinder {
  private RegionActivity target;

  @UiThread
  public RegionActivity_ViewBinding(RegionActivity target) {
    // Uses the whole window as the search root for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionActivity_ViewBinding(RegionActivity target, View source) {
    this.target = target;

    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_region, "field 'mToolbarView'", ToolbarView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.sb_region, "field 'mSearchBar'", SearchBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'mRecyclerView'", RecyclerView.class);
    target.mSlideBar = Utils.findRequiredViewAsType(source, R.id.slide_bar_region, "field 'mSlideBar'", SlideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mSearchBar = null;
    target.mRecyclerView = null;
    target.mSlideBar = null;
  }
}
