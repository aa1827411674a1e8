/*
 * Connects SelectPayTypeActivity's fields to the views in its layout and wires each pay row's
 * click to the matching select method. The constructor looks every view up under the given root,
 * by default the window's decor view, and keeps each clickable row so unbind can later detach its
 * listener. unbind clears the activity's view fields and those listeners in one pass, and it can
 * be called only once.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class SelectPayTypeActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; that is how a second unbind is detected.
   */
  private SelectPayTypeActivity target;

  /**
   * Kept so unbind can remove this row's listener; the other row fields below serve the same
   * purpose.
   */
  private View alipayView;

  private View wechatView;

  private View googleView;

  private View payPalView;

  private View payPalH5View;

  private View huaWeiView;

  @UiThread
  public SelectPayTypeActivity_ViewBinding(SelectPayTypeActivity target) {
    // The decor view is the lookup root, so every id below must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayTypeActivity_ViewBinding(SelectPayTypeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mTxtPriceTip = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_price_tip, "field 'mTxtPriceTip'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtOrderTip = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_order_tip, "field 'mTxtOrderTip'", TextView.class);
    target.mImgDrill = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.img_drill, "field 'mImgDrill'", ImageView.class);
    target.mCyt = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.cyt, "field 'mCyt'", ConstraintLayout.class);
    View view;
    // Each pay row is found once, cast into its field and remembered. Its description names both
    // the field and the method, so an error for a missing view points to both.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.lyt_alipay, "field 'mLytAlipay' and method 'selectAliPay'");
    target.mLytAlipay = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.lyt_alipay, "field 'mLytAlipay'", LinearLayout.class);
    alipayView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // selectAliPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAliPay();
      }
    });
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.lyt_wechat, "field 'mLytWechat' and method 'selectWechat'");
    target.mLytWechat = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.lyt_wechat, "field 'mLytWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWechat();
      }
    });
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.lyt_google, "field 'mLytGoogle' and method 'selectGoogle'");
    target.mLytGoogle = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.lyt_google, "field 'mLytGoogle'", LinearLayout.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGoogle();
      }
    });
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.lyt_paypal, "field 'mLytPayPal' and method 'selectPayPal'");
    target.mLytPayPal = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.lyt_paypal, "field 'mLytPayPal'", LinearLayout.class);
    payPalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPayPal();
      }
    });
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.lyt_paypal_h5, "field 'mLytPayPalH5' and method 'selectPayPalH5'");
    target.mLytPayPalH5 = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.lyt_paypal_h5, "field 'mLytPayPalH5'", LinearLayout.class);
    payPalH5View = view;
    // Taps here reach selectPayPalH5, which leaves the selection unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPayPalH5();
      }
    });
    // The pay button gets no listener here; its clicks are handled by the RxView subscription in
    // initData.
    target.mTxtPay = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_pay, "field 'mTxtPay'", TextView.class);
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.lyt_huawei, "field 'mLytHuaWei' and method 'selectHuaWei'");
    target.mLytHuaWei = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.lyt_huawei, "field 'mLytHuaWei'", LinearLayout.class);
    huaWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHuaWei();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayTypeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, and any later use of them
    // sees null.
    target.mToolbar = null;
    target.mTxtPriceTip = null;
    target.mTxtPrice = null;
    target.mTxtOrderTip = null;
    target.mImgDrill = null;
    target.mCyt = null;
    target.mLytAlipay = null;
    target.mLytWechat = null;
    target.mLytGoogle = null;
    target.mLytPayPal = null;
    target.mLytPayPalH5 = null;
    target.mTxtPay = null;
    target.mLytHuaWei = null;

    // Listeners are removed through the stored row views, which are still reachable after the
    // activity's fields were nulled.
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    payPalView.setOnClickListener(null);
    payPalView = null;
    payPalH5View.setOnClickListener(null);
    payPalH5View = null;
    huaWeiView.setOnClickListener(null);
    huaWeiView = null;
  }
}
