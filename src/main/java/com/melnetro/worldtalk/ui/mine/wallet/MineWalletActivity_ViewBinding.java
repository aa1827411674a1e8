/*
 * Connects MineWalletActivity's annotated fields and its onClick to the inflated views, and
 * detaches them again. The constructor looks up each required view, stores the balance, toolbar
 * and blue recharge views into the activity, and attaches one debounced listener per clickable
 * view, each forwarding to onClick. unbind clears the fields and listeners and may run only once.
 */
package com.melnetro.worldtalk.ui.mine.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  private View blueRechargeView;

  private View redRechargeView;

  private View rechargeRecordView;

  private View cancelView;

  private View consumeRecordView;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, and the quoted text names the field or method in
    // that error.
    target.mRedBalance = Utils.findRequiredViewAsType(source, R.id.text_red_balance, "field 'mRedBalance'", TextView.class);
    target.mBlueBalance = Utils.findRequiredViewAsType(source, R.id.text_blue_balance, "field 'mBlueBalance'", TextView.class);
    target.mFytToolBar = Utils.findRequiredViewAsType(source, R.id.fyt_tool_bar, "field 'mFytToolBar'", FrameLayout.class);
    // The blue recharge view is both a field and a click target, so it is stored twice.
    view = Utils.findRequiredView(source, R.id.text_blue_recharge, "field 'textBlueRecharge' and method 'onClick'");
    target.textBlueRecharge = view;
    blueRechargeView = view;
    view.setOnClickListener(new BlueRechargeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_red_recharge, "method 'onClick'");
    redRechargeView = view;
    view.setOnClickListener(new RedRechargeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_recharge_record, "method 'onClick'");
    rechargeRecordView = view;
    view.setOnClickListener(new RechargeRecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lyt_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_consume_record, "method 'onClick'");
    consumeRecordView = view;
    view.setOnClickListener(new ConsumeRecordClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedBalance = null;
    target.mBlueBalance = null;
    target.mFytToolBar = null;
    target.textBlueRecharge = null;

    // Removing the listeners drops the views' hold on them, and each listener holds the activity.
    blueRechargeView.setOnClickListener(null);
    blueRechargeView = null;
    redRechargeView.setOnClickListener(null);
    redRechargeView = null;
    rechargeRecordView.setOnClickListener(null);
    rechargeRecordView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    consumeRecordView.setOnClickListener(null);
    consumeRecordView = null;
  }
}
