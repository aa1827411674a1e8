/*
 * Binds RechargeActivity's views to its fields and wires the recharge button's click, then undoes
 * both in unbind. Binding fails if a required view is missing from the layout or has the wrong
 * type. The toolbar, tab, top background and container views are optional and stay null when
 * absent. The recharge button view is kept in a field so that unbind can remove its listener.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View txtRechargeView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Binding against the decor view searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mImageDiamond = Utils.findRequiredViewAsType(source, R.id.image_diamond, "field 'mImageDiamond'", ImageView.class);
    target.mTextBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'mTextBalance'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTvPrice'", TextView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mTextAskHelp = Utils.findRequiredViewAsType(source, R.id.text_ask_help, "field 'mTextAskHelp'", TextView.class);
    // The button is looked up once as a plain View. The same instance is then cast to the field
    // type, kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.txt_recharge, "field 'txtRecharge' and method 'recharge'");
    target.txtRecharge = Utils.castView(view, R.id.txt_recharge, "field 'txtRecharge'", TextView.class);
    txtRechargeView = view;
    view.setOnClickListener(new RechargeClickListener(this,target));
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", TextView.class);
    target.tvToolbarTitle = Utils.findOptionalViewAsType(source, com.luck.picture.lib.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The back and container views use plain findViewById, so they are null when missing and get
    // no type check.
    target.back = source.findViewById(com.luck.picture.lib.R.id.iv_toolbar_back);
    target.tvChosePink = Utils.findOptionalViewAsType(source, R.id.tv_chose_pink, "field 'tvChosePink'", TextView.class);
    target.tvChoseBlue = Utils.findOptionalViewAsType(source, R.id.tv_chose_blue, "field 'tvChoseBlue'", TextView.class);
    target.ivRechargeTopBg = Utils.findOptionalViewAsType(source, R.id.iv_recharge_top_bg, "field 'ivRechargeTopBg'", ImageView.class);
    target.llDiamondTypeContainer = source.findViewById(R.id.ll_diamond_type_container);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A binding can be unbound only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageDiamond = null;
    target.mTextBalance = null;
    target.mTvPrice = null;
    target.mRcv = null;
    target.mTextAskHelp = null;
    target.txtRecharge = null;
    target.ivQuestion = null;
    target.tvToolbarTitle = null;
    target.back = null;
    target.tvChosePink = null;
    target.tvChoseBlue = null;
    target.ivRechargeTopBg = null;
    target.llDiamondTypeContainer = null;

    // Removing the listener detaches the RechargeClickListener that was built from this binding
    // and the activity.
    txtRechargeView.setOnClickListener(null);
    txtRechargeView = null;
  }
}
