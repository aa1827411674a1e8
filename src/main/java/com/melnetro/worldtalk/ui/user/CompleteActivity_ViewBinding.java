/*
 * Connects CompleteActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each view by id under a root view, checks its type and assigns it to the
 * activity field. For the seven clickable views it installs a listener object holding this binding
 * and the activity, and keeps the view so unbind can remove the listener. unbind may run once: it
 * nulls the activity's view fields, then detaches every listener and drops the saved views.
 */
package com.melnetro.worldtalk.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class CompleteActivity_ViewBinding implements Unbinder {

  /**
   * The activity receiving the views. It becomes null after unbind, which marks the binding as
   * cleared.
   */
  private CompleteActivity target;

  /**
   * Clickable views, kept only so that unbind can clear their listeners.
   */
  private View inviteIdLayout;
  private View maleLayout;
  private View femaleLayout;
  private View countryLayout;
  private View birthdayLayout;
  private View languageLayout;
  private View sexLayout;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here, with an error naming the field from the
    // quoted description.
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_complete, "field 'mToolbarView'", ToolbarView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_complete_nicky, "field 'etName'", EditText.class);
    target.etInviterID = Utils.findRequiredViewAsType(source, R.id.et_complete_inviter_id, "field 'etInviterID'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_complete_sex, "field 'tvSex'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_complete_birthday, "field 'tvBirth'", TextView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_complete_country, "field 'ivCountry'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_complete_country, "field 'tvCountry'", TextView.class);
    target.mTxtInviteTip = Utils.findRequiredViewAsType(source, R.id.txt_invite_tip, "field 'mTxtInviteTip'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnCommit'", TextView.class);
    target.mContent = Utils.findRequiredView(source, R.id.lyt_content, "field 'mContent'");
    target.mRytBottom = Utils.findRequiredViewAsType(source, R.id.ryt_bottom, "field 'mRytBottom'", ConstraintLayout.class);
    View view;
    // For a view that is both a field and a click target, the same view is assigned to the field,
    // saved for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.ryt_invite_id, "field 'mRytInviteID' and method 'showInviter'");
    target.mRytInviteID = view;
    inviteIdLayout = view;
    view.setOnClickListener(new InviterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_select_man_bg, "field 'ivSelectManGg' and method 'onViewClick'");
    // castView checks that the view found by id is an ImageView before it is assigned.
    target.ivSelectManGg = Utils.castView(view, R.id.iv_select_man_bg, "field 'ivSelectManGg'", ImageView.class);
    maleLayout = view;
    view.setOnClickListener(new SelectMaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_select_woman_bg, "field 'ivSelectWomanGg' and method 'onViewClick'");
    target.ivSelectWomanGg = Utils.castView(view, R.id.iv_select_woman_bg, "field 'ivSelectWomanGg'", ImageView.class);
    femaleLayout = view;
    view.setOnClickListener(new SelectFemaleClickListener(this, target));
    target.mLytKeyBroad = Utils.findRequiredViewAsType(source, R.id.lyt_key_broad, "field 'mLytKeyBroad'", LinearLayout.class);
    target.tvCompleteLanguage = Utils.findRequiredViewAsType(source, R.id.tv_complete_language, "field 'tvCompleteLanguage'", TextView.class);
    // Views bound only for clicks get no activity field, just a saved reference and a listener.
    view = Utils.findRequiredView(source, R.id.ll_complete_country, "method 'onViewClick'");
    countryLayout = view;
    view.setOnClickListener(new SelectCountryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_complete_birthday_layout, "method 'onViewClick'");
    birthdayLayout = view;
    view.setOnClickListener(new BirthdayPickerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_complete_language_layout, "method 'onViewClick'");
    languageLayout = view;
    view.setOnClickListener(new SelectLanguageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onViewClick'");
    sexLayout = view;
    view.setOnClickListener(new SelectSexClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.etName = null;
    target.etInviterID = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.ivCountry = null;
    target.tvCountry = null;
    target.mTxtInviteTip = null;
    target.btnCommit = null;
    target.mContent = null;
    target.mRytBottom = null;
    target.mRytInviteID = null;
    target.ivSelectManGg = null;
    target.ivSelectWomanGg = null;
    target.mLytKeyBroad = null;
    target.tvCompleteLanguage = null;

    // Removing the listeners from the saved views means those views no longer hold this binding or
    // the activity.
    inviteIdLayout.setOnClickListener(null);
    inviteIdLayout = null;
    maleLayout.setOnClickListener(null);
    maleLayout = null;
    femaleLayout.setOnClickListener(null);
    femaleLayout = null;
    countryLayout.setOnClickListener(null);
    countryLayout = null;
    birthdayLayout.setOnClickListener(null);
    birthdayLayout = null;
    languageLayout.setOnClickListener(null);
    languageLayout = null;
    sexLayout.setOnClickListener(null);
    sexLayout = null;
  }
}
