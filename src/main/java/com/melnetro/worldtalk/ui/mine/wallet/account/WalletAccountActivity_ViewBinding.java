/*
 * Wires WalletAccountActivity's views and click handlers. The constructor finds each required view
 * by id under the given root, assigns it to the activity's field, and attaches debounced listeners
 * to the add row, the unbind text and the account card. unbind reverses this by clearing the
 * activity's fields and detaching those listeners, and it may run only once. The three clickable
 * views are also kept here, so their listeners can still be removed after the activity's fields
 * are nulled.
 */
package com.melnetro.worldtalk.ui.mine.wallet.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WalletAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private WalletAccountActivity target;

  private View viewAddWalletAccount;

  private View viewUnbind;

  private View viewCyt;

  @UiThread
  public WalletAccountActivity_ViewBinding(WalletAccountActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAccountActivity_ViewBinding(final WalletAccountActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw with the given description when an id is missing or the
    // view has another type, so a mismatched layout fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    // A clickable view is looked up once, cast for the field, and kept for unbind. Its listener
    // receives the activity, not the view.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_add_wallet_account, "field 'mLlAddWalletAccount' and method 'addWalletAccount'");
    target.mLlAddWalletAccount = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.ll_add_wallet_account, "field 'mLlAddWalletAccount'", LinearLayout.class);
    viewAddWalletAccount = view;
    view.setOnClickListener(new AddWalletAccountListener(this, target));
    target.mLlEmpty = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.img_icon, "field 'mImgIcon'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvBindDate = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_bind_date, "field 'mTvBindDate'", TextView.class);
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_unbind, "field 'mTvUnbind' and method 'unbindCard'");
    target.mTvUnbind = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.tv_unbind, "field 'mTvUnbind'", TextView.class);
    viewUnbind = view;
    view.setOnClickListener(new UnbindCardListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.cyt, "field 'mCyt' and method 'editWalletAccount'");
    target.mCyt = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.cyt, "field 'mCyt'", ConstraintLayout.class);
    viewCyt = view;
    view.setOnClickListener(new EditWalletAccountListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAccountActivity target = this.target;
    // target is read and then cleared first, so a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlAddWalletAccount = null;
    target.mLlEmpty = null;
    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvNum = null;
    target.mTvBindDate = null;
    target.mTvUnbind = null;
    target.mCyt = null;

    // Listeners are removed through the saved views, because the activity's view fields were
    // nulled just above.
    viewAddWalletAccount.setOnClickListener(null);
    viewAddWalletAccount = null;
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
    viewCyt.setOnClickListener(null);
    viewCyt = null;
  }
}
