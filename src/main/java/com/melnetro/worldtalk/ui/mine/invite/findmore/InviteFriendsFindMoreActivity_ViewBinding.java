/*
 * Binds the activity's toolbar, list and swipe layout fields to views found by id, and clears
 * those fields again on unbind.
 */
package com.melnetro.worldtalk.ui.mine.invite.findmore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class InviteFriendsFindMoreActivity_ViewBinding implements Unbinder {
    private InviteFriendsFindMoreActivity target;

    @UiThread
    public InviteFriendsFindMoreActivity_ViewBinding(InviteFriendsFindMoreActivity target) {
        // Without an explicit root view, the lookups search under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsFindMoreActivity_ViewBinding(InviteFriendsFindMoreActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the view is absent or is of
        // another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mRcv = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv, "field 'mRcv'", RecyclerView.class);
        target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.swipe_load_layout, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsFindMoreActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to the bound views.
        target.mToolbar = null;
        target.mRcv = null;
        target.mSwipeLoadLayout = null;
    }
}
