/*
 * Connects the activity's annotated fields and click handlers to views in its layout, mirroring
 * its @BindView and @OnClick declarations. The constructor looks up each id under the given root
 * and stores the view in the activity field. For each of the five clickable ids it also keeps the
 * view and attaches a debounced listener that calls the matching activity method. unbind undoes
 * both halves by clearing the activity's view fields and detaching every listener, and it may run
 * only once per binding.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.result;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;

public class RechargeResultNewUserActivity_ViewBinding implements Unbinder {
  private RechargeResultNewUserActivity activity;

  private View areaCodeView;

  private View bindView;

  private View sendCodeView;

  private View bgContainerView;

  private View cancelView;

  @UiThread
  public RechargeResultNewUserActivity_ViewBinding(RechargeResultNewUserActivity activity) {
    // The single-argument form searches from the window's decor view, so the layout must already
    // be set on the activity.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RechargeResultNewUserActivity_ViewBinding(final RechargeResultNewUserActivity activity,
      View source) {
    this.activity = activity;

    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so layout ids and field types must stay in step.
    activity.mTxtBindTip = Utils.findRequiredViewAsType(source, R.id.txt_bind_tip, "field 'mTxtBindTip'", TextView.class);
    activity.mLytTip = Utils.findRequiredViewAsType(source, R.id.lyt_tip, "field 'mLytTip'", LinearLayout.class);
    activity.mTabLayoutBind = Utils.findRequiredViewAsType(source, R.id.tab_layout_bind, "field 'mTabLayoutBind'", TabLayout.class);
    View view;
    // The area-code view is both a field and a click target: it is found once, cast for the field,
    // and kept in areaCodeView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.lyt_phone_area_code, "field 'mSelectRegionCodeView' and method 'chooseAreaCode'");
    activity.mSelectRegionCodeView = Utils.castView(view, R.id.lyt_phone_area_code, "field 'mSelectRegionCodeView'", SelectRegionCodeView.class);
    areaCodeView = view;
    view.setOnClickListener(new AreaCodeClickListener(this, activity));
    activity.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    activity.mLytPhone = Utils.findRequiredViewAsType(source, R.id.lyt_phone, "field 'mLytPhone'", LinearLayout.class);
    activity.mLinePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'mLinePhone'");
    activity.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verifyCode, "field 'mEdtVerifyCode'", EditText.class);
    activity.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
    activity.mLytVerifyCode = Utils.findRequiredViewAsType(source, R.id.lyt_verify_code, "field 'mLytVerifyCode'", LinearLayout.class);
    activity.mLytFailTip = Utils.findRequiredViewAsType(source, R.id.lyt_fail_tip, "field 'mLytFailTip'", LinearLayout.class);
    // The same pattern applies to txt_get, whose listener calls bind.
    view = Utils.findRequiredView(source, R.id.txt_get, "field 'mTxtGet' and method 'bind'");
    activity.mTxtGet = Utils.castView(view, R.id.txt_get, "field 'mTxtGet'", TextView.class);
    bindView = view;
    view.setOnClickListener(new BindClickListener(this, activity));
    activity.mTxtTipTitle = Utils.findRequiredViewAsType(source, R.id.txt_tip_title, "field 'mTxtTipTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_send_code, "field 'mTxtSendCode' and method 'sendVerifyCode'");
    activity.mTxtSendCode = Utils.castView(view, R.id.txt_send_code, "field 'mTxtSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new SendCodeClickListener(this, activity));
    activity.mCytContainer = Utils.findRequiredView(source, R.id.cyt_container, "field 'mCytContainer'");
    // bg_container and img_cancel have no field; they are looked up only to carry listeners, and
    // both listeners call dismiss.
    view = Utils.findRequiredView(source, R.id.bg_container, "method 'dismiss'");
    bgContainerView = view;
    view.setOnClickListener(new BackgroundDismissListener(this, activity));
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'dismiss'");
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeResultNewUserActivity activity = this.activity;
    // A null activity means unbind has already run, so a second call throws instead of detaching
    // again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so this binding no longer holds the activity.
    this.activity = null;

    activity.mTxtBindTip = null;
    activity.mLytTip = null;
    activity.mTabLayoutBind = null;
    activity.mSelectRegionCodeView = null;
    activity.mEdtPhone = null;
    activity.mLytPhone = null;
    activity.mLinePhone = null;
    activity.mEdtVerifyCode = null;
    activity.mEdtEmail = null;
    activity.mLytVerifyCode = null;
    activity.mLytFailTip = null;
    activity.mTxtGet = null;
    activity.mTxtTipTitle = null;
    activity.mTxtSendCode = null;
    activity.mCytContainer = null;

    // Detaching drops each view's reference to its listener, and each listener holds this binding
    // and the activity.
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    bgContainerView.setOnClickListener(null);
    bgContainerView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
