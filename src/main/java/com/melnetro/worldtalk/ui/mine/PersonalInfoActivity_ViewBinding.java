/*
 * Binds PersonalInfoActivity's view fields to the views in its layout and wires their click
 * listeners; unbind undoes both. The constructor looks up each view by id with Butter Knife's
 * Utils, which throws when a required view is missing and names the field or method from the
 * description string. Clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the activity's fields are nulled. unbind may run only once; a
 * second call throws.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.CircleRectView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs. unbind treats null here as the sign that the bindings were
   * already cleared.
   */
  private PersonalInfoActivity activity;

  /**
   * The eight click targets are kept here, not read back from the activity. unbind nulls the
   * activity fields before it removes the listeners, and the two cover views have no activity
   * field at all.
   */
  private View viewOption;

  private View viewCancel;

  private View viewShadowGoTop;

  private View viewMatchPass;

  private View viewMatchLike;

  private View viewMatchLight;

  private View viewCancelCover;

  private View viewOptionCover;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity activity) {
    // Uses the window's decor view as the lookup root. This must therefore run after the layout is
    // set, or the first required lookup throws.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity activity, View source) {
    // Stored first, so unbind can later reach the activity whose fields it clears.
    this.activity = activity;

    View view;
    // Each clickable view goes through the same steps: find it, store it on the activity, keep it
    // here for unbind, and attach a listener built with this binding and the activity.
    view = Utils.findRequiredView(source, R.id.lyt_option, "field 'mLytOption' and method 'onClickOption'");
    activity.mLytOption = view;
    viewOption = view;
    view.setOnClickListener(new OptionClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.lyt_cancel, "field 'mLytCancel' and method 'cancel'");
    activity.mLytCancel = view;
    viewCancel = view;
    view.setOnClickListener(new CancelClickListener(this, activity));
    activity.mFytToolbar = Utils.findRequiredView(source, R.id.fyt_tool_bar, "field 'mFytToolbar'");
    activity.mShadowTop = Utils.findRequiredView(source, R.id.shadow_top, "field 'mShadowTop'");
    view = Utils.findRequiredView(source, R.id.shadow_go_top, "field 'mShadowGoTop' and method 'goTop'");
    activity.mShadowGoTop = view;
    viewShadowGoTop = view;
    view.setOnClickListener(new GoTopClickListener(this, activity));
    activity.mViewBG = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBG'");
    // findRequiredViewAsType also casts the view. A layout view of another type fails here, with
    // the field named in the message.
    activity.rlBanCoverontainer = Utils.findRequiredViewAsType(source, R.id.rl_ban_cover_container, "field 'rlBanCoverontainer'", ConstraintLayout.class);
    activity.ivBanFlag = Utils.findRequiredViewAsType(source, R.id.iv_ban_flag, "field 'ivBanFlag'", ImageView.class);
    activity.ivCoverHeadPoratait = Utils.findRequiredViewAsType(source, R.id.iv_cover_head_poratait, "field 'ivCoverHeadPoratait'", ImageView.class);
    activity.ivBgWhiteBan = Utils.findRequiredViewAsType(source, R.id.iv_bg_white_ban, "field 'ivBgWhiteBan'", ImageView.class);
    activity.mLytOtherUserOptions = Utils.findRequiredView(source, R.id.lyt_personal_match_options, "field 'mLytOtherUserOptions'");
    // The pass, like and exposure buttons all name the method 'editState' in their descriptions,
    // yet each gets its own listener class.
    view = Utils.findRequiredView(source, R.id.img_match_pass, "field 'mImgMatchPass' and method 'editState'");
    activity.mImgMatchPass = view;
    viewMatchPass = view;
    view.setOnClickListener(new EditStateClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.iv_match_like, "field 'mImgMatchLike' and method 'editState'");
    activity.mImgMatchLike = view;
    viewMatchLike = view;
    view.setOnClickListener(new EditStateButtonListener(this, activity));
    activity.mTxtLightCount = Utils.findRequiredViewAsType(source, R.id.txt_light_count, "field 'mTxtLightCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_match_exposure, "field 'mImgMatchLight' and method 'editState'");
    // Looked up as a plain view first, so the untyped reference can be kept for unbind. It is then
    // cast to ImageView for the activity field.
    activity.mImgMatchLight = Utils.castView(view, R.id.iv_match_exposure, "field 'mImgMatchLight'", ImageView.class);
    viewMatchLight = view;
    view.setOnClickListener(new EditStateAction(this, activity));
    activity.mViewPass = Utils.findRequiredView(source, R.id.view_pass, "field 'mViewPass'");
    activity.mViewLight = Utils.findRequiredView(source, R.id.view_light, "field 'mViewLight'");
    activity.mSpacePass = Utils.findRequiredView(source, R.id.space_pass, "field 'mSpacePass'");
    activity.mSpaceLight = Utils.findRequiredView(source, R.id.space_light, "field 'mSpaceLight'");
    activity.ivBanCover = Utils.findRequiredViewAsType(source, R.id.iv_ban_cover, "field 'ivBanCover'", ImageView.class);
    activity.mFytSayHiGiveGiftChat = Utils.findRequiredViewAsType(source, R.id.fl_say_hi_give_gift, "field 'mFytSayHiGiveGiftChat'", LinearLayout.class);
    activity.mHomeVideoButton = Utils.findRequiredViewAsType(source, R.id.personal_video_button, "field 'mHomeVideoButton'", ImageView.class);
    activity.mImgSayHiGiftIcon = Utils.findRequiredViewAsType(source, R.id.fl_say_hi_give_view, "field 'mImgSayHiGiftIcon'", ImageView.class);
    activity.mViewPrePeople = Utils.findRequiredViewAsType(source, R.id.img_pre_people, "field 'mViewPrePeople'", ImageView.class);
    activity.mViewNextPeople = Utils.findRequiredViewAsType(source, R.id.img_next_people, "field 'mViewNextPeople'", ImageView.class);
    activity.vlContentView = Utils.findRequiredViewAsType(source, R.id.vl_contentView, "field 'vlContentView'", CoordinatorLayout.class);
    activity.imgTypeHi = Utils.findRequiredViewAsType(source, R.id.img_type_hi, "field 'imgTypeHi'", ImageView.class);
    activity.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", CircleRectView.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    activity.mImgOption = Utils.findRequiredViewAsType(source, R.id.img_option, "field 'mImgOption'", ImageView.class);
    activity.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    activity.mRcvMoments = Utils.findRequiredViewAsType(source, R.id.rcv_moments, "field 'mRcvMoments'", RecyclerView.class);
    activity.mFytSayHIBottomAll = Utils.findRequiredView(source, R.id.fyt_sai_hi_gift, "field 'mFytSayHIBottomAll'");
    activity.realPerson = Utils.findRequiredViewAsType(source, R.id.real_person, "field 'realPerson'", ImageView.class);
    // The cancel and option cover views bind to the same methods as lyt_cancel and lyt_option but
    // get no activity field; only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.lyt_cancel_cover, "method 'cancel'");
    viewCancelCover = view;
    view.setOnClickListener(new CancelClickAction(this, activity));
    view = Utils.findRequiredView(source, R.id.lyt_option_cover, "method 'onClickOption'");
    viewOptionCover = view;
    view.setOnClickListener(new OptionButtonAction(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared. The rest of the method works on the local,
    // while a repeat call sees null and throws.
    PersonalInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // After this, any code that reads mImgAvatar, mViewPager or mSwipeLoadLayout gets null,
    // including the animator listeners and runnables in this package. They must not run after
    // unbind.
    activity.mLytOption = null;
    activity.mLytCancel = null;
    activity.mFytToolbar = null;
    activity.mShadowTop = null;
    activity.mShadowGoTop = null;
    activity.mViewBG = null;
    activity.rlBanCoverontainer = null;
    activity.ivBanFlag = null;
    activity.ivCoverHeadPoratait = null;
    activity.ivBgWhiteBan = null;
    activity.mLytOtherUserOptions = null;
    activity.mImgMatchPass = null;
    activity.mImgMatchLike = null;
    activity.mTxtLightCount = null;
    activity.mImgMatchLight = null;
    activity.mViewPass = null;
    activity.mViewLight = null;
    activity.mSpacePass = null;
    activity.mSpaceLight = null;
    activity.ivBanCover = null;
    activity.mFytSayHiGiveGiftChat = null;
    activity.mHomeVideoButton = null;
    activity.mImgSayHiGiftIcon = null;
    activity.mViewPrePeople = null;
    activity.mViewNextPeople = null;
    activity.vlContentView = null;
    activity.imgTypeHi = null;
    activity.mImgAvatar = null;
    activity.mViewPager = null;
    activity.mImgOption = null;
    activity.mSwipeLoadLayout = null;
    activity.mRcvMoments = null;
    activity.mFytSayHIBottomAll = null;
    activity.realPerson = null;

    // Listeners are removed from the kept views, so these views no longer hold objects built with
    // this binding and the activity.
    viewOption.setOnClickListener(null);
    viewOption = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewShadowGoTop.setOnClickListener(null);
    viewShadowGoTop = null;
    viewMatchPass.setOnClickListener(null);
    viewMatchPass = null;
    viewMatchLike.setOnClickListener(null);
    viewMatchLike = null;
    viewMatchLight.setOnClickListener(null);
    viewMatchLight = null;
    viewCancelCover.setOnClickListener(null);
    viewCancelCover = null;
    viewOptionCover.setOnClickListener(null);
    viewOptionCover = null;
  }
}
