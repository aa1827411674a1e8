/*
 * Looks up the activity's views under a given root, stores them in the activity's fields and
 * attaches debounced click listeners to the invite and find-more labels. unbind reverses this by
 * clearing the fields, the listeners and the stored target, so calling it a second time throws.
 */
package com.melnetro.worldtalk.ui.mine.invite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View inviteNowView;

  private View findMoreView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_invite_now, "field 'mTxtInviteNow' and method 'inviteNow'");
    target.mTxtInviteNow = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_invite_now, "field 'mTxtInviteNow'", TextView.class);
    // Kept so unbind can detach the listener after the activity's own field has been cleared.
    inviteNowView = view;
    view.setOnClickListener(new InviteNowClickListener(this,target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_invite_find_more, "field 'mTxtInviteFindMore' and method 'goFindMore'");
    target.mTxtInviteFindMore = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_invite_find_more, "field 'mTxtInviteFindMore'", TextView.class);
    findMoreView = view;
    view.setOnClickListener(new FindMoreClickListener(this, target));
    target.mTxtInviteUserCount = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_invite_user_count, "field 'mTxtInviteUserCount'", TextView.class);
    target.mRcvInviteUserList = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv_invite_user_list, "field 'mRcvInviteUserList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // target is set to null on the first call, so a repeated unbind fails with this exception
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtInviteNow = null;
    target.mTxtInviteFindMore = null;
    target.mTxtInviteUserCount = null;
    target.mRcvInviteUserList = null;

    // Detaching the listeners drops their references to the activity.
    inviteNowView.setOnClickListener(null);
    inviteNowView = null;
    findMoreView.setOnClickListener(null);
    findMoreView = null;
  }
}
