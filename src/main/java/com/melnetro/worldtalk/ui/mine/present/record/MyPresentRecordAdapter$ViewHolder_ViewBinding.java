/*
 * Binds the row holder's eight view fields to views found in a row's view and clears them again on
 * unbind; the constructor fills every field, and unbind throws if it is called a second time.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPresentRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; null marks the bindings as already
   * cleared.
   */
  private MyPresentRecordAdapter.ViewHolder target;

  @UiThread
  public MyPresentRecordAdapter$ViewHolder_ViewBinding(MyPresentRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted string names the field in that error.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", CircleImageView.class);
    target.mTxtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'mTxtId'", TextView.class);
    target.mTxtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'mTxtNickname'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtPresentCount = Utils.findRequiredViewAsType(source, R.id.txt_present_count, "field 'mTxtPresentCount'", TextView.class);
    target.mImgPresent = Utils.findRequiredViewAsType(source, R.id.img_present, "field 'mImgPresent'", ImageView.class);
    target.mTxtDrillCount = Utils.findRequiredViewAsType(source, R.id.txt_drill_count, "field 'mTxtDrillCount'", TextView.class);
    target.mImgDrill = Utils.findRequiredViewAsType(source, R.id.img_drill, "field 'mImgDrill'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPresentRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails at the check above.
    this.target = null;

    target.mImgIcon = null;
    target.mTxtId = null;
    target.mTxtNickname = null;
    target.mTxtDate = null;
    target.mTxtPresentCount = null;
    target.mImgPresent = null;
    target.mTxtDrillCount = null;
    target.mImgDrill = null;
  }
}
