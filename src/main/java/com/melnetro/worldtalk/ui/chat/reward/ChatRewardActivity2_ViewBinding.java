/*
 * Connects ChatRewardActivity2 to its layout by finding the required rcv RecyclerView and the
 * view_container view. The list goes into the activity's mRcv field, and the container gets a
 * click listener built from both this binding and the activity. unbind reverses both steps and may
 * run only once.
 */
package com.melnetro.worldtalk.ui.chat.reward;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ChatRewardActivity2_ViewBinding implements Unbinder {
  private ChatRewardActivity2 target;

  private View viewContainer;

  @UiThread
  public ChatRewardActivity2_ViewBinding(ChatRewardActivity2 target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRewardActivity2_ViewBinding(final ChatRewardActivity2 target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_container, "method 'dismiss'");
    viewContainer = view;
    view.setOnClickListener(new ChatRewardActivity2ClickListener(this,target));

  }


  @Override
  @CallSuper
  public void unbind() {
    ChatRewardActivity2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;

    // Removing the listener keeps the view from holding a reference to the activity after
    // unbinding.
    viewContainer.setOnClickListener(null);
    viewContainer = null;

  }
}
