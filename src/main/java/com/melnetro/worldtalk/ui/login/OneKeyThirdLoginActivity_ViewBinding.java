/*
 * Binds the third-party login screen's views to fields of OneKeyThirdLoginActivity and gives each
 * clickable view its own listener object, after the LoginActivity binding has run. Each clickable
 * view is also kept in a private field so unbind can detach its listener. unbind nulls the
 * activity's fields, removes the listeners and drops the stored views, and only then unbinds the
 * superclass. findRequiredView makes a layout that lacks any of these ids fail at bind time.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ReboundScrollView;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;

public class OneKeyThirdLoginActivity_ViewBinding extends LoginActivity_ViewBinding {
  private OneKeyThirdLoginActivity target;

  /**
   * Private handles to each clickable view, so unbind can still remove listeners after it has
   * nulled the activity's fields. btn_login has no activity field at all, so loginButtonView is
   * its only handle.
   */
  private View tvRightView;

  private View selectRegionView;

  private View pwdLoginSelectView;

  private View verCodeLoginSelectView;

  private View gotoEmalLoginView;

  private View loginInputCodeView;

  private View backView;

  private View registerView;

  private View loginButtonView;

  /**
   * Binds against the decor view, so the activity must have set its content view first.
   */
  @UiThread
  public OneKeyThirdLoginActivity_ViewBinding(OneKeyThirdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneKeyThirdLoginActivity_ViewBinding(final OneKeyThirdLoginActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_login_root, "field 'layoutRoot'");
    // This id comes from the picture library's R class, not the app's.
    target.mFytContainer = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.fyt_container, "field 'mFytContainer'", FrameLayout.class);
    // A view that is both a field and a click target is looked up once, cast to its field type,
    // stored privately and given a listener. The description string is used only in the error
    // message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_login_right, "field 'tvRight' and method 'onLoginRight'");
    target.tvRight = Utils.castView(view, R.id.tv_login_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Every listener is built with both this binding and the target, so each one holds both until
    // unbind clears it.
    view.setOnClickListener(new OneKeyLoginRightClick(this, target));
    target.mVerifyCodeLayout = Utils.findRequiredView(source, R.id.layout_verify_code_one_input, "field 'mVerifyCodeLayout'");
    view = Utils.findRequiredView(source, R.id.layout_register_one_code, "field 'mSelectRegionCodeView' and method 'selectCode'");
    target.mSelectRegionCodeView = Utils.castView(view, R.id.layout_register_one_code, "field 'mSelectRegionCodeView'", SelectRegionCodeView.class);
    selectRegionView = view;
    view.setOnClickListener(new OneKeySelectCodeClick(this, target));
    target.mImageContractIsSelected = Utils.findRequiredViewAsType(source, R.id.image_contract_is_selected, "field 'mImageContractIsSelected'", ImageView.class);
    target.mTxtContract = Utils.findRequiredViewAsType(source, R.id.txt_contract, "field 'mTxtContract'", TextView.class);
    target.mLayoutContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'mLayoutContract'", LinearLayout.class);
    // The descriptions of these three views all name loginSelect, while each gets its own class:
    // OneKeyLoginSelectClick, ThirdLoginSelectClick and ThirdLoginSelectClickAlt.
    view = Utils.findRequiredView(source, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect' and method 'loginSelect'");
    target.tvPwdLoginSelect = Utils.castView(view, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect'", TextView.class);
    pwdLoginSelectView = view;
    view.setOnClickListener(new OneKeyLoginSelectClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect' and method 'loginSelect'");
    target.tvVerCodeLoginSelect = Utils.castView(view, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect'", TextView.class);
    verCodeLoginSelectView = view;
    view.setOnClickListener(new ThirdLoginSelectClick(this, target));
    target.txt_clean_password = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'txt_clean_password'");
    view = Utils.findRequiredView(source, R.id.btn_goto_emal_login, "field 'btn_goto_emal_login' and method 'loginSelect'");
    target.btn_goto_emal_login = Utils.castView(view, R.id.btn_goto_emal_login, "field 'btn_goto_emal_login'", TextView.class);
    gotoEmalLoginView = view;
    view.setOnClickListener(new ThirdLoginSelectClickAlt(this, target));
    target.rlVerCodeLoginContainer = Utils.findRequiredViewAsType(source, R.id.rl_verCode_login_container, "field 'rlVerCodeLoginContainer'", RelativeLayout.class);
    target.etLoginInputCode = Utils.findRequiredViewAsType(source, R.id.et_login_input_code, "field 'etLoginInputCode'", EditText.class);
    // The code input, back and welcome views all name getCode in their descriptions but get
    // separate classes: ThirdLoginGetCodeClick, ThirdLoginGetCodeClickAlt and
    // ThirdLoginGetCodeClickB.
    view = Utils.findRequiredView(source, R.id.tv_login_input_code, "field 'tvLoginInputCode' and method 'getCode'");
    target.tvLoginInputCode = Utils.castView(view, R.id.tv_login_input_code, "field 'tvLoginInputCode'", TextView.class);
    loginInputCodeView = view;
    view.setOnClickListener(new ThirdLoginGetCodeClick(this, target));
    target.llLoginThird = Utils.findRequiredViewAsType(source, R.id.layout_login_third, "field 'llLoginThird'", LinearLayout.class);
    target.layoutHwLoginThird = Utils.findRequiredViewAsType(source, R.id.layout_hw_login_third, "field 'layoutHwLoginThird'", LinearLayout.class);
    target.reboundScrollView = Utils.findRequiredViewAsType(source, R.id.reboundScrollView, "field 'reboundScrollView'", ReboundScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'getCode'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ThirdLoginGetCodeClickAlt(this, target));
    target.splashBg = Utils.findRequiredViewAsType(source, R.id.splash_bg, "field 'splashBg'", ImageView.class);
    // registerBtn is a plain View field, so no cast step is needed.
    view = Utils.findRequiredView(source, R.id.tv_login_welcome_small, "field 'registerBtn' and method 'getCode'");
    target.registerBtn = view;
    registerView = view;
    view.setOnClickListener(new ThirdLoginGetCodeClickB(this, target));
    // btn_login is bound only for its click handler, so a missing id reports just the method name.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginButtonView = view;
    view.setOnClickListener(new ThirdLoginClick(this, target));
  }

  @Override
  public void unbind() {
    OneKeyThirdLoginActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first. The listeners are still reachable afterwards through the
    // private view handles.
    target.layoutRoot = null;
    target.mFytContainer = null;
    target.tvRight = null;
    target.mVerifyCodeLayout = null;
    target.mSelectRegionCodeView = null;
    target.mImageContractIsSelected = null;
    target.mTxtContract = null;
    target.mLayoutContract = null;
    target.tvPwdLoginSelect = null;
    target.tvVerCodeLoginSelect = null;
    target.txt_clean_password = null;
    target.btn_goto_emal_login = null;
    target.rlVerCodeLoginContainer = null;
    target.etLoginInputCode = null;
    target.tvLoginInputCode = null;
    target.llLoginThird = null;
    target.layoutHwLoginThird = null;
    target.reboundScrollView = null;
    target.ivBack = null;
    target.splashBg = null;
    target.registerBtn = null;

    // Removing each listener drops its hold on this binding and on the activity, since every
    // listener was built with both.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    selectRegionView.setOnClickListener(null);
    selectRegionView = null;
    pwdLoginSelectView.setOnClickListener(null);
    pwdLoginSelectView = null;
    verCodeLoginSelectView.setOnClickListener(null);
    verCodeLoginSelectView = null;
    gotoEmalLoginView.setOnClickListener(null);
    gotoEmalLoginView = null;
    loginInputCodeView.setOnClickListener(null);
    loginInputCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    // The superclass unbinds last, after this class has released everything it holds.
    super.unbind();
  }
}
