/*
 * Extends the EmalLoginActivity binding for EmalLoginUmengActivity. The superclass constructor
 * binds the base fields first, on the same source view. Then this constructor binds the extra
 * layout, login-type, verification-code, contract and third-party views, and sets click listeners
 * on seven views. unbind clears this level's fields and listeners, then calls super.unbind, so
 * tear-down runs in reverse order of binding. A separate target3 field keeps the subclass type
 * without casts.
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

public class EmalLoginUmengActivity_ViewBinding extends EmalLoginActivity_ViewBinding {
  private EmalLoginUmengActivity target3;

  private View tvRightView;

  private View lytVerifyCodeView;

  private View pwdLoginSelectView;

  private View verCodeLoginSelectView;

  private View loginInputCodeView;

  private View welcomeSmallView;

  private View loginButtonView;

  @UiThread
  public EmalLoginUmengActivity_ViewBinding(EmalLoginUmengActivity target3) {
    this(target3, target3.getWindow().getDecorView());
  }

  @UiThread
  public EmalLoginUmengActivity_ViewBinding(final EmalLoginUmengActivity target3, View source) {
    // The super call binds etMobile, etPassword, both clear buttons, btnLogin, the welcome text
    // and the scroll view before any of the lookups below.
    super(target3, source);

    this.target3 = target3;

    target3.layoutRoot = Utils.findRequiredView(source, R.id.layout_login_root, "field 'layoutRoot'");
    // This id comes from the picture library's R class, not the app's, so the layout must contain
    // a view with that library id.
    target3.mFytContainer = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.fyt_container, "field 'mFytContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_right, "field 'tvRight' and method 'onLoginRight'");
    // castView checks the already found view against TextView and throws with the given
    // description if it is another type.
    target3.tvRight = Utils.castView(view, R.id.tv_login_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new EmailLoginRightClick(this, target3));
    view = Utils.findRequiredView(source, R.id.lyt_verify_code_login, "field 'mLytVerifyCode' and method 'onClickToggleLoginType'");
    target3.mLytVerifyCode = view;
    lytVerifyCodeView = view;
    view.setOnClickListener(new EmalToggleLoginTypeAction(this, target3));
    target3.mTxtLoginType = Utils.findRequiredViewAsType(source, R.id.txt_login_type, "field 'mTxtLoginType'", TextView.class);
    target3.mVerifyCodeLayout = Utils.findRequiredView(source, R.id.layout_verify_code_one_input, "field 'mVerifyCodeLayout'");
    target3.mImageContractIsSelected = Utils.findRequiredViewAsType(source, R.id.image_contract_is_selected, "field 'mImageContractIsSelected'", ImageView.class);
    target3.mTxtContract = Utils.findRequiredViewAsType(source, R.id.txt_contract, "field 'mTxtContract'", TextView.class);
    target3.mLayoutContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'mLayoutContract'", LinearLayout.class);
    // Both login-mode buttons carry the description 'loginSelect' but get different listener
    // classes, so each one is wired separately.
    view = Utils.findRequiredView(source, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect' and method 'loginSelect'");
    target3.tvPwdLoginSelect = Utils.castView(view, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect'", TextView.class);
    pwdLoginSelectView = view;
    view.setOnClickListener(new EmalSelectFinderAction(this, target3));
    view = Utils.findRequiredView(source, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect' and method 'loginSelect'");
    target3.tvVerCodeLoginSelect = Utils.castView(view, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect'", TextView.class);
    verCodeLoginSelectView = view;
    view.setOnClickListener(new EmalSelectFinderClickAction(this, target3));
    // The same view is already bound by the superclass as mCleanPassword, with its clear-password
    // listener; this only stores it in a second field and adds no listener.
    target3.txt_clean_password = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'txt_clean_password'");
    target3.rlVerCodeLoginContainer = Utils.findRequiredViewAsType(source, R.id.rl_verCode_login_container, "field 'rlVerCodeLoginContainer'", RelativeLayout.class);
    target3.etLoginInputCode = Utils.findRequiredViewAsType(source, R.id.et_login_input_code, "field 'etLoginInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_input_code, "field 'tvLoginInputCode' and method 'getCode'");
    target3.tvLoginInputCode = Utils.castView(view, R.id.tv_login_input_code, "field 'tvLoginInputCode'", TextView.class);
    loginInputCodeView = view;
    view.setOnClickListener(new EmalCodeAction(this, target3));
    target3.llLoginThird = Utils.findRequiredViewAsType(source, R.id.layout_login_third, "field 'llLoginThird'", LinearLayout.class);
    target3.layoutHwLoginThird = Utils.findRequiredViewAsType(source, R.id.layout_hw_login_third, "field 'layoutHwLoginThird'", LinearLayout.class);
    // tv_login_welcome_small is already assigned to mTxtLoginWelcomeSmall by the superclass; here
    // it only gains a click listener, whose description names the same method as tvLoginInputCode.
    view = Utils.findRequiredView(source, R.id.tv_login_welcome_small, "method 'getCode'");
    welcomeSmallView = view;
    view.setOnClickListener(new EmalCodeClickAction(this, target3));
    // btn_login is already the base field btnLogin; this lookup only attaches the login click
    // listener, so no field is set.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginButtonView = view;
    view.setOnClickListener(new EmalLoginAction(this, target3));
  }

  @Override
  public void unbind() {
    EmalLoginUmengActivity target3 = this.target3;
    // The same run-once guard as the base: target3 is cleared before its fields, so a repeated
    // call throws here before reaching super.
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.layoutRoot = null;
    target3.mFytContainer = null;
    target3.tvRight = null;
    target3.mLytVerifyCode = null;
    target3.mTxtLoginType = null;
    target3.mVerifyCodeLayout = null;
    target3.mImageContractIsSelected = null;
    target3.mTxtContract = null;
    target3.mLayoutContract = null;
    target3.tvPwdLoginSelect = null;
    target3.tvVerCodeLoginSelect = null;
    target3.txt_clean_password = null;
    target3.rlVerCodeLoginContainer = null;
    target3.etLoginInputCode = null;
    target3.tvLoginInputCode = null;
    target3.llLoginThird = null;
    target3.layoutHwLoginThird = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    lytVerifyCodeView.setOnClickListener(null);
    lytVerifyCodeView = null;
    pwdLoginSelectView.setOnClickListener(null);
    pwdLoginSelectView = null;
    verCodeLoginSelectView.setOnClickListener(null);
    verCodeLoginSelectView = null;
    loginInputCodeView.setOnClickListener(null);
    loginInputCodeView = null;
    welcomeSmallView.setOnClickListener(null);
    welcomeSmallView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    // The superclass unbind runs last, after this level's listeners are gone, and releases the
    // base fields and the two clear-button listeners.
    super.unbind();
  }
}
