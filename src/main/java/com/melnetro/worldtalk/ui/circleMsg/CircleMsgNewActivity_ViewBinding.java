/*
 * Binds the message screen's list, toolbar, refresh layout and four category rows, with their
 * badges and close icons, to the activity's fields. The notice, reward, comment and like rows each
 * get a debouncing click listener that calls toggleItem with the clicked view. The row views are
 * also kept in this binding's own fields, so unbind can detach those listeners after it clears the
 * activity's fields.
 */
package com.melnetro.worldtalk.ui.circleMsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class CircleMsgNewActivity_ViewBinding implements Unbinder {
  private CircleMsgNewActivity target;

  /**
   * Row views held only so unbind can remove their click listeners.
   */
  private View viewLytNotice;

  private View viewLytReward;

  private View viewLytComment;

  private View viewLytLike;

  @UiThread
  public CircleMsgNewActivity_ViewBinding(CircleMsgNewActivity target) {
    // Views are searched in the window's decor view, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMsgNewActivity_ViewBinding(final CircleMsgNewActivity target, View source) {
    this.target = target;

    // One local is reused for each row that needs a listener.
    View view;
    // A missing id or a wrong view type makes the lookup throw, so every bound id must exist in
    // the layout.
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_circle_msg, "field 'mToolbarView'", ToolbarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle_msg, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_circle_msg, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    // Each row is found once as a plain View, cast to LinearLayout for the field, kept for unbind
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.lyt_notice, "field 'mLytNotice' and method 'toggleItem'");
    target.mLytNotice = Utils.castView(view, R.id.lyt_notice, "field 'mLytNotice'", LinearLayout.class);
    viewLytNotice = view;
    view.setOnClickListener(new LytNoticeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lyt_reward, "field 'mLytReward' and method 'toggleItem'");
    target.mLytReward = Utils.castView(view, R.id.lyt_reward, "field 'mLytReward'", LinearLayout.class);
    viewLytReward = view;
    view.setOnClickListener(new LytRewardClickListener(this, target));
    target.mBadgeComment = Utils.findRequiredViewAsType(source, R.id.badge_comment, "field 'mBadgeComment'", TextView.class);
    target.mIvCloseComment = Utils.findRequiredViewAsType(source, R.id.iv_close_comment, "field 'mIvCloseComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyt_comment, "field 'mLytComment' and method 'toggleItem'");
    target.mLytComment = Utils.castView(view, R.id.lyt_comment, "field 'mLytComment'", LinearLayout.class);
    viewLytComment = view;
    view.setOnClickListener(new LytCommentClickListener(this, target));
    target.mBadgeLike = Utils.findRequiredViewAsType(source, R.id.badge_notice_like, "field 'mBadgeLike'", TextView.class);
    target.mIvCloseLike = Utils.findRequiredViewAsType(source, R.id.iv_close_like, "field 'mIvCloseLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyt_like, "field 'mLytLike' and method 'toggleItem'");
    target.mLytLike = Utils.castView(view, R.id.lyt_like, "field 'mLytLike'", LinearLayout.class);
    viewLytLike = view;
    view.setOnClickListener(new LytLikeClickListener(this, target));
    target.mBadgeNotice = Utils.findRequiredViewAsType(source, R.id.badge_notice, "field 'mBadgeNotice'", TextView.class);
    target.mIvCloseNotice = Utils.findRequiredViewAsType(source, R.id.iv_close_notice, "field 'mIvCloseNotice'", ImageView.class);
    target.mBadgeReward = Utils.findRequiredViewAsType(source, R.id.badge_reward, "field 'mBadgeReward'", TextView.class);
    target.mIvCloseReward = Utils.findRequiredViewAsType(source, R.id.iv_close_reward, "field 'mIvCloseReward'", ImageView.class);
    // The root id comes from another package's R class, not from this app's.
    target.mRoot = Utils.findRequiredView(source, com.luck.picture.lib.R.id.coordinator, "field 'mRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMsgNewActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mToolbarView = null;
    target.mRecyclerView = null;
    target.mSwipeLoadLayout = null;
    target.mLytNotice = null;
    target.mLytReward = null;
    target.mBadgeComment = null;
    target.mIvCloseComment = null;
    target.mLytComment = null;
    target.mBadgeLike = null;
    target.mIvCloseLike = null;
    target.mLytLike = null;
    target.mBadgeNotice = null;
    target.mIvCloseNotice = null;
    target.mBadgeReward = null;
    target.mIvCloseReward = null;
    target.mRoot = null;

    // Removing the listeners means the rows no longer hold this binding and the activity.
    viewLytNotice.setOnClickListener(null);
    viewLytNotice = null;
    viewLytReward.setOnClickListener(null);
    viewLytReward = null;
    viewLytComment.setOnClickListener(null);
    viewLytComment = null;
    viewLytLike.setOnClickListener(null);
    viewLytLike = null;
  }
}
