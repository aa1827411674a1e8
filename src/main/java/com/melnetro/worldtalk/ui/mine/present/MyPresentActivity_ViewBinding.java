/*
 * Binds the activity's toolbar, two tab TextViews and ViewPager by id and sets their click
 * listeners, matching the activity's @BindView and @OnClick annotations. unbind undoes all of it.
 */
package com.melnetro.worldtalk.ui.mine.present;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class MyPresentActivity_ViewBinding implements Unbinder {
  private MyPresentActivity target;

  private View viewTxtReceiver;

  private View viewTxtGive;

  @UiThread
  public MyPresentActivity_ViewBinding(MyPresentActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPresentActivity_ViewBinding(final MyPresentActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws IllegalStateException, naming the field in the
    // message, when the id is missing from the layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_receiver, "field 'mTxtReceiver' and method 'selectReceiver'");
    target.mTxtReceiver = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_receiver, "field 'mTxtReceiver'", TextView.class);
    // Kept so unbind can remove the listener; the target's field is cleared separately.
    viewTxtReceiver = view;
    view.setOnClickListener(new ReceiverClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_give, "field 'mTxtGive' and method 'selectGive'");
    target.mTxtGive = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_give, "field 'mTxtGive'", TextView.class);
    viewTxtGive = view;
    view.setOnClickListener(new GiveClickListener(this, target));
    target.mViewPager = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPresentActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtReceiver = null;
    target.mTxtGive = null;
    target.mViewPager = null;

    // Clearing listeners drops the views' references to the activity through the click handlers.
    viewTxtReceiver.setOnClickListener(null);
    viewTxtReceiver = null;
    viewTxtGive.setOnClickListener(null);
    viewTxtGive = null;
  }
}
