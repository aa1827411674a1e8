/*
 * Connects FeedbackActivity's view fields to the views in its layout, wires the delete icon's
 * click to deleteInfo, and undoes all of this in unbind. Construction must run after the
 * activity's content view is set, because every lookup is required and fails if an id is missing
 * or has the wrong type. unbind may run only once, and afterwards the activity's view fields are
 * null.
 */
package com.melnetro.worldtalk.ui.set.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the activity's field has been
   * cleared.
   */
  private View deleteView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mEdt = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edt, "field 'mEdt'", EditText.class);
    target.mTxtTipWelcome = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_tip_welcome, "field 'mTxtTipWelcome'", TextView.class);
    target.mTxtTipQq = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_tip_qq, "field 'mTxtTipQq'", TextView.class);
    target.mTxtTipId = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_tip_id, "field 'mTxtTipId'", TextView.class);
    target.mTxtTipEmail = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_tip_email, "field 'mTxtTipEmail'", TextView.class);
    View view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.img_delete, "field 'mViewDelete' and method 'deleteInfo'");
    target.mViewDelete = view;
    deleteView = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
    target.tvYourContactTitle = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_your_contact_title, "field 'tvYourContactTitle'");
    target.edYourEmil = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.ed_your_emil, "field 'edYourEmil'", EditText.class);
    target.tvFeedbackContentCitle = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_feedback_content_title, "field 'tvFeedbackContentCitle'");
  }

  @CallSuper
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEdt = null;
    target.mTxtTipWelcome = null;
    target.mTxtTipQq = null;
    target.mTxtTipId = null;
    target.mTxtTipEmail = null;
    target.mViewDelete = null;
    target.tvYourContactTitle = null;
    target.edYourEmil = null;
    target.tvFeedbackContentCitle = null;

    // Removing the listener drops its references to this binding and the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
