/*
 * Connects PersonalInformationFragment's view fields to views in a layout and attaches debounced
 * click listeners to the add and delete interest icons. unbind later clears those fields and
 * detaches the listeners, and a second unbind throws.
 */
package com.melnetro.worldtalk.ui.mine.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class PersonalInformationFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which marks the bindings as cleared.
   */
  private PersonalInformationFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View viewAddInteresting;

  private View viewDeleteInteresting;

  /**
   * findRequiredView throws when the id is missing and castView throws when the type does not
   * match. The description string names the field, and the method where there is one, in that
   * error.
   */
  @UiThread
  public PersonalInformationFragment_ViewBinding(final PersonalInformationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTxtTypeInteresting = Utils.findRequiredViewAsType(source, R.id.txt_type_interesting, "field 'mTxtTypeInteresting'", TextView.class);
    // Found first as a plain View because the same view gets both a typed field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_add_interesting, "field 'mImgAddInteresting' and method 'addInteresting'");
    target.mImgAddInteresting = Utils.castView(view, R.id.img_add_interesting, "field 'mImgAddInteresting'", ImageView.class);
    viewAddInteresting = view;
    // Clicks reach addInteresting through the debouncing listener.
    view.setOnClickListener(new AddInterestingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_delete_interesting, "field 'mImgDeleteInteresting' and method 'toggleDeleteInteresting'");
    target.mImgDeleteInteresting = Utils.castView(view, R.id.img_delete_interesting, "field 'mImgDeleteInteresting'", ImageView.class);
    viewDeleteInteresting = view;
    // Clicks reach toggleDeleteInteresting through the debouncing listener.
    view.setOnClickListener(new DeleteInterestingClickListener(this, target));
    target.mRcvInteresting = Utils.findRequiredViewAsType(source, R.id.rcv_interesting, "field 'mRcvInteresting'", RecyclerView.class);
    target.mTxtContentFirst = Utils.findRequiredViewAsType(source, R.id.txt_content_first, "field 'mTxtContentFirst'", TextView.class);
    target.mViewBgFirst = Utils.findRequiredView(source, R.id.view_bg_first, "field 'mViewBgFirst'");
    target.mTxtTypeSecond = Utils.findRequiredViewAsType(source, R.id.txt_type_second, "field 'mTxtTypeSecond'", TextView.class);
    target.mTxtContentSecond = Utils.findRequiredViewAsType(source, R.id.txt_content_second, "field 'mTxtContentSecond'", TextView.class);
    target.mTxtContentConstellation = Utils.findRequiredViewAsType(source, R.id.txt_content_constellation, "field 'mTxtContentConstellation'", TextView.class);
    target.mTxtContentAddress = Utils.findRequiredViewAsType(source, R.id.txt_content_address, "field 'mTxtContentAddress'", TextView.class);
    target.mTxtContentSchool = Utils.findRequiredViewAsType(source, R.id.txt_content_school, "field 'mTxtContentSchool'", TextView.class);
    target.mTxtContentEducation = Utils.findRequiredViewAsType(source, R.id.txt_content_education, "field 'mTxtContentEducation'", TextView.class);
    target.mTxtContentProfession = Utils.findRequiredViewAsType(source, R.id.txt_content_profession, "field 'mTxtContentProfession'", TextView.class);
    target.mTxtContentCompany = Utils.findRequiredViewAsType(source, R.id.txt_content_company, "field 'mTxtContentCompany'", TextView.class);
    // These three fields are plain Views, so no cast is needed.
    target.mLytFirst = Utils.findRequiredView(source, R.id.lyt_first, "field 'mLytFirst'");
    target.mLineFlag = Utils.findRequiredView(source, R.id.line_flag_divider, "field 'mLineFlag'");
    target.mCytFlag = Utils.findRequiredView(source, R.id.cyt_flag, "field 'mCytFlag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTypeInteresting = null;
    target.mImgAddInteresting = null;
    target.mImgDeleteInteresting = null;
    target.mRcvInteresting = null;
    target.mTxtContentFirst = null;
    target.mViewBgFirst = null;
    target.mTxtTypeSecond = null;
    target.mTxtContentSecond = null;
    target.mTxtContentConstellation = null;
    target.mTxtContentAddress = null;
    target.mTxtContentSchool = null;
    target.mTxtContentEducation = null;
    target.mTxtContentProfession = null;
    target.mTxtContentCompany = null;
    target.mLytFirst = null;
    target.mLineFlag = null;
    target.mCytFlag = null;

    // Detaching the listeners stops these views from keeping references to the listener and,
    // through it, the fragment.
    viewAddInteresting.setOnClickListener(null);
    viewAddInteresting = null;
    viewDeleteInteresting.setOnClickListener(null);
    viewDeleteInteresting = null;
  }
}
