/*
 * Binds the withdrawal screen's views to the activity's fields and wires up clicks, in the style
 * of ButterKnife's generated bindings. The constructor looks up each view by id under a root view
 * and stores it on the activity. Each clickable view gets a debouncing listener that calls the
 * activity's onClick. The binding keeps its own references to the six clickable views so that
 * unbind can detach their listeners. Create it once after the layout is set. Unbind may run only
 * once; after it, the activity's bound fields are null.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the marker that the bindings are
   * already cleared.
   */
  private WithdrawalActivity activity;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the same holds for
   * the five view fields below.
   */
  private View cleanNameView;

  private View cleanAccountView;

  private View cleanMoneyView;

  private View withdrawView;

  private View cleanWithdrawTypeView;

  private View withdrawHistoryView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    WithdrawalActivity activity = this.activity;
    // A second call finds the field null and throws instead of touching the views again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the other steps, so any later call sees the bindings as gone.
    this.activity = null;
    activity.toolbarView = null;
    activity.etUserRealName = null;
    activity.txtCleanName = null;
    activity.etWithdrawalAccount = null;
    activity.txtCleanAccount = null;
    activity.etWithdrawalMoney = null;
    activity.txtCleanMoney = null;
    activity.tvCanWithdrawalMoney = null;
    activity.tvCanWithdrawalMoneyTips = null;
    activity.tvWithdrawal = null;
    activity.tvWithdrawalDes = null;
    activity.rlWithdrawType = null;
    activity.txt_clean_withdraw_type = null;
    activity.tvWithdrawalAccount = null;

    // Removing the listeners drops the views' references to listener objects that hold this
    // binding and the activity.
    cleanNameView.setOnClickListener(null);
    cleanNameView = null;
    cleanAccountView.setOnClickListener(null);
    cleanAccountView = null;
    cleanMoneyView.setOnClickListener(null);
    cleanMoneyView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    cleanWithdrawTypeView.setOnClickListener(null);
    cleanWithdrawTypeView = null;
    withdrawHistoryView.setOnClickListener(null);
    withdrawHistoryView = null;
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each required lookup throws, with the quoted field name in its message, if the view is
    // missing or has the wrong type.
    activity.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarView.class);
    activity.etUserRealName = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.et_user_real_name, "field 'etUserRealName'", EditText.class);
    // Each clickable view is found once into view, cast for its field, remembered for unbind and
    // then given its listener; the clickable blocks below follow the same order.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_clean_name, "field 'txtCleanName' and method 'onClick'");
    activity.txtCleanName = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_clean_name, "field 'txtCleanName'", ImageView.class);
    cleanNameView = view;
    view.setOnClickListener(new CleanNameClickListener(this, activity));
    activity.etWithdrawalAccount = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.et_withdrawal_account, "field 'etWithdrawalAccount'", EditText.class);
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_clean_account, "field 'txtCleanAccount' and method 'onClick'");
    activity.txtCleanAccount = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_clean_account, "field 'txtCleanAccount'", ImageView.class);
    cleanAccountView = view;
    view.setOnClickListener(new CleanAccountClickListener(this, activity));
    activity.etWithdrawalMoney = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.et_withdrawal_money, "field 'etWithdrawalMoney'", EditText.class);
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_clean_money, "field 'txtCleanMoney' and method 'onClick'");
    activity.txtCleanMoney = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_clean_money, "field 'txtCleanMoney'", ImageView.class);
    cleanMoneyView = view;
    view.setOnClickListener(new CleanMoneyClickListener(this, activity));
    activity.tvCanWithdrawalMoney = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_can_withdrawal_money, "field 'tvCanWithdrawalMoney'", TextView.class);
    activity.tvCanWithdrawalMoneyTips = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_can_withdrawal_money_tips, "field 'tvCanWithdrawalMoneyTips'", TextView.class);
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onClick'");
    activity.tvWithdrawal = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    withdrawView = view;
    view.setOnClickListener(new WithdrawClickListener(this, activity));
    activity.tvWithdrawalDes = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_withdrawal_des, "field 'tvWithdrawalDes'", TextView.class);
    activity.rlWithdrawType = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rl_withraw_type, "field 'rlWithdrawType'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_clean_withdraw_type, "field 'txt_clean_withdraw_type' and method 'onClick'");
    // Stored uncast, so the field holds this view as a plain View.
    activity.txt_clean_withdraw_type = view;
    cleanWithdrawTypeView = view;
    view.setOnClickListener(new CleanWithdrawTypeClickListener(this, activity));
    activity.tvWithdrawalAccount = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_withdrawal_account, "field 'tvWithdrawalAccount'", TextView.class);
    // Only a click target: no activity field receives this view, just the listener.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_withdrawal_history, "method 'onClick'");
    withdrawHistoryView = view;
    view.setOnClickListener(new WithdrawHistoryClickListener(this, activity));
  }
}
