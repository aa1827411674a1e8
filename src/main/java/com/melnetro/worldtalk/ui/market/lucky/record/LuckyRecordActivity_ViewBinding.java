/*
 * Finds the activity's toolbar, list and swipe layout in a source view and assigns them to its
 * fields, then sets them back to null on unbind.
 */
package com.melnetro.worldtalk.ui.market.lucky.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class LuckyRecordActivity_ViewBinding implements Unbinder {
  private LuckyRecordActivity target;

  @UiThread
  public LuckyRecordActivity_ViewBinding(LuckyRecordActivity target) {
    // Searches the window's decor view, so it only finds the views once the activity's content has
    // been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyRecordActivity_ViewBinding(LuckyRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the toolbar
    // id comes from the picture library's R, matching the activity's @BindView.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.swipe_load_layout, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyRecordActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcv = null;
    target.mSwipeLoadLayout = null;
  }
}
