/*
 * Binds MyMediaActivity's views by id onto its fields and attaches click listeners to the
 * select-all, delete and album button views, keeping those three so unbind can detach them. unbind
 * clears every bound field and listener and can run once only.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class MyMediaActivity_ViewBinding implements Unbinder {
  private MyMediaActivity target;

  private View selectAllView;

  private View deleteView;

  private View albumView;

  @UiThread
  public MyMediaActivity_ViewBinding(MyMediaActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMediaActivity_ViewBinding(MyMediaActivity target, View source) {
    this.target = target;

    // Each description string goes into the error thrown when a required view is missing.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    target.mToolbarView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lyt_select_all, "field 'mViewSelectAll' and method 'selectAll'");
    target.mViewSelectAll = view;
    selectAllView = view;
    view.setOnClickListener(new SelectAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mViewDelete' and method 'deleteMedia'");
    target.mViewDelete = view;
    deleteView = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
    target.mViewBottomDelete = Utils.findRequiredView(source, R.id.lyt_bottom_delete, "field 'mViewBottomDelete'");
    view = Utils.findRequiredView(source, R.id.tv_manager_album, "field 'tvManagerAlbum' and method 'onManagerAlbum'");
    target.tvManagerAlbum = Utils.castView(view, R.id.tv_manager_album, "field 'tvManagerAlbum'", TextView.class);
    albumView = view;
    view.setOnClickListener(new AlbumClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMediaActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mSwipeLoadLayout = null;
    target.mToolbarView = null;
    target.mViewSelectAll = null;
    target.mViewDelete = null;
    target.mViewBottomDelete = null;
    target.tvManagerAlbum = null;

    // Detaching the listeners drops the views' references to this binding and the activity.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    albumView.setOnClickListener(null);
    albumView = null;
  }
}
