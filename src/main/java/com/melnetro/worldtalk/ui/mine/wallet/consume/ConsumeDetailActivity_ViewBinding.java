/*
 * Binds the consumption-detail activity's views to its fields and wires three filter layouts to
 * the activity's onClick. The constructor looks up every view by id from the source root, fails if
 * any is missing, and stores the three clickable views. unbind later nulls every field and
 * detaches those listeners; it may run only once per instance, and only after construction has
 * finished.
 */
package com.melnetro.worldtalk.ui.mine.wallet.consume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class ConsumeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ConsumeDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the two
   * fields below.
   */
  private View viewChatType;

  private View viewDiamondType;

  private View viewTimeFilter;

  @UiThread
  public ConsumeDetailActivity_ViewBinding(ConsumeDetailActivity target) {
    // Uses the window's decor view as root, so ids anywhere in the activity's window can be found;
    // the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeDetailActivity_ViewBinding(final ConsumeDetailActivity target, View source) {
    this.target = target;

    View view;
    // R.id.toolbar here resolves through the imported picture-library R class, while every other
    // id is qualified with the app's own R class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.swipe_load_layout, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    // Each clickable layout is looked up once, cast for the field, kept for unbind and given its
    // listener; the description names both the field and onClick, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_diamond_type, "field 'mLayoutDiamondType' and method 'onClick'");
    target.mLayoutDiamondType = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.ll_diamond_type, "field 'mLayoutDiamondType'", LinearLayout.class);
    viewDiamondType = view;
    // All three listeners call the same target.onClick, so the activity tells the layouts apart by
    // the view it receives.
    view.setOnClickListener(new DiamondTypeClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_chat_type, "field 'mLayoutChatType' and method 'onClick'");
    target.mLayoutChatType = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.ll_chat_type, "field 'mLayoutChatType'", LinearLayout.class);
    viewChatType = view;
    view.setOnClickListener(new ChatTypeClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_time_filter, "field 'mLayoutTimeFilter' and method 'onClick'");
    target.mLayoutTimeFilter = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.ll_time_filter, "field 'mLayoutTimeFilter'", LinearLayout.class);
    viewTimeFilter = view;
    view.setOnClickListener(new TimeFilterClickListener(this, target));
    target.mTextDiamondType = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.text_diamond_type, "field 'mTextDiamondType'", TextView.class);
    target.mTextChatType = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.text_chat_type, "field 'mTextChatType'", TextView.class);
    target.mLayoutTotalVideo = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.ll_total_video, "field 'mLayoutTotalVideo'", LinearLayout.class);
    target.mLayoutTotalBlueDia = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.ll_total_blue_dia, "field 'mLayoutTotalBlueDia'", LinearLayout.class);
    target.mLayoutTotalPinkDia = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.ll_total_pink_dia, "field 'mLayoutTotalPinkDia'", LinearLayout.class);
    target.mTextTotalVideo = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.text_total_video, "field 'mTextTotalVideo'", TextView.class);
    target.mTextTotalBlueDia = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.text_total_blue_dia, "field 'mTextTotalBlueDia'", TextView.class);
    target.mTextTotalPinkDia = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.text_total_pink_dia, "field 'mTextTotalPinkDia'", TextView.class);
    // Bound as a plain View with no cast, so any view type with these ids is accepted.
    target.mViewDivider = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.view_divider, "field 'mViewDivider'");
    target.mContentView = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.content_view, "field 'mContentView'");
    target.mTextTimeFilter = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.text_time_filter, "field 'mTextTimeFilter'", TextView.class);
    target.tvTotalPinkDiaTitle = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_total_pink_dia_title, "field 'tvTotalPinkDiaTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeDetailActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcv = null;
    target.mSwipeLoadLayout = null;
    target.mLayoutDiamondType = null;
    target.mLayoutChatType = null;
    target.mLayoutTimeFilter = null;
    target.mTextDiamondType = null;
    target.mTextChatType = null;
    target.mLayoutTotalVideo = null;
    target.mLayoutTotalBlueDia = null;
    target.mLayoutTotalPinkDia = null;
    target.mTextTotalVideo = null;
    target.mTextTotalBlueDia = null;
    target.mTextTotalPinkDia = null;
    target.mViewDivider = null;
    target.mContentView = null;
    target.mTextTimeFilter = null;
    target.tvTotalPinkDiaTitle = null;

    // Listeners are detached after the fields are cleared; each listener holds the activity, so
    // leaving them set would keep it reachable from the views.
    viewDiamondType.setOnClickListener(null);
    viewDiamondType = null;
    viewChatType.setOnClickListener(null);
    viewChatType = null;
    viewTimeFilter.setOnClickListener(null);
    viewTimeFilter = null;
  }
}
