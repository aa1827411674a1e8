/*
 * Binds the layout's views by id into the activity's fields and routes taps on the toolbar back
 * icon to a BackClickListener that holds the activity. The constructors run on the UI thread once
 * the content view exists. unbind clears every bound field and the click listener, and a second
 * unbind throws IllegalStateException.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.worldtalk.huawei.R;

public class MineTranslateActivity_ViewBinding implements Unbinder {
  private MineTranslateActivity target;

  private View backView;

  @UiThread
  public MineTranslateActivity_ViewBinding(MineTranslateActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTranslateActivity_ViewBinding(final MineTranslateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.mRechargeSortRcv = Utils.findRequiredViewAsType(source, R.id.rcv_translate_recharge_sort, "field 'mRechargeSortRcv'", RecyclerView.class);
    target.mNotVIPText = Utils.findRequiredViewAsType(source, R.id.text_notVIP, "field 'mNotVIPText'", TextView.class);
    target.mDayVIPText = Utils.findRequiredViewAsType(source, R.id.text_day_VIP, "field 'mDayVIPText'", TextView.class);
    target.mVIPDurationText = Utils.findRequiredViewAsType(source, R.id.text_VIP_duration, "field 'mVIPDurationText'", TextView.class);
    target.mVIPDurationLayout = Utils.findRequiredViewAsType(source, R.id.ll_vip_duration, "field 'mVIPDurationLayout'", LinearLayout.class);
    target.mVIPInvalidText = Utils.findRequiredViewAsType(source, R.id.text_VIP_invalid, "field 'mVIPInvalidText'", TextView.class);
    target.mGoBuyText = Utils.findRequiredViewAsType(source, R.id.text_go, "field 'mGoBuyText'", TextView.class);
    target.mTextAskHelp = Utils.findRequiredViewAsType(source, R.id.text_ask_help, "field 'mTextAskHelp'", TextView.class);
    target.mLayoutAgreementBtn = Utils.findRequiredViewAsType(source, R.id.ll_agreement_btn, "field 'mLayoutAgreementBtn'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source,
        com.luck.picture.lib.R.id.tv_toolbar_title, "field 'textView'", TextView.class);
    target.instructions1 = Utils.findRequiredViewAsType(source,
        R.id.instructions_1, "field 'instructions1'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source,
        R.id.iv_item_circle_comment_head, "field 'imageView'", ShapeableImageView.class);
    target.mTxtContract = Utils.findRequiredViewAsType(source,
        R.id.txt_contract, "field 'mTxtContract'", TextView.class);
    view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.iv_toolbar_back, "method 'back'");
    // Kept so unbind can detach the listener.
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTranslateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mRechargeSortRcv = null;
    target.mNotVIPText = null;
    target.mDayVIPText = null;
    target.mVIPDurationText = null;
    target.mVIPDurationLayout = null;
    target.mVIPInvalidText = null;
    target.mGoBuyText = null;
    target.mTextAskHelp = null;
    target.mLayoutAgreementBtn = null;
    target.textView = null;
    target.instructions1 = null;
    target.imageView = null;
    target.mTxtContract = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
