/*
 * Connects ChatTypeOptionActivity's annotated fields and click handlers to the views in its
 * window. The constructor looks up each view by id, assigns the fields, and attaches debounced
 * listeners: view_bg and iv_close call hide, and ll_left, ll_middle and ll_right call onClick.
 * unbind reverses all of this, clearing the fields and detaching the listeners, and may be called
 * only once.
 */
package com.melnetro.worldtalk.ui.mine.chatTypeOption;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.R;

public class ChatTypeOptionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ChatTypeOptionActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners, even for views that have no
   * field on the activity.
   */
  private View viewClose;

  private View viewLeft;

  private View viewMiddle;

  private View viewRight;

  private View viewBg;

  @UiThread
  public ChatTypeOptionActivity_ViewBinding(ChatTypeOptionActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatTypeOptionActivity_ViewBinding(final ChatTypeOptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is absent from the
    // layout.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.view_bg, "field 'mBG' and method 'hide'");
    target.mBG = view;
    viewBg = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
    // The AsType variant also throws if the found view is not a TextView.
    target.tvVoicePrice = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_voice_price, "field 'tvVoicePrice'", TextView.class);
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    // All three option rows route to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_left, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_middle, "method 'onClick'");
    viewMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.iv_close, "method 'hide'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatTypeOptionActivity target = this.target;
    // A second unbind fails fast here instead of touching listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.container = null;
    target.mBG = null;
    target.tvVoicePrice = null;
    target.tvVideoPrice = null;

    // Removing each listener breaks its reference back to the activity held through target.
    viewBg.setOnClickListener(null);
    viewBg = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewMiddle.setOnClickListener(null);
    viewMiddle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
