/*
 * Extends LoginActivity's binding for LoginUmengActivity. The superclass binds the base login
 * fields first, then this class binds the extra layout views and routes their clicks through
 * debouncing listeners to onLoginRight, selectCode, loginSelect, getCode and login. Several views
 * share one handler, which receives the clicked view, so loginSelect and getCode must tell callers
 * apart by that view. unbind clears this class's fields and listeners before calling the
 * superclass unbind, which clears the base fields.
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

public class LoginUmengActivity_ViewBinding extends LoginActivity_ViewBinding {

  /**
   * Separate from the superclass's reference; null here means this level was already unbound.
   */
  private LoginUmengActivity umengActivity;

  /**
   * Clickable views are kept apart from the target's fields so their listeners can still be
   * removed in unbind after those fields are nulled.
   */
  private View tvRightView;
  private View selectCodeView;
  private View pwdLoginSelectView;
  private View verCodeLoginSelectView;
  private View emalLoginView;
  private View getCodeView;
  private View backView;
  private View registerView;
  private View emalThirdView;
  private View hwThirdView;
  private View loginButtonView;

  @UiThread
  public LoginUmengActivity_ViewBinding(LoginUmengActivity target) {
    // Uses the decor view as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUmengActivity_ViewBinding(LoginUmengActivity target, View source) {
    // Runs first, so base fields such as etMobile and btnLogin are already set when the lookups
    // below run; a missing id in either binding throws.
    super(target, source);
    this.umengActivity = target;

    // The id comes from the picture library's R class rather than the app's, so the layout must
    // use that library's fyt_container id.
    target.mFytContainer = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.fyt_container, "field 'mFytContainer'", FrameLayout.class);
    // Looked up as a plain View and then cast, so the listener is attached to the same object
    // stored in tvRight.
    View tvRightView = Utils.findRequiredView(source, R.id.tv_login_right, "field 'tvRight' and method 'onLoginRight'");
    target.tvRight = Utils.castView(tvRightView, R.id.tv_login_right, "field 'tvRight'", TextView.class);
    this.tvRightView = tvRightView;
    tvRightView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginRight();
      }
    });
    // Bound with no type check and no click handler.
    target.mVerifyCodeLayout = Utils.findRequiredView(source, R.id.layout_verify_code_one_input, "field 'mVerifyCodeLayout'");
    View selectCodeView = Utils.findRequiredView(source, R.id.layout_register_one_code, "field 'mSelectRegionCodeView' and method 'selectCode'");
    target.mSelectRegionCodeView = Utils.castView(selectCodeView, R.id.layout_register_one_code, "field 'mSelectRegionCodeView'", SelectRegionCodeView.class);
    this.selectCodeView = selectCodeView;
    // Taps on the region code view go to selectCode.
    selectCodeView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCode();
      }
    });
    target.mImageContractIsSelected = Utils.findRequiredViewAsType(source, R.id.image_contract_is_selected, "field 'mImageContractIsSelected'", ImageView.class);
    target.mTxtContract = Utils.findRequiredViewAsType(source, R.id.txt_contract, "field 'mTxtContract'", TextView.class);
    target.mLayoutContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'mLayoutContract'", LinearLayout.class);
    // The password tab and the verification-code tab both call loginSelect with the clicked view.
    View pwdLoginSelectView = Utils.findRequiredView(source, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect' and method 'loginSelect'");
    target.tvPwdLoginSelect = Utils.castView(pwdLoginSelectView, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect'", TextView.class);
    this.pwdLoginSelectView = pwdLoginSelectView;
    pwdLoginSelectView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSelect(p0);
      }
    });
    View verCodeLoginSelectView = Utils.findRequiredView(source, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect' and method 'loginSelect'");
    target.tvVerCodeLoginSelect = Utils.castView(verCodeLoginSelectView, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect'", TextView.class);
    this.verCodeLoginSelectView = verCodeLoginSelectView;
    verCodeLoginSelectView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSelect(p0);
      }
    });
    // The base binding stores the same id as mCleanPassword with a cleanPassword listener; this
    // adds a second field that points at that view and attaches no second listener.
    target.txt_clean_password = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'txt_clean_password'");
    // The email-login button also routes to loginSelect.
    View emalLoginView = Utils.findRequiredView(source, R.id.btn_goto_emal_login, "field 'btn_goto_emal_login' and method 'loginSelect'");
    target.btn_goto_emal_login = Utils.castView(emalLoginView, R.id.btn_goto_emal_login, "field 'btn_goto_emal_login'", TextView.class);
    this.emalLoginView = emalLoginView;
    emalLoginView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSelect(p0);
      }
    });
    target.rlVerCodeLoginContainer = Utils.findRequiredViewAsType(source, R.id.rl_verCode_login_container, "field 'rlVerCodeLoginContainer'", RelativeLayout.class);
    target.etLoginInputCode = Utils.findRequiredViewAsType(source, R.id.et_login_input_code, "field 'etLoginInputCode'", EditText.class);
    // Sends the tapped view to getCode; the back icon and the register text below do the same.
    View getCodeView = Utils.findRequiredView(source, R.id.tv_login_input_code, "field 'tvLoginInputCode' and method 'getCode'");
    target.tvLoginInputCode = Utils.castView(getCodeView, R.id.tv_login_input_code, "field 'tvLoginInputCode'", TextView.class);
    this.getCodeView = getCodeView;
    getCodeView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.llLoginThird = Utils.findRequiredViewAsType(source, R.id.layout_login_third, "field 'llLoginThird'", LinearLayout.class);
    target.layoutHwLoginThird = Utils.findRequiredViewAsType(source, R.id.layout_hw_login_third, "field 'layoutHwLoginThird'", LinearLayout.class);
    target.reboundScrollView = Utils.findRequiredViewAsType(source, R.id.reboundScrollView, "field 'reboundScrollView'", ReboundScrollView.class);
    // The back icon is wired to getCode rather than to a back handler, so getCode must recognise
    // iv_back.
    View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'getCode'");
    target.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.backView = backView;
    backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.splashBg = Utils.findRequiredViewAsType(source, R.id.splash_bg, "field 'splashBg'", ImageView.class);
    // Same id as the base field mTxtLoginWelcomeSmall, so both fields point at one view, and a tap
    // on it calls getCode.
    target.registerBtn = Utils.findRequiredView(source, R.id.tv_login_welcome_small, "field 'registerBtn' and method 'getCode'");
    View registerView = target.registerBtn;
    this.registerView = registerView;
    registerView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    // Bound only for its click; no target field holds it, so only this binding can clear its
    // listener.
    View emalThirdView = Utils.findRequiredView(source, R.id.iv_login_third_emal, "method 'loginSelect'");
    this.emalThirdView = emalThirdView;
    emalThirdView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSelect(p0);
      }
    });
    // Shares the handler with the email icon; loginSelect tells the two apart by the view passed.
    View hwThirdView = Utils.findRequiredView(source, R.id.iv_login_third_emal_hw, "method 'loginSelect'");
    this.hwThirdView = hwThirdView;
    hwThirdView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSelect(p0);
      }
    });
    // The base binding stores this view as btnLogin without a listener; the login click is
    // attached only here.
    View loginButtonView = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    this.loginButtonView = loginButtonView;
    loginButtonView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginUmengActivity target = umengActivity;
    // Throws on a second unbind; the check comes before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    umengActivity = null;

    // The fields are nulled so the activity keeps no view references after unbinding.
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

    // Each stored view drops its listener, which otherwise would keep the target reachable through
    // the click closure.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    selectCodeView.setOnClickListener(null);
    selectCodeView = null;
    pwdLoginSelectView.setOnClickListener(null);
    pwdLoginSelectView = null;
    verCodeLoginSelectView.setOnClickListener(null);
    verCodeLoginSelectView = null;
    emalLoginView.setOnClickListener(null);
    emalLoginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    emalThirdView.setOnClickListener(null);
    emalThirdView = null;
    hwThirdView.setOnClickListener(null);
    hwThirdView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    // Called last; it clears the base fields, and throws if the base was already unbound on its
    // own.
    super.unbind();
  }
}
