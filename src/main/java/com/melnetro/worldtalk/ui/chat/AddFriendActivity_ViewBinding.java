/*
 * Looks up AddFriendActivity's twelve annotated views, assigns them to its fields and clears them
 * again in unbind. No click listeners are set here; initData and initView attach them instead.
 * Each lookup fails when its id is missing from the layout or the view has the wrong type, so the
 * layout must contain all twelve.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ChatSearchBar;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    @UiThread
    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendActivity_ViewBinding(AddFriendActivity target, View source) {
        this.target = target;

        // Each typed lookup also checks the view's class before assigning it.
        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_add_friend, "field 'mToolbarView'", ToolbarView.class);
        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.add_friend_search_bar, "field 'mSearchBar'", ChatSearchBar.class);
        // The four section views are kept as plain View, so no class is checked for them.
        target.mViewWidget = Utils.findRequiredView(source, R.id.ll_add_friend_widget, "field 'mViewWidget'");
        target.mViewUser = Utils.findRequiredView(source, R.id.ll_add_friend_user, "field 'mViewUser'");
        target.mViewScan = Utils.findRequiredView(source, R.id.ll_add_friend_scan, "field 'mViewScan'");
        target.mViewInvite = Utils.findRequiredView(source, R.id.ll_add_friend_invite, "field 'mViewInvite'");
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_add_friend_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvUserTalkId = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_user_talk_id, "field 'tvUserTalkId'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_user_info, "field 'tvUserInfo'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_user_status, "field 'tvStatus'", TextView.class);
        target.mUserFlagLinearLayout = Utils.findRequiredViewAsType(source, R.id.user_flag_layout, "field 'mUserFlagLinearLayout'", UserFlagLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendActivity target = this.target;
        // Calling unbind twice throws; the first call drops the target reference so that a second
        // call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the references are nulled; the views keep whatever state and listeners the activity
        // gave them.
        target.mToolbarView = null;
        target.mSearchBar = null;
        target.mViewWidget = null;
        target.mViewUser = null;
        target.mViewScan = null;
        target.mViewInvite = null;
        target.ivUserHead = null;
        target.tvUserTalkId = null;
        target.tvUserName = null;
        target.tvUserInfo = null;
        target.tvStatus = null;
        target.mUserFlagLinearLayout = null;
    }
}
