/*
 * Connects the fragment to its layout: the constructor looks up each required view by id, stores
 * it in the fragment's field and gives the three section headers click listeners that call the
 * toggle methods, and unbind reverses all of it. Lookups throw when an id is missing or a view has
 * the wrong type, so the layout must contain every listed view.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class MyPresentRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, which is how a second unbind is
   * detected.
   */
  private MyPresentRecordFragment target;

  /**
   * Header views are kept here because unbind nulls the fragment's fields before it removes their
   * listeners.
   */
  private View chatToggleView;

  private View circleToggleView;

  private View videoToggleView;

  @UiThread
  public MyPresentRecordFragment_ViewBinding(MyPresentRecordFragment target, View source) {
    this.target = target;

    target.mTxtChatTip = Utils.findRequiredViewAsType(source, R.id.txt_chat_tip, "field 'mTxtChatTip'", TextView.class);
    target.mTxtChatCount = Utils.findRequiredViewAsType(source, R.id.txt_chat_count, "field 'mTxtChatCount'", TextView.class);
    View view;
    // Found as a plain View and then cast, since the same view is both a typed field and a click
    // target; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.lyt_chat, "field 'mLytChat' and method 'toggleChat'");
    target.mLytChat = Utils.castView(view, R.id.lyt_chat, "field 'mLytChat'", LinearLayout.class);
    chatToggleView = view;
    // The listener keeps references to this binding and to the fragment until unbind removes it.
    view.setOnClickListener(new ChatToggleClickListener(this, target));
    target.mRcvChat = Utils.findRequiredViewAsType(source, R.id.rcv_chat, "field 'mRcvChat'", RecyclerView.class);
    target.mSwipeLoadLayoutChat = Utils.findRequiredViewAsType(source, R.id.swipe_load_layout_chat, "field 'mSwipeLoadLayoutChat'", SwipeLoadLayout.class);
    target.mTxtCircleTip = Utils.findRequiredViewAsType(source, R.id.txt_circle_tip, "field 'mTxtCircleTip'", TextView.class);
    target.mTxtCircleCount = Utils.findRequiredViewAsType(source, R.id.txt_circle_count, "field 'mTxtCircleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_circle, "field 'mLytCircle' and method 'toggleCircle'");
    target.mLytCircle = Utils.castView(view, R.id.lyt_circle, "field 'mLytCircle'", LinearLayout.class);
    circleToggleView = view;
    view.setOnClickListener(new CircleToggleClickListener(this, target));
    target.mRcvCircle = Utils.findRequiredViewAsType(source, R.id.rcv_circle, "field 'mRcvCircle'", RecyclerView.class);
    target.mSwipeLoadLayoutCircle = Utils.findRequiredViewAsType(source, R.id.swipe_load_layout_circle, "field 'mSwipeLoadLayoutCircle'", SwipeLoadLayout.class);
    target.mTxtVideoTip = Utils.findRequiredViewAsType(source, R.id.txt_video_tip, "field 'mTxtVideoTip'", TextView.class);
    target.mTxtVideoCount = Utils.findRequiredViewAsType(source, R.id.txt_video_count, "field 'mTxtVideoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_video, "field 'mLytVideo' and method 'toggleVideo'");
    target.mLytVideo = Utils.castView(view, R.id.lyt_video, "field 'mLytVideo'", LinearLayout.class);
    videoToggleView = view;
    view.setOnClickListener(new VideoToggleClickListener(this, target));
    target.mRcvVideo = Utils.findRequiredViewAsType(source, R.id.rcv_video, "field 'mRcvVideo'", RecyclerView.class);
    target.mSwipeLoadLayoutVideo = Utils.findRequiredViewAsType(source, R.id.swipe_load_layout_video, "field 'mSwipeLoadLayoutVideo'", SwipeLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPresentRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above.
    this.target = null;

    target.mTxtChatTip = null;
    target.mTxtChatCount = null;
    target.mLytChat = null;
    target.mRcvChat = null;
    target.mSwipeLoadLayoutChat = null;
    target.mTxtCircleTip = null;
    target.mTxtCircleCount = null;
    target.mLytCircle = null;
    target.mRcvCircle = null;
    target.mSwipeLoadLayoutCircle = null;
    target.mTxtVideoTip = null;
    target.mTxtVideoCount = null;
    target.mLytVideo = null;
    target.mRcvVideo = null;
    target.mSwipeLoadLayoutVideo = null;

    // Removing the listeners drops their references to the fragment, so a header clicked after
    // unbind no longer calls a toggle method.
    chatToggleView.setOnClickListener(null);
    chatToggleView = null;
    circleToggleView.setOnClickListener(null);
    circleToggleView = null;
    videoToggleView.setOnClickListener(null);
    videoToggleView = null;
  }
}
